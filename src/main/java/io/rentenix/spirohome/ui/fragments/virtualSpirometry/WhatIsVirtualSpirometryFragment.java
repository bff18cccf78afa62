/*
 * Shows an information screen for virtual testing with three ButterKnife click handlers. One opens
 * a fixed web address in a viewer app, one shares that same address as plain text through a system
 * chooser, and one goes back. onCreateView inflates the layout, binds the views and then calls
 * initViews. initViews runs the base setup and then sets the share button label, the title and
 * link handling on the web button.
 */
package io.rentenix.spirohome.ui.fragments.virtualSpirometry;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class WhatIsVirtualSpirometryFragment extends BaseFragment {

  /**
   * Both openLink and shareUrl use this one address, so changing it changes both.
   */
  private static final String INOFAB_URL = "https://www.vendor.example";

  @BindView(R.id.tvButton)
  TextView tvButton;

  @BindView(R.id.tvWebBtn)
  TextView tvWebBtn;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @OnClick(R.id.tvWebBtn)
  public void openLink() {
    Intent intentLike = new Intent(Intent.ACTION_VIEW, Uri.parse(INOFAB_URL));
    getActivity().startActivity(intentLike);
  }

  @OnClick(R.id.btnShare)
  public void shareUrl() {
    Intent myIntent = new Intent();
    myIntent.setAction(Intent.ACTION_SEND);
    myIntent.putExtra(Intent.EXTRA_TEXT, INOFAB_URL);
    myIntent.setType("text/plain");
    // The chooser title reuses the same string resource that initViews puts on the share button
    // label.
    startActivity(Intent.createChooser(myIntent, getString(R.string.what_is_virtual_spirometry_share_button)));
  }
  
  @OnClick(R.id.btnBack)
  public void btnBack() {
    // The click can arrive after the fragment has left its activity, so the back press is only
    // forwarded while one is attached.
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_what_is_virtual_spirometry, container, false);

    // Binding must come before initViews, which dereferences tvButton, tvWebBtn and tvTitle.
    ButterKnife.bind(this, view);
    initViews(view);
    
    return view;
  }

  @Override
  public void initViews(View view) {
    super.initViews(view);
    tvButton.setText(R.string.what_is_virtual_spirometry_share_button);
  
    // LinkMovementMethod makes link spans inside the text tappable. The view's click listener
    // still calls openLink.
    tvWebBtn.setMovementMethod(LinkMovementMethod.getInstance());
    tvTitle.setText(R.string.what_is_virtual_spirometry_title);
  }
}
