/*
 * Shows one onboarding page: an image, a title and a description. newInstance creates a fresh
 * fragment and stores the page index in lytId. setupViews later uses that index to pick the
 * matching entry from three parallel resource arrays.
 */
package io.rentenix.spirohome.ui.fragments.onboard

import android.view.View
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.FragmentIntroContentBinding
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter

class OnBoardContentFragment : BaseFragmentForKotlin<FragmentIntroContentBinding, BasePresenter>() {

    /**
     * The image, description and title arrays are parallel: entry n of each belongs to page n, so
     * all three must keep the same length and order.
     */
    private val imageArray = intArrayOf(R.drawable.onboard_image_1, R.drawable.onboard_image_2,
            R.drawable.onboard_image_3, R.drawable.onboard_image_4)

    /**
     * Defaults to 0, the first page, when the fragment is not built through newInstance.
     */
    private var lytId: Int = 0

    private val stringComment = intArrayOf(R.string.onboard_desc_1, R.string.onboard_desc_2,
            R.string.onboard_desc_3, R.string.onboard_desc_4)

    private val stringTitle = intArrayOf(R.string.onboard_title_1, R.string.onboard_title_2,
        R.string.onboard_title_3, R.string.onboard_title_4)

    override fun getViewBinding(): FragmentIntroContentBinding =
        FragmentIntroContentBinding.inflate(layoutInflater)

    override fun getPresenter(): BasePresenter? {
        return null
    }

    /**
     * Sets lytId on the returned fragment, not on the instance this is called on.
     */
    fun newInstance(lytId: Int): OnBoardContentFragment {
        val fragment = OnBoardContentFragment()
        fragment.lytId = lytId
        return fragment
    }

    override fun setupViews() {
        super.setupViews()
        if (lytId < 5) {
            binding.ivOnboard.setImageResource(imageArray[lytId])
            binding.tvTitleOnBoard.visibility = View.VISIBLE
            binding.tvTitleOnBoard.text = getString(stringTitle[lytId])
            binding.tvContentOnBoard.text = getString(stringComment[lytId])
        }
    }
}
