/*
 * Shows a user's virtual test activities or, when there are none, a list of information cards. A
 * presenter drives it through Listener callbacks that switch between loading, content and empty
 * states. onResumeVisibility scrolls to the top and calls fetchData, and a swipe refresh also
 * calls fetchData. showActivitiesPage builds a horizontal card carousel with a dot indicator and a
 * vertical activity list. It then adds a scroll listener that asks for the next page when the
 * scroll view reaches its bottom, and showMoreActivities refreshes the list once that page
 * arrives. Clicks from both adapters are forwarded to the presenter together with the hosting
 * activity.
 */
package io.rentenix.spirohome.ui.fragments.virtualTest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivity;
import io.rentenix.spirohome.models.viewModels.VirtualSpirometryInformationCardContent;
import io.rentenix.spirohome.ui.adapters.VirtualSpirometryInformationAdapter;
import io.rentenix.spirohome.ui.adapters.VirtualSpirometryResultsAdapter;
import io.rentenix.spirohome.ui.base.BaseFragment;

import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class VirtualSpirometryResultsFragment extends BaseFragment implements
	VirtualSpirometryResultsAdapter.ItemClickListener,
	VirtualSpirometryInformationAdapter.ItemClickListener {
	
	/**
	 * Horizontal carousel of information cards, shown above the activity list.
	 */
	@BindView(R.id.rvInformationsHeader)
	RecyclerView headerRecyclerView;

	@BindView(R.id.rvActivities)
	RecyclerView bodyRecyclerView;

	/**
	 * Dot indicator that follows the header carousel's position.
	 */
	@BindView(R.id.indicator)
	ScrollingPagerIndicator recyclerIndicator;
	
	/**
	 * Vertical list of information cards, shown only in the empty state in place of the scroll
	 * view.
	 */
	@BindView(R.id.rvInformations)
	RecyclerView recyclerView;
	
	@BindView(R.id.svVirtualSpirometryResults)
	NestedScrollView svVirtualSpirometryResults;
	
	@BindView(R.id.pbLoading)
	ProgressBar pbLoading;
	
	/**
	 * Footer spinner shown while the next page loads. It is hidden with INVISIBLE rather than
	 * GONE, so its space in the layout is kept.
	 */
	@BindView(R.id.pbFootterLoading)
	ProgressBar pbFootterLoading;

	@BindView(R.id.swipeContainer)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Kept as a field so showMoreActivities can notify it. It stays null until the first
	 * showActivitiesPage, and each later call replaces it.
	 */
	private VirtualSpirometryResultsAdapter virtualSpirometryResultsAdapter;
	private VirtualSpirometryResultsPresenter resultsPresenter;
	/**
	 * Created at most once, so repeated showActivitiesPage calls do not register duplicate scroll
	 * observers.
	 */
	private ViewTreeObserver.OnScrollChangedListener paginationListener;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_virtual_spirometry_results, container, false);

		// The presenter survives a recreated view. Its Listener reads the fragment's view fields
		// each time a callback runs, so it reaches whichever views are bound at that moment.
		if (resultsPresenter == null) {
			resultsPresenter = new VirtualSpirometryResultsPresenter(getListener());
		}

		initViews(view);
		
		return view;
	}

	@Override
	public void onResumeVisibility() {
		super.onResumeVisibility();
		if (resultsPresenter != null) {
			try {
				// Any exception from scrolling is logged and does not stop the fetch that follows.
				svVirtualSpirometryResults.scrollTo(0, 0);
			} catch (Exception e) {
				Logger.logCatchError(e);
			}
			resultsPresenter.fetchData();
		}
	}

	@Override
	public void initViews(View view) {
		super.initViews(view);
		swipeRefreshLayout.setOnRefreshListener(() -> {
			if (resultsPresenter != null) {
				resultsPresenter.fetchData();
				// The refresh spinner is cleared as soon as fetchData returns, not when the data
				// arrives. If there is no presenter, the spinner stays on.
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}


	private void setupPaginationForMoreActivities() {
		if (paginationListener == null) {
			paginationListener = () -> {
				// The last child of the scroll view is its content, and its bottom edge is
				// compared with the visible bottom.
				View view = svVirtualSpirometryResults.getChildAt(svVirtualSpirometryResults.getChildCount() - 1);

				// For example, content bottom 2400, view height 800 and scrollY 1600 give 0, which
				// is the bottom. With scrollY 1500 the diff is 100, so nothing loads yet.
				int diff = (view.getBottom() - (svVirtualSpirometryResults.getHeight() + svVirtualSpirometryResults.getScrollY()));

				// Scrolled to the bottom: load the next page of activities
				if (diff == 0) {
					// The footer spinner appears only when fetchActivities returns true; a false
					// result leaves it hidden.
					if (resultsPresenter != null && resultsPresenter.fetchActivities()) {
						pbFootterLoading.setVisibility(View.VISIBLE);
					}
				}

			};

			svVirtualSpirometryResults.getViewTreeObserver().addOnScrollChangedListener(paginationListener);
		}
	}

	private VirtualSpirometryResultsPresenter.Listener getListener() {
		return new VirtualSpirometryResultsPresenter.Listener() {
			@Override
			public void showLoading() {
				// Hides both content states while loading.
				pbLoading.setVisibility(View.VISIBLE);
				svVirtualSpirometryResults.setVisibility(View.GONE);
				recyclerView.setVisibility(View.GONE);
			}

			@Override
			public void showActivitiesPage() {
				// Both lists are read from the presenter at the moment the callback runs.
				List<VirtualSpirometryActivity> activityList = resultsPresenter.getVirtualSpirometryActivities();

				List<VirtualSpirometryInformationCardContent> informationsArray = resultsPresenter.getInformationCardContents();

				pbLoading.setVisibility(View.GONE);
				pbFootterLoading.setVisibility(View.INVISIBLE);
				recyclerView.setVisibility(View.GONE);
				svVirtualSpirometryResults.setVisibility(View.VISIBLE);

				LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
				headerRecyclerView.setLayoutManager(layoutManager);
				headerRecyclerView.setNestedScrollingEnabled(false);

				VirtualSpirometryInformationAdapter headerAdapter = new VirtualSpirometryInformationAdapter(informationsArray);
				headerAdapter.setItemClickListener(VirtualSpirometryResultsFragment.this);
				headerRecyclerView.setAdapter(headerAdapter);
				// Clears any fling listener already set on the header list.
				headerRecyclerView.setOnFlingListener(null);

				recyclerIndicator.setDotColor(getContext().getResources().getColor(R.color.pale_sky_blue_two));
				recyclerIndicator.setSelectedDotColor(getContext().getResources().getColor(R.color.azure));
				// Attached after the header's layout manager and adapter are set, because the
				// indicator reads both from the list.
				recyclerIndicator.attachToRecyclerView(headerRecyclerView);

				LinearLayoutManager bodyLayoutManager = new LinearLayoutManager(getActivity());
				bodyRecyclerView.setLayoutManager(bodyLayoutManager);
				bodyRecyclerView.setItemAnimator(new DefaultItemAnimator());

				// A new adapter is built on every full page load. showMoreActivities notifies
				// whichever adapter is stored here at that point.
				virtualSpirometryResultsAdapter = new VirtualSpirometryResultsAdapter(activityList);
				virtualSpirometryResultsAdapter.setItemClickListener(VirtualSpirometryResultsFragment.this);
				bodyRecyclerView.setAdapter(virtualSpirometryResultsAdapter);


				headerAdapter.notifyDataSetChanged();
				// Pagination is only set up once activity content is shown; later calls reuse the
				// existing listener.
				setupPaginationForMoreActivities();

			}

			@Override
			public void showMoreActivities() {
				// If more activities arrive before any full page has built an adapter, nothing is
				// refreshed and the footer spinner is left as it is.
				if (virtualSpirometryResultsAdapter != null) {
					pbFootterLoading.setVisibility(View.INVISIBLE);
					virtualSpirometryResultsAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void showEmptyPage() {
				// The empty state shows the same information cards as the header carousel, but as
				// a vertical list.
				List<VirtualSpirometryInformationCardContent> informationsArray = resultsPresenter.getInformationCardContents();

				pbLoading.setVisibility(View.GONE);
				svVirtualSpirometryResults.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);

				LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
				recyclerView.setLayoutManager(layoutManager);
				recyclerView.setItemAnimator(new DefaultItemAnimator());

				VirtualSpirometryInformationAdapter adapter = new VirtualSpirometryInformationAdapter(informationsArray);
				adapter.setItemClickListener(VirtualSpirometryResultsFragment.this);

				recyclerView.setAdapter(adapter);
			}
			
			@Override
			public void showDeviceNotConnectedPopup() {
				// A detached fragment has no context, so the dialog is skipped silently.
				Context context = getContext();
				if (context != null) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
					alertDialog.setTitle(R.string.virtual_spirometry_activities_device_not_connected_title)
						.setMessage(getString(R.string.virtual_spirometry_activities_device_not_connected_message))
						.setPositiveButton(R.string.okay, (dialog, which) -> {
							dialog.dismiss();
						});
				
					AlertDialog alert = alertDialog.create();
					alert.show();
				}
			}

		};
	}

	@Override
	public void onClick(VirtualSpirometryInformationCardContent informationCardContent) {
		// The header and empty-state adapters both call this, and only the card's type is passed
		// on.
		resultsPresenter.openInformationDetailPage(getActivity(), informationCardContent.getType());
	}

	@Override
	public void cardOnClick(VirtualSpirometryActivity virtualSpirometryActivity) {
		resultsPresenter.clickedResultCard(getActivity(), virtualSpirometryActivity);
	}

	@Override
	public void onClickJoin(VirtualSpirometryActivity virtualSpirometryActivity) {
		resultsPresenter.joinVirtualSpirometryCall(getActivity(), virtualSpirometryActivity);
	}

	@Override
	public void onClickReject(VirtualSpirometryActivity virtualSpirometryActivity) {
		// Rejecting passes only the activity's id, while join and card clicks pass the whole
		// activity and the host activity.
		resultsPresenter.rejectVirtualSpirometryCall(virtualSpirometryActivity.get_id());
	}

}
