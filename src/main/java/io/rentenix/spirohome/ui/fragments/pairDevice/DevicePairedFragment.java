/*
 * Shows the pairing-complete step, with a title, a message and a button that finishes pairing. The
 * DevicePairPresenter is handed in through newInstance. Tapping the button replaces its text with
 * a progress bar, disables it and tells the presenter that pairing is done.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.activities.pair.DevicePairPresenter;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class DevicePairedFragment extends BaseFragment {

    private DevicePairPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvButton)
    TextView tvButton;
    @BindView(R.id.pbButton)
    ProgressBar pbButton;

    /**
     * The presenter is set only by this factory, so openRegisterPage relies on the fragment having
     * been created here.
     */
    public static DevicePairedFragment newInstance(DevicePairPresenter presenter) {
        DevicePairedFragment fragment = new DevicePairedFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    public DevicePairedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_device_paired, container, false);
        // initViews sets the button, title and message texts from string resources once the layout
        // is inflated.
        initViews(rootView);

        return rootView;
    }

    @Override
    public void initViews(View view) {
        // BaseFragment's initViews runs before any bound field is used.
        super.initViews(view);

        tvButton.setText(R.string.pair_device_completed_button);
        tvTitle.setText(R.string.pair_device_paired_title);
        tvDesc.setText(R.string.pair_device_paired_message);
    }

    /**
     * Despite its name, this method does not open a page itself; it only reports completion to the
     * presenter.
     */
    @OnClick(R.id.tvButton)
    public void openRegisterPage() {
        // The button is cleared and disabled before the presenter is called, so a second tap
        // cannot report completion again while the progress bar is shown.
        tvButton.setText("");
        tvButton.setClickable(false);
        pbButton.setVisibility(View.VISIBLE);
        presenter.devicePairingCompleted();
    }

}
