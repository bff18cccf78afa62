/*
 * Lets the user enter a device serial number and start pairing with it. The owning
 * DevicePairPresenter comes in through newInstance; initViews pre-fills the field from it, and the
 * button sends the field's text back to presenter.pairDevice. A text watcher forces an "S" prefix
 * and hides the keyboard once the text reaches ten characters.
 */
package io.rentenix.spirohome.ui.fragments.pairDevice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.helpers.GeneralHelpers;
import io.rentenix.spirohome.ui.activities.pair.DevicePairPresenter;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.customView.PinEntryEditText;

public class DeviceSerialNumberFragment extends BaseFragment {

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.tvDesc)
  TextView tvDesc;

  @BindView(R.id.etSerialNumber)
  PinEntryEditText etSerialNumber;

  @BindView(R.id.tvButton)
    TextView tvButton;

  @BindView(R.id.pbButton)
    ProgressBar pbButton;

    /**
     * Set only by newInstance and read in initViews, so the fragment must be created through
     * newInstance before its view is built.
     */
    private DevicePairPresenter presenter;

    public DeviceSerialNumberFragment() {}

  public static DeviceSerialNumberFragment newInstance(DevicePairPresenter pairPresenter) {
    DeviceSerialNumberFragment fragment = new DeviceSerialNumberFragment();

      fragment.presenter = pairPresenter;

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_device_serial_number, container, false);

    initViews(view);

    return view;
  }

  @Override
  public void initViews(View view) {
    super.initViews(view);

    tvTitle.setText(R.string.pair_device_enter_serial_number_title);
    tvDesc.setText(R.string.pair_device_enter_serial_number_message);
    tvButton.setText(R.string.pair_device_enter_serial_number_pair_button);

      // The pre-fill runs before the watcher below is added, so this text is not prefixed or
      // length-checked by it.
      etSerialNumber.setText(presenter.getSerialNumber());


    etSerialNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length includes the "S" prefix: for example "S123456789" has ten characters and
        // closes the keyboard.
        if (s.length() == 10) {
          GeneralHelpers.hideKeyboard(getActivity());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // keep the serial number prefixed with "S"
        String prev = "S";
        // Example: typing "123" gives text without the prefix, prev shrinks to "", replaceAll
        // leaves "123", and str becomes "S123" with the cursor placed right after the "S". The
        // setText call fires this watcher again, but the new text starts with "S", so the second
        // pass changes nothing.
        if (!s.toString().startsWith(prev)) {
          prev = prev.substring(0, prev.length() - 1);
          String str = s.toString();
          if (s.toString().startsWith(prev)) {
            str = s.toString().replaceAll(prev, "");
          } else {
            str = s.toString().replace("S", "");
          }
          str = "S"+str;
          etSerialNumber.setText(str);
          etSerialNumber.setSelection(1);
        }
      }
    });
  }


  @OnClick(R.id.tvButton)
    public void pairDevice() {
      // make disabled button
      tvButton.setText("");
      tvButton.setClickable(false);
      pbButton.setVisibility(View.VISIBLE);

      // The whole field text, including the "S" prefix, goes to the presenter.
      presenter.pairDevice(etSerialNumber.getText().toString());
  }
}
