/*
 * Renders profile rows from the list held by a ProfileAdapterModel, whose context supplies the row
 * colours. Each bind fully resets a reused row: rows of type ProfileTabs.NULL are blanked on a
 * grey background, while all others get a white background, icon, title, optional content and
 * indicator, with the logout title tinted coral. Clicks go to the listener set through
 * setListener, which gets the row's type and position.
 */
package io.rentenix.spirohome.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.RowProfileBinding
import io.rentenix.spirohome.definition.ProfileTabs
import io.rentenix.spirohome.models.viewModels.ProfileAdapterModel
import io.rentenix.spirohome.models.viewModels.ProfileViewModel
import io.rentenix.spirohome.ui.fragments.profile.ProfileRecyclerViewListener

class ProfileAdapter(adapterObject: ProfileAdapterModel) :
    RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {
    /**
     * May be null, in which case getItemCount reports 0 rows and binding never runs.
     */
    private var itemList: ArrayList<ProfileViewModel>? = adapterObject.itemList
    private var listener: ProfileRecyclerViewListener? = null
    private var context: Context = adapterObject.context


    fun setListener(listener: ProfileRecyclerViewListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val retModel = itemList?.get(position)

        // Holders are reused, so both branches set every view's visibility and the background;
        // otherwise a reused normal row could stay hidden or grey.
        if (retModel?.type == ProfileTabs.NULL) {
            holder.binding.tvRowTitle.visibility = View.INVISIBLE
            holder.binding.tvRowContent.visibility = View.INVISIBLE
            holder.binding.ivIcon.visibility = View.INVISIBLE
            holder.binding.viewIndicator.visibility = View.INVISIBLE
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_grey))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            if (retModel != null) {
                holder.binding.ivIcon.setImageResource(retModel.imgId)
            }
            holder.binding.ivIcon.visibility = View.VISIBLE
            holder.binding.tvRowTitle.text = retModel?.title
            holder.binding.tvRowTitle.visibility = View.VISIBLE
            holder.binding.tvRowContent.text = retModel?.content
            // Empty or null content is hidden with GONE so it takes no space, while the indicator
            // keeps its space with INVISIBLE.
            holder.binding.tvRowContent.visibility = if (retModel?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.binding.viewIndicator.visibility = if (retModel?.hasIndicator == true) View.VISIBLE else View.INVISIBLE
            // Elvis binds tighter than ==, so a missing type counts as NULL and is never treated
            // as LOGOUT.
            if (retModel?.type ?: ProfileTabs.NULL == ProfileTabs.LOGOUT) {
                holder.binding.tvRowTitle.setTextColor(ContextCompat.getColor(context, R.color.coral))
            } else {
                // Restores the layout's own colours so a holder that last showed the logout row
                // loses the coral title.
                holder.binding.tvRowTitle.setTextColor(holder.defaultTitleColors)
            }
        }


        // The position is captured at bind time; nothing is sent when the model, its type or the
        // listener is null.
        holder.itemView.setOnClickListener {
            val type = retModel?.type
            type?.let { it1 -> listener?.onClick(it1, position) }
        }


    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }
    inner class ViewHolder(val binding: RowProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        // Title colours from the inflated layout, captured before any bind changes them.
        val defaultTitleColors: ColorStateList = binding.tvRowTitle.textColors
    }
}
