/*
 * Content of one virtual spirometry information card: a type, title, description and action text.
 */
package io.rentenix.spirohome.models.viewModels;

import io.rentenix.spirohome.definition.VirtualSpirometryInformationType;

public class VirtualSpirometryInformationCardContent {
    private String title;
    /**
     * Description and action text are fixed when the card is built, while the title and type can
     * be changed later through their setters.
     */
    private final String desc;
    private final String actionText;
    private VirtualSpirometryInformationType type;

    public VirtualSpirometryInformationCardContent(VirtualSpirometryInformationType type, String title, String desc, String actionText) {
        this.title = title;
        this.desc = desc;
        this.actionText = actionText;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public String getActionText() {
        return actionText;
    }

    public VirtualSpirometryInformationType getType() {
        return type;
    }

    public void setType(VirtualSpirometryInformationType type) {
        this.type = type;
    }
}
