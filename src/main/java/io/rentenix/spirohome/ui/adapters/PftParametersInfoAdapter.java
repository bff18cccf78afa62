/*
 * Shows a list of parameter information cards, each with a title and a description taken from a
 * ParametersInformationViewModel. Each row is inflated once, its two views are bound into a
 * ViewHolder kept in the view's tag, and later reuse only replaces the text. The list is held by
 * reference, so its size and contents are read again on every call.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.viewModels.ParametersInformationViewModel;

import java.util.List;

public class PftParametersInfoAdapter extends BaseAdapter {

    private Context context;
    private List<ParametersInformationViewModel> parametersInformationViewModelList;

    public PftParametersInfoAdapter(Context context, List<ParametersInformationViewModel> parametersInformationViewModelList) {
        this.context = context;
        this.parametersInformationViewModelList = parametersInformationViewModelList;
    }

    @Override
    public int getCount() {
        return parametersInformationViewModelList.size();
    }

    @Override
    public ParametersInformationViewModel getItem(int position) {
        return parametersInformationViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot distinguish cards.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ParametersInformationViewModel model = parametersInformationViewModelList.get(position);

        // Only fresh rows inflate and bind; a recycled row must already carry this adapter's
        // ViewHolder in its tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With a null parent, the layout parameters on the card layout's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.card_pft_parameters_info, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // model.title must not be null, because equals is called on it.
        if (!model.title.equals("")) {
            holder.tvTitle.setText(model.title);
            holder.tvDesc.setText(model.desc);
        } else {
            holder.tvTitle.setText(model.title);
            holder.tvDesc.setText(model.desc);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tvDesc)
        TextView tvDesc;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        /**
         * Private, so only this adapter builds holders; ButterKnife.bind fills both fields from
         * mainView and fails if either id is missing.
         */
        private ViewHolder(View mainView) {
            ButterKnife.bind(this, mainView);
        }
    }
}
