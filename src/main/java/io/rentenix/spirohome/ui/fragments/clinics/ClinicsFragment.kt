/*
 * Shows a clinic list split into pending link requests and registered links. setupViews configures
 * the list and asks the presenter for data, and the presenter reports back through
 * ClinicsListener. That callback hides the loading bar and shows either an empty state or a new
 * adapter. Accepting or rejecting a request, or confirming a link removal in a dialog, shows the
 * loading bar and passes the Link to the presenter. Each list result also sets a pairing-status
 * analytics property.
 */
package io.rentenix.spirohome.ui.fragments.clinics

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.Toast
import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Analytics
import io.rentenix.spirohome.databinding.FragmentClinicsBinding
import io.rentenix.spirohome.models.serviceModels.clinicLink.Link
import io.rentenix.spirohome.ui.adapters.clinics.ClinicsAdapter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class ClinicsFragment: BaseFragmentForKotlin<FragmentClinicsBinding, ClinicsPresenter>(), ClinicsListener {


    override fun getViewBinding() = FragmentClinicsBinding.inflate(layoutInflater)

    /**
     * Passes this fragment as the listener, so the presenter can call onHealthCompanyList and
     * onError.
     */
    override fun getPresenter() = ClinicsPresenter(this)

    override fun setupViews() {
        super.setupViews()

        binding.rvContent.run {

            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()

        }

        // The fetch starts only after the RecyclerView is configured, so a result can attach its
        // adapter right away.
        presenter?.getClinicList()
    }

    override fun setupListeners() {
        super.setupListeners()

        binding.btnBack.setOnClickListener {
            // Goes through the host activity's back handling rather than popping the fragment
            // directly.
            requireActivity().onBackPressed()
        }

    }

    override fun onHealthCompanyList(
        linkRequests: List<Link>,
        registeredLinks: List<Link>
    ) {
        binding.pbLoading.isVisible = false

        // Pairing status is false only when both lists are empty; for example, one pending request
        // and no registered links still sets it to true.
        if(linkRequests.isEmpty()
            && registeredLinks.isEmpty()
        ){
            Analytics.setProperty("Pairing Status",  false)



            binding.rvContent.isVisible = false
            binding.lytEmpty.isVisible = true
            return
        }

        binding.rvContent.isVisible = true
        binding.lytEmpty.isVisible = false

        // A fresh adapter is built for every result and replaces any previous one, so the list
        // reloads after a respond or unlink.
        ClinicsAdapter(linkRequests, registeredLinks).apply {

            setLinkRequestOnClickListener(linkRequestOnClickListener)
            setRegisteredLinkOnClickListener(registeredLinkOnClickListener)

            binding.rvContent.adapter = this
        }

        Analytics.setProperty("Pairing Status",  true)

    }

    override fun onError(message: String) {
        // Also clears the loading bar that the click handlers turned on before calling the
        // presenter.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        binding.pbLoading.isVisible = false
    }

    private val linkRequestOnClickListener = object : ClinicsAdapter.LinkRequestOnClickListener {
        override fun onClick(isAccept: Boolean, healthCompanyUser: Link) {
            // The bar stays visible until the presenter calls onHealthCompanyList or onError.
            binding.pbLoading.isVisible = true
            presenter?.respondLinkRequest(isAccept, healthCompanyUser)
        }
    }

    private val registeredLinkOnClickListener = object : ClinicsAdapter.RegisteredLinkOnClickListener {
        override fun onClick(healthCompanyUser: Link) {
            // Registered links are removed only after the user confirms in the dialog.
            createDialog(healthCompanyUser)

        }
    }


    fun createDialog(healthCompanyUser: Link?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.clinic_remove_message)
            .setTitle(R.string.clinic_remove_title)
            .setCancelable(true)
            .setNegativeButton(
                R.string.clinic_cancel
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                R.string.clinic_remove_link
            ) { dialog, _ ->
                binding.pbLoading.isVisible = true

                // If the Link is null, no unlink request is sent, but the dialog still closes.
                healthCompanyUser?.let {
                    presenter?.unlinkPatient(healthCompanyUser)
                }

                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

}
