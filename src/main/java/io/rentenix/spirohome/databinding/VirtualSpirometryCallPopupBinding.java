/*
 * Binds the seven children of the virtual spirometry call popup layout: join and reject image
 * buttons, a Lottie animation, a not-connected icon and text, and organization and staff name
 * labels. inflate builds the tree from R.layout.virtual_spirometry_call_popup and passes it to
 * bind, which finds each child by id in a fixed order. If a child is missing, binding stops with a
 * NullPointerException naming its id; otherwise the result wraps the LinearLayout root.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.rentenix.spirohome.R;

/**
 * Only bind constructs this class, and every view field is non-null once built because bind checks
 * each lookup first.
 */
public final class VirtualSpirometryCallPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnJoin;

  @NonNull
  public final ImageButton btnReject;

  @NonNull
  public final ImageView ivDeviceNotConnected;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvDeviceNotConnected;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvStaffName;

  private VirtualSpirometryCallPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnJoin, @NonNull ImageButton btnReject,
      @NonNull ImageView ivDeviceNotConnected, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView tvDeviceNotConnected, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnReject = btnReject;
    this.ivDeviceNotConnected = ivDeviceNotConnected;
    this.lottieAnimationView = lottieAnimationView;
    this.tvDeviceNotConnected = tvDeviceNotConnected;
    this.tvOrganizationName = tvOrganizationName;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualSpirometryCallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached popup view, so the caller must attach getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualSpirometryCallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the popup root; a given parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.virtual_spirometry_call_popup, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, since true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualSpirometryCallPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, from btnJoin to tvStaffName; a null result breaks out with id
    // left on the failing view.
    missingId: {
      id = R.id.btnJoin;
      ImageButton btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ImageButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ivDeviceNotConnected;
      ImageView ivDeviceNotConnected = rootView.findViewById(id);
      if (ivDeviceNotConnected == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvDeviceNotConnected;
      TextView tvDeviceNotConnected = rootView.findViewById(id);
      if (tvDeviceNotConnected == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = rootView.findViewById(id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new VirtualSpirometryCallPopupBinding((LinearLayout) rootView, btnJoin, btnReject,
          ivDeviceNotConnected, lottieAnimationView, tvDeviceNotConnected, tvOrganizationName,
          tvStaffName);
    }
    // Turns the numeric id into its package:id/name form so the message names the view, for
    // example id/btnReject if the reject button is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
