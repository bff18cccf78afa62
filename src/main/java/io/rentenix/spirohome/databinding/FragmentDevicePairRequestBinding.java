/*
 * Binds the fragment_device_pair_request layout: a header include plus two text views under a
 * RelativeLayout top view. The inflate overloads build the tree and defer to bind, which finds
 * each view by id, wraps the header include in its own binding, and returns an instance holding
 * them all. Any missing view stops bind with a NullPointerException naming that id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentDevicePairRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding of the included header layout, built by bind from the include's top view.
   */
  @NonNull
  public final FragmentDeviceHeaderBinding lytHeader;

  @NonNull
  public final TextView tvDeviceRequest;

  @NonNull
  public final TextView tvPairDevice;

  private FragmentDevicePairRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentDeviceHeaderBinding lytHeader, @NonNull TextView tvDeviceRequest,
      @NonNull TextView tvPairDevice) {
    this.rootView = rootView;
    this.lytHeader = lytHeader;
    this.tvDeviceRequest = tvDeviceRequest;
    this.tvPairDevice = tvPairDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePairRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePairRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the caller must
    // pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_device_pair_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePairRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // Wrapping the header before looking up tvDeviceRequest means any exception from the nested
      // bind surfaces first.
      FragmentDeviceHeaderBinding binding_lytHeader = FragmentDeviceHeaderBinding.bind(lytHeader);

      id = R.id.tvDeviceRequest;
      TextView tvDeviceRequest = rootView.findViewById(id);
      if (tvDeviceRequest == null) {
        break missingId;
      }

      id = R.id.tvPairDevice;
      TextView tvPairDevice = rootView.findViewById(id);
      if (tvPairDevice == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout top view; another class gives ClassCastException.
      return new FragmentDevicePairRequestBinding((RelativeLayout) rootView, binding_lytHeader,
          tvDeviceRequest, tvPairDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
