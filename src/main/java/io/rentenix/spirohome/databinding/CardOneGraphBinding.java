/*
 * Holds typed references to the views of the card_one_graph layout: a RelativeLayout root
 * containing a LinearLayout, a LineChart and two axis TextViews. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up each child by id and calls the private constructor
 * only when all four are found, so a returned instance never has a null field.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public final class CardOneGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chartDraw;

  @NonNull
  public final LineChart graphView;

  @NonNull
  public final TextView tvXAxis;

  @NonNull
  public final TextView tvYAxis;

  private CardOneGraphBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chartDraw,
      @NonNull LineChart graphView, @NonNull TextView tvXAxis, @NonNull TextView tvYAxis) {
    this.rootView = rootView;
    this.chartDraw = chartDraw;
    this.graphView = graphView;
    this.tvXAxis = tvXAxis;
    this.tvYAxis = tvYAxis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOneGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOneGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching is
    // done by hand below, because LayoutInflater returns the parent instead of the card root when
    // it attaches, and bind needs the card root.
    View root = inflater.inflate(R.layout.card_one_graph, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOneGraphBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure. If chartDraw and graphView are
    // found but tvXAxis is not, id still holds R.id.tvXAxis at the break, and tvYAxis is never
    // searched.
    missingId: {
      id = R.id.chartDraw;
      LinearLayout chartDraw = rootView.findViewById(id);
      if (chartDraw == null) {
        break missingId;
      }

      id = R.id.graphView;
      LineChart graphView = rootView.findViewById(id);
      if (graphView == null) {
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

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, for example
      // a child of the card instead of its root.
      return new CardOneGraphBinding((RelativeLayout) rootView, chartDraw, graphView, tvXAxis,
          tvYAxis);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
