/*
 * Binds the fragment_device_pair_start layout, exposing a pair button include, a Lottie animation
 * view and a header include under a RelativeLayout top view. The inflate overloads create the tree
 * and defer to bind. bind resolves the three ids in order, wraps both includes in their own
 * bindings, and throws a NullPointerException naming the first id it cannot find.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;

public final class FragmentDevicePairStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both btnPair and lytHeader hold nested bindings, so their inner views are reached through
   * those objects.
   */
  @NonNull
  public final SpirohomeButtonBinding btnPair;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final FragmentDeviceHeaderBinding lytHeader;

  private FragmentDevicePairStartBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeButtonBinding btnPair, @NonNull LottieAnimationView lottieAnimationView,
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
  public static FragmentDevicePairStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePairStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is a separate addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_pair_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePairStartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run btnPair, lottieAnimationView, lytHeader. If both includes were missing, only
    // btnPair would be reported, since the first break ends the search.
    missingId: {
      id = R.id.btnPair;
      View btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }
      SpirohomeButtonBinding binding_btnPair = SpirohomeButtonBinding.bind(btnPair);

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      FragmentDeviceHeaderBinding binding_lytHeader = FragmentDeviceHeaderBinding.bind(lytHeader);

      // Reached only when all three lookups succeed; the cast requires a RelativeLayout top view.
      return new FragmentDevicePairStartBinding((RelativeLayout) rootView, binding_btnPair,
          lottieAnimationView, binding_lytHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
