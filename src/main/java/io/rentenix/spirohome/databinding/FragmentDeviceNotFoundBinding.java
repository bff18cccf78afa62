/*
 * Wraps the fragment_device_not_found layout so callers reach its eight required views through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, which resolves each view by id, turns the try-again include into a nested binding, and
 * returns one instance whose getRoot gives back the top RelativeLayout.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentDeviceNotFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  /**
   * Holds the included button layout's own binding rather than a raw view.
   */
  @NonNull
  public final SpirohomeButtonBinding btnTryAgain;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout lytPairFailContent0;

  @NonNull
  public final TextView tvPairDeviceCheckBatteryMessage;

  @NonNull
  public final TextView tvPairDeviceCheckSerialNumberMessage;

  @NonNull
  public final TextView tvPairDeviceCheckTurnedOnMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentDeviceNotFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull SpirohomeButtonBinding btnTryAgain,
      @NonNull ImageView ivDevice, @NonNull LinearLayout lytPairFailContent0,
      @NonNull TextView tvPairDeviceCheckBatteryMessage,
      @NonNull TextView tvPairDeviceCheckSerialNumberMessage,
      @NonNull TextView tvPairDeviceCheckTurnedOnMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.btnTryAgain = btnTryAgain;
    this.ivDevice = ivDevice;
    this.lytPairFailContent0 = lytPairFailContent0;
    this.tvPairDeviceCheckBatteryMessage = tvPairDeviceCheckBatteryMessage;
    this.tvPairDeviceCheckSerialNumberMessage = tvPairDeviceCheckSerialNumberMessage;
    this.tvPairDeviceCheckTurnedOnMessage = tvPairDeviceCheckTurnedOnMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // bind receives the layout's own top view; attaching is done separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceNotFoundBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the id just tried. For example, if only
    // tvTitle is absent, the seven earlier lookups succeed and the exception names the tvTitle
    // resource.
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = rootView.findViewById(id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      View btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this point, before the later ids are
      // checked.
      SpirohomeButtonBinding binding_btnTryAgain = SpirohomeButtonBinding.bind(btnTryAgain);

      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.lytPairFailContent0;
      LinearLayout lytPairFailContent0 = rootView.findViewById(id);
      if (lytPairFailContent0 == null) {
        break missingId;
      }

      id = R.id.tvPairDeviceCheckBatteryMessage;
      TextView tvPairDeviceCheckBatteryMessage = rootView.findViewById(id);
      if (tvPairDeviceCheckBatteryMessage == null) {
        break missingId;
      }

      id = R.id.tvPairDeviceCheckSerialNumberMessage;
      TextView tvPairDeviceCheckSerialNumberMessage = rootView.findViewById(id);
      if (tvPairDeviceCheckSerialNumberMessage == null) {
        break missingId;
      }

      id = R.id.tvPairDeviceCheckTurnedOnMessage;
      TextView tvPairDeviceCheckTurnedOnMessage = rootView.findViewById(id);
      if (tvPairDeviceCheckTurnedOnMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout; any other class raises
      // ClassCastException instead of the missing-view error.
      return new FragmentDeviceNotFoundBinding((RelativeLayout) rootView, bottomLL,
          binding_btnTryAgain, ivDevice, lytPairFailContent0, tvPairDeviceCheckBatteryMessage,
          tvPairDeviceCheckSerialNumberMessage, tvPairDeviceCheckTurnedOnMessage, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
