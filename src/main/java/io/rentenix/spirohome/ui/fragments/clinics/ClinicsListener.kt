/*
 * Callbacks through which a clinics presenter delivers both link lists or an error message.
 */
package io.rentenix.spirohome.ui.fragments.clinics

import io.rentenix.spirohome.models.serviceModels.clinicLink.Link

interface ClinicsListener {

    fun onHealthCompanyList(linkRequests: List<Link>, registeredLinks: List<Link>)

    fun onError(message: String)

}
