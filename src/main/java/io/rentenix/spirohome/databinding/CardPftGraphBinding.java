/*
 * Binds the card_pft_graph layout. Its LinearLayout root holds a ConstraintLayout, a LineChart
 * from the charting library, a ProgressBar and two axis TextViews. Each inflate overload builds
 * the views and passes them to bind. bind checks all five children by id in declaration order and
 * constructs the binding only when every one is present. A failed lookup ends the labelled block
 * early, and the id it stopped on becomes the resource name in the thrown NullPointerException.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public final class CardPftGraphBinding implements ViewBinding {
  /**
   * Unlike CardOneGraphBinding, whose root is a RelativeLayout, this root is a LinearLayout, so
   * getRoot returns LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout graphContainerConstraintLayout;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvXAxis;

  @NonNull
  public final TextView tvYAxis;

  /**
   * All arguments are positional. tvXAxis and tvYAxis share a type, so swapping them would still
   * compile and would silently mislabel the axes.
   */
  private CardPftGraphBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout graphContainerConstraintLayout, @NonNull LineChart graphView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvXAxis, @NonNull TextView tvYAxis) {
    this.rootView = rootView;
    this.graphContainerConstraintLayout = graphContainerConstraintLayout;
    this.graphView = graphView;
    this.pbLoading = pbLoading;
    this.tvXAxis = tvXAxis;
    this.tvYAxis = tvYAxis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPftGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPftGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is returned and handed to bind. The
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.card_pft_graph, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPftGraphBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Five lookups in order, from graphContainerConstraintLayout to tvYAxis. If the ProgressBar is
    // absent, id holds R.id.pbLoading at the break, and neither axis TextView is searched.
    missingId: {
      id = R.id.graphContainerConstraintLayout;
      ConstraintLayout graphContainerConstraintLayout = rootView.findViewById(id);
      if (graphContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.graphView;
      LineChart graphView = rootView.findViewById(id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvXAxis;
      TextView tvXAxis = rootView.findViewById(id);
      if (tvXAxis == null) {
        break missingId;
      }

      id = R.id.tvYAxis;
      TextView tvYAxis = rootView.findViewById(id);
      if (tvYAxis == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CardPftGraphBinding((LinearLayout) rootView, graphContainerConstraintLayout,
          graphView, pbLoading, tvXAxis, tvYAxis);
    }
    // Converts the id left by the break into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
