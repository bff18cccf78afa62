/*
 * Binds the fragment_enabiz_subject_information form. The form has an included app bar, an
 * included connect button, four EditText inputs with their label TextViews, an alert icon, and
 * description and hint texts. Both inflate overloads inflate that layout and pass the root to
 * bind. bind checks each id in a fixed order and builds two nested bindings along the way. It
 * returns an instance whose fields are all non-null, or throws a NullPointerException naming the
 * first view it could not find. Callers read input and wire up the button through the public
 * fields.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentEnabizSubjectInformationBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its concrete RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpirohomeAppBarBinding appBar;

  /**
   * Holds the binding of an included button layout, not the button view itself, so callers reach
   * its inner views through this object.
   */
  @NonNull
  public final SpirohomeButtonBinding btnConnect;

  /**
   * Each EditText field must match an EditText, or a subclass of it, in the layout. Otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etSubjectBirthday;

  @NonNull
  public final EditText etSubjectName;

  @NonNull
  public final EditText etSubjectSurname;

  @NonNull
  public final EditText etSubjectTCID;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView tvInformationDesc;

  @NonNull
  public final TextView tvInformationHint;

  @NonNull
  public final TextView tvSubjectBirthday;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubjectSurname;

  @NonNull
  public final TextView tvSubjectTCID;

  /**
   * The constructor is private, so every instance comes from bind after all fourteen values have
   * passed their null checks.
   */
  private FragmentEnabizSubjectInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeAppBarBinding appBar, @NonNull SpirohomeButtonBinding btnConnect,
      @NonNull EditText etSubjectBirthday, @NonNull EditText etSubjectName,
      @NonNull EditText etSubjectSurname, @NonNull EditText etSubjectTCID,
      @NonNull ImageView ivAlertIcon, @NonNull TextView tvInformationDesc,
      @NonNull TextView tvInformationHint, @NonNull TextView tvSubjectBirthday,
      @NonNull TextView tvSubjectName, @NonNull TextView tvSubjectSurname,
      @NonNull TextView tvSubjectTCID) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConnect = btnConnect;
    this.etSubjectBirthday = etSubjectBirthday;
    this.etSubjectName = etSubjectName;
    this.etSubjectSurname = etSubjectSurname;
    this.etSubjectTCID = etSubjectTCID;
    this.ivAlertIcon = ivAlertIcon;
    this.tvInformationDesc = tvInformationDesc;
    this.tvInformationHint = tvInformationHint;
    this.tvSubjectBirthday = tvSubjectBirthday;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectSurname = tvSubjectSurname;
    this.tvSubjectTCID = tvSubjectTCID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnabizSubjectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the
    // returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnabizSubjectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enabiz_subject_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnabizSubjectInformationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup first records its id, so a break carries the id that failed. For example, if
    // etSubjectName is missing, the app bar, the button and etSubjectBirthday have already been
    // resolved and are dropped, and the message names etSubjectName.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs at once, so a problem inside the included app bar surfaces here
      // before any later id is checked.
      SpirohomeAppBarBinding binding_appBar = SpirohomeAppBarBinding.bind(appBar);

      id = R.id.btnConnect;
      View btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }
      // The button include is located on the outer root by its include id, then bound separately,
      // and the resulting binding is stored in place of the raw view.
      SpirohomeButtonBinding binding_btnConnect = SpirohomeButtonBinding.bind(btnConnect);

      id = R.id.etSubjectBirthday;
      EditText etSubjectBirthday = rootView.findViewById(id);
      if (etSubjectBirthday == null) {
        break missingId;
      }

      id = R.id.etSubjectName;
      EditText etSubjectName = rootView.findViewById(id);
      if (etSubjectName == null) {
        break missingId;
      }

      id = R.id.etSubjectSurname;
      EditText etSubjectSurname = rootView.findViewById(id);
      if (etSubjectSurname == null) {
        break missingId;
      }

      id = R.id.etSubjectTCID;
      EditText etSubjectTCID = rootView.findViewById(id);
      if (etSubjectTCID == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = rootView.findViewById(id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.tvInformationDesc;
      TextView tvInformationDesc = rootView.findViewById(id);
      if (tvInformationDesc == null) {
        break missingId;
      }

      id = R.id.tvInformationHint;
      TextView tvInformationHint = rootView.findViewById(id);
      if (tvInformationHint == null) {
        break missingId;
      }

      id = R.id.tvSubjectBirthday;
      TextView tvSubjectBirthday = rootView.findViewById(id);
      if (tvSubjectBirthday == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvSubjectSurname;
      TextView tvSubjectSurname = rootView.findViewById(id);
      if (tvSubjectSurname == null) {
        break missingId;
      }

      id = R.id.tvSubjectTCID;
      TextView tvSubjectTCID = rootView.findViewById(id);
      if (tvSubjectTCID == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type even after all lookups succeed.
      return new FragmentEnabizSubjectInformationBinding((RelativeLayout) rootView, binding_appBar,
          binding_btnConnect, etSubjectBirthday, etSubjectName, etSubjectSurname, etSubjectTCID,
          ivAlertIcon, tvInformationDesc, tvInformationHint, tvSubjectBirthday, tvSubjectName,
          tvSubjectSurname, tvSubjectTCID);
    }
    // Runs only after a break. getResourceName converts the recorded id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
