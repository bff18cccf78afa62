/*
 * Inflates or wraps the incoming-call layout and keeps its root and three child views. Both
 * inflate() overloads end in bind(), which looks up each view by id and builds the binding only
 * when all three are found. Otherwise bind() throws a NullPointerException naming the first id it
 * could not find.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

/**
 * Binding for R.layout.activity_incoming_call: the caller's name and the accept and reject buttons.
 */
public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAccept;

  @NonNull
  public final ImageButton btnReject;

  @NonNull
  public final TextView tvClinicName;

  private ActivityIncomingCallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAccept, @NonNull ImageButton btnReject,
      @NonNull TextView tvClinicName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvClinicName = tvClinicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching is done by hand below;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btnAccept;
      ImageButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      ImageButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityIncomingCallBinding((LinearLayout) rootView, btnAccept, btnReject,
          tvClinicName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
