/*
 * Shows the stored patient's profile as a list of rows and handles taps on them. On each resume it
 * reads the patient, builds the row models and installs a fresh ProfileAdapter with this fragment
 * as its click listener. Taps open the password screen or the update activity, or start logout.
 * Logout is a round trip: the fragment shows the saving overlay and asks ProfilePresenter which
 * confirmation applies. The presenter calls back one of the two alert methods, and confirming the
 * alert calls the presenter's logout.
 */
package io.rentenix.spirohome.ui.fragments.profile

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import io.rentenix.spirohome.R
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.databinding.FragmentProfileBinding
import io.rentenix.spirohome.definition.ProfileTabs
import io.rentenix.spirohome.helpers.Convert
import io.rentenix.spirohome.helpers.DateHelpers
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.models.viewModels.ProfileAdapterModel
import io.rentenix.spirohome.models.viewModels.ProfileViewModel
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectUpdateActivity
import io.rentenix.spirohome.ui.adapters.ProfileAdapter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.fragments.changePassword.ChangePasswordFragment
import java.util.ArrayList

/**
 * Acts both as the presenter's ProfileListener and as the row click listener handed to the
 * adapter.
 */
class ProfileFragment : BaseFragmentForKotlin<FragmentProfileBinding, ProfilePresenter>(), ProfileListener,
    ProfileRecyclerViewListener {
    override fun getViewBinding(): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): ProfilePresenter {
        // Each call builds a new presenter bound to this fragment as its listener.
        return ProfilePresenter(requireContext(), this)
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener {
            // requireActivity throws when the fragment is detached, so the click is ignored in
            // that case.
            if (activity != null)
                requireActivity().onBackPressed()
        }
    }

    /**
     * position is not used; the action depends only on the row's tab type.
     */
    override fun onClick(tabType: ProfileTabs, position: Int) {
        when (tabType) {
            // Spacer rows and the e-mail row take no action when tapped.
            ProfileTabs.NULL -> {}

            ProfileTabs.E_MAIL -> {}

            ProfileTabs.PASSWORD -> {
                FragmentTransaction.TransBackStackAnimations(
                    R.id.container, ChangePasswordFragment(),
                    parentFragmentManager, javaClass.name, ChangePasswordFragment::class.java.name
                )
            }

            ProfileTabs.LOGOUT -> {
                // The overlay stays up until the presenter answers through one of the alert
                // callbacks, which hide it again.
                binding.lytSaving.visibility = View.VISIBLE
                presenter?.checkLogout()
            }

            else -> {
                // Every other tab, such as name, birthday or height, opens the update activity,
                // which receives the tapped tab under CONTENT_TYPE.
                val intent = Intent(context, SubjectUpdateActivity::class.java)
                intent.putExtra("CONTENT_TYPE", tabType)
                startActivity(intent)
                // Called right after startActivity so that this transition applies to the screen
                // just started.
                requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.tvHeader.setText(R.string.profile_title)
        // Rebuilding here rather than once means that returning from the update activity or the
        // password screen shows the patient data stored at that moment.
        setAdapter()
    }

    fun setAdapter() {
        // If no patient is stored, nothing below runs and the list keeps whatever adapter it
        // already had, or none.
        val patient = SharedPref.getSharedInstance().getPatient()
        if (patient != null) {
            val userName = patient.name + " " + patient.surname
            val gender = patient.genderText
            // The pattern pair asks for a stored value like 1990-05-21 to be shown as 21-05-1990.
            val birthday = DateHelpers.convert("yyyy-MM-dd", "dd-MM-yyyy", patient.birthdate)
            var weight = ""
            var height = ""
            // With the US setting, weight and height go through the kg-to-lb and cm-to-in
            // converters before the lbs or inch label is appended. Otherwise the stored numbers
            // are shown unchanged with kg and cm labels.
            if (SharedPref.getSharedInstance().isUSSelected()) {
                weight =
                    Convert.kgToLb(patient.weight).toString() + " " + getString(R.string.setup_account_weight_unit_lbs)
                height =
                    Convert.cmToIn(patient.height).toString() + " " + getString(R.string.setup_account_height_unit_inc)
            } else {
                weight = patient.weight.toString() + " " + getString(R.string.setup_account_weight_unit_kg)
                height = patient.height.toString() + " " + getString(R.string.setup_account_height_unit_cm)
            }

            val ethnicity = patient.ethnicityText
            val diagnosis = patient.diagnosisText
            val eMail = patient.email
            // Row order fixes the adapter positions: seven personal-data rows at 0 to 6, a spacer
            // at 7, e-mail, password and logout at 8 to 10, and a closing spacer at 11.
            val items = ArrayList<ProfileViewModel>()
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_person,
                    getString(R.string.profile_full_name),
                    userName, ProfileTabs.NAME, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_gender,
                    getString(R.string.profile_birth_sex),
                    gender, ProfileTabs.GENDER, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_birth,
                    getString(R.string.profile_birthday),
                    birthday, ProfileTabs.BIRTHDAY, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_height,
                    getString(R.string.profile_height),
                    height, ProfileTabs.HEIGHT, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_weight,
                    getString(R.string.profile_weight),
                    weight, ProfileTabs.WEIGHT, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_ethnicity,
                    getString(R.string.profile_ethnicity),
                    ethnicity, ProfileTabs.ETHNICITY, true
                )
            )
            // Diagnosis is the only personal-data row whose last flag is false; the logout row and
            // both spacers also pass false.
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_disease,
                    getString(R.string.profile_diagnosis),
                    diagnosis, ProfileTabs.DIAGNOSIS, false
                )
            )
            // Spacer row with no icon and no texts; onClick ignores its NULL tab.
            items.add(ProfileViewModel(0, "", "", ProfileTabs.NULL, false))
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_mail,
                    getString(R.string.profile_email),
                    eMail, ProfileTabs.E_MAIL, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_password, getString(R.string.profile_change_password),
                    "**********", ProfileTabs.PASSWORD, true
                )
            )
            items.add(
                ProfileViewModel(
                    R.drawable.icons_general_logout, getString(R.string.profile_logout),
                    null, ProfileTabs.LOGOUT, false
                )
            )
            items.add(ProfileViewModel(0, "", "", ProfileTabs.NULL, false))

            // Without a context the adapter is null, so the listener and notify calls are skipped
            // and the RecyclerView is left with no adapter.
            val adapter = context?.let { ProfileAdapter(ProfileAdapterModel(items, it)) }
            adapter?.setListener(this)
            adapter?.notifyDataSetChanged()
            binding.rvProfile.setHasFixedSize(false)
            // A new layout manager and item animator are set on every rebuild, together with the
            // new adapter.
            binding.rvProfile.layoutManager = LinearLayoutManager(activity)
            binding.rvProfile.itemAnimator = DefaultItemAnimator()
            binding.rvProfile.adapter = adapter
        }
    }

    /**
     * Runs when the user confirms either logout alert: it shows the overlay again and lets the
     * presenter clear the data and move to the sign screen.
     */
    private fun startLoading() {
        binding.lytSaving.visibility = View.VISIBLE
        presenter?.logout()
    }

    override fun showLogoutAlert() {
        // Hides the overlay that was shown when the logout row was tapped.
        binding.lytSaving.visibility = View.GONE
        context?.let {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(it)
            alertDialog.setMessage(R.string.profile_logout_alert_message)
            alertDialog.setTitle(R.string.profile_logout_alert_title)
            // Cancelable, so pressing back or tapping outside closes the dialog without logging
            // out, just like the cancel button.
            alertDialog.setCancelable(true)
            alertDialog.setNegativeButton(R.string.profile_alert_cancel_button
            ) { p0, _ -> p0.dismiss() }
            alertDialog.setPositiveButton(R.string.profile_alert_logout_button
            ) { _, _ -> startLoading() }
            val alertDialog1 = alertDialog.create()

            alertDialog1.show()
        }
    }

    override fun showRemoveLocalDataAlert() {
        // Shown instead of the plain logout alert when stored asynchronous sessions exist;
        // confirming runs the same logout, which deletes all local Realm data.
        binding.lytSaving.visibility = View.GONE
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(R.string.profile_logout_local_data_remove_alert_message)
                    .setTitle(R.string.profile_logout_local_data_remove_alert_title)
                    .setCancelable(true)
                    .setNegativeButton(R.string.profile_alert_cancel_button
                    ) { p0, _ -> p0.dismiss() }
                    .setPositiveButton(R.string.profile_alert_logout_button,
                        { _, _ -> startLoading() })
            }.create().show()
        }


    }
}
