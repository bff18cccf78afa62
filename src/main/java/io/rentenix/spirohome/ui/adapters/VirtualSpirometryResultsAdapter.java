/*
 * Shows a history of virtual spirometry activities as cards. Each card has date headers, the time,
 * a status with the staff name and a call icon, and call buttons. Cards tied to a session also
 * show measured PEF, FEV1 and FVC with percentages and a flow-volume chart. Binding first decides
 * which date headers to show by comparing each card's date with the card before it. It then styles
 * the card from the status string, and finally lets a non-null session id override the label and
 * reveal the measurement section. Card clicks and join and reject clicks go to one shared
 * listener.
 */
package io.rentenix.spirohome.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivity;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivityContent;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivityPreTest;
import io.rentenix.spirohome.models.viewModels.VirtualSpirometryInformationCardContent;

import java.util.List;

public class VirtualSpirometryResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener itemClickListener;
    private final List<VirtualSpirometryActivity> activitiesList;
    /**
     * Application context captured when the adapter is built, used to load the strings shown on
     * the cards.
     */
    private final Context context = ApplicationClass.getContext();

    public VirtualSpirometryResultsAdapter(List<VirtualSpirometryActivity> activitiesList) {
        this.activitiesList = activitiesList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.card_virtual_spirometry_measurement, parent, false);
        return new ItemViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Content and pre-test are read for every position, whether or not the card has a session.
        VirtualSpirometryActivityContent virtualSpirometryActivityContent = activitiesList.get(position).getVirtualSpirometryActivityContent();

        VirtualSpirometryActivityPreTest virtualSpirometryActivityPreTest = virtualSpirometryActivityContent.getPreTest();

        if (!activitiesList.isEmpty()) {
            // The creation date is parsed as UTC_TIME_FORMAT by every DateHelpers call below.
            String date = activitiesList.get(position).getCreationDate();

            // The first card always shows both the full day name and the full date. Later cards
            // hide the day name and show the date only when it differs from the previous card's.
            // For example, with three activities on one day followed by a fourth on the next day,
            // a date appears above the first card and the fourth.
            if (position == 0) {
                itemViewHolder.tvDay.setVisibility(View.VISIBLE);
                itemViewHolder.tvDate.setVisibility(View.VISIBLE);
                itemViewHolder.tvDay.setText(DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, DateHelpers.DAY_NAME_FULL_FORMAT, date));
                itemViewHolder.tvDate.setText(DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, DateHelpers.DAY_AND_MONTH_AND_DAY_NAME_FULL_FORMAT, date));
            } else {
                itemViewHolder.tvDay.setVisibility(View.GONE);
                // Only the immediately preceding card is compared, and both dates are formatted
                // with DAY_AND_MONTH_AND_DAY_NAME_FORMAT so that times within one day compare
                // equal.
                String beforeDate = activitiesList.get(position - 1).getCreationDate();

                String beforeCardDate = DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, DateHelpers.DAY_AND_MONTH_AND_DAY_NAME_FORMAT, beforeDate);
                String cardDate = DateHelpers.convert(DateHelpers.UTC_TIME_FORMAT, DateHelpers.DAY_AND_MONTH_AND_DAY_NAME_FORMAT, date);

                if (!cardDate.equals(beforeCardDate)) {
                    itemViewHolder.tvDate.setVisibility(View.VISIBLE);
                    itemViewHolder.tvDate.setText(cardDate);
                } else
                    itemViewHolder.tvDate.setVisibility(View.GONE);
            }

            // The time goes through convertWithTimeZone, while the date headers use convert.
            itemViewHolder.tvTime.setText(DateHelpers.convertWithTimeZone(date, DateHelpers.UTC_TIME_FORMAT, DateHelpers.HOUR_AND_MINUTE_FORMAT));

            String virtualSpirometryStatus = activitiesList.get(position).getVirtualSpirometryStatus();

            // A null status makes this switch throw NullPointerException. A status that matches no
            // case leaves the label, staff name, icon and buttons as the recycled holder last had
            // them.
            switch (virtualSpirometryStatus) {
                // Started and connected calls look the same: the ongoing label and icon, join and
                // reject shown, and the note button hidden.
                case "started":
                case "connected":

                    itemViewHolder.tvTestType.setText(context.getString(R.string.virtual_spirometry_status_ongoing));

                    // Builds "<title> <name> <surname>" with single spaces; every case uses the
                    // same format.
                    itemViewHolder.tvStaffName.setText(String.format("%s %s %s", context.getString(R.string.virtual_spirometry_activities_staff_title), virtualSpirometryActivityContent.getStaffName(), virtualSpirometryActivityContent.getStaffSurname()));

                    itemViewHolder.ivCallIcon.setImageResource(R.drawable.virtual_call_ongoing_icon);

                    itemViewHolder.btnJoinCall.setVisibility(View.VISIBLE);
                    itemViewHolder.btnRejectCall.setVisibility(View.VISIBLE);
                    itemViewHolder.btnAddNote.setVisibility(View.GONE);


                    break;

                // Completed, missed and rejected differ only in label and icon; all three hide
                // every button.
                case "completed":

                    itemViewHolder.tvTestType.setText(context.getString(R.string.virtual_spirometry_call_status_completed));

                    itemViewHolder.tvStaffName.setText(String.format("%s %s %s", context.getString(R.string.virtual_spirometry_activities_staff_title), virtualSpirometryActivityContent.getStaffName(), virtualSpirometryActivityContent.getStaffSurname()));

                    itemViewHolder.ivCallIcon.setImageResource(R.drawable.virtual_call_icon);

                    itemViewHolder.btnAddNote.setVisibility(View.GONE);
                    itemViewHolder.btnJoinCall.setVisibility(View.GONE);
                    itemViewHolder.btnRejectCall.setVisibility(View.GONE);

                    break;

                case "missed":

                    itemViewHolder.tvTestType.setText(context.getString(R.string.virtual_spirometry_status_missed));

                    itemViewHolder.tvStaffName.setText(String.format("%s %s %s", context.getString(R.string.virtual_spirometry_activities_staff_title), virtualSpirometryActivityContent.getStaffName(), virtualSpirometryActivityContent.getStaffSurname()));

                    itemViewHolder.ivCallIcon.setImageResource(R.drawable.virtual_call_missed_icon);

                    itemViewHolder.btnAddNote.setVisibility(View.GONE);
                    itemViewHolder.btnJoinCall.setVisibility(View.GONE);
                    itemViewHolder.btnRejectCall.setVisibility(View.GONE);

                    break;
                case "rejected":

                    itemViewHolder.tvTestType.setText(context.getString(R.string.virtual_spirometry_status_rejected));

                    itemViewHolder.tvStaffName.setText(String.format("%s %s %s", context.getString(R.string.virtual_spirometry_activities_staff_title), virtualSpirometryActivityContent.getStaffName(), virtualSpirometryActivityContent.getStaffSurname()));

                    itemViewHolder.ivCallIcon.setImageResource(R.drawable.virtual_call_declined_icon);

                    itemViewHolder.btnAddNote.setVisibility(View.GONE);
                    itemViewHolder.btnJoinCall.setVisibility(View.GONE);
                    itemViewHolder.btnRejectCall.setVisibility(View.GONE);

                    break;
            }

            // Runs after the switch, so on a session card the virtual spirometry label replaces
            // the status label, while the staff name and icon from the switch stay.
            if (activitiesList.get(position).getSessionId() != null) {
                itemViewHolder.tvTestType.setText(context.getString(R.string.virtual_spirometry_status_virtual_spirometry));

                itemViewHolder.btnAddNote.setVisibility(View.VISIBLE);
                itemViewHolder.cardLine.setVisibility(View.VISIBLE);
                itemViewHolder.lytMeasurementDetail.setVisibility(View.VISIBLE);

                // For session cards the pre-test and its parameters are dereferenced here, so both
                // must be non-null.
                MeasurementParameters measurementParameters = virtualSpirometryActivityPreTest.getParameters();
                // The prediction is passed in before any of the percent getters below is read.
                measurementParameters.setFvcParametersPercent(virtualSpirometryActivityContent.getPrediction());

                // Values are rounded to two decimals and followed by a space and the unit, e.g. a
                // PEF of 5.678 becomes "5.68" plus the unit. String.format uses the default
                // locale, so the decimal separator can be a comma.
                itemViewHolder.tvPefMeasurement.setText(String.format("%s %s", String.format("%.2f", measurementParameters.getPef()), context.getString(R.string.measurement_pef_unit)));
                itemViewHolder.tvFev1Measurement.setText(String.format("%s %s", String.format("%.2f", measurementParameters.getFev1()), context.getString(R.string.measurement_fev1_unit)));
                itemViewHolder.tvFvcMeasurement.setText(String.format("%s %s", String.format("%.2f", measurementParameters.getFvc()), context.getString((R.string.measurement_fvc_unit))));

                // Percents are rounded to whole numbers with half-up rounding, e.g. 87.5 gives
                // "88".
                itemViewHolder.tvPefPercent.setText(String.format("%.0f", measurementParameters.getPefPercent()));

                itemViewHolder.tvFev1Percent.setText(String.format("%.0f", measurementParameters.getFev1Percent()));

                itemViewHolder.tvFvcPercent.setText(String.format("%.0f", measurementParameters.getFvcPercent()));

                // Chart data is rebuilt from the activity content on every bind; only the chart
                // styling is done once, in the holder.
                LineData data = GraphHelper.createFlowVolumeGraphDataForVirtualSpirometry(virtualSpirometryActivityContent);

                itemViewHolder.pbGraphLoading.setVisibility(View.VISIBLE);
                itemViewHolder.lineChart.setVisibility(View.GONE);
                GraphHelper.setData(itemViewHolder.lineChart, data);
                itemViewHolder.pbGraphLoading.setVisibility(View.GONE);
                itemViewHolder.lineChart.setVisibility(View.VISIBLE);

            } else {
                // Cards without a session hide the divider and the measurement section; the
                // add-note button keeps whatever the switch set.
                itemViewHolder.cardLine.setVisibility(View.GONE);
                itemViewHolder.lytMeasurementDetail.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return activitiesList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The add-note, join and reject controls are held as TextViews.
         */
        TextView tvDay, tvDate, tvTime, tvTestType, tvStaffName, btnAddNote, btnJoinCall, btnRejectCall, tvPefPercent, tvFev1Percent, tvFvcPercent, tvPefMeasurement, tvFev1Measurement, tvFvcMeasurement;
        ImageView ivCallIcon;
        View cardLine;
        LinearLayout lytMeasurementDetail;
        ProgressBar pbGraphLoading;
        LineChart lineChart;

        ItemViewHolder(View itemView) {
            super(itemView);

            tvDay = itemView.findViewById(R.id.tvDay);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvTestType = itemView.findViewById(R.id.tvTestType);
            tvStaffName = itemView.findViewById(R.id.tvStaffName);
            btnAddNote = itemView.findViewById(R.id.btnNoteAdded);
            btnJoinCall = itemView.findViewById(R.id.btnJoinCall);
            btnRejectCall = itemView.findViewById(R.id.btnRejectCall);
            tvPefPercent = itemView.findViewById(R.id.tvPefPercent);
            tvFev1Percent = itemView.findViewById(R.id.tvFev1Percent);
            tvFvcPercent = itemView.findViewById(R.id.tvFvcPercent);
            tvPefMeasurement = itemView.findViewById(R.id.tvMeasurementPef);
            tvFev1Measurement = itemView.findViewById(R.id.tvMeasurementFev1);
            tvFvcMeasurement = itemView.findViewById(R.id.tvMeasurementFvc);
            ivCallIcon = itemView.findViewById(R.id.ıvCallIcon);
            cardLine = itemView.findViewById(R.id.cardLine);
            lytMeasurementDetail = itemView.findViewById(R.id.lytMeasurementDetail);
            pbGraphLoading = itemView.findViewById(R.id.pbGraphLoading);
            lineChart = itemView.findViewById(R.id.lineChart);

            // Styling the chart once per holder means binding only has to supply data.
            GraphHelper.setTimelineChartDesign(lineChart);

            // Each handler reads the adapter position at click time and ignores NO_POSITION. The
            // listener must be set before any click, since it is called without a null check.
            itemView.setOnClickListener(view -> { if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.cardOnClick(activitiesList.get(getAbsoluteAdapterPosition())); });

            btnJoinCall.setOnClickListener(view -> { if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onClickJoin(activitiesList.get(getAbsoluteAdapterPosition())); });

            btnRejectCall.setOnClickListener(view -> { if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) itemClickListener.onClickReject(activitiesList.get(getAbsoluteAdapterPosition())); });

        }
    }

    /**
     * Receives card, join and reject clicks, each with the activity at the clicked position.
     */
    public interface ItemClickListener {
        void onClickJoin(VirtualSpirometryActivity virtualSpirometryActivity);

        void onClickReject(VirtualSpirometryActivity virtualSpirometryActivity);

        void cardOnClick(VirtualSpirometryActivity virtualSpirometryActivity);

        void onClick(VirtualSpirometryInformationCardContent virtualSpirometryInformationCardContent);
    }
}
