/*
 * Shows the how-to-test screen with a preview image that opens the instruction video, a back
 * button and a skip button. In testing mode, skip starts TestingActivity and finishes the current
 * activity if a device is connected. Outside testing mode, skip only goes back and the button is
 * hidden. Only in testing mode does the fragment use the event bus, showing a disconnection dialog
 * when the device drops and dismissing it when the device returns.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.ui.activities.TestingActivity;
import io.rentenix.spirohome.ui.activities.VideoPlayerActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.customView.CircleButton;

public class HowToTestFragment extends BaseFragment {

	@BindView(R.id.ivHowToTest)
	ImageView ivHowToTest;

	@BindView(R.id.btnSkip)
	TextView btnSkip;

	@BindView(R.id.btnPlay)
	CircleButton btnPlay;

	@BindView(R.id.tvHeader)
	TextView tvHeader;

	private AlertDialog mDeviceDisconnectedDialog;

	/**
	 * onAttach and onDetach both read this flag to register and unregister on the bus, so it has
	 * to keep the same value between them.
	 */
	private boolean isTestingStep;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_how_to_test, container, false);

		// Binding comes first because the image and button fields are used right after.
		ButterKnife.bind(this, rootView);

		Picasso.get().load(R.drawable.img_how_to_test).fit().centerCrop().into(ivHowToTest);
		// Clips the image to the outline of its view.
		ivHowToTest.setClipToOutline(true);


		if (isTestingStep) {
			btnSkip.setText(R.string.how_to_test_skip_button);
		} else {
			btnSkip.setVisibility(View.GONE);
		}


		tvHeader.setText(R.string.how_to_test_title);
		// This sets the skip label in both modes; outside testing mode the button stays hidden.
		btnSkip.setText(R.string.how_to_test_skip_button);

		return rootView;
	}

	@OnClick({R.id.ivHowToTest, R.id.btnPlay})
	public void playVideo() {

		VideoPlayerActivity.openHowToTestVideo(getContext());
		// After the video opens, the skip button shows the proceed label.
		btnSkip.setText(ApplicationClass.getContext().getText(R.string.how_to_test_video_proceed_button));

	}

	@OnClick(R.id.btnBack)
	public void close() {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@OnClick(R.id.btnSkip)
	public void skip() {
		if (isTestingStep) {
			startTest();
		}else{
			close();
		}
	}

	private void startTest() {
		if (ApplicationClass.isSpirohomeConnected()) {
			Activity activity = getActivity();

			if (activity != null) {
				Intent intent = new Intent(getActivity(), TestingActivity.class);
				startActivity(intent);
				// The slide animation covers the switch, and finishing removes the current
				// activity from the back stack.
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				activity.finish();
			}
		} else {
			// Without a connected device nothing starts, and the user sees a short toast with the
			// connection alert title.
			Toast.makeText(getActivity(), getString(R.string.how_to_test_device_connection_alert_title),
			               Toast.LENGTH_SHORT).show();
		}
	}

	private static final String ARG_IS_TESTING_STEP = "isTestingStep";

	/**
	 * isTestingStep is kept in the arguments and read back into the field when the fragment attaches.
	 */
	public static HowToTestFragment newInstance(boolean isTestingStep) {
		HowToTestFragment howToTestFragment = new HowToTestFragment();
		howToTestFragment.isTestingStep = isTestingStep;
		Bundle args = new Bundle();
		args.putBoolean(ARG_IS_TESTING_STEP, isTestingStep);
		howToTestFragment.setArguments(args);
		return howToTestFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (getArguments() != null) {
			// The current field value is the default when the key is absent.
			isTestingStep = getArguments().getBoolean(ARG_IS_TESTING_STEP, isTestingStep);
		}
		if (isTestingStep) {
			ApplicationClass.getEventBus().register(this);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The dialog belongs to the old activity, so it is dismissed and dropped; the next
		// disconnect after a new attach builds a fresh one.
		if (mDeviceDisconnectedDialog != null) {
			mDeviceDisconnectedDialog.dismiss();
			mDeviceDisconnectedDialog = null;
		}
		if (isTestingStep) {
			ApplicationClass.getEventBus().unregister(this);
		}
	}

	@Subscribe
	public void onSpirohomeDeviceState(EventSpiroHomeDeviceState deviceState) {

		runOnUiThread(() -> {

			boolean deviceConected = deviceState.isConnected();

			// A disconnect with an activity shows the dialog, which is built once and reused; any
			// other event dismisses an existing one.
			if (!deviceConected && getActivity() != null) {
				if (mDeviceDisconnectedDialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(R.string.how_to_test_device_connection_alert_message)
					       .setTitle(R.string.how_to_test_device_connection_alert_title)
					       .setCancelable(true)
					       .setPositiveButton(R.string.how_to_test_okay_button, (dialog, id) -> {
						       // The OK button leaves the screen through a back press.
						       getActivity().onBackPressed();
					       });

					mDeviceDisconnectedDialog = builder.create();
				}

				mDeviceDisconnectedDialog.show();
			} else {
				if (mDeviceDisconnectedDialog != null) {
					mDeviceDisconnectedDialog.dismiss();
				}
			}
		});

	}



}
