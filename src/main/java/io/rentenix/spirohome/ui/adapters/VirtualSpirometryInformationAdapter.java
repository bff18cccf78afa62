/*
 * Lists information cards for virtual spirometry and reports a tapped card to a listener. Each
 * card shows a title, a description and an action text. Cards of type HOW_TO_TEST also show the
 * image area, and every other type hides it. The listener is stored by either setter and called
 * from the click handler that each holder installs when it is created.
 */
package io.rentenix.spirohome.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.VirtualSpirometryInformationType;
import io.rentenix.spirohome.models.viewModels.VirtualSpirometryInformationCardContent;

import java.util.List;

public class VirtualSpirometryInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener itemClickListener;
    /**
     * Cards in display order; the click handler looks items up here by adapter position.
     */
    private final List<VirtualSpirometryInformationCardContent> itemList;

    public VirtualSpirometryInformationAdapter(List<VirtualSpirometryInformationCardContent> itemList) {
        this.itemList = itemList;
    }

    /**
     * Assigns the same field as setOnClickListener, so whichever setter is called last decides the
     * listener.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same effect as setItemClickListener.
     */
    public void setOnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_virtual_spirometry_information, parent, false);
        return new ItemViewHolder(itemView);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        VirtualSpirometryInformationCardContent virtualSpirometryInformationCardContent = itemList.get(position);

        // Visibility is set in both branches because holders are recycled across card types.
        if (virtualSpirometryInformationCardContent.getType() == VirtualSpirometryInformationType.HOW_TO_TEST)
            itemViewHolder.lytImage.setVisibility(View.VISIBLE);
        else
            itemViewHolder.lytImage.setVisibility(View.GONE);

        itemViewHolder.tvTitle.setText(virtualSpirometryInformationCardContent.getTitle());
        itemViewHolder.tvDesc.setText(virtualSpirometryInformationCardContent.getDesc());
        itemViewHolder.tvMore.setText(virtualSpirometryInformationCardContent.getActionText());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout lytImage;
        TextView tvTitle, tvDesc, tvMore;
        ImageView ivVideoImg, ivPlayBtn;

        ItemViewHolder(View itemView) {
            super(itemView);

            lytImage = itemView.findViewById(R.id.lytImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvMore = itemView.findViewById(R.id.tvMore);
            ivVideoImg = itemView.findViewById(R.id.ivVideoImg);
            ivPlayBtn = itemView.findViewById(R.id.ivPlayBtn);

            // The position is read at click time, not at bind time, so it stays correct after
            // items move. NO_POSITION means the row is being removed or is not yet laid out, and
            // the click is then ignored. A listener must be set before any card is tapped, since
            // it is called without a null check.
            itemView.setOnClickListener(view -> {
                final int itemPosition = getAbsoluteAdapterPosition();
                if (itemPosition == RecyclerView.NO_POSITION) return;
                itemClickListener.onClick(itemList.get(itemPosition));
            });

        }
    }

    /**
     * Callback for a tapped card; it receives that card's content object from itemList.
     */
    public interface ItemClickListener {
        void onClick(VirtualSpirometryInformationCardContent virtualSpirometryInformationCardContent);
    }
}
