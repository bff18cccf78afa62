package io.rentenix.spirohome.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.rentenix.spirohome.databinding.RowMoreBinding
import io.rentenix.spirohome.models.viewModels.MoreViewModel
import io.rentenix.spirohome.ui.fragments.more.MoreRecyclerViewListener

/**
 * Sets the data to be shown in the "More" screen recycler view list
 *
 * @param itemList is the list of cards to be shown in the rv
 */
class MoreAdapter(private val itemList: List<MoreViewModel>) :
    RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

    /**
     * Stays null until setListener is called; row clicks before that reach no one.
     */
    private var listener: MoreRecyclerViewListener? = null

    // Allows click events to be caught
    fun setListener(listener: MoreRecyclerViewListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Sets the data model to the row's views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val retModel = itemList[position]
        holder.binding.tvTitle.text = itemList[position].title
        holder.binding.ivIcon.setImageResource(retModel.imgId)

        // Rows whose model has no screenType are still clickable but send nothing to the listener.
        holder.itemView.setOnClickListener {
            val screenType = retModel.screenType
            screenType?.let { listener?.onClick(it) }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    // The view holder for each data row
    inner class ViewHolder(val binding: RowMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
