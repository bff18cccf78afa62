/*
 * Shows the "more" menu as a vertical RecyclerView whose adapter comes from
 * MorePresenter.fetchData. The presenter gets this fragment as its MoreListener. It calls
 * openFragment back for the rows it does not handle itself.
 */
package io.rentenix.spirohome.ui.fragments.more

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.FragmentMoreBinding
import io.rentenix.spirohome.definition.ScreenType
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class MoreFragment : BaseFragmentForKotlin<FragmentMoreBinding, MorePresenter>(), MoreListener {

    override fun getViewBinding(): FragmentMoreBinding =
        FragmentMoreBinding.inflate(layoutInflater)

    override fun getPresenter(): MorePresenter? {
        // Passing itself as the listener lets presenter clicks reach openFragmentOnActivity.
        return MorePresenter(context, this)
    }

    override fun setupViews() {
        super.setupViews()

        ApplicationClass.getEventBus().register(this)
        val layoutManager = LinearLayoutManager(activity)

        setHasOptionsMenu(true)

        binding.rvMore.setHasFixedSize(true)
        binding.rvMore.layoutManager = layoutManager
        binding.rvMore.itemAnimator = DefaultItemAnimator()
        // With a null presenter, the safe call leaves the list with a null adapter.
        binding.rvMore.adapter = presenter?.fetchData()
    }

    override fun openFragment(type: ScreenType) {
        openFragmentOnActivity(context, type)
    }
}
