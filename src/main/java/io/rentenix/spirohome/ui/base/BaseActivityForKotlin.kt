/*
 * Base activity that gets its view binding and presenter from subclass hooks in onCreate, sets the
 * binding root as content, then runs setupViews and setupListeners in that order. A back press
 * goes first to each attached BaseFragment, and the first one returning true consumes it.
 */
package io.rentenix.spirohome.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import io.rentenix.spirohome.R

abstract class BaseActivityForKotlin<VBinding:ViewBinding,Presenter: BasePresenter> : AppCompatActivity() {


    internal lateinit var binding: VBinding

    internal var presenter: Presenter? = null

    protected abstract fun getViewBinding(): VBinding

    protected abstract fun getPresenter(): Presenter?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView reads its root, and both fields are set
        // before the setup hooks run so overrides can use them.
        binding = getViewBinding()
        presenter = getPresenter()
        setContentView(binding.root)

        setupViews()
        setupListeners()
    }

    override fun onBackPressed() {

        val fragmentList = supportFragmentManager.fragments

        var isBackBtnInterfered = false

        for (fragment in fragmentList) {
            if(fragment is BaseFragment) {
                isBackBtnInterfered = fragment.onBackPressed()

                if(isBackBtnInterfered)
                    break
            }
        }

        if(!isBackBtnInterfered)
            super.onBackPressed()

        // The slide transition runs after every back press, including one a fragment consumed.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    open fun setupViews(){}

    open fun setupListeners(){}

}
