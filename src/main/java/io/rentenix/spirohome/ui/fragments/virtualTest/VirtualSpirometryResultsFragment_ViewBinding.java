/*
 * Connects the eight views of VirtualSpirometryResultsFragment, assigning each by id into the
 * fragment's fields; unbind nulls them again. No click listeners are wired here, because clicks
 * reach the fragment through the adapters' listener interfaces. Every lookup is required, so a
 * layout that lacks any of these ids, or holds a view of another type, fails at bind time with an
 * error naming the field. unbind refuses a second call.
 */
package io.rentenix.spirohome.ui.fragments.virtualTest;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class VirtualSpirometryResultsFragment_ViewBinding implements Unbinder {
	private VirtualSpirometryResultsFragment target;
	
	@UiThread
	public VirtualSpirometryResultsFragment_ViewBinding(VirtualSpirometryResultsFragment target, View source) {
		this.target = target;

		// The field names differ from the ids: rvInformationsHeader is the carousel and
		// rvInformations is the empty-state list. Swapping them would mix up the two states.
		target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvInformationsHeader, "field 'headerRecyclerView'", RecyclerView.class);
		target.bodyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvActivities, "field 'bodyRecyclerView'", RecyclerView.class);
		target.recyclerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'recyclerIndicator'", ScrollingPagerIndicator.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvInformations, "field 'recyclerView'", RecyclerView.class);
		// It must be a NestedScrollView, whose scroll position and last child the fragment's
		// pagination listener reads.
		target.svVirtualSpirometryResults = Utils.findRequiredViewAsType(source, R.id.svVirtualSpirometryResults, "field 'svVirtualSpirometryResults'", NestedScrollView.class);
		target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
		target.pbFootterLoading = Utils.findRequiredViewAsType(source, R.id.pbFootterLoading, "field 'pbFootterLoading'", ProgressBar.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		VirtualSpirometryResultsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a repeat unbind throws at the check above.
		this.target = null;

		// From here on, the fragment's presenter callbacks must not run, since they dereference
		// these fields.
		target.headerRecyclerView = null;
		target.bodyRecyclerView = null;
		target.recyclerIndicator = null;
		target.recyclerView = null;
		target.svVirtualSpirometryResults = null;
		target.pbLoading = null;
		target.pbFootterLoading = null;
		target.swipeRefreshLayout = null;
	}
}
