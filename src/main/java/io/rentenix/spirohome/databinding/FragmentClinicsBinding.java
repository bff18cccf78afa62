/*
 * Inflates or wraps the clinics layout and keeps its root with a back image, an empty-state
 * layout, a progress bar and a list. inflate() always ends in bind(). bind() looks up the four
 * views in order and breaks out at the first one that is missing, then throws a
 * NullPointerException with that view's resource name. When all four are present, it returns a
 * binding that holds them.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

/**
 * Binding for R.layout.fragment_clinics: the clinic list, its loading spinner and the empty state.
 */
public final class FragmentClinicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout lytEmpty;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentClinicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout lytEmpty, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lytEmpty = lytEmpty;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation; adding to it happens separately, and
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicsBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after an early break, the exception below reports the
    // right id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lytEmpty;
      LinearLayout lytEmpty = rootView.findViewById(id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentClinicsBinding((LinearLayout) rootView, btnBack, lytEmpty, pbLoading,
          rvContent);
    }
    // Only reached when one of the lookups above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
