/*
 * Shows the user's measurement sessions as a timeline grouped by day, with a weather header on
 * top, or a welcome layout with an animated arrow when there are none. The fragment creates one
 * TimelinePresenter on its first resume. The presenter loads sessions and weather and reports back
 * through the listener field, which replaces the adapter contents on each call. The header object
 * and the presenter last as long as the fragment instance, so a recreated view reuses them and
 * reloads data into its new, empty adapter. The presenter is released only in onDestroy, not when
 * the view goes away.
 */
package io.rentenix.spirohome.ui.fragments.timeline;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.saber.stickyheader.stickyView.StickHeaderItemDecoration;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.viewModels.MeasurementViewModel;
import io.rentenix.spirohome.ui.adapters.timeline.FooterDataForTimeline;
import io.rentenix.spirohome.ui.adapters.timeline.HeaderDataForTimeline;
import io.rentenix.spirohome.ui.adapters.timeline.StickyHeaderDataForTimeline;
import io.rentenix.spirohome.ui.adapters.timeline.TimelineRecyclerViewAdapter;
import io.rentenix.spirohome.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimelineFragment extends BaseFragment {

    /**
     * Replaced in initViews, so each view instance gets its own adapter, which starts empty.
     */
    private TimelineRecyclerViewAdapter mAdapter;
    /**
     * Created once and kept across view recreation, so the location and temperature set by
     * onWeather survive. It is passed as the top header on every rebuild.
     */
    private HeaderDataForTimeline header;
    private FooterDataForTimeline footer;
    private TimelinePresenter timelinePresenter;

    @BindView(R.id.myRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.lytWelcome)
    RelativeLayout lytWelcome;

    @BindView(R.id.ivDownArrow)
    ImageView ivDownArrow;

    public TimelineFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        mAdapter = new TimelineRecyclerViewAdapter(getContext());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        if (header == null)
            header = new HeaderDataForTimeline(HeaderDataForTimeline.HEADER_TYPE_1, R.layout.card_timeline_header);

        if (footer == null)
            footer = new FooterDataForTimeline(3, R.layout.card_timeline_footer);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Pins the sticky date headers supplied by the adapter to the top of the list while it
        // scrolls.
        StickHeaderItemDecoration stickHeaderItemDecoration = new StickHeaderItemDecoration(mAdapter);
        mRecyclerView.addItemDecoration(stickHeaderItemDecoration);

        // A recreated view starts with an empty adapter, so reload through the existing presenter.
        if (timelinePresenter != null)
            timelinePresenter.fetchData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created only once per fragment instance, so resuming this screen does
        // not reload here; a recreated view reloads in initViews. Later changes arrive through the
        // presenter's event-bus subscription.
        if (timelinePresenter == null) {
            Log.i("Main", "onResume: timeline: fetch data");
            // The listener field is set when the fragment is constructed, so it is ready before
            // the presenter constructor starts location updates that can call it.
            timelinePresenter = new TimelinePresenter(getActivity(), listener);
            timelinePresenter.fetchData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event-bus delivery and location updates here rather than when the view is
        // destroyed, because the presenter outlives individual views.
        if (timelinePresenter != null) {
            timelinePresenter.unregister();
        }
    }

    /**
     * Receives the presenter's results. Both callbacks run their view work through runOnUiThread.
     */
    private final TimelinePresenter.Listener listener = new TimelinePresenter.Listener() {
        @Override
        public void onFetchedData(Map<String, List<MeasurementViewModel>> groupedData) {
            runOnUiThread(() -> {
                if (groupedData.size() != 0) {

                    // Clears everything and re-adds the top header with no data rows, so each call
                    // replaces the whole timeline instead of appending to it.
                    mAdapter.removeAllHeaderAndData();
                    mAdapter.setHeaderAndData(new ArrayList<>(), header);

                    // Groups come in the map's insertion order, which follows the presenter's
                    // sorted list. Each group gets its own sticky header, dated from its first
                    // measurement. Every list in the map holds at least one entry, so get(0)
                    // cannot go out of range.
                    for (List<MeasurementViewModel> measurements : groupedData.values()) {
                        StickyHeaderDataForTimeline sticky = new StickyHeaderDataForTimeline(StickyHeaderDataForTimeline.HEADER_TYPE_1,
                                R.layout.card_test_measurement_sticky, measurements.get(0).getTestDate());
                        // Marks the first row of the day. The presenter resets this flag to false
                        // on every measurement before grouping, so only these rows carry it.
                        measurements.get(0).setFirstDataForDate(true);

                        mAdapter.setHeaderAndData(measurements, sticky);
                    }

                    // Queued on the view's message queue, so the refresh runs after the rows above
                    // are all added.
                    mRecyclerView.post(() -> mAdapter.notifyDataSetChanged());
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    lytWelcome.setVisibility(View.GONE);
                } else {
                    // The presenter found no sessions: the list and the spinner are hidden and the
                    // welcome layout with the bouncing arrow is shown instead.
                    mRecyclerView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    lytWelcome.setVisibility(View.VISIBLE);

                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.up_down);
                    ivDownArrow.startAnimation(anim);
                }
            });
        }

        @Override
        public void onWeather(String location, String weather) {
            runOnUiThread(() -> {
                // Changes the shared header object in place. A full data-set refresh then redraws
                // the header row with the new values.
                if(mAdapter != null && header != null) {
                    header.setLocation(location);
                    header.setTemperature(weather);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };
}
