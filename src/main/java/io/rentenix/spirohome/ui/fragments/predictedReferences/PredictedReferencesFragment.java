/*
 * Displays the predicted-references screen: it inflates its layout, sets the header text and hands
 * the back button to the hosting activity's back handling, holding no other state.
 */
package io.rentenix.spirohome.ui.fragments.predictedReferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class PredictedReferencesFragment extends BaseFragment {

  @BindView(R.id.tvHeader)
  TextView tvHeader;

  private static String TAG = "io.rentenix.spirohome.ui.fragments.predictedReferences.PredictedReferencesFragment";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_predicted_references, container, false);

    initViews(view);

    return view;
  }

  @Override
  public void initViews(View view) {
    super.initViews(view);

    tvHeader.setText(R.string.predicted_referances_title);
  }

  @OnClick(R.id.btnBack)
  public void btnBack() {
    // getActivity() is null when the fragment is detached, so a click arriving then is ignored
    // instead of crashing.
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }
}
