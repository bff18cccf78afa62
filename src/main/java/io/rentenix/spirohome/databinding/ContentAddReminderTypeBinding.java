/*
 * Binds the content_add_reminder_type layout, whose root view is itself the btnReminderType
 * RelativeLayout, plus one TextView beneath it. inflate builds the tree and passes the root to
 * bind, which throws a NullPointerException naming the id if that text view is absent.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ContentAddReminderTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnReminderType;

  @NonNull
  public final TextView tvSelectedReminderType;

  private ContentAddReminderTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnReminderType, @NonNull TextView tvSelectedReminderType) {
    this.rootView = rootView;
    this.btnReminderType = btnReminderType;
    this.tvSelectedReminderType = tvSelectedReminderType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddReminderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind gets the inflated root, which bind treats as
    // btnReminderType. A true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_add_reminder_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddReminderTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is reused without a lookup, so getRoot() and btnReminderType return the same
      // object. A root that is not a RelativeLayout fails with a ClassCastException here, before
      // any id is checked.
      RelativeLayout btnReminderType = (RelativeLayout) rootView;

      // This is the only lookup that can fail, so when bind throws, the reported id is always
      // tvSelectedReminderType.
      id = R.id.tvSelectedReminderType;
      TextView tvSelectedReminderType = (TextView) rootView.findViewById(id);
      if (tvSelectedReminderType == null) {
        break missingId;
      }

      return new ContentAddReminderTypeBinding((RelativeLayout) rootView, btnReminderType,
          tvSelectedReminderType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
