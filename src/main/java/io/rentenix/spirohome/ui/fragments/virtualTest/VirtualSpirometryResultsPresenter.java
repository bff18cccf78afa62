/*
 * Drives the virtual spirometry results screen: it builds the information cards, pages the
 * patient's activity list from the server, and launches the pages a user reaches from those cards.
 * fetchData resets all state and starts both loads, and fetchActivities is then called again for
 * each further page. Each fetch is stamped with a generation number so that replies from an older
 * fetch are dropped. Page results are reported through the Listener, which also receives loading
 * and popup signals. The view reads the lists through the getters after each callback.
 */
package io.rentenix.spirohome.ui.fragments.virtualTest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.VirtualSpirometryService;
import io.rentenix.spirohome.definition.VirtualSpirometryInformationType;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivity;
import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesRequest;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesResponse;
import io.rentenix.spirohome.models.viewModels.VirtualSpirometryInformationCardContent;
import io.rentenix.spirohome.ui.activities.BeforeVirtualSpirometryActivity;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.activities.TestActivity;
import io.rentenix.spirohome.ui.activities.TestingActivity;
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.utils.ReminderUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VirtualSpirometryResultsPresenter {
    /**
     * Set once a page returns fewer than LIMIT items, the request fails or the body is null; while
     * set, fetchActivities sends no further request until fetchData clears it.
     */
    private boolean isPaginationCompleted = false;
    /**
     * Bumped by each fetchData; a request remembers the value it started with and its reply is
     * ignored if the value has moved on.
     */
    private int fetchGeneration = 0;
    /**
     * Must stay declared above the string arrays, because field initializers run in order and
     * those arrays read their text through this context.
     */
    private final Context mContext = ApplicationClass.getContext();
    private final Listener listener;
    private Reminder upcomingReminder;
    /**
     * The four card arrays are parallel: index i of each describes one static card, so all of them
     * must keep the same length and order as informationCardTitles, which bounds the loop.
     */
    private final VirtualSpirometryInformationType[] informationCardTypes = new VirtualSpirometryInformationType[]{
            VirtualSpirometryInformationType.HOW_TO_TEST,
            VirtualSpirometryInformationType.WHAT_IS_VIRTUAL_SPIROMETRY,
            VirtualSpirometryInformationType.BEFORE_VIRTUAL_SPIROMETRY,
    };
    private final String[] informationCardTitles = new String[]{
            mContext.getString(R.string.more_how_to_test),
            mContext.getString(R.string.what_is_virtual_spirometry_title),
            mContext.getString(R.string.before_virtual_spirometry_title),
    };
    private final String[] informationCardDescriptions = new String[]{
            mContext.getString(R.string.session_result_test_performance_slow_filling_message),
            mContext.getString(R.string.what_is_virtual_spirometry_desc),
            mContext.getString(R.string.before_virtual_spirometry_desc),
    };
    private final String[] informationCardActions = new String[]{
            mContext.getString(R.string.virtual_spirometry_information_watch_video_button),
            mContext.getString(R.string.virtual_spirometry_information_read_more_button),
            mContext.getString(R.string.virtual_spirometry_information_read_more_button),
    };
    private List<VirtualSpirometryInformationCardContent> informationCardContents;
    /**
     * Grows page by page across fetchActivities calls; its size is the server offset for the next
     * page.
     */
    private List<VirtualSpirometryActivity> virtualSpirometryActivities = new ArrayList<>();

    VirtualSpirometryResultsPresenter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the list and bumping the generation before fetchActivities makes the first request
     * start at offset 0 and orphans any reply still in flight.
     */
    public void fetchData() {
        listener.showLoading();
        virtualSpirometryActivities.clear();
        fetchGeneration++;
        isPaginationCompleted = false;
        fetchInformationData();
        fetchActivities();
    }

    public List<VirtualSpirometryActivity> getVirtualSpirometryActivities() {
        return virtualSpirometryActivities;
    }

    public List<VirtualSpirometryInformationCardContent> getInformationCardContents() {
        return informationCardContents;
    }

    /**
     * Rebuilds the card list from scratch: the reminder card, when a reminder exists, comes first,
     * followed by the three static cards. With no upcoming reminder, the list holds exactly three
     * cards.
     */
    private void fetchInformationData() {
        upcomingReminder = LocalDataManager.getUpcomingReminder();
        List<VirtualSpirometryInformationCardContent> informationCardContents = new ArrayList<>();
        if (upcomingReminder != null) {
            // Reads only the first entry of getTimes, so the reminder must carry at least one
            // time.
            String upcomingReminderDescription = upcomingReminder.getClinic() + " " +
                    mContext.getString(R.string.virtual_spirometry_activities_clinic_title) + " - " +
                    upcomingReminder.getStaff() + " " +
                    mContext.getString(R.string.virtual_spirometry_activities_staff_title) + "\n" +
                    ReminderUtils.getActiveDaysAsString(mContext, upcomingReminder) + " " + ReminderUtils.getReadableTime(upcomingReminder.getTimes().get(0));
            informationCardContents.add(new VirtualSpirometryInformationCardContent(
                    VirtualSpirometryInformationType.VIRTUAL_SPIROMETRY_REMINDER,
                    mContext.getString(R.string.notification_upcoming_virtual_call_title),
                    upcomingReminderDescription,
                    mContext.getString(R.string.virtual_spirometry_information_edit_button)));
        }
        for (int i = 0; i < informationCardTitles.length; i++) {
            informationCardContents.add(new VirtualSpirometryInformationCardContent(
                    informationCardTypes[i],
                    informationCardTitles[i],
                    informationCardDescriptions[i],
                    informationCardActions[i]));
        }
        // Kept in a field so that openInformationDetailPage can later serialise the same reminder
        // that the card showed.
        this.informationCardContents = informationCardContents;
    }

    /**
     * Returns false without a request when paging is finished, and true once a request is sent;
     * the result arrives later through the listener.
     */
    public boolean fetchActivities() {
        if (isPaginationCompleted) {
            return false;
        }
        final int generation = fetchGeneration;
        VirtualSpirometryService.getActivities(SharedPref.getSharedInstance().getPatient().get_id(), virtualSpirometryActivities.size(), new RequestListener<VirtualSpirometryActivitiesResponse>() {
            @Override
            public void onResponse(Call<VirtualSpirometryActivitiesResponse> call, Response<VirtualSpirometryActivitiesResponse> response) {
                // A reply from before the latest fetchData would append stale items to the freshly
                // cleared list, so it is discarded.
                if (generation != fetchGeneration) {
                    return;
                }
                VirtualSpirometryActivitiesResponse activitiesResponse = response.body();
                if (activitiesResponse != null) {
                    List<VirtualSpirometryActivity> response_activities = activitiesResponse.getVirtualSpirometryActivities();
                    virtualSpirometryActivities.addAll(response_activities);
                    // A full page, for example LIMIT items, may mean more items remain, so paging
                    // stays open; a shorter page ends it.
                    isPaginationCompleted = !(response_activities.size() >= VirtualSpirometryActivitiesRequest.LIMIT);
                } else {
                    isPaginationCompleted = true;
                }
                showPages();
            }

            @Override
            public void onFailure(Call<VirtualSpirometryActivitiesResponse> call, Throwable t) {
                if (generation != fetchGeneration) {
                    return;
                }
                isPaginationCompleted = true;
                showPages();
            }
        });
        return true;
    }

    /**
     * A total of zero shows the empty page. A total up to LIMIT, which is what the first page can
     * hold, shows the activity page. A larger total means a later page was appended, so the list
     * is extended instead.
     */
    private void showPages() {
        if (virtualSpirometryActivities.size() == 0) {
            listener.showEmptyPage();
        } else if (virtualSpirometryActivities.size() <= VirtualSpirometryActivitiesRequest.LIMIT) {
            listener.showActivitiesPage();
        } else {
            listener.showMoreActivities();
        }
    }

    /**
     * Maps each card type to a target activity and a fragment index. Only
     * BEFORE_VIRTUAL_SPIROMETRY uses its own activity. Index 300, the reminder card, also passes
     * the reminder as JSON and the uuid of the matching local row.
     */
    public void openInformationDetailPage(Activity activity, VirtualSpirometryInformationType type) {
        int fragmentIndex;
        Class targetActivity = OpenFragmentOnActivity.class;
        switch (type) {
            case HOW_TO_TEST:
                fragmentIndex = 2;
                break;
            case WHAT_IS_VIRTUAL_SPIROMETRY:
                fragmentIndex = 400;
                break;
            case BEFORE_VIRTUAL_SPIROMETRY:
                targetActivity = BeforeVirtualSpirometryActivity.class;
                fragmentIndex = 500;
                break;
            case VIRTUAL_SPIROMETRY_REMINDER:
                fragmentIndex = 300;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        Intent intent = new Intent(activity, targetActivity);
        // This branch relies on upcomingReminder being set, which holds when the reminder card
        // exists, since that card is only built when a reminder was found.
        if(fragmentIndex == 300) {
            Gson gson = new Gson();
            String object = gson.toJson(upcomingReminder);
            // Scans every stored reminder; if several rows match, the last one's uuid is the one
            // left in the extra.
            for (ReminderRealmObject row : LocalDataManager.getReminders()) {
                if (row.getReminderObject().getUuid() == upcomingReminder.getUuid()) {
                    intent.putExtra("reminder_uuid", row.getUuid());
                }
            }
            intent.putExtra("reminder_extra", object);
        }
        intent.putExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, fragmentIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Cards with no session id do nothing, because there is no result page to open.
     */
    public void clickedResultCard(Activity activity, VirtualSpirometryActivity activityItem) {
        if (activityItem.getSessionId() != null) {
            openSessionResultPage(activity, activityItem.getSessionId());
        }
    }

    /**
     * Checks run in order: with no paired device the user is sent to pairing; with a paired device
     * that is connected the call opens; with a paired device that is not connected a popup is
     * shown.
     */
    public void joinVirtualSpirometryCall(Activity activity, VirtualSpirometryActivity activityItem) {
        if (!SharedPref.getSharedInstance().isDevicePaired()) {
            openDevicePairPage(activity);
        } else if (ApplicationClass.isSpirohomeConnected()) {
            openVirtualSpirometryPage(activity, activityItem);
        } else {
            listener.showDeviceNotConnectedPopup();
        }
    }

    /**
     * The list is refetched whether the reject call succeeds or fails, so the screen shows the
     * server's state either way.
     */
    public void rejectVirtualSpirometryCall(String sessionId) {
        VirtualSpirometryService.rejectCall(sessionId, new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                fetchData();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                fetchData();
            }
        });
    }

    private void openDevicePairPage(Activity activity) {
        Intent intent = new Intent(activity, DevicePairActivity.class);
        // Tells the pairing page that it was opened from inside the app.
        intent.putExtra("INTERNAL_PAIR", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openVirtualSpirometryPage(Activity activity, VirtualSpirometryActivity activityItem) {
        // Only the activity id and session id are copied into the payload that TestingActivity
        // receives.
        IncomingVirtualSpirometry incomingVirtualSpirometry = new IncomingVirtualSpirometry();
        incomingVirtualSpirometry.set_id(activityItem.get_id());
        incomingVirtualSpirometry.setSessionId(activityItem.getSessionId());
        Intent intent = new Intent(activity, TestingActivity.class);
        intent.putExtra("IncomingVirtualSpirometryIntentKey", incomingVirtualSpirometry);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openSessionResultPage(Activity activity, String sessionId) {
        Intent intent = new Intent(activity, TestActivity.class);
        // Starts the result page in a separate task, with the session id as its only extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("sessionId", sessionId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public interface Listener {
        void showLoading();

        void showEmptyPage();

        void showMoreActivities();

        void showActivitiesPage();

        void showDeviceNotConnectedPopup();
    }

}
