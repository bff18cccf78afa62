/*
 * Binds the fragment_enabiz_connection_info layout with thirteen required views: an app bar
 * include, two image views, four RelativeLayout sections, a RecyclerView and five text views, all
 * under a RelativeLayout top view. The inflate overloads build the tree and defer to bind. bind
 * resolves the ids in field order, wraps the app bar include in its own binding, and throws a
 * NullPointerException naming the first id it cannot find. The returned instance only holds
 * references; filling the RecyclerView or texts is left to its callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentEnabizConnectionInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns it under that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the app bar include's nested binding, not the include's raw view.
   */
  @NonNull
  public final SpirohomeAppBarBinding appBar;

  @NonNull
  public final ImageView ivConnectIcon;

  @NonNull
  public final ImageView ivEnabizConnection;

  @NonNull
  public final RelativeLayout lytEnabizConnectionStatus;

  @NonNull
  public final RelativeLayout lytEnabizInfo;

  @NonNull
  public final RelativeLayout lytSharedData;

  @NonNull
  public final RelativeLayout lytSyncHistory;

  /**
   * Found and stored as-is; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSyncHistory;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvHowToConnect;

  @NonNull
  public final TextView tvSyncHistoryTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private FragmentEnabizConnectionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeAppBarBinding appBar, @NonNull ImageView ivConnectIcon,
      @NonNull ImageView ivEnabizConnection,
      @NonNull RelativeLayout lytEnabizConnectionStatus, @NonNull RelativeLayout lytEnabizInfo,
      @NonNull RelativeLayout lytSharedData, @NonNull RelativeLayout lytSyncHistory,
      @NonNull RecyclerView rvSyncHistory, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvHowToConnect, @NonNull TextView tvSyncHistoryTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivConnectIcon = ivConnectIcon;
    this.ivEnabizConnection = ivEnabizConnection;
    this.lytEnabizConnectionStatus = lytEnabizConnectionStatus;
    this.lytEnabizInfo = lytEnabizInfo;
    this.lytSharedData = lytSharedData;
    this.lytSyncHistory = lytSyncHistory;
    this.rvSyncHistory = rvSyncHistory;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvHowToConnect = tvHowToConnect;
    this.tvSyncHistoryTitle = tvSyncHistoryTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnabizConnectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnabizConnectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout params while bind
    // gets the layout's own top view. Attaching is then a separate addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_enabiz_connection_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnabizConnectionInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups follow field order, from appBar to tvTitle2. For example, if tvHowToConnect and
    // tvTitle2 are both missing, the first nine lookups succeed and only tvHowToConnect is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Any exception from the nested app bar bind propagates here, before any of the other twelve
      // lookups run.
      SpirohomeAppBarBinding binding_appBar = SpirohomeAppBarBinding.bind(appBar);

      id = R.id.ivConnectIcon;
      ImageView ivConnectIcon = rootView.findViewById(id);
      if (ivConnectIcon == null) {
        break missingId;
      }

      id = R.id.ivEnabizConnection;
      ImageView ivEnabizConnection = rootView.findViewById(id);
      if (ivEnabizConnection == null) {
        break missingId;
      }

      id = R.id.lytEnabizConnectionStatus;
      RelativeLayout lytEnabizConnectionStatus = rootView.findViewById(id);
      if (lytEnabizConnectionStatus == null) {
        break missingId;
      }

      id = R.id.lytEnabizInfo;
      RelativeLayout lytEnabizInfo = rootView.findViewById(id);
      if (lytEnabizInfo == null) {
        break missingId;
      }

      id = R.id.lytSharedData;
      RelativeLayout lytSharedData = rootView.findViewById(id);
      if (lytSharedData == null) {
        break missingId;
      }

      id = R.id.lytSyncHistory;
      RelativeLayout lytSyncHistory = rootView.findViewById(id);
      if (lytSyncHistory == null) {
        break missingId;
      }

      id = R.id.rvSyncHistory;
      RecyclerView rvSyncHistory = rootView.findViewById(id);
      if (rvSyncHistory == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvHowToConnect;
      TextView tvHowToConnect = rootView.findViewById(id);
      if (tvHowToConnect == null) {
        break missingId;
      }

      id = R.id.tvSyncHistoryTitle;
      TextView tvSyncHistoryTitle = rootView.findViewById(id);
      if (tvSyncHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups; the cast requires the top view to be a
      // RelativeLayout.
      return new FragmentEnabizConnectionInfoBinding((RelativeLayout) rootView, binding_appBar,
          ivConnectIcon, ivEnabizConnection, lytEnabizConnectionStatus, lytEnabizInfo,
          lytSharedData, lytSyncHistory, rvSyncHistory, tvConnectionStatus, tvHowToConnect,
          tvSyncHistoryTitle, tvTitle1, tvTitle2);
    }
    // id holds the one lookup that returned null; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
