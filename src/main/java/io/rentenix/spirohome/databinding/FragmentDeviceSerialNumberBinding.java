/*
 * Binds the fragment_device_serial_number layout: a pair button include, a PinEntryEditText for
 * the serial number, a Lottie animation, an entry container and a header include, all under a
 * RelativeLayout top view. The inflate overloads create the tree and defer to bind. bind resolves
 * the five ids in order, wraps the two includes in nested bindings, and throws a
 * NullPointerException naming the first id it cannot find. The returned instance holds only
 * references and reads or changes nothing in the views.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.PinEntryEditText;

public final class FragmentDeviceSerialNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpirohomeButtonBinding btnPair;

  /**
   * Typed as PinEntryEditText, so bind's generic lookup casts the found view to that class.
   */
  @NonNull
  public final PinEntryEditText etSerialNumber;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout lytEnterSerialNumber;

  @NonNull
  public final FragmentDeviceHeaderBinding lytHeader;

  private FragmentDeviceSerialNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeButtonBinding btnPair, @NonNull PinEntryEditText etSerialNumber,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout lytEnterSerialNumber,
      @NonNull FragmentDeviceHeaderBinding lytHeader) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.etSerialNumber = etSerialNumber;
    this.lottieAnimationView = lottieAnimationView;
    this.lytEnterSerialNumber = lytEnterSerialNumber;
    this.lytHeader = lytHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params without attaching; addView then attaches only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_serial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSerialNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run btnPair, etSerialNumber, lottieAnimationView, lytEnterSerialNumber, lytHeader.
    // For example, if only lytHeader is missing, four lookups and the button's nested bind
    // complete before the break reports lytHeader.
    missingId: {
      id = R.id.btnPair;
      View btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }
      SpirohomeButtonBinding binding_btnPair = SpirohomeButtonBinding.bind(btnPair);

      id = R.id.etSerialNumber;
      PinEntryEditText etSerialNumber = rootView.findViewById(id);
      if (etSerialNumber == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lytEnterSerialNumber;
      LinearLayout lytEnterSerialNumber = rootView.findViewById(id);
      if (lytEnterSerialNumber == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      FragmentDeviceHeaderBinding binding_lytHeader = FragmentDeviceHeaderBinding.bind(lytHeader);

      // Reached only after all five lookups; the cast needs a RelativeLayout top view.
      return new FragmentDeviceSerialNumberBinding((RelativeLayout) rootView, binding_btnPair,
          etSerialNumber, lottieAnimationView, lytEnterSerialNumber, binding_lytHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
