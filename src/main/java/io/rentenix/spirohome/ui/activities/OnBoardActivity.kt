/*
 * Introductory screen: a ViewPager of four OnBoardContentFragment pages with a dot indicator, plus
 * sign-in and sign-up buttons. It registers itself with ApplicationClass in onCreate. Both buttons
 * share one onClick that switches on the view id. Sign-in opens SignActivity with
 * SIGN_ACTIVITY_REF set to 0, and sign-up starts at DevicePairActivity. Neither branch finishes
 * this activity, so it stays on the back stack.
 */
package io.rentenix.spirohome.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.ActivityOnBoardBinding
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity
import io.rentenix.spirohome.ui.adapters.AdapterPager
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import io.rentenix.spirohome.ui.fragments.onboard.OnBoardContentFragment

class OnBoardActivity : BaseActivityForKotlin<ActivityOnBoardBinding, BasePresenter>(),
    View.OnClickListener {
    /**
     * Each call inflates a fresh binding.
     */
    override fun getViewBinding(): ActivityOnBoardBinding =
        ActivityOnBoardBinding.inflate(layoutInflater)
    /**
     * No presenter is used; the base class receives null.
     */
    override fun getPresenter(): BasePresenter? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate, so any base setup happens before registration.
        ApplicationClass.setOnBoardActivity(this)
    }

    override fun setupViews() {
        super.setupViews()
        val fragments = ArrayList<Fragment>()
        // This instance itself is never added to the list; the four pages come from its
        // newInstance calls with indices 0 to 3.
        val fragment = OnBoardContentFragment()
        fragments.add(fragment.newInstance(0))
        fragments.add(fragment.newInstance(1))
        fragments.add(fragment.newInstance(2))
        fragments.add(fragment.newInstance(3))
        val adapter = AdapterPager(supportFragmentManager, fragments)
        binding!!.vpIntro.adapter = adapter
        // With autoRefresh set to true, the dots are rebuilt whenever the pager's adapter changes,
        // keeping one dot per page.
        binding!!.tabDots.setupWithViewPager(binding!!.vpIntro, true)
    }

    override fun setupListeners() {
        super.setupListeners()
        binding!!.btnSignIn.setOnClickListener(this)
        binding!!.btnSignUp.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view, or an id other than the two buttons, matches no branch and does nothing.
        when (v?.id) {
            //login
            R.id.btnSignIn -> {
                val intent = Intent(this, SignActivity::class.java)
                // 0 is the value sent for the sign-in path.
                intent.putExtra("SIGN_ACTIVITY_REF", 0)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            //register
            R.id.btnSignUp -> {
                val intent = Intent(this, DevicePairActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
