/*
 * Wraps the fragment_result_content layout, whose root is a LinearLayout holding one ViewPager;
 * inflate feeds bind, which finds the pager or throws an exception naming its id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.rentenix.spirohome.R;

public final class FragmentResultContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentResultContentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens in the next step when asked
    // for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultContentBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout, even when
      // the pager is found.
      return new FragmentResultContentBinding((LinearLayout) rootView, viewPager);
    }
    // Reached only by the break above, so id is always R.id.viewPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
