/*
 * Shows the screen shown before a test session and, when a device is connected, hands
 * HowToTestFragment in testing mode to the transaction helper. Both proceed buttons go through the
 * same connection check, and the do-not-show-again button first stores that choice in SharedPref.
 * While attached, the fragment listens on the application event bus, where device-state events
 * show or dismiss a disconnection dialog.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.content.Context;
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
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.helpers.FragmentTransaction;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class BeforeSessionFragment extends BaseFragment {

	private static String TAG = BeforeSessionFragment.class.getCanonicalName();

	@BindView(R.id.ivBeforeSessionBackground)
	ImageView ivBeforeSessionBackground;

	@BindView(R.id.tvHeader)
	TextView tvHeader;

	/**
	 * Built on the first disconnection and reused; a reconnect dismisses it but keeps it.
	 */
	private AlertDialog mDeviceDisconnectedDialog;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_before_session, container, false);

		initViews(rootView);

		return rootView;
	}

	@Override
	public void initViews(View view) {
		// The header and image fields are used without a check, so they must already be bound when
		// this body runs.
		super.initViews(view);

		tvHeader.setText(R.string.how_to_test_before_testing_title);
		Picasso.get().load(R.drawable.img_before_session).into(ivBeforeSessionBackground);
	}

	@OnClick(R.id.btnBack)
	public void close() {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@OnClick(R.id.btnProceed)
	public void proceed() {
		iUnderstandProceed();
	}

	@OnClick(R.id.btnDoNotShowAgain)
	public void doNotShowAgain() {
		// The preference is stored before the connection check, so it is kept even when no device
		// is connected and the user stays here.
		SharedPref.getSharedInstance().setBeforeSessionDoNotShowAgain(true);
		iUnderstandProceed();
	}

	private void iUnderstandProceed() {
		if (ApplicationClass.isSpirohomeConnected()) {
			if (getFragmentManager() != null) {
				// isTestingStep is true, so the skip button on the next screen starts the test.
				FragmentTransaction.TransAnim(R.id.container, HowToTestFragment.newInstance(true),
				                              getFragmentManager(), "TestingFragment");
			}
		} else {
			// Without a device the user sees only a short toast and stays on this screen.
			Toast.makeText(getActivity(), getString(R.string.how_to_test_device_connection_alert_title),
			               Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Registration is paired with onDetach, so device-state events reach this fragment only
		// while it is attached.
		ApplicationClass.getEventBus().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();

		ApplicationClass.getEventBus().unregister(this);
	}

	@Subscribe
	public void onSpiroHomeDeviceState(EventSpiroHomeDeviceState deviceState) {
		runOnUiThread(() -> {

			// A disconnect with a live activity shows the dialog; any other event, including a
			// disconnect after detach, dismisses an existing dialog.
			if (!deviceState.isConnected() && getActivity() != null) {
				if (mDeviceDisconnectedDialog == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(R.string.how_to_test_device_connection_alert_message)
					       .setTitle(R.string.how_to_test_device_connection_alert_title)
					       .setCancelable(true)
					       .setPositiveButton(R.string.how_to_test_okay_button, (dialog, id) -> {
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
