/*
 * Shows the pairing "scanning" screen by inflating its layout and filling the title and
 * description from string resources; it reacts to no input.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class DeviceScanningFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_scanning, container, false);

        // initViews gets the freshly inflated view because getView() still returns null while
        // onCreateView is running.
        initViews(view);

        return view;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        tvTitle.setText(R.string.pair_device_scanning_title);
        tvDesc.setText(R.string.pair_device_scanning_message);
    }
}
