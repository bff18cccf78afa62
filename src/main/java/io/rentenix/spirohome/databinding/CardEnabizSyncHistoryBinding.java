/*
 * Binds the card_enabiz_sync_history layout, a ConstraintLayout root with one required TextView.
 * Both inflate paths end in bind. bind throws a NullPointerException naming tvLastSync if that id
 * is absent, and otherwise returns an instance holding the root and the text view.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class CardEnabizSyncHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLastSync;

  /**
   * Private, so tvLastSync is always a view found by bind and never null.
   */
  private CardEnabizSyncHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLastSync) {
    this.rootView = rootView;
    this.tvLastSync = tvLastSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEnabizSyncHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEnabizSyncHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.card_enabiz_sync_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEnabizSyncHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any failure leaves id equal to R.id.tvLastSync.
    missingId: {
      id = R.id.tvLastSync;
      TextView tvLastSync = rootView.findViewById(id);
      if (tvLastSync == null) {
        break missingId;
      }

      // A root of another layout type throws a ClassCastException here.
      return new CardEnabizSyncHistoryBinding((ConstraintLayout) rootView, tvLastSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
