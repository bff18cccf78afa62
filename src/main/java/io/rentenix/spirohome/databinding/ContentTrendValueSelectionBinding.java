/*
 * Binds the content_trend_value_selection layout, exposing the title and the three selection views
 * for average, best and worst, which are typed as TextViews rather than buttons. inflate creates
 * the tree and defers to bind, which finds each child by ID and builds the instance through the
 * private constructor. The LinearLayout root is also exposed as lytValueSelection.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ContentTrendValueSelectionBinding implements ViewBinding {
  /**
   * Same object as lytValueSelection. bind casts the root to LinearLayout, so a root of a
   * different type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectAverage;

  @NonNull
  public final TextView btnSelectBest;

  @NonNull
  public final TextView btnSelectWorst;

  @NonNull
  public final LinearLayout lytValueSelection;

  @NonNull
  public final TextView tvValueSelectionTitle;

  private ContentTrendValueSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectAverage, @NonNull TextView btnSelectBest,
      @NonNull TextView btnSelectWorst, @NonNull LinearLayout lytValueSelection,
      @NonNull TextView tvValueSelectionTitle) {
    this.rootView = rootView;
    this.btnSelectAverage = btnSelectAverage;
    this.btnSelectBest = btnSelectBest;
    this.btnSelectWorst = btnSelectWorst;
    this.lytValueSelection = lytValueSelection;
    this.tvValueSelectionTitle = tvValueSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrendValueSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrendValueSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root manually when asked, so bind receives the layout root
    // itself. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_trend_value_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrendValueSelectionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup so that, on break, it still holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.btnSelectAverage;
      TextView btnSelectAverage = rootView.findViewById(id);
      if (btnSelectAverage == null) {
        break missingId;
      }

      id = R.id.btnSelectBest;
      TextView btnSelectBest = rootView.findViewById(id);
      if (btnSelectBest == null) {
        break missingId;
      }

      id = R.id.btnSelectWorst;
      TextView btnSelectWorst = rootView.findViewById(id);
      if (btnSelectWorst == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no change to id, so a missing
      // tvValueSelectionTitle after this line is still reported under its own ID.
      LinearLayout lytValueSelection = (LinearLayout) rootView;

      id = R.id.tvValueSelectionTitle;
      TextView tvValueSelectionTitle = rootView.findViewById(id);
      if (tvValueSelectionTitle == null) {
        break missingId;
      }

      return new ContentTrendValueSelectionBinding((LinearLayout) rootView, btnSelectAverage,
          btnSelectBest, btnSelectWorst, lytValueSelection, tvValueSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
