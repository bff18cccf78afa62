package io.rentenix.spirohome.ui.activities.splash

import android.content.Intent
import android.os.Bundle
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.ActivitySplashBinding
import io.rentenix.spirohome.ui.activities.OnBoardActivity
import io.rentenix.spirohome.ui.activities.main.MainActivity
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectCreateActivity
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin

/**
 * Launcher screen. It logs in again with the stored credentials and then opens onboarding, the
 * patient setup or the main screen, each as the root of a new task.
 */
class SplashActivity : BaseActivityForKotlin<ActivitySplashBinding, SplashPresenter>(), SplashListener {

    override fun getViewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun getPresenter() = SplashPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.login()
    }

    override fun openOnBoardingPage() = openPage(OnBoardActivity::class.java)

    override fun openPatientCreatePage() = openPage(SubjectCreateActivity::class.java)

    override fun openMainPage() = openPage(MainActivity::class.java)

    /**
     * The splash is finished, so back from the opened page leaves the app.
     */
    private fun openPage(page: Class<*>) {
        runOnUiThread {
            val intent = Intent(this, page)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        }
    }
}
