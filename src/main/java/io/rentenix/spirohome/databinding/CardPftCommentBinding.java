/*
 * Binds the card_pft_comment layout, a RelativeLayout holding an ImageView and two TextViews for a
 * comment's title and message. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three children by id in a fixed order and throws at the first one that is absent,
 * so callers either get every reference non-null or get no binding at all. No listeners are set
 * here; the caller wires btnEditComment itself.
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

public final class CardPftCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEditComment;

  @NonNull
  public final TextView tvCommentCardMessage;

  @NonNull
  public final TextView tvCommentCardTitle;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private CardPftCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnEditComment,
      @NonNull TextView tvCommentCardMessage, @NonNull TextView tvCommentCardTitle) {
    this.rootView = rootView;
    this.btnEditComment = btnEditComment;
    this.tvCommentCardMessage = tvCommentCardMessage;
    this.tvCommentCardTitle = tvCommentCardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPftCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPftCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card root. The parent contributes only
    // LayoutParams.
    View root = inflater.inflate(R.layout.card_pft_comment, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPftCommentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order is btnEditComment, then tvCommentCardMessage, then tvCommentCardTitle. If the image is
    // found but the message view is not, id equals R.id.tvCommentCardMessage when the break exits.
    missingId: {
      id = R.id.btnEditComment;
      ImageView btnEditComment = rootView.findViewById(id);
      if (btnEditComment == null) {
        break missingId;
      }

      id = R.id.tvCommentCardMessage;
      TextView tvCommentCardMessage = rootView.findViewById(id);
      if (tvCommentCardMessage == null) {
        break missingId;
      }

      id = R.id.tvCommentCardTitle;
      TextView tvCommentCardTitle = rootView.findViewById(id);
      if (tvCommentCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new CardPftCommentBinding((RelativeLayout) rootView, btnEditComment,
          tvCommentCardMessage, tvCommentCardTitle);
    }
    // getResourceName turns the id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
