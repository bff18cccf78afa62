package io.rentenix.spirohome.ui.fragments.clinics

import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.data.server.ClinicLinkService
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.models.serviceModels.BaseResponse
import io.rentenix.spirohome.models.serviceModels.clinicLink.Link
import io.rentenix.spirohome.models.serviceModels.clinicLink.LinkListResponse
import io.rentenix.spirohome.ui.base.BasePresenter
import retrofit2.Call
import retrofit2.Response

/**
 * Keeps no state. Every outcome is passed to mListener.
 */
class ClinicsPresenter(private val mListener: ClinicsListener) : BasePresenter() {

    fun getClinicList(){

        ClinicLinkService.links(object :
            RequestListener<LinkListResponse> {
            override fun onResponse(
                call: Call<LinkListResponse>?,
                response: Response<LinkListResponse>?
            ) {

                // A missing body or result ends here without calling either listener method.
                val body = response?.body()?: return
                val result = body.result?: return

                // A non-success result is also dropped silently here, while respond and unlink
                // forward errorDescription.
                if(result.isSuccess){
                    mListener.onHealthCompanyList(body.linkRequests, body.links)
                }

            }

            override fun onFailure(call: Call<LinkListResponse>?, t: Throwable?) {
                // The shown message comes from a string resource, not from the throwable.
                mListener.onError(ApplicationClass.getContext().getString(R.string._100))
            }

        })

    }

    fun respondLinkRequest(isAccept: Boolean, link: Link){
        ClinicLinkService.respondLinkRequest(link, isAccept, object : RequestListener<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {
                val body = response?.body()?: return
                val result = body.result

                if(result != null
                    && result.isSuccess){
                    // Success triggers a full reload, so the view gets fresh lists through
                    // onHealthCompanyList.
                    getClinicList()

                } else {
                    // A failure without errorDescription reports nothing.
                    body.result?.errorDescription?.let {
                        mListener.onError(it)
                    }
                }

            }

            override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                mListener.onError(ApplicationClass.getContext().getString(R.string._100))
            }


        })
    }

    fun unlinkPatient(link: Link){
        ClinicLinkService.unlinkPatient(link, object :
            RequestListener<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {
                val body = response?.body()?: return
                val result = body.result

                // Same rule as respondLinkRequest: only success reloads, and otherwise
                // errorDescription, if present, is reported.
                if(result != null && result.isSuccess){
                    getClinicList()
                } else {
                    body.result?.errorDescription?.let {
                        mListener.onError(it)
                    }
                }

            }

            override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
                mListener.onError(ApplicationClass.getContext().getString(R.string._100))
            }

        })
    }

}
