/*
 * Binds the fragment_subject_name_surname layout: two EditText fields plus the shared header,
 * whose children are bound through FragmentSubjectHeaderBinding.bind. The inflate overloads create
 * the tree and delegate to bind. bind checks each required view in order and builds the instance,
 * or throws when one is absent.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSubjectNameSurnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserSurname;

  @NonNull
  public final FragmentSubjectHeaderBinding lytHeader;

  private FragmentSubjectNameSurnameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserName, @NonNull EditText etUserSurname,
      @NonNull FragmentSubjectHeaderBinding lytHeader) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.etUserSurname = etUserSurname;
    this.lytHeader = lytHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectNameSurnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectNameSurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done in the next step.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subject_name_surname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectNameSurnameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      // The EditText fields are checked before the header, so a missing etUserSurname is reported
      // even when the header is also broken.
      id = R.id.etUserSurname;
      EditText etUserSurname = rootView.findViewById(id);
      if (etUserSurname == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      View lytHeader = rootView.findViewById(id);
      if (lytHeader == null) {
        break missingId;
      }
      // If the header lacks one of its own views, this call throws with that inner id rather than
      // returning.
      FragmentSubjectHeaderBinding binding_lytHeader = FragmentSubjectHeaderBinding.bind(lytHeader);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSubjectNameSurnameBinding((LinearLayout) rootView, etUserName,
          etUserSurname, binding_lytHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
