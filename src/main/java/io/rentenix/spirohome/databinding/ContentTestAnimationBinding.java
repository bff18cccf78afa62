/*
 * Wraps the content_test_animation layout in one object whose final fields point at its views, so
 * callers reach each view without looking it up again. Both inflate overloads build the view tree
 * from the layout resource and pass the new root to bind. bind finds every required child by id
 * under that root and hands them all to the private constructor. bind can also be called alone on
 * a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

/**
 * Holds the RelativeLayout root plus twelve child views; all fields are final, so a binding always
 * refers to the same views it was built with.
 */
public final class ContentTestAnimationBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBalloon;

  /**
   * Typed as RecyclerView, so it shows items only once the caller gives it an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView lvFeedback;

  @NonNull
  public final RelativeLayout lytAnimationViewRoot;

  @NonNull
  public final LinearLayout lytFeedback;

  @NonNull
  public final ImageView lytOkayTop;

  @NonNull
  public final FrameLayout lytTestingStep;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvFlowIndicator;

  @NonNull
  public final TextView tvFlowUnit;

  @NonNull
  public final TextView tvTestTimer;

  @NonNull
  public final TextView tvTestingStep;

  /**
   * Declared as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBalloonIndicator;

  private ContentTestAnimationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBalloon,
      @NonNull RecyclerView lvFeedback, @NonNull RelativeLayout lytAnimationViewRoot,
      @NonNull LinearLayout lytFeedback, @NonNull ImageView lytOkayTop,
      @NonNull FrameLayout lytTestingStep, @NonNull TextView tvFlow,
      @NonNull TextView tvFlowIndicator, @NonNull TextView tvFlowUnit,
      @NonNull TextView tvTestTimer, @NonNull TextView tvTestingStep,
      @NonNull View viewBalloonIndicator) {
    // Only bind calls this, and only after every lookup returned a view, so none of these fields
    // is ever null.
    this.rootView = rootView;
    this.ivBalloon = ivBalloon;
    this.lvFeedback = lvFeedback;
    this.lytAnimationViewRoot = lytAnimationViewRoot;
    this.lytFeedback = lytFeedback;
    this.lytOkayTop = lytOkayTop;
    this.lytTestingStep = lytTestingStep;
    this.tvFlow = tvFlow;
    this.tvFlowIndicator = tvFlowIndicator;
    this.tvFlowUnit = tvFlowUnit;
    this.tvTestTimer = tvTestTimer;
    this.tvTestingStep = tvTestingStep;
    this.viewBalloonIndicator = viewBalloonIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated on its own and nothing is attached; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's LayoutParams for
    // that parent, yet still return the layout's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.content_test_animation, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the root is added with the LayoutParams
      // computed for this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return means all
    // twelve views were found.
    missingId: {
      id = R.id.ivBalloon;
      // findViewById searches rootView itself and its whole subtree, so a view nested deep inside
      // still counts as found.
      ImageView ivBalloon = rootView.findViewById(id);
      if (ivBalloon == null) {
        break missingId;
      }

      id = R.id.lvFeedback;
      RecyclerView lvFeedback = rootView.findViewById(id);
      if (lvFeedback == null) {
        break missingId;
      }

      id = R.id.lytAnimationViewRoot;
      RelativeLayout lytAnimationViewRoot = rootView.findViewById(id);
      if (lytAnimationViewRoot == null) {
        break missingId;
      }

      id = R.id.lytFeedback;
      LinearLayout lytFeedback = rootView.findViewById(id);
      if (lytFeedback == null) {
        break missingId;
      }

      id = R.id.lytOkayTop;
      ImageView lytOkayTop = rootView.findViewById(id);
      if (lytOkayTop == null) {
        break missingId;
      }

      id = R.id.lytTestingStep;
      FrameLayout lytTestingStep = rootView.findViewById(id);
      if (lytTestingStep == null) {
        break missingId;
      }

      id = R.id.tvFlow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tvFlowIndicator;
      TextView tvFlowIndicator = rootView.findViewById(id);
      if (tvFlowIndicator == null) {
        break missingId;
      }

      id = R.id.tvFlowUnit;
      TextView tvFlowUnit = rootView.findViewById(id);
      if (tvFlowUnit == null) {
        break missingId;
      }

      id = R.id.tvTestTimer;
      TextView tvTestTimer = rootView.findViewById(id);
      if (tvTestTimer == null) {
        break missingId;
      }

      id = R.id.tvTestingStep;
      TextView tvTestingStep = rootView.findViewById(id);
      if (tvTestingStep == null) {
        break missingId;
      }

      id = R.id.viewBalloonIndicator;
      View viewBalloonIndicator = rootView.findViewById(id);
      if (viewBalloonIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given the root of a layout whose top view is
      // not a RelativeLayout.
      return new ContentTestAnimationBinding((RelativeLayout) rootView, ivBalloon, lvFeedback,
          lytAnimationViewRoot, lytFeedback, lytOkayTop, lytTestingStep, tvFlow, tvFlowIndicator,
          tvFlowUnit, tvTestTimer, tvTestingStep, viewBalloonIndicator);
    }
    // Turns the int id of the first missing view into its package:type/entry resource name; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
