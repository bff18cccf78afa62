/*
 * Binds the fragment_device_paired layout: a pair button include, an image view and a header
 * include under a RelativeLayout top view. The inflate overloads build the tree and defer to bind.
 * bind looks up the three ids in order, wraps both includes in nested bindings, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentDevicePairedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpirohomeButtonBinding btnPair;

  /**
   * Typed ImageView here; the generic findViewById in bind casts the found view to that class.
   */
  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final FragmentDeviceHeaderBinding lytHeader;

  private FragmentDevicePairedBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeButtonBinding btnPair, @NonNull ImageView lottieAnimationView,
      @NonNull FragmentDeviceHeaderBinding lytHeader) {
    this.rootView = rootView;
    this.btnPair = btnPair;
    this.lottieAnimationView = lottieAnimationView;
    this.lytHeader = lytHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePairedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind gets the layout's own top
    // view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_paired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePairedBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnPair;
      View btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }
      SpirohomeButtonBinding binding_btnPair = SpirohomeButtonBinding.bind(btnPair);

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // Any exception from the nested header bind propagates from here, after the other two
      // lookups have passed.
      FragmentDeviceHeaderBinding binding_lytHeader = FragmentDeviceHeaderBinding.bind(lytHeader);

      return new FragmentDevicePairedBinding((RelativeLayout) rootView, binding_btnPair,
          lottieAnimationView, binding_lytHeader);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
