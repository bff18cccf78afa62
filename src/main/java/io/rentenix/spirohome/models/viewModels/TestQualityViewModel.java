/*
 * Holds the texts and image id of one test quality entry, with an extra title and description for
 * its info view.
 */
package io.rentenix.spirohome.models.viewModels;

public class TestQualityViewModel {
    public String title;
    public String desc;
    public String infoTitle;
    public String infoDesc;
    public int imageId;

    public TestQualityViewModel(String title, String desc, String infoTitle, String infoDesc, int imageId) {
        this.title = title;
        this.desc = desc;
        this.infoTitle = infoTitle;
        this.infoDesc = infoDesc;
        this.imageId = imageId;
    }
}
