/*
 * Feeds the timeline list with measurement rows of MeasurementViewModel mixed with header entries,
 * using a sticky-header RecyclerView base class that supplies getDataInPosition and
 * getHeaderDataInPosition. onCreateViewHolder picks a layout and holder class from the view type,
 * onBindViewHolder forwards to that holder's own bindData, and bindHeaderData fills a header view
 * chosen by its layout resource. Tapping a spirometry row opens TestActivity for that session, so
 * the context passed in is used to start activities and, cast to Activity, to set the transition.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.saber.stickyheader.stickyData.HeaderData;
import com.saber.stickyheader.stickyView.StickHeaderRecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.models.viewModels.MeasurementViewModel;
import io.rentenix.spirohome.ui.activities.TestActivity;

public class TimelineRecyclerViewAdapter extends StickHeaderRecyclerView<MeasurementViewModel, HeaderData>
{

    /**
     * Used by row clicks to start TestActivity; the cast in onClick requires it to be an Activity.
     */
    private Context context;

    public TimelineRecyclerViewAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * 要加载的布局文件
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Types 1 and 2 match the HEADER_TYPE_1 constants of StickyHeaderDataForTimeline and
        // HeaderDataForTimeline, 3 is the footer, and every other value falls to the measurement
        // card, so a new header type needs its own case or it is inflated as a measurement row.
        switch (viewType) {
            case StickyHeaderDataForTimeline.HEADER_TYPE_1:
                return new StickyHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_test_measurement_sticky,parent,false));
            case HeaderDataForTimeline.HEADER_TYPE_1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_timeline_header,parent,false));
            case 3:
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_timeline_footer,parent,false));
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_test_measurement,parent,false));
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch goes by holder class, matching the choice in onCreateViewHolder; a holder of
        // any other class is left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(position);
        } else if (holder instanceof StickyHeaderViewHolder) {
            ((StickyHeaderViewHolder) holder).bindData(position);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindData(position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindData(position);
        }
    }



    @Override
    public void bindHeaderData(View header, int layoutResource, int position) {
        // The layout resource decides the cast, so header data whose layout is
        // card_timeline_header must be a HeaderDataForTimeline and card_test_measurement_sticky
        // must come with StickyHeaderDataForTimeline; other layouts are left untouched.
        switch (layoutResource) {
            case R.layout.card_timeline_header:
                HeaderDataForTimeline headerData =
                        (HeaderDataForTimeline) getHeaderDataInPosition(position);
                // The header arrives as a bare view with no holder, so its text views are found by
                // id on each call.
                TextView tvWelcomeMessage = header.findViewById(R.id.tvWelcomeMessage);
                TextView tvLocation = header.findViewById(R.id.tvLocation);
                TextView tvTemperature = header.findViewById(R.id.tvTemperature);
                tvWelcomeMessage.setText(headerData.getWelcomeMessage());
                tvLocation.setText(headerData.getLocation());
                tvTemperature.setText(headerData.getTemperature());
                break;
            case R.layout.card_test_measurement_sticky:
                StickyHeaderDataForTimeline stickyHeaderDataForTimeline =
                        (StickyHeaderDataForTimeline) getHeaderDataInPosition(position);
                TextView tvTitle = header.findViewById(R.id.tvTitle);
                TextView tvDesc = header.findViewById(R.id.tvDesc);
                tvTitle.setText(stickyHeaderDataForTimeline.getDate());
                tvDesc.setText(stickyHeaderDataForTimeline.getDay());
                // Unlike StickyHeaderViewHolder.bindData, which hides tvDesc, this path shows the
                // day under the date.
                tvDesc.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Row for one measurement: day, time, optional survey tag, PEF, FEV1 and FVC values with their
     * percentages, and a flow-volume line chart.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.tvDay)
        TextView tvDay;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvSurveyTag)
        TextView tvSurveyTag;

        @BindView(R.id.tvPefPercent)
        TextView tvPefPercent;

        @BindView(R.id.tvFev1Percent)
        TextView tvFev1Percent;

        @BindView(R.id.tvFvcPercent)
        TextView tvFvcPercent;

        @BindView(R.id.tvMeasurementPef)
        TextView tvMeasurementPef;

        @BindView(R.id.tvMeasurementFev1)
        TextView tvMeasurementFev1;

        @BindView(R.id.tvMeasurementFvc)
        TextView tvMeasurementFvc;

        @BindView(R.id.lineChart)
        LineChart lineChart;

        @BindView(R.id.pbGraphLoading)
        ProgressBar pbGraphLoading;
        

        ViewHolder(View itemView)
        {
            super(itemView);
            // Binding must come before the next lines, which use lineChart; both the row and the
            // chart send clicks to onClick, so tapping the chart also opens the test.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            lineChart.setOnClickListener(this);

            GraphHelper.setTimelineChartDesign(lineChart);
        }

        void bindData(int position)
        {
            MeasurementViewModel data = getDataInPosition(position);

            // Only the first row of a date shows the weekday; later rows of that date blank it so
            // a recycled view does not keep an older label.
            if (data.isFirstDataForDate())
            {
                tvDay.setText(DateHelpers.convert(data.getTestDate(),"EEEE"));
            }
            else
            {
                tvDay.setText("");
            }

            // Any exception while filling the row is logged and swallowed, leaving the remaining
            // views with whatever they showed before.
            try
            {
                tvTime.setText(data.getTestTime());

                if (data.hasSurvey())
                {
                    tvSurveyTag.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvSurveyTag.setVisibility(View.GONE);
                }

                tvPefPercent.setText(data.getPefPercent());
                tvMeasurementPef.setText(data.getPef());

                tvFev1Percent.setText(data.getFev1Percent());
                tvMeasurementFev1.setText(data.getFev1());

                tvFvcPercent.setText(data.getFvcPercent());
                tvMeasurementFvc.setText(data.getFvc());

                // The progress bar is shown and hidden around GraphHelper.setData on the same
                // thread; if setData throws, the catch leaves the spinner visible and the chart
                // hidden.
                pbGraphLoading.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);

                GraphHelper.setData(lineChart, data.getFlowVolumeData());

                pbGraphLoading.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);

            }
            catch (Exception ex)
            {
                Logger.logCatchError(ex);
            }
        }

        @Override
        public void onClick(View v)
        {
            // A holder that was removed or is not yet laid out reports NO_POSITION, so the click
            // is ignored rather than reading data at -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            MeasurementViewModel data = getDataInPosition(getAdapterPosition());
            String testType = data.getTestType();

            // Only FVC and FVC_TIDAL tests open TestActivity; any other type does nothing on tap.
            switch (testType){
                case "FVC_TIDAL":
                case "FVC":
                    Intent intent = new Intent(context, TestActivity.class);
                    intent.putExtra("sessionId", data.getId());
                    intent.putExtra("isNew", false);
                    intent.putExtra("showSurvey", false);
                    context.startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
            }


        }
    }



    /**
     * Row form of the date header, built for view type 1 from StickyHeaderDataForTimeline.
     */
    class StickyHeaderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvDesc)
        TextView tvDesc;

        StickyHeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position)
        {
            StickyHeaderDataForTimeline stickyHeaderData =
                    (StickyHeaderDataForTimeline) getHeaderDataInPosition(position);

            tvTitle.setText(stickyHeaderData.getDate());
            // In the scrolling row only the date title shows; the day text is set but stays
            // hidden.
            tvDesc.setVisibility(View.GONE);
            tvDesc.setText(stickyHeaderData.getDay());
        }

    }




    /**
     * Top card with the welcome message, temperature and location from HeaderDataForTimeline.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tvWelcomeMessage)
        TextView tvWelcomeMessage;

        @BindView(R.id.tvTemperature)
        TextView tvTemperature;

        @BindView(R.id.tvLocation)
        TextView tvLocation;

        HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position)
        {
            HeaderDataForTimeline data =
                    (HeaderDataForTimeline) getHeaderDataInPosition(position);

            tvWelcomeMessage.setText(data.getWelcomeMessage());
            // Location and temperature are still null if their setters were never called, which
            // shows empty text.
            tvLocation.setText(data.getLocation());
            tvTemperature.setText(data.getTemperature());
        }

    }


    /**
     * Bottom row holding a loading spinner, built for view type 3.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.pbLoading)
        ProgressBar pbLoading;

        FooterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position)
        {
            // The footer's data comes from the header list, so the entry at this position must be
            // a FooterDataForTimeline.
            FooterDataForTimeline data =
                    (FooterDataForTimeline) getHeaderDataInPosition(position);

            if (data.isShow()) {
                pbLoading.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the footer's height when the spinner is off.
                pbLoading.setVisibility(View.INVISIBLE);
            }

        }

    }


}
