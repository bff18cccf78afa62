/*
 * Drives the firmware update screen by showing one of four panels: start, updating, complete or
 * failed. A FirmwareUpdatePresenter, created in onCreateView, reports progress and state through
 * the Listener callbacks, and each callback switches panels or updates the progress bar and text.
 * Button taps either start the update through the presenter or leave the page with a back press.
 * The fragment's onResume and onPause are passed on to the presenter so it can subscribe to device
 * events and stop an update that is running. Every view change is wrapped in runOnUiThread, so the
 * callbacks may be delivered from any thread.
 */
package io.rentenix.spirohome.ui.fragments.oad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class FirmwareUpdateFragment extends BaseFragment implements FirmwareUpdatePresenter.Listener {

    /**
     * Set in onCreateView, so onResume and onPause, which use it, rely on the view having been
     * created first.
     */
    private FirmwareUpdatePresenter presenter;

    @BindView(R.id.lytUpdating)
    LinearLayout lytUpdating;
    @BindView(R.id.lytUpdateComplete)
    LinearLayout lytUpdateComplete;
    @BindView(R.id.lytStartUpdate)
    LinearLayout lytStartUpdate;
    @BindView(R.id.lytUpdateFail)
    LinearLayout lytUpdateFail;
    @BindView(R.id.tvUpdatePercent)
    TextView tvUpdatePercent;
    @BindView(R.id.pbPercent)
    ProgressBar pbPercent;

    public FirmwareUpdateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_oad, container, false);
        ButterKnife.bind(this, rootView);

        // A new presenter is built every time the view is created, so update state kept by an
        // earlier presenter does not carry over to a recreated view.
        presenter = new FirmwareUpdatePresenter(this);

        return rootView;
    }

    /**
     * The first-time start button and the retry button on the failure panel take the same path, so
     * each try reads the firmware file again.
     */
    @OnClick({R.id.btnStartUpdate, R.id.btnTryAgainUpdate})
    public void startUpdate() {
        presenter.startUpdate();
    }

    @OnClick({R.id.btnUpdateComplete, R.id.btnBack})
    public void closeFirmwareUpdatePage() {
        // getActivity() returns null once the fragment is detached, and the back navigation is
        // skipped in that case.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }


    /**
     * percent sets the bar position and percentString is shown as is; for a progress of 42 the
     * presenter passes 42 and "%42".
     */
    @Override
    public void onUpdatePercent(int percent, String percentString) {
        runOnUiThread(() -> {
            tvUpdatePercent.setText(percentString);
            pbPercent.setProgress(percent);
        });
    }

    @Override
    public void onFirmwareUpdateStarted() {
        runOnUiThread(() -> {
            lytStartUpdate.setVisibility(View.GONE);
            lytUpdateFail.setVisibility(View.GONE);
            lytUpdating.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onFirmwareUpdateCompleted() {
        // Only the updating panel is hidden here, because the complete state is reached from the
        // updating state.
        runOnUiThread(() -> {
            lytUpdating.setVisibility(View.GONE);
            lytUpdateComplete.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onError() {
        // Hides the start and updating panels so that the failure panel, with its retry button, is
        // left in view whether the error came before or during the update.
        runOnUiThread(() -> {
            lytStartUpdate.setVisibility(View.GONE);
            lytUpdating.setVisibility(View.GONE);
            lytUpdateFail.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // super runs first, and then the presenter subscribes to device events and may restart an
        // update that was in progress.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter unsubscribes from device events and stops the device transfer if it was
        // updating.
        presenter.onPause();
    }
}
