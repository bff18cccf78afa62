/*
 * Shows the pairing step that asks whether the user has a device. One link opens the store URL
 * from resources in a custom tab. The other tells the DevicePairPresenter to move to the pairing
 * page. The presenter is handed in through newInstance, and the texts are set in initViews rather
 * than in the layout.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.helpers.customTabs.CustomTabsHelper;
import io.rentenix.spirohome.helpers.customTabs.WebViewFallback;
import io.rentenix.spirohome.ui.activities.pair.DevicePairPresenter;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class DevicePairRequestFragment extends BaseFragment {

    private DevicePairPresenter presenter;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public DevicePairRequestFragment() {
    }

    /**
     * This factory is the only place the presenter is set, so openDevicePairingPage needs the
     * fragment to be built through it.
     */
    public static DevicePairRequestFragment newInstance(DevicePairPresenter presenter) {
        DevicePairRequestFragment fragment = new DevicePairRequestFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_pair_request, container, false);
        // initViews runs once per view creation and sets the title and message from string
        // resources.
        initViews(rootView);

        return rootView;
    }

    @Override
    public void initViews(View view) {
        // BaseFragment's initViews runs first, before tvTitle and tvDesc are used.
        super.initViews(view);

        tvTitle.setText(R.string.pair_device_check_title);
        tvDesc.setText(R.string.pair_device_check_message);
    }

    @OnClick(R.id.tvDeviceRequest)
    public void openDeviceRequestPage() {
        // The URL comes from R.string.url_store. WebViewFallback is passed as the fallback for
        // opening the page when a custom tab is not used.
        CustomTabsHelper.openCustomTab(getActivity(), getString(R.string.url_store), new WebViewFallback());
    }

    @OnClick(R.id.tvPairDevice)
    public void openDevicePairingPage() {
        // The screen change is left to the presenter, which owns the pairing flow between these
        // fragments.
        presenter.openDevicePairingPage();
    }
}
