/*
 * Caches a SurveyTemplate in the Realm database as text made by Convert, under a string key the
 * caller sets. getTemplates rebuilds a new object from that text on each call.
 */
package io.rentenix.spirohome.models.localDatabaseModels;

import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplate;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SurveyTemplatesForLocal extends RealmObject {

    /**
     * Stays null until setUuid is called, so set it before the record is stored.
     */
    @PrimaryKey
    private String uuid;
    private String templates; // SurveyTemplate object stored as String


    public SurveyTemplatesForLocal(){
        this.templates = "";
    }

    public void setTemplates(SurveyTemplate surveyTemplate) {
        this.templates = Convert.objectToString(surveyTemplate);
    }

    public SurveyTemplate getTemplates() {
        return Convert.stringToObject(templates, SurveyTemplate.class);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
