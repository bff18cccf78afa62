/*
 * Inflates or wraps the profile layout and keeps its FrameLayout root with a back image, a saving
 * overlay, a list and a header text. inflate() always ends in bind(). bind() looks up the four
 * views one after another and builds the binding only if every lookup succeeds. The first failed
 * lookup makes bind() throw a NullPointerException that names the missing resource.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

/**
 * Binding for R.layout.fragment_profile: the profile rows and the overlay shown while saving.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout lytSaving;

  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final TextView tvHeader;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout lytSaving, @NonNull RecyclerView rvProfile, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lytSaving = lytSaving;
    this.rvProfile = rvProfile;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for its layout parameters, then added by hand only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so an early break leaves the id of the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lytSaving;
      FrameLayout lytSaving = rootView.findViewById(id);
      if (lytSaving == null) {
        break missingId;
      }

      id = R.id.rvProfile;
      RecyclerView rvProfile = rootView.findViewById(id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Unlike most of the bindings here, the root is cast to FrameLayout; any other root type
      // throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, btnBack, lytSaving, rvProfile,
          tvHeader);
    }
    // Only reached after a break, when a required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
