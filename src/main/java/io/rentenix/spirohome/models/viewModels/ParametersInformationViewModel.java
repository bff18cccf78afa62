/*
 * Holds the title and description of one parameter information entry.
 */
package io.rentenix.spirohome.models.viewModels;

public class ParametersInformationViewModel {

    public String title;
    public String desc;

    public ParametersInformationViewModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
