/*
 * Extends BaseResponse with the call read from the JSON key incompleteCall and parsed as an
 * IncomingVirtualSpirometry. The getter returns it as parsed, so it is null when the key is
 * absent.
 */
package io.rentenix.spirohome.models.serviceModels.virtualSpirometry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.rentenix.spirohome.models.serviceModels.BaseResponse;

public class IncompleteVirtualSpirometryCallResponse extends BaseResponse {
    @Expose
    @SerializedName("incompleteCall")
    private IncomingVirtualSpirometry incomingVirtualSpirometry;

    public IncomingVirtualSpirometry getIncomingVirtualSpirometry() {
        return incomingVirtualSpirometry;
    }
}
