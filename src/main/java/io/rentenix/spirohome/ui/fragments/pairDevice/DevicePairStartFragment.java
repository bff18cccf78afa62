/*
 * Shows the first pairing step, with a title, a message and a button that starts a device scan.
 * The DevicePairPresenter is handed in through newInstance. initViews fills the texts from string
 * resources after inflation. Tapping the button disables it, hides its text behind a progress bar
 * and asks the presenter to scan.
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

public class DevicePairStartFragment extends BaseFragment {
    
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
     * The presenter is set only through this factory, so scanDevice depends on the fragment having
     * been built here.
     */
    public static DevicePairStartFragment newInstance(DevicePairPresenter presenter) {
        DevicePairStartFragment fragment = new DevicePairStartFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    public DevicePairStartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_device_pair_start, container, false);
        // The texts are set in code after inflation, so they replace whatever the shared layout
        // views hold.
        initViews(rootView);

        return rootView;
    }

    @Override
    public void initViews(View view) {
        // BaseFragment's initViews runs before the bound fields are used.
        super.initViews(view);

        tvTitle.setText(R.string.pair_device_start_using_title);
        tvDesc.setText(R.string.pair_device_start_using_message);
        tvButton.setText(R.string.pair_device_start_using_scan_device_button);
    }

    @OnClick(R.id.tvButton)
    public void scanDevice() {
        // Disabling and blanking the button blocks repeated scans while the progress bar is shown;
        // this class never restores the button.
        tvButton.setClickable(false);
        tvButton.setText("");
        pbButton.setVisibility(View.VISIBLE);
        // The scan result and the next screen are handled by the presenter, not by this fragment.
        presenter.scanDevice();
    }

}
