/*
 * Shows the pairing step for when no device was found, with a button that scans again. The
 * DevicePairPresenter is handed in through newInstance. Tapping the button disables it, swaps its
 * text for a progress bar and asks the presenter to scan.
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

public class DeviceNotFoundFragment extends BaseFragment {

    private DevicePairPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvButton)
    TextView tvButton;
    @BindView(R.id.pbButton)
    ProgressBar pbButton;

    /**
     * The presenter is set only here, so this factory, not the empty constructor, is what gives
     * scanDevice a presenter to call.
     */
    public static DeviceNotFoundFragment newInstance(DevicePairPresenter presenter) {
        DeviceNotFoundFragment fragment = new DeviceNotFoundFragment();
        fragment.presenter = presenter;
        return fragment;
    }


    public DeviceNotFoundFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_device_not_found, container, false);
        // initViews is called after inflation, so the views it fills in exist by the time their
        // text is set.
        initViews(rootView);

        return rootView;
    }

    @Override
    public void initViews(View view) {
        // BaseFragment's initViews runs before the texts are set, so the bound fields are expected
        // to be ready when it returns.
        super.initViews(view);

        tvTitle.setText(R.string.pair_device_not_pair_title);
        tvButton.setText(R.string.pair_device_try_scanning);
    }

    @OnClick(R.id.tvButton)
    public void scanDevice() {
        // The button is disabled and its text cleared so a second tap cannot start another scan
        // while the progress bar is shown; nothing in this class turns it back on.
        tvButton.setClickable(false);
        tvButton.setText("");
        pbButton.setVisibility(View.VISIBLE);
        presenter.scanDevice();
    }
}
