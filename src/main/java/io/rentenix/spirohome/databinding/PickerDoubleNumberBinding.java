/*
 * Binds the picker_double_number layout: a LinearLayout root with two NumberPickers, one for the
 * fraction part and one for the integer part. The inflate overloads create the tree and pass it to
 * bind. bind looks up pickerFraction and then pickerInteger and returns an instance only when both
 * exist.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class PickerDoubleNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerFraction;

  @NonNull
  public final NumberPicker pickerInteger;

  private PickerDoubleNumberBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerFraction, @NonNull NumberPicker pickerInteger) {
    this.rootView = rootView;
    this.pickerFraction = pickerFraction;
    this.pickerInteger = pickerInteger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDoubleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDoubleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_double_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDoubleNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pickerFraction;
      NumberPicker pickerFraction = rootView.findViewById(id);
      if (pickerFraction == null) {
        break missingId;
      }

      // If both pickers are missing, the error names pickerFraction, because it is checked first
      // and the check below is never reached.
      id = R.id.pickerInteger;
      NumberPicker pickerInteger = rootView.findViewById(id);
      if (pickerInteger == null) {
        break missingId;
      }

      // The constructor takes pickerFraction before pickerInteger. Both have the same type, so
      // swapping them would still compile.
      return new PickerDoubleNumberBinding((LinearLayout) rootView, pickerFraction, pickerInteger);
    }
    // id holds the lookup that failed. It is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
