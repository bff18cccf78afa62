/*
 * Wrapper for the "integrations" JSON object, which holds one Enabiz integration entry under the
 * key "enabiz"; the getter and setter use the short name getEnabiz/setEnabiz rather than the field
 * name.
 */
package io.rentenix.spirohome.models.serviceModels.integrations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Integrations
{
    @Expose
    @SerializedName("enabiz")
    private EnabizIntegration enabizIntegration;

    public EnabizIntegration getEnabiz()
    {
        return enabizIntegration;
    }

    public void setEnabiz(EnabizIntegration enabizIntegration)
    {
        this.enabizIntegration = enabizIntegration;
    }
}
