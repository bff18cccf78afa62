/*
 * Wraps the content_trend layout, whose root is a ScrollView holding a line chart from the
 * MPAndroidChart library and an empty-screen text view. Both inflate overloads pass the inflated
 * root to bind, which looks up the two child ids and hands them to the private constructor. The
 * root is stored twice, as rootView and as lytContent.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public final class ContentTrendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  /**
   * Same object as rootView; bind fills it from the root itself rather than by an id lookup.
   */
  @NonNull
  public final ScrollView lytContent;

  @NonNull
  public final TextView tvEmptyScreen;

  private ContentTrendBinding(@NonNull ScrollView rootView, @NonNull LineChart lineChart,
      @NonNull ScrollView lytContent, @NonNull TextView tvEmptyScreen) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lytContent = lytContent;
    this.tvEmptyScreen = tvEmptyScreen;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams; the root returned here is
    // always the ScrollView, never the parent.
    View root = inflater.inflate(R.layout.content_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Only lineChart and tvEmptyScreen are looked up, so only their ids can appear in the
    // exception below.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view; the cast throws ClassCastException if
      // the root is not a ScrollView.
      ScrollView lytContent = (ScrollView) rootView;

      id = R.id.tvEmptyScreen;
      TextView tvEmptyScreen = rootView.findViewById(id);
      if (tvEmptyScreen == null) {
        break missingId;
      }

      // Passes the root cast as ScrollView both as rootView and, through lytContent, again as the
      // same object.
      return new ContentTrendBinding((ScrollView) rootView, lineChart, lytContent, tvEmptyScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
