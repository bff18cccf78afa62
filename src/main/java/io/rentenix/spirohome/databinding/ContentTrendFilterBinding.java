/*
 * Wraps the content_trend_filter layout, a LinearLayout root holding three btnFilter rows and the
 * text views that show titles, current selections and a time range. Both inflate overloads inflate
 * the layout resource and pass the root to bind. bind looks up ten child ids in order, stopping at
 * the first one that is missing, and takes lytFilter from the root itself. Once built, the binding
 * only holds references to the views.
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

/**
 * Holds the LinearLayout root and eleven view fields, one of which, lytFilter, is the root itself.
 */
public final class ContentTrendFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btnFilter fields are typed as LinearLayout, so they are containers rather than
   * Button views.
   */
  @NonNull
  public final LinearLayout btnFilterParameter;

  @NonNull
  public final LinearLayout btnFilterSessionGrade;

  @NonNull
  public final LinearLayout btnFilterTime;

  /**
   * The same object as rootView, since bind sets it from the root rather than from an id.
   */
  @NonNull
  public final LinearLayout lytFilter;

  @NonNull
  public final TextView tvFilterParameterTitle;

  @NonNull
  public final TextView tvFilterSessionGradesTitle;

  @NonNull
  public final TextView tvFilterTimeTitle;

  @NonNull
  public final TextView tvSelectedParameter;

  @NonNull
  public final TextView tvSelectedSessionGrade;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final TextView tvTimeRange;

  private ContentTrendFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFilterParameter, @NonNull LinearLayout btnFilterSessionGrade,
      @NonNull LinearLayout btnFilterTime, @NonNull LinearLayout lytFilter,
      @NonNull TextView tvFilterParameterTitle, @NonNull TextView tvFilterSessionGradesTitle,
      @NonNull TextView tvFilterTimeTitle, @NonNull TextView tvSelectedParameter,
      @NonNull TextView tvSelectedSessionGrade, @NonNull TextView tvSelectedTime,
      @NonNull TextView tvTimeRange) {
    // Only bind calls this, after all lookups succeeded, so no field is null.
    this.rootView = rootView;
    this.btnFilterParameter = btnFilterParameter;
    this.btnFilterSessionGrade = btnFilterSessionGrade;
    this.btnFilterTime = btnFilterTime;
    this.lytFilter = lytFilter;
    this.tvFilterParameterTitle = tvFilterParameterTitle;
    this.tvFilterSessionGradesTitle = tvFilterSessionGradesTitle;
    this.tvFilterTimeTitle = tvFilterTimeTitle;
    this.tvSelectedParameter = tvSelectedParameter;
    this.tvSelectedSessionGrade = tvSelectedSessionGrade;
    this.tvSelectedTime = tvSelectedTime;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ContentTrendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; adding getRoot() to a container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrendFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater build LayoutParams for it while still
    // returning this layout's root.
    View root = inflater.inflate(R.layout.content_trend_filter, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, using the LayoutParams the inflater built for
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrendFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any missing view jumps past the return to the exception; reaching the return means all ten
    // lookups succeeded.
    missingId: {
      id = R.id.btnFilterParameter;
      LinearLayout btnFilterParameter = rootView.findViewById(id);
      if (btnFilterParameter == null) {
        break missingId;
      }

      id = R.id.btnFilterSessionGrade;
      LinearLayout btnFilterSessionGrade = rootView.findViewById(id);
      if (btnFilterSessionGrade == null) {
        break missingId;
      }

      id = R.id.btnFilterTime;
      LinearLayout btnFilterTime = rootView.findViewById(id);
      if (btnFilterTime == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if bind is given
      // a tree whose root is not a LinearLayout.
      LinearLayout lytFilter = (LinearLayout) rootView;

      id = R.id.tvFilterParameterTitle;
      TextView tvFilterParameterTitle = rootView.findViewById(id);
      if (tvFilterParameterTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterSessionGradesTitle;
      TextView tvFilterSessionGradesTitle = rootView.findViewById(id);
      if (tvFilterSessionGradesTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterTimeTitle;
      TextView tvFilterTimeTitle = rootView.findViewById(id);
      if (tvFilterTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedParameter;
      TextView tvSelectedParameter = rootView.findViewById(id);
      if (tvSelectedParameter == null) {
        break missingId;
      }

      id = R.id.tvSelectedSessionGrade;
      TextView tvSelectedSessionGrade = rootView.findViewById(id);
      if (tvSelectedSessionGrade == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = rootView.findViewById(id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and lytFilter end up as the same object.
      return new ContentTrendFilterBinding((LinearLayout) rootView, btnFilterParameter,
          btnFilterSessionGrade, btnFilterTime, lytFilter, tvFilterParameterTitle,
          tvFilterSessionGradesTitle, tvFilterTimeTitle, tvSelectedParameter, tvSelectedSessionGrade,
          tvSelectedTime, tvTimeRange);
    }
    // Resolves the int id of the first missing view to its package:type/entry name; this runs only
    // when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
