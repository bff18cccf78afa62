/*
 * Supplies the rows of a parameter table to an AdapterView, one PdfParametersViewModel per row,
 * and reuses inflated rows through a ViewHolder kept in each row's tag. getView tells a header row
 * from a data row by whether the model's trial list is empty. Header rows show bold column titles
 * and numbered trial labels for getTrialSize() columns. Data rows show each trial value followed
 * by the unit. Backgrounds alternate by position parity, and the list is held by reference, so a
 * caller that changes it must notify the adapter itself.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.viewModels.PdfParametersViewModel;

import java.util.List;

/**
 * Adapter for displaying PDF table data
 */
public class PdfParametersAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows and to read the trial title string.
     */
    private Context context;
    private List<PdfParametersViewModel> list;

    public PdfParametersAdapter(Context context, List<PdfParametersViewModel> parameterList) {
        this.context = context;
        this.list = parameterList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PdfParametersViewModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The model is read before the view is prepared; a position out of range throws here.
        PdfParametersViewModel model = list.get(position);

        // A null convertView means there is no recycled row. One is inflated, its holder is bound
        // once and kept in the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With a null parent, the layout parameters written on the row layout's root element
            // are not applied at inflation.
            convertView = layoutInflater.inflate(R.layout.row_pdf_parameters, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // This works for both fresh and recycled rows, because every row this adapter creates
        // carries its holder in the tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // All data items in table
        holder.tvParameter.setText(model.getParameter());
        holder.tvParameter.setTypeface(Typeface.DEFAULT_BOLD); // Parameter name is always bold

        holder.tvBest.setText(model.getBest());
        holder.tvPredicted.setText(model.getPredicted());
        holder.tvPercent.setText(model.getPercent());
        holder.tvLLN.setText(model.getLln());
        holder.tvZscore.setText(model.getZscore());
        // A zero id skips setting the image; the header and data branches below decide the final
        // visibility of ivLP in either case.
        if (model.getLpImageId() != 0) {
            holder.ivLP.setImageResource(model.getLpImageId());
            holder.ivLP.setVisibility(View.VISIBLE);
        }

        // Its size chooses between the header and data layouts below; a null list would throw at
        // size().
        List<String> listTrials = model.getTrials();

        // No trials: header row
        if (listTrials.size() == 0) {
            holder.tvPredicted.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvPercent.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvLLN.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvZscore.setTypeface(Typeface.DEFAULT_BOLD);
            holder.tvLPTitle.setTypeface(Typeface.DEFAULT_BOLD);

            holder.tvLPTitle.setVisibility(View.VISIBLE);
            holder.ivLP.setVisibility(View.GONE);

            // Display trial titles
            for (int i = 0; i < model.getTrialSize(); i++) {
                holder.tvTrials.get(i).setVisibility(View.VISIBLE);
                holder.tvTrials.get(i).setTypeface(Typeface.DEFAULT_BOLD);

                String trialTitle = context.getString(R.string.pdf_export_trial_title);
                // Titles are 1-based: with getTrialSize() 3, the cells read the title text
                // followed by " 1", " 2" and " 3".
                String completeTrialTitle = trialTitle + " " + (i + 1);
                holder.tvTrials.get(i).setText(completeTrialTitle);

            }
        } else {
            // Parameter row with trial values
            holder.tvLPTitle.setVisibility(View.GONE);
            holder.ivLP.setVisibility(View.VISIBLE);

            // Display trial values
            for (int i = 0; i < listTrials.size(); i++) {
                // Only the first listTrials.size() cells are set visible here; more than twelve
                // values would throw.
                holder.tvTrials.get(i).setVisibility(View.VISIBLE);
                // The unit is appended with no separator, so a value "2.5" with unit "L" shows as
                // "2.5L".
                String trialData = listTrials.get(i) + model.getUnit();
                holder.tvTrials.get(i).setText(trialData);
            }
        }

        // For odd row
        if (position % 2 != 0) {
            // Positions 1, 3, 5 and so on take this colour. Both branches set a colour, so a
            // recycled row never keeps the stripe of the row it last showed.
            holder.lytRow.setBackgroundColor(Color.parseColor("#F5F5F5")); // White Smoke Color
        } else {
            holder.lytRow.setBackgroundColor(Color.WHITE); // White Color: For Even Row
        }

        return convertView;
    }

    /**
     * Keeps a row's views so getView needs no lookups on reused rows; ButterKnife fills the
     * annotated fields from the view passed to the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.lytRow)
        LinearLayout lytRow;

        @BindView(R.id.tvParameter)
        TextView tvParameter;

        @BindView(R.id.tvBest)
        TextView tvBest;

        @BindView(R.id.tvPredicted)
        TextView tvPredicted;

        @BindView(R.id.tvPercent)
        TextView tvPercent;

        @BindView(R.id.tvLLN)
        TextView tvLLN;

        @BindView(R.id.tvZscore)
        TextView tvZscore;

        @BindView(R.id.ivLP)
        ImageView ivLP;

        @BindView(R.id.tvLPTitle)
        TextView tvLPTitle;

        /**
         * The order of ids fixes the list order, so tvTrials.get(i) is the cell for trial i + 1.
         */
        @BindViews({R.id.tvTrial1, R.id.tvTrial2, R.id.tvTrial3, R.id.tvTrial4, R.id.tvTrial5, R.id.tvTrial6, R.id.tvTrial7, R.id.tvTrial8, R.id.tvTrial9, R.id.tvTrial10, R.id.tvTrial11, R.id.tvTrial12})
        List<TextView> tvTrials;

        private ViewHolder(View mainView) {
            // The Unbinder returned here is not kept, so these fields are never cleared through
            // it.
            ButterKnife.bind(this, mainView);
        }
    }

}
