/*
 * Shows the zero-flow baseline step: it inflates its layout, hides and disables the setup and back
 * controls, sets the running title and message, and starts the baseline animation.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class SetupBaselineFragment extends BaseFragment {

    @BindView(R.id.lottieAnimationView) LottieAnimationView lottieAnimationView;
    @BindView(R.id.btnSetup) TextView btnSetup;
    @BindView(R.id.tvSetupTitle) TextView tvSetupTitle;
    @BindView(R.id.tvSetupDesc) TextView tvSetupDesc;
    @BindView(R.id.btnBack) ImageView btnBack;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_setup_baseline, container, false);
        super.initViews(view);
        // Both buttons are hidden while the baseline runs, so this screen offers no way to go back
        // or restart.
        btnBack.setVisibility(View.GONE);
        btnSetup.setEnabled(false);
        btnSetup.setVisibility(View.GONE);
        tvSetupTitle.setText(R.string.zero_flow_running_title);
        tvSetupDesc.setText(R.string.zero_flow_running_message);
        // The animation is started from the raw resource each time the view is created.
        lottieAnimationView.setAnimation(R.raw.setup_baseline);
        lottieAnimationView.playAnimation();
        return view;
    }
}
