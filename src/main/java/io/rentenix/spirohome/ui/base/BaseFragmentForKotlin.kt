/*
 * Base fragment that builds its view binding in onCreate and hands back that binding's root from
 * onCreateView, so the view exists before the framework asks for it. The presenter is built once
 * and kept while the field is non-null. Once the view is created, setupViews runs and then
 * setupListeners. openFragmentOnActivity starts OpenFragmentOnActivityForKotlin with the screen
 * type as a Serializable extra and plays a slide-in transition.
 */
package io.rentenix.spirohome.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.rentenix.spirohome.R
import io.rentenix.spirohome.definition.ScreenType
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin
import java.io.Serializable

abstract class BaseFragmentForKotlin<VBinding: ViewBinding,Presenter: BasePresenter> : Fragment() {

    companion object {
        const val FRAGMENT_TYPE_INTENT_KEY = "fragmentType"
    }

    internal lateinit var binding: VBinding

    internal var presenter: Presenter? = null

    protected abstract fun getViewBinding(): VBinding

    protected abstract fun getPresenter(): Presenter?

    fun onBackPressed(): Boolean{
        // Returns false, meaning the press is not consumed; the function is not open, so
        // subclasses cannot override it.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getViewBinding()

        // Keeps an existing presenter instead of building a second one with getPresenter.
        if(presenter == null)
            presenter = getPresenter()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ignores the inflater and container; the root inflated in onCreate is returned unattached
        // and the framework adds it to the container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupListeners()
    }


    open fun setupViews(){}

    open fun setupListeners(){}


    fun runOnUiThread(runnable: Runnable){
        // requireActivity throws if the fragment is not attached to an activity.
        requireActivity().runOnUiThread(runnable)
    }

    open fun onResumeVisibility(){}

    open fun onPauseVisibility(){}


    // use to open another fragment via single activity
    protected open fun openFragmentOnActivity(
        ctx: Context?,
        type: ScreenType
    ){
        // Does nothing when the fragment has no activity, even if ctx is non-null.
        activity?.let {
            startActivity(Intent(ctx, OpenFragmentOnActivityForKotlin::class.java).apply {
                this.putExtra(FRAGMENT_TYPE_INTENT_KEY, type as Serializable)
            })

            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

}
