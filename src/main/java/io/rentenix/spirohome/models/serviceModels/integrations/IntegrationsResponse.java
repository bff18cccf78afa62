/*
 * Service response that adds the integrations object to the BaseResponse fields, so callers reach
 * the Enabiz entry through getIntegrations().getEnabiz(); the value is null when the reply has no
 * "integrations" key.
 */
package io.rentenix.spirohome.models.serviceModels.integrations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class IntegrationsResponse extends BaseResponse {
    @Expose
    @SerializedName("integrations")
    private Integrations integrations;

    public Integrations getIntegrations()
    {
        return integrations;
    }

    public void setIntegrations(Integrations integrations)
    {
        this.integrations = integrations;
    }
}
