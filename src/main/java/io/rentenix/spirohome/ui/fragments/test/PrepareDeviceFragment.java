/*
 * Shows the device preparation step with an animation, a title, a message and a start button.
 * Start and back clicks go to a TestView.PrepareDeviceViewListener passed to newInstance.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class PrepareDeviceFragment extends BaseFragment {

	@BindView(R.id.lottieAnimationView)
	LottieAnimationView lottieAnimationView;

	@BindView(R.id.btnSetup)
	TextView btnSetup;

	@BindView(R.id.tvSetupTitle)
	TextView tvSetupTitle;

	@BindView(R.id.tvSetupDesc)
	TextView tvSetupDesc;

	private TestView.PrepareDeviceViewListener prepareDeviceViewListener;


	/**
	 * A fragment restored without this call has no listener, and its buttons then do nothing.
	 */
	public static PrepareDeviceFragment newInstance(TestView.PrepareDeviceViewListener listener) {
		PrepareDeviceFragment prepareDeviceFragment = new PrepareDeviceFragment();
		prepareDeviceFragment.prepareDeviceViewListener = listener;
		return prepareDeviceFragment;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.content_setup_baseline, container, false);

		// The fields below are used right after initViews, which this class does not override, so
		// they must be bound by then.
		initViews(rootView);

		// The start button is set enabled and visible here, whatever state the layout gives it.
		btnSetup.setText(R.string.zero_flow_start_button);
		btnSetup.setEnabled(true);
		btnSetup.setVisibility(View.VISIBLE);

		tvSetupTitle.setText(R.string.zero_flow_title);
		tvSetupDesc.setText(R.string.zero_flow_message);

		// Loads the preparation animation from raw resources and starts it at once.
		lottieAnimationView.setAnimation(R.raw.setup_baseline_preparation);
		lottieAnimationView.playAnimation();

		return rootView;
	}

	@OnClick(R.id.btnSetup)
	public void btnSetup() {
		if (prepareDeviceViewListener != null) {
			prepareDeviceViewListener.onClickStartTest();
		}

	}

	@OnClick(R.id.btnBack)
	public void back(){
		// Back does not leave the screen itself; the listener decides what cancelling does.
		if (prepareDeviceViewListener != null) {
			prepareDeviceViewListener.onPressedCancelButton();
		}
	}
}
