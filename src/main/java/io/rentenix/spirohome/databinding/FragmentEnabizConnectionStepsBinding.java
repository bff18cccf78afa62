/*
 * Wraps the fragment_enabiz_connection_steps layout so callers reach its app bar, step list and
 * description text through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child in turn,
 * wraps the included app bar in its own binding, and builds an instance only when every lookup
 * succeeds. A missing child ends in a NullPointerException that names its resource.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentEnabizConnectionStepsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpirohomeAppBarBinding appBar;

  @NonNull
  public final RecyclerView rvEnabizIntegrationSteps;

  @NonNull
  public final TextView tvIntegrationStepsDesc;

  private FragmentEnabizConnectionStepsBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeAppBarBinding appBar, @NonNull RecyclerView rvEnabizIntegrationSteps,
      @NonNull TextView tvIntegrationStepsDesc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvEnabizIntegrationSteps = rvEnabizIntegrationSteps;
    this.tvIntegrationStepsDesc = tvIntegrationStepsDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnabizConnectionStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnabizConnectionStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens on the next lines, so when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_enabiz_connection_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnabizConnectionStepsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Ids are looked up in a fixed order, and id is set before each lookup, so an early break
    // leaves it holding the id that failed. For example, with appBar present but no list, the
    // message names rvEnabizIntegrationSteps.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so its view is handed to SpirohomeAppBarBinding.bind
      // and that binding is kept instead of the raw view.
      SpirohomeAppBarBinding binding_appBar = SpirohomeAppBarBinding.bind(appBar);

      id = R.id.rvEnabizIntegrationSteps;
      RecyclerView rvEnabizIntegrationSteps = rootView.findViewById(id);
      if (rvEnabizIntegrationSteps == null) {
        break missingId;
      }

      id = R.id.tvIntegrationStepsDesc;
      TextView tvIntegrationStepsDesc = rootView.findViewById(id);
      if (tvIntegrationStepsDesc == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEnabizConnectionStepsBinding((RelativeLayout) rootView, binding_appBar,
          rvEnabizIntegrationSteps, tvIntegrationStepsDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
