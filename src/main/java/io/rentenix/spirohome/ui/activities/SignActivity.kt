/*
 * Hosts either the sign-in or the sign-up fragment in one container, chosen by the integer extra
 * under REF, which defaults to SIGN_IN. The chosen fragment is kept in mFragment so that
 * permission results can be passed on to it after the activity's own handling.
 */
package io.rentenix.spirohome.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.ActivitySignBinding
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import io.rentenix.spirohome.ui.fragments.signIn.SignInFragment
import io.rentenix.spirohome.ui.fragments.signUp.SignUpFragment

class SignActivity : BaseActivityForKotlin<ActivitySignBinding, BasePresenter>() {

    private var mFragment: Fragment? = null

    override fun getPresenter(): BasePresenter? = null

    override fun getViewBinding() = ActivitySignBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentTransaction()
    }

    private fun setFragmentTransaction() {
        // Callers must pass SIGN_IN or SIGN_UP, because mFragment is only assigned for those two
        // values and is then dereferenced with !!.
        when (intent.getIntExtra(REF, SIGN_IN)) {
            SIGN_IN -> mFragment = SignInFragment()
            SIGN_UP -> mFragment = SignUpFragment()
        }

        FragmentTransaction.Trans(
            R.id.container_sign,
            mFragment,
            supportFragmentManager,
            mFragment!!.tag
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This relies on setFragmentTransaction having run in onCreate, since mFragment is only
        // set there.
        mFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super so that the closing transition slides the screen out to the
        // right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        const val REF = "SIGN_ACTIVITY_REF"
        const val SIGN_IN = 0
        const val SIGN_UP = 1
    }
}
