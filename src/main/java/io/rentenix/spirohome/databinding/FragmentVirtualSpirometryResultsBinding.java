/*
 * Binds the fragment_virtual_spirometry_results layout, whose root is a SwipeRefreshLayout. Below
 * the root, bind finds seven views by id: a pager indicator, two progress bars, three
 * RecyclerViews and a NestedScrollView. The eighth field, swipeContainer, is not looked up; it is
 * taken from the root itself. The inflate overloads create the tree and delegate to bind. bind
 * either returns a complete instance or throws at the first view it cannot find, never returning a
 * partial binding.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentVirtualSpirometryResultsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * ScrollingPagerIndicator comes from a third-party library, so the view declared under this id
   * must be of that class.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ProgressBar pbFootterLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final RecyclerView rvInformations;

  @NonNull
  public final RecyclerView rvInformationsHeader;

  @NonNull
  public final NestedScrollView svVirtualSpirometryResults;

  /**
   * This field is the same object as rootView and getRoot(), because it is filled from the root
   * rather than found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentVirtualSpirometryResultsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ProgressBar pbFootterLoading,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvActivities,
      @NonNull RecyclerView rvInformations, @NonNull RecyclerView rvInformationsHeader,
      @NonNull NestedScrollView svVirtualSpirometryResults,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pbFootterLoading = pbFootterLoading;
    this.pbLoading = pbLoading;
    this.rvActivities = rvActivities;
    this.rvInformations = rvInformations;
    this.rvInformationsHeader = rvInformationsHeader;
    this.svVirtualSpirometryResults = svVirtualSpirometryResults;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualSpirometryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualSpirometryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens below. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_virtual_spirometry_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualSpirometryResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The seven lookups follow field order. For example, with rvInformations absent, id stays
    // R.id.rvInformations when the break fires, and rvInformationsHeader and
    // svVirtualSpirometryResults are never searched.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pbFootterLoading;
      ProgressBar pbFootterLoading = rootView.findViewById(id);
      if (pbFootterLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvActivities;
      RecyclerView rvActivities = rootView.findViewById(id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.rvInformations;
      RecyclerView rvInformations = rootView.findViewById(id);
      if (rvInformations == null) {
        break missingId;
      }

      id = R.id.rvInformationsHeader;
      RecyclerView rvInformationsHeader = rootView.findViewById(id);
      if (rvInformationsHeader == null) {
        break missingId;
      }

      id = R.id.svVirtualSpirometryResults;
      NestedScrollView svVirtualSpirometryResults = rootView.findViewById(id);
      if (svVirtualSpirometryResults == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this line has no null check. A root that is not
      // a SwipeRefreshLayout throws ClassCastException here, after all seven lookups have passed.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      // The root reference is passed twice, once as rootView and once as swipeContainer.
      return new FragmentVirtualSpirometryResultsBinding((SwipeRefreshLayout) rootView, indicator,
          pbFootterLoading, pbLoading, rvActivities, rvInformations, rvInformationsHeader,
          svVirtualSpirometryResults, swipeContainer);
    }
    // getResourceName turns the saved int id into its resource name, which is then appended to the
    // message. This is how the error names a view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
