/*
 * Runs the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar,
 * plus the dialogs and top snack bars that MainPresenter asks for through its Listener callbacks.
 * Swipes and navigation taps each drive the other. Every page change goes through currentPageType,
 * so the analytics timing event of the page being left is closed before the new page's event
 * starts. onCreate binds the views before it creates the presenters, which start the device
 * connection, the survey checks, session sync and an update check. onResume asks the presenter for
 * an incoming virtual spirometry call, and onDestroy releases both presenters.
 */
package io.rentenix.spirohome.ui.activities.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.application.CheckUpdatePresenter;
import io.rentenix.spirohome.helpers.BluetoothUtils;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.activities.TestActivity;
import io.rentenix.spirohome.ui.activities.TestingActivity;
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity;
import io.rentenix.spirohome.ui.activities.survey.SymptomAssessmentSurveyActivity;
import io.rentenix.spirohome.ui.adapters.AdapterPager;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin;
import io.rentenix.spirohome.ui.customView.snackBar.SnackBar;
import io.rentenix.spirohome.ui.fragments.more.MoreFragment;
import io.rentenix.spirohome.ui.fragments.timeline.TimelineFragment;
import io.rentenix.spirohome.ui.fragments.trend.TrendFragment;
import io.rentenix.spirohome.ui.fragments.virtualTest.VirtualSpirometryResultsFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener,
        MainPresenter.Listener {

    //region GLOBAL VARIABLES
    private MainPresenter mainPresenter;
    /**
     * Created in onCreate and destroyed in onDestroy; it is used only to start the sync service.
     */
    private SyncPresenter syncPresenter;

    @BindView(R.id.vpMain)
    ViewPager mViewPager;
    @BindView(R.id.lytSnackBar)
    CoordinatorLayout lytSnackBar;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shadowView)
    View shadowView;

    @BindView(R.id.lytLoadingNewSession)
    LinearLayout lytLoadingNewSession;
    @BindView(R.id.tvNewSessions)
    TextView tvNewSessions;
    @BindView(R.id.pbLoadingNewSessions)
    ProgressBar pbLoadingNewSessions;

    /**
     * Index of the page selected last, starting at HOME (0). The analytics helpers and onResume
     * read it, so it must change only after the old page's event has been stopped.
     */
    private int currentPageType = 0;

    /**
     * Holds the fragments in ScreenType order. It stays null until setViewPager runs, which is why
     * onResume checks it.
     */
    private AdapterPager pagerAdapter;

    //endregion

    //region INITIALIZATION
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setToolbar and the other setup calls, because they dereference
        // the bound view fields.
        ButterKnife.bind(this);

        setToolbar();
        setBottomNavigationView();
        setViewPager();

        // The presenter is created after the views are bound, because its callbacks show snack
        // bars and dialogs that use lytSnackBar and the other views.
        mainPresenter = new MainPresenter(this, this);
        mainPresenter.connectDevice();
        mainPresenter.fetchSurveyTemplates();
        mainPresenter.checkUncompletedSurvey();

        syncPresenter = new SyncPresenter(getApplicationContext());
        syncPresenter.startSyncSessionService();

        CheckUpdatePresenter checkUpdatePresenter = new CheckUpdatePresenter(MainActivity.this);
        checkUpdatePresenter.checkVersionUpdate();
    }

    private void setToolbar() {
        if (toolbar != null) {
            // The loading label text is set only when a toolbar was bound.
            tvNewSessions.setText(R.string.main_loading_new_data);
            setSupportActionBar(toolbar);
        }
    }

    private void setBottomNavigationView() {
        // A null tint list shows each menu icon in its own colours instead of one tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        updateBottomNavigationViewOptionsMenu();
    }

    private void setViewPager() {
        // The list index is the page position. ArrayList.add(index, element) needs each index to
        // be no larger than the current size, so the ScreenType constants must be added in
        // ascending order 0, 1, 2, 3. Adding MORE (3) first into the empty list would throw
        // IndexOutOfBoundsException.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ScreenType.HOME, new TimelineFragment());
        fragments.add(ScreenType.TREND, new TrendFragment());
        fragments.add(ScreenType.VIRTUAL_TEST, new VirtualSpirometryResultsFragment());
        fragments.add(ScreenType.MORE, new MoreFragment());
        pagerAdapter = new AdapterPager(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every fragment alive while the user switches pages,
        // so none of them is rebuilt.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // The stop call must come before currentPageType changes, so that the event is closed for
        // the page being left.
        stopScreenTimeEvent();

        // Selecting the navigation item also runs onNavigationItemSelected, so a swipe sets the
        // toolbar title and the shadow just as a tap does.
        switch (position) {
            case ScreenType.HOME:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case ScreenType.TREND:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_trend);
                break;
            case ScreenType.VIRTUAL_TEST:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_virtual_test);
                break;
            case ScreenType.MORE:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_more);
                break;
        }

        // lastFragment is looked up with the old currentPageType, so this must happen before the
        // assignment below. Both the new and the previous fragment get onResumeVisibility. A
        // fragment of neither base type is skipped.
        Fragment currentFragment = pagerAdapter.getItem(position);
        Fragment lastFragment = pagerAdapter.getItem(currentPageType);
        if (currentFragment instanceof BaseFragment)
            ((BaseFragment) currentFragment).onResumeVisibility();
        else if (currentFragment instanceof BaseFragmentForKotlin)
            ((BaseFragmentForKotlin) currentFragment).onResumeVisibility();
        if (lastFragment instanceof BaseFragment)
            ((BaseFragment) lastFragment).onResumeVisibility();
        else if (lastFragment instanceof BaseFragmentForKotlin)
            ((BaseFragmentForKotlin) lastFragment).onResumeVisibility();

        currentPageType = position;

        // For example, a swipe from HOME to TREND first sends homePageViews() and then starts
        // trendPageViewsTimeEvent().
        startScreenTimeEvent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only TREND and HOME are timed; VIRTUAL_TEST and MORE record nothing. Each start is matched
     * by stopScreenTimeEvent on the next page change or in onPause.
     */
    private void startScreenTimeEvent() {
        if (currentPageType == ScreenType.TREND)
            Analytics.trendPageViewsTimeEvent();
        else if (currentPageType == ScreenType.HOME)
            Analytics.homePageViewsTimeEvent();
    }

    private void stopScreenTimeEvent() {
        if (currentPageType == ScreenType.TREND)
            Analytics.trendPageViews();
        else if (currentPageType == ScreenType.HOME)
            Analytics.homePageViews();
    }

    /**
     * navigation_test gets a title but has no page; it only triggers the test flow.
     */
    public void updateBottomNavigationViewOptionsMenu() {
        Menu bottomNavigationViewMenu = mBottomNavigationView.getMenu();
        bottomNavigationViewMenu.findItem(R.id.navigation_home).setTitle(R.string.main_home);
        bottomNavigationViewMenu.findItem(R.id.navigation_trend).setTitle(R.string.main_trend);
        bottomNavigationViewMenu.findItem(R.id.navigation_test).setTitle(R.string.main_add);
        bottomNavigationViewMenu.findItem(R.id.navigation_virtual_test).setTitle(R.string.main_virtual_spirometry_activities);
        bottomNavigationViewMenu.findItem(R.id.navigation_more).setTitle(R.string.main_more);
    }
    //endregion

    //region BUTTONS INTERACTION
    /**
     * Bottom Navigation Click Listener
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each page item sets the shadow and the toolbar title and then moves the pager. When the
        // page actually changes, that move fires onPageSelected.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                shadowView.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.main_home);
                mViewPager.setCurrentItem(ScreenType.HOME);
                return true;
            case R.id.navigation_more:
                shadowView.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.main_more);
                mViewPager.setCurrentItem(ScreenType.MORE);
                return true;
            // Returns false, so the test item is never shown as selected and the current page
            // stays. The presenter runs the test flow instead.
            case R.id.navigation_test:
                mainPresenter.startTest();
                return false;
            case R.id.navigation_trend:
                // Trend is the only page that hides the shadow below the toolbar.
                shadowView.setVisibility(View.GONE);
                toolbar.setTitle(R.string.main_trend);
                mViewPager.setCurrentItem(ScreenType.TREND);
                return true;
            case R.id.navigation_virtual_test:
                shadowView.setVisibility(View.VISIBLE);
                toolbar.setTitle(R.string.main_virtual_spirometry_activities);
                mViewPager.setCurrentItem(ScreenType.VIRTUAL_TEST);
                return true;
        }

        // Unknown item ids are not consumed.
        return false;
    }

    /**
     * Uses the same page-to-item mapping as onPageSelected, but reads the pager's current item.
     */
    private void setSelectNavigationViewFromViewPager() {
        int currentItem = mViewPager.getCurrentItem();

        switch (currentItem) {
            case ScreenType.HOME:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case ScreenType.TREND:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_trend);
                break;
            case ScreenType.VIRTUAL_TEST:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_virtual_test);
                break;
            case ScreenType.MORE:
                mBottomNavigationView.setSelectedItemId(R.id.navigation_more);
                break;
        }
    }

    /**
     * Show snack bar when the device is connected
     */
    @Override
    public void onDeviceConnected() {
        // ApplicationClass supplies the battery image resource, which is shown as the action icon
        // next to the connected message.
        int batteryLevelImage = ApplicationClass.getImageOfBatteryLevelStatus();
        Drawable batteryLevelDrawable = getResources().getDrawable(batteryLevelImage);

        SnackBar snackBar = new SnackBar();
        snackBar.view(lytSnackBar)
                .duration(SnackBar.SnackBarDuration.LONG)
                .text(getString(R.string.main_device_connected_alert_message), " ")
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.aqua))
                .textColors(Color.WHITE, Color.WHITE)
                .setIconForTitle(getResources().getDrawable(R.drawable.ic_device_white), SnackBar.IconPosition.LEFT, 0)
                .setIconForAction(batteryLevelDrawable , SnackBar.IconPosition.LEFT , 0);
        showSnackBar(snackBar);

        // The firmware check runs only after a connection, so firmwareUpdateAvailable can follow
        // only a connected device.
        mainPresenter.checkFirmwareUpdate();
    }

    @Override
    public void onDeviceDisconnected() {
        SnackBar snackBar = new SnackBar();
        snackBar.view(lytSnackBar)
                .duration(SnackBar.SnackBarDuration.LONG)
                .text(getString(R.string.main_device_not_connected_alert_title), null)
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.coral))
                .textColors(Color.WHITE, Color.WHITE)
                .setIconForTitle(getResources().getDrawable(R.drawable.ic_device_white), SnackBar.IconPosition.LEFT, 0);
        showSnackBar(snackBar);
    }

    @Override
    public void doPairDevice() {
        Intent intent = new Intent(this, DevicePairActivity.class);
        // Tells DevicePairActivity that pairing was started from inside the app.
        intent.putExtra("INTERNAL_PAIR", true);
        startActivity(intent);

        // Slides the new screen in from the right, as the other forward navigations here do.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openTestActivity() {
        startActivity(new Intent(this, TestActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openIncompleteTestDialog() {
        // Both choices go back to the presenter: the positive button resumes the unfinished test
        // and the negative one starts a new test.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.main_continue_incomplete_test_dialog_message)
                .setTitle(R.string.main_continue_incomplete_test_dialog_title)
                .setPositiveButton(R.string.main_continue_incomplete_test_dialog_positive_action,
                    (dialog, id) -> mainPresenter.continueIncompleteTest())
                .setNegativeButton(R.string.main_continue_incomplete_test_dialog_negative_action,
                    (dialog, id) -> mainPresenter.continueWithNewTest());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == BluetoothUtils.ENABLE_BLUETOOTH_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Retries the connection that needed the Bluetooth permission.
            mainPresenter.connectDevice();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.permission_necessary_alert_message)).setTitle(getString(R.string.permission_necessary_alert_title))
                    .setPositiveButton(R.string.go_to_setting, (dialog, id) -> {
                        // Opens this package's system app-details page. Because the dialog cannot
                        // be cancelled, the settings button is the only way to close it.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    });

            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void openFirmwareUpdatePage() {
        Intent intent = new Intent(this, OpenFragmentOnActivity.class);
        // This extra selects which fragment OpenFragmentOnActivity shows.
        intent.putExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, 100);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Has only a dismiss button. The update flow below opens it when the battery is too low.
     */
    public void openLowBatteryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.firmware_update_error_battery_message)
                .setTitle(R.string.firmware_update_error_title)
                .setPositiveButton(R.string.okay,
                        (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void joinVirtualSpirometryCall(IncomingVirtualSpirometry incomingVirtualSpirometry) {
        Intent intent = new Intent(this , TestingActivity.class);
        // TestingActivity must read the call object under this same key.
        intent.putExtra("IncomingVirtualSpirometryIntentKey" , incomingVirtualSpirometry);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_right , R.anim.slide_out_left);
    }
    //endregion

    //region RELOAD & PAGES
    @Override
    public void showUncompletedSurveyPop(String sessionId, String surveyTemplateId) {
        // The session date fills the two placeholders of the message, once formatted as a date and
        // once as a time.
        Date date = mainPresenter.getSessionDate(sessionId);
        String strDate = DateHelpers.convert(date, "MMM dd, yyyy");
        String strTime = DateHelpers.convert(date, DateHelpers.HOUR_AND_MINUTE_FORMAT);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.survey_incomplete_alert_title)
                .setMessage(String.format(getString(R.string.survey_incomplete_alert_message), strDate, strTime))
                .setPositiveButton(R.string.survey_incomplete_alert_complete_button, (dialog, which) -> {
                    Intent intent = new Intent(this, SymptomAssessmentSurveyActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("surveyTemplateId", surveyTemplateId);
                    startActivity(intent);
                });

        builder.create().show();
    }

    @Override
    public void firmwareUpdateAvailable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must press update.
        builder.setTitle(R.string.main_oad_alert_title)
                .setMessage(R.string.main_oad_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.main_oad_update_action, (dialog, id) ->{
                    if (ApplicationClass.isSpirohomeConnected()) {
                        // For example, a battery level of 14 opens the low-battery dialog, while
                        // 15 opens the update page.
                        if (ApplicationClass.getDeviceBatteryLevel() < 15) {
                            openLowBatteryDialog();
                        } else {
                            openFirmwareUpdatePage();
                        }
                    } else {
                        // If the device is disconnected, the dialog closes and immediately shows
                        // again. It keeps coming back until the update is pressed while the device
                        // is connected.
                        dialog.cancel();
                        firmwareUpdateAvailable();
                }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onVirtualSpirometryCallAvailable(IncomingVirtualSpirometry incomingVirtualSpirometry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This, together with setCanceledOnTouchOutside(false), means only Join or Reject can
        // close the popup.
        builder.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.virtual_spirometry_call_popup, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieAnimationView);
        ImageButton btnReject = view.findViewById(R.id.btnReject);
        ImageButton btnJoin = view.findViewById(R.id.btnJoin);

        TextView tvOrganizationName = view.findViewById(R.id.tvOrganizationName);
        TextView tvStaffName = view.findViewById(R.id.tvStaffName);

        tvOrganizationName.setText(incomingVirtualSpirometry.getOrganizationName());
        tvStaffName.setText(incomingVirtualSpirometry.getStaffFullName());

        // The not-connected layout replaces the animation only when the device is disconnected and
        // the call's flag is set.
        if (!ApplicationClass.isSpirohomeConnected() && incomingVirtualSpirometry.isShowDeviceConnectionStatusOnIncomingPop()) {
            lottieAnimationView.setVisibility(View.GONE);
            view.findViewById(R.id.ivDeviceNotConnected).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvDeviceNotConnected).setVisibility(View.VISIBLE);
        } else {
            lottieAnimationView.setAnimation(R.raw.virtual_spirometry_call);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setVisibility(View.VISIBLE);
            view.findViewById(R.id.ivDeviceNotConnected).setVisibility(View.GONE);
            view.findViewById(R.id.tvDeviceNotConnected).setVisibility(View.INVISIBLE);
        }

        btnJoin.setOnClickListener(view1 -> {
            // The presenter reports whether the join succeeded.
            boolean isJoined = mainPresenter.joinVirtualSpirometryCall();
            // The flag is set on every Join tap. A popup shown again after a failed join therefore
            // shows the not-connected state if the device is still disconnected.
            incomingVirtualSpirometry.setShowDeviceConnectionStatusOnIncomingPop(true);

            // A failed join opens a new popup for the same call before this one is dismissed.
            if (!isJoined)
                onVirtualSpirometryCallAvailable(incomingVirtualSpirometry);

            dialog.dismiss();
        });

        btnReject.setOnClickListener(view1 -> {
            // The presenter handles the rejection, then the popup closes.
            mainPresenter.rejectVirtualSpirometryCall();
            dialog.dismiss();
        });
    }

    private void showSnackBar(SnackBar snackBar) {
        View sbView = snackBar.getSnackBar().getView();
        // The cast assumes the snack bar view sits in a CoordinatorLayout, as lytSnackBar is.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                sbView.getLayoutParams();
        // Moves the snack bar to the top of the layout instead of the bottom.
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        snackBar.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters started work in onCreate and are released here.
        mainPresenter.unregister();
        syncPresenter.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the current page's timing while the activity is in the background. onResume
        // starts it again, so time in the background is not counted.
        stopScreenTimeEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScreenTimeEvent();
        // Runs on each return to the foreground and may lead to onVirtualSpirometryCallAvailable.
        mainPresenter.checkVirtualSpirometryCall();
        if(pagerAdapter != null){
            Fragment currentFragment = pagerAdapter.getItem(currentPageType);
            if (currentFragment instanceof BaseFragment)
                ((BaseFragment) currentFragment).onResumeVisibility();
            else if (currentFragment instanceof BaseFragmentForKotlin)
                ((BaseFragmentForKotlin) currentFragment).onResumeVisibility();
        }
    }
    //endregion

    public static class ScreenType {
        /**
         * The page positions must match the order of the fragment list in setViewPager and the
         * switch mappings to navigation items.
         */
        static final int HOME = 0;
        static final int TREND = 1;
        static final int VIRTUAL_TEST = 2;
        static final int MORE = 3;

        /**
         * The private constructor stops the holder from being instantiated.
         */
        private ScreenType() {
        }
    }
}
