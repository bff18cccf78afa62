/*
 * Binds the card_enabiz_integration_step layout, a RelativeLayout root with a plain View, an
 * ImageView and two TextViews. inflate sends the detached root into bind, which checks the four
 * ids in order. A missing id ends in a NullPointerException carrying that id's resource name, and
 * success yields an instance with all fields set.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class CardEnabizIntegrationStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * cardLine is typed as plain View, so whatever widget carries this id binds without a type
   * mismatch. Only the other fields can fail with a ClassCastException.
   */
  @NonNull
  public final View cardLine;

  @NonNull
  public final ImageView ivStepImage;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepNumber;

  /**
   * Receives only views that bind has already found, so it stores them without checks.
   */
  private CardEnabizIntegrationStepBinding(@NonNull RelativeLayout rootView,
      @NonNull View cardLine, @NonNull ImageView ivStepImage, @NonNull TextView tvStepDesc,
      @NonNull TextView tvStepNumber) {
    this.rootView = rootView;
    this.cardLine = cardLine;
    this.ivStepImage = ivStepImage;
    this.tvStepDesc = tvStepDesc;
    this.tvStepNumber = tvStepNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEnabizIntegrationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEnabizIntegrationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attachment is left to the step below.
    View root = inflater.inflate(R.layout.card_enabiz_integration_step, parent, false);
    // Adding happens before bind runs. If a lookup then fails, the view stays in parent even
    // though the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEnabizIntegrationStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is cardLine, ivStepImage, tvStepDesc, tvStepNumber. A layout with only the two
    // TextViews present reports cardLine first.
    missingId: {
      id = R.id.cardLine;
      View cardLine = rootView.findViewById(id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.ivStepImage;
      ImageView ivStepImage = rootView.findViewById(id);
      if (ivStepImage == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      TextView tvStepDesc = rootView.findViewById(id);
      if (tvStepDesc == null) {
        break missingId;
      }

      id = R.id.tvStepNumber;
      TextView tvStepNumber = rootView.findViewById(id);
      if (tvStepNumber == null) {
        break missingId;
      }

      return new CardEnabizIntegrationStepBinding((RelativeLayout) rootView, cardLine, ivStepImage,
          tvStepDesc, tvStepNumber);
    }
    // Resolves the numeric id through the root's Resources to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
