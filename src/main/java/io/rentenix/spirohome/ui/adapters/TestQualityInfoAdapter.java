/*
 * List adapter for test-quality info cards. It inflates card_test_quality_info only when no
 * recycled row is passed in, and keeps a ViewHolder in each row view's tag so the holder is
 * created once per inflated view.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.viewModels.TestQualityViewModel;

import java.util.List;

public class TestQualityInfoAdapter extends BaseAdapter {

    private Context context;
    private List<TestQualityViewModel> testQualityViewModelList;

    public TestQualityInfoAdapter(Context context, List<TestQualityViewModel> testQualityViewModelList) {
        this.context = context;
        this.testQualityViewModelList = testQualityViewModelList;
    }

    @Override
    public int getCount() {
        // getCount and getItem read the same list, so valid positions run from 0 to size minus
        // one.
        return testQualityViewModelList.size();
    }

    @Override
    public TestQualityViewModel getItem(int position) {
        return testQualityViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestQualityViewModel testQualityViewModel = testQualityViewModelList.get(position);

        // A new view and holder are made only when the list has no recycled view to hand in; a
        // recycled convertView already carries its holder in its tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.card_test_quality_info, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ViewHolder mainViewHolder = (ViewHolder) convertView.getTag();

        return convertView;
    }

    static class ViewHolder {

        private ViewHolder(View view) {
            // ButterKnife binds this holder's annotated view fields against the given row view.
            ButterKnife.bind(this, view);
        }
    }
}
