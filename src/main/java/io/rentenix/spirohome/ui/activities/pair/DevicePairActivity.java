/*
 * Runs the device pairing screen. It reads the INTERNAL_PAIR flag, builds a presenter, shows the
 * first fragment, and then swaps fragments each time the presenter calls one of the Listener
 * methods. The results of the Bluetooth, location and permission prompts come back here, and each
 * one either starts the scan again or closes the screen. In onDestroy the presenter is
 * unregistered, which stops scanning and releases any device connected here.
 */
package io.rentenix.spirohome.ui.activities.pair;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.helpers.BluetoothUtils;
import io.rentenix.spirohome.helpers.FragmentTransaction;
import io.rentenix.spirohome.ui.activities.SignActivity;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.fragments.pairDevice.DeviceNotFoundFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DevicePairRequestFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DevicePairStartFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DevicePairedFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DeviceScanningFragment;
import io.rentenix.spirohome.ui.fragments.pairDevice.DeviceSerialNumberFragment;

public class DevicePairActivity extends BaseActivity
        implements DevicePairPresenter.Listener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DevicePairPresenter presenter;

    /**
     * Boolean intent extra. When it is true, the flow opens on the start page with a white
     * toolbar, and the presenter hands the chosen device to the application-wide connection
     * instead of connecting to it here.
     */
    public static final String INTERNAL_PAIR = "INTERNAL_PAIR";
    private boolean isInternalPair = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair);
        isInternalPair = getIntent().getBooleanExtra(INTERNAL_PAIR, false);
        // The presenter needs its context, listener and mode before initViews runs, because the
        // first fragment receives the presenter. The context passed is this activity, and the
        // presenter casts it to Activity for prompts and finish.
        presenter = new DevicePairPresenter();
        presenter.setContext(this);
        presenter.register(this);
        presenter.setInternalPair(isInternalPair);
        initViews();
    }

    /**
     * Holds the fragment now in R.id.container. It is replaced on each presenter callback through
     * changeCurrentFragment.
     */
    private Fragment currentFragment;

    @Override
    protected void initViews() {
        super.initViews();

        // Internal pairing skips the request page and opens straight on the start page. Any other
        // launch shows DevicePairRequestFragment first.
        if (isInternalPair) {
            currentFragment = DevicePairStartFragment.newInstance(presenter);
            toolbar.setBackgroundColor(Color.WHITE);
        } else {
            currentFragment = DevicePairRequestFragment.newInstance(presenter);
        }

        FragmentTransaction.Trans(
                R.id.container,
                currentFragment,
                getSupportFragmentManager(),
                currentFragment.getTag()
        );
    }

    @OnClick(R.id.btnBack)
    public void finishActivity() {
        finish();
        // Finishing with a left slide gives back-navigation motion, which is the reverse of
        // openRegisterPage.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OPEN_BLUETOOTH and 3 come from the presenter's Bluetooth and location prompts. A refusal or
        // any other code closes the screen.
        if (resultCode == Activity.RESULT_OK && (requestCode == BluetoothUtils.OPEN_BLUETOOTH || requestCode == 3)) {
            presenter.scanDevice();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ENABLE_BLUETOOTH_PERMISSION is the Bluetooth permission request. An empty result counts as
        // a denial and closes the screen.
        if (requestCode == BluetoothUtils.ENABLE_BLUETOOTH_PERMISSION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.scanDevice();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the default back handling so the closing slide matches finishActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops this listener, leaves the event bus, stops any scan and disconnects
        // a device paired here but not yet handed on.
        presenter.unregister();
    }

    @Override
    public void deviceScanning() {
        changeCurrentFragment(new DeviceScanningFragment());
    }

    @Override
    public void deviceNotFound() {
        changeCurrentFragment(DeviceNotFoundFragment.newInstance(presenter));
    }

    @Override
    public void deviceFounded() {
        changeCurrentFragment(DeviceSerialNumberFragment.newInstance(presenter));
    }

    @Override
    public void devicePaired() {
        changeCurrentFragment(DevicePairedFragment.newInstance(presenter));
    }

    @Override
    public void deviceNotPaired() {
        // A failed pairing reuses the same not-found page as an empty scan.
        changeCurrentFragment(DeviceNotFoundFragment.newInstance(presenter));
    }

    @Override
    public void openDevicePairingPage() {
        changeCurrentFragment(DevicePairStartFragment.newInstance(presenter));
    }

    @Override
    public void openRegisterPage() {
        Intent i = new Intent(this, SignActivity.class);
        i.putExtra("SIGN_ACTIVITY_REF", 1);
        // finish removes the pairing screen, so going back from the sign screen does not return to
        // it.
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void changeCurrentFragment(Fragment fragment) {
        // Callbacks arrive from scan, connection and event-bus listeners, so the swap is posted to
        // the UI thread before any view is touched. The toolbar turns white on every swap,
        // whatever the mode.
        runOnUiThread(() -> {
            toolbar.setBackgroundColor(Color.WHITE);
            this.currentFragment = fragment;
            FragmentTransaction.TransAnim(
                    R.id.container,
                    this.currentFragment,
                    getSupportFragmentManager(),
                    this.currentFragment.getTag()
            );
        });
    }
}
