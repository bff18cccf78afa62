/*
 * Binds the card_graphs layout, a LinearLayout root holding an ImageButton, a Material TabLayout
 * and the app's WrapContentViewPager. Either inflate overload leads into bind, which resolves the
 * three ids in order and fails with a NullPointerException naming the first missing one. The
 * returned instance only hands out these references, and any behaviour between the views is set up
 * elsewhere.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.WrapContentViewPager;

public final class CardGraphsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShowPredictedCurve;

  /**
   * Declared with the Material TabLayout class, so the widget under tabDots must be that class or
   * a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final TabLayout tabDots;

  /**
   * The field type is the project's own pager class, so a layout that puts a different pager under
   * vpGraph fails in bind with a cast error.
   */
  @NonNull
  public final WrapContentViewPager vpGraph;

  /**
   * Reachable only from bind, after all three lookups have succeeded.
   */
  private CardGraphsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnShowPredictedCurve, @NonNull TabLayout tabDots,
      @NonNull WrapContentViewPager vpGraph) {
    this.rootView = rootView;
    this.btnShowPredictedCurve = btnShowPredictedCurve;
    this.tabDots = tabDots;
    this.vpGraph = vpGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_graphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGraphsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The check order is btnShowPredictedCurve, tabDots, vpGraph. If the first two are missing,
    // the message names btnShowPredictedCurve.
    missingId: {
      id = R.id.btnShowPredictedCurve;
      ImageButton btnShowPredictedCurve = rootView.findViewById(id);
      if (btnShowPredictedCurve == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.vpGraph;
      WrapContentViewPager vpGraph = rootView.findViewById(id);
      if (vpGraph == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have passed.
      return new CardGraphsBinding((LinearLayout) rootView, btnShowPredictedCurve, tabDots, vpGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
