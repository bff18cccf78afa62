/*
 * Runs one pulmonary function test session on screen by moving a single container between device
 * preparation, baseline setup, live testing and trial overview pages, then hands the finished
 * session to the result screen. PulmonaryFunctionTestPresenter drives the measurement and reports
 * progress through the listener built in testPresenterListener; each callback switches pages,
 * updates the testing fragment or raises an alert. Alerts are chained through mCurrentAlertDialog,
 * so a new one appears only after the previous one has been dismissed. The currentFragment field
 * records which page is showing and guards every page switch and several alerts. When the
 * launching intent carries an incoming virtual session, a VirtualSpirometryPresenter also runs a
 * call, receives events that mirror test progress, and shows a draggable minimized call view that
 * snaps to the nearest screen corner.
 */
package io.rentenix.spirohome.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.VirtualSpirometryEventType;
import io.rentenix.spirohome.helpers.FragmentTransaction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.ui.activities.remoteSpirometry.RemoteSpirometryPermissionPresenter;
import io.rentenix.spirohome.ui.activities.remoteSpirometry.VirtualSpirometryPresenter;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.fragments.test.PrepareDeviceFragment;
import io.rentenix.spirohome.ui.fragments.test.PulmonaryFunctionTestPresenter;
import io.rentenix.spirohome.ui.fragments.test.SetupBaselineFragment;
import io.rentenix.spirohome.ui.fragments.test.TestView;
import io.rentenix.spirohome.ui.fragments.test.TestingFragment;
import io.rentenix.spirohome.ui.fragments.test.TrialResultFragment;
import io.rentenix.spirohome.utils.SizeUtils;

/**
 *
 * A activity owns flow of testing process.
 *
 * @see io.rentenix.spirohome.ui.fragments.test.PrepareDeviceFragment
 * @see io.rentenix.spirohome.ui.fragments.test.SetupBaselineFragment
 * @see io.rentenix.spirohome.ui.fragments.test.TestingFragment
 * @see io.rentenix.spirohome.ui.fragments.test.TrialResultFragment
 */
public class TestingActivity
        extends BaseActivity
        implements VirtualSpirometryPresenter.Listener, View.OnTouchListener {

    /**
     * Full-screen loading overlay. startTrial shows it, and the presenter callbacks and page
     * switches hide it again.
     */
    @BindView(R.id.lytLoading) FrameLayout lytLoading;
    @BindView(R.id.lytMinimizedVirtualCallContent) RelativeLayout lytMinimizedVirtualCallContent;


    /**
     * Created in onCreate before any page is shown. Every step of the test flow reads its
     * measurement count and warnings from here.
     */
    private PulmonaryFunctionTestPresenter pulmonaryFunctionTestPresenter;
    /**
     * Set only in onTestStarted, so it stays null until the first test has started. Tidal,
     * plateau, flow and completion callbacks call into it directly.
     */
    private TestingFragment testingFragment;
    /**
     * Built once in onCreate and reused for every visit to the trial overview page.
     * openTrialOverviewPage refills its data each time.
     */
    private TrialResultFragment trialResultFragment;
    /**
     * Page currently placed in the container. Page switches check it so that a repeated callback
     * does not replace the page with a copy of itself.
     */
    private FragmentType currentFragment;

    /**
     * The one alert this activity tracks. dismissCurrentAlertDialog closes it before another is
     * built, so at most one tracked alert is on screen.
     */
    private AlertDialog mCurrentAlertDialog;
    /**
     * Passed to the trial result fragment when it is created and later updated from that page's
     * toggle.
     */
    private boolean isShowPredictedCurve = false;
    /**
     * Non-null only when onCreate received incoming virtual session data. isVirtualSpirometryTest
     * uses it as the virtual mode flag.
     */
    private VirtualSpirometryPresenter virtualSpirometryPresenter;

    /**
     * Runs the listener only after any showing alert has closed, clearing the field first so the
     * listener can assign a new one. When no alert is showing, the listener runs at once with a
     * null dialog, so callbacks must not rely on that argument.
     */
    private void dismissCurrentAlertDialog(DialogInterface.OnDismissListener listener) {
        if (mCurrentAlertDialog != null && mCurrentAlertDialog.isShowing()) {
            // The dismiss listener is replaced rather than added to, so any earlier dismiss
            // listener on this dialog no longer runs.
            mCurrentAlertDialog.setOnDismissListener(dialog -> {
                mCurrentAlertDialog = null;
                listener.onDismiss(dialog);
            });
            mCurrentAlertDialog.dismiss();
        } else {
            mCurrentAlertDialog = null;
            listener.onDismiss(null);
        }
    }

    /**
     * Expects mCurrentAlertDialog to have just been assigned. Every caller creates the dialog in
     * the line before.
     */
    private void showCurrentAlertDialog() {
        mCurrentAlertDialog.show();
    }

    /**
     * First gate before a trial starts. It checks the volume, then the safety warning, then the
     * rest period in checkWaitForTestingPopup, and finally starts the trial. Answering an alert
     * moves on to the next gate.
     */
    private void checkErrorPopupsForTesting() {
        // A zero stream volume is only reported during a local test. In virtual mode this check is
        // skipped and the flow continues with the safety warning.
        if (pulmonaryFunctionTestPresenter.getCurrentStreamVolume() == 0 && !isVirtualSpirometryTest()) {
            // Show "turn up volume" alert
            dismissCurrentAlertDialog(dialog -> {
                mCurrentAlertDialog = new AlertDialog
                        .Builder(TestingActivity.this)
                        .setMessage(getString(R.string.testing_alert_turn_up_volume_message))
                        .setTitle(getString(R.string.testing_alert_turn_up_volume_title))
                        .setPositiveButton(getString(R.string.testing_alert_continue_action), (dialog1, which) -> {
                            // Continuing from the volume alert goes straight to the wait check, so
                            // the safety warning is not checked on this path.
                            checkWaitForTestingPopup();
                        }).create();
                showCurrentAlertDialog();
            });
        } else if (pulmonaryFunctionTestPresenter.hasSafetyWarning()) {
            // Show "safety alert" alert
            dismissCurrentAlertDialog(dialog -> {
                mCurrentAlertDialog = new AlertDialog
                        .Builder(TestingActivity.this)
                        .setMessage(getString(R.string.testing_alert_safety_warning_message))
                        .setTitle(getString(R.string.testing_alert_safety_warning_title))
                        .setPositiveButton(getString(R.string.testing_alert_end_session_action), (dialog1, which) -> {
                            // Ending the session here saves it and leaves for the result screen.
                            openTestResultPage();
                        })
                        .setNegativeButton(getString(R.string.testing_alert_add_trial_action), (dialog1, which) -> {
                            checkWaitForTestingPopup();
                        }).create();
                showCurrentAlertDialog();
            });
        } else {
            checkWaitForTestingPopup();
        }
    }

    /**
     * Second gate. If the presenter wants a pause before the next trial, the user chooses between
     * starting anyway and waiting. Otherwise the trial starts at once.
     */
    private void checkWaitForTestingPopup() {
        if (pulmonaryFunctionTestPresenter.isWaitForNextTrial()) {
            // Show "wait for next test" alert
            dismissCurrentAlertDialog(dialog -> {
                mCurrentAlertDialog = new AlertDialog
                        .Builder(TestingActivity.this)
                        .setMessage(getString(R.string.testing_alert_wait_for_next_test_message))
                        .setTitle(getString(R.string.testing_alert_wait_for_next_test_title))
                        .setPositiveButton(getString(R.string.testing_alert_add_trial_action), (dialog1, which) -> {
                            startTrial();
                        }).setNegativeButton(getString(R.string.testing_alert_wait_action), (dialog1, which) -> {
                            // The wait choice leaves the testing page rather than starting a
                            // trial.
                            wait20Seconds();
                        }).create();
                showCurrentAlertDialog();
            });
        } else {
            startTrial();
        }
    }

    /**
     * The overlay stays visible until a presenter callback such as onSetupBaseline or
     * onTestStarted hides it.
     */
    private void startTrial() {
        lytLoading.setVisibility(View.VISIBLE);
        pulmonaryFunctionTestPresenter.startTest();
    }

    /**
     * Starts no timer. While the testing page is showing, it sends the user to device preparation
     * if there are no trials yet, or to the trial overview otherwise. On any other page it does
     * nothing.
     */
    private void wait20Seconds() {
        if (currentFragment == FragmentType.Testing) {
            if (pulmonaryFunctionTestPresenter.getMeasurementSize() == 0) {
                openDevicePreparePage();
            } else {
                openTrialOverviewPage();
            }
        }
    }

    /**
     * Called from the overview's save action. A session grade warning only blocks saving while
     * fewer than 8 measurements exist. For example, a warning with 5 trials shows the alert, while
     * a warning with 8 trials goes straight to the result page.
     */
    private void endTest() {
        if (pulmonaryFunctionTestPresenter.hasSessionGradeWarning() &&
                pulmonaryFunctionTestPresenter.getMeasurementSize() < 8) {
            // Show "session grade alert"
            dismissCurrentAlertDialog(dialog -> {
                mCurrentAlertDialog = new AlertDialog
                        .Builder(TestingActivity.this)
                        .setMessage(getString(R.string.testing_alert_session_grade_message))
                        .setTitle(getString(R.string.testing_alert_session_grade_title))
                        .setPositiveButton(getString(R.string.testing_alert_end_session_action), (dialog1, which) -> {
                            openTestResultPage();
                        })
                        .setNegativeButton(getString(R.string.testing_alert_add_trial_action), (dialog1, which) -> {
                            // Adding a trial reruns the full gate chain from the volume check.
                            checkErrorPopupsForTesting();
                        }).create();
                showCurrentAlertDialog();
            });
        } else {
            openTestResultPage();
        }
    }

    /**
     * The alert cannot be cancelled by tapping outside, so the user must either continue or
     * cancel. Continuing only closes the alert and leaves the test running.
     */
    private void cancelTrialAction() {
        // Show "cancel trial" alert
        dismissCurrentAlertDialog(dialog -> {
            mCurrentAlertDialog = new AlertDialog
                    .Builder(TestingActivity.this)
                    .setMessage(getString(R.string.testing_alert_cancel_trial_message))
                    .setTitle(getString(R.string.testing_alert_cancel_trial_title))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.testing_alert_continue_action), (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .setPositiveButton(getString(R.string.testing_alert_cancel_trial_action), (dialog1, which) -> {
                        cancelTrial();
                    }).create();
            showCurrentAlertDialog();
        });

    }

    /**
     * Stops the presenter before navigating, so no further test callbacks arrive for this trial.
     */
    private void cancelTrial() {
        // Cancel current test
        pulmonaryFunctionTestPresenter.stopTest();

        // With saved trials the user lands on the overview. With none, onBackPressed ends the
        // session unsaved and leaves the activity.
        if (pulmonaryFunctionTestPresenter.getMeasurementSize() > 0) {
            openTrialOverviewPage();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulmonary_function_test);
        // Fills the BindView fields from the layout just set. This must run before anything
        // touches lytLoading.
        ButterKnife.bind(this);

        pulmonaryFunctionTestPresenter = new PulmonaryFunctionTestPresenter(
                this, testPresenterListener());

        // Receives the predicted-curve flag as it is at creation time, which is false here.
        trialResultFragment = TrialResultFragment.newInstance(
                resultViewListener(), isShowPredictedCurve);

        // Prepare Device View Page
        currentFragment = FragmentType.PrepareDevice;
        // The first page is added directly rather than through the animated transition used by
        // later page switches.
        FragmentTransaction.Trans(R.id.container, PrepareDeviceFragment.newInstance(
                prepareDeviceViewListener()), getSupportFragmentManager(), "PrepareDeviceFragment");

        // Cached for onTouch, which snaps the minimized call view against these pixel bounds.
        screenHeight = SizeUtils.getScreenHeightPx(this);
        screenWidth = SizeUtils.getScreenWidthPx(this);

        IncomingVirtualSpirometry data = null;
        // Any failure reading or casting the extra leaves data null, and the activity then runs as
        // a plain local test.
        try {
            data = (IncomingVirtualSpirometry) getIntent().getSerializableExtra("IncomingVirtualSpirometryIntentKey");
        } catch (Exception ignored) {
        }

        // Virtual mode routes call audio through the speaker in in-call mode. onDestroy restores
        // normal mode.
        if (data != null) {
            AudioManager am =(AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_IN_CALL);
            am.setSpeakerphoneOn(true);

            // Passed to the presenter before prepareData runs at the end of onCreate.
            pulmonaryFunctionTestPresenter.setVirtualSpirometryData(data);

            virtualSpirometryPresenter = new VirtualSpirometryPresenter(this, this);
            virtualSpirometryPresenter.setActivityId(data.get_id());
            virtualSpirometryPresenter.createAudioAndVideoTracksForLocalParticipant();

            findViewById(R.id.lytMaximizedVirtualCallContent).setVisibility(View.VISIBLE);
            // Only the minimized call view becomes draggable, handled by onTouch.
            lytMinimizedVirtualCallContent.setOnTouchListener(this);
        }

        pulmonaryFunctionTestPresenter.prepareData();
        initViews();
    }

    /**
     * True only when onCreate created the call presenter, so local tests skip every virtual-only
     * branch.
     */
    private boolean isVirtualSpirometryTest() {
        return virtualSpirometryPresenter != null;
    }

    /**
     * Lets callbacks report progress without checking the mode themselves. In a local test this
     * does nothing.
     */
    private void sendVirtualSpirometryEvent(VirtualSpirometryEventType type) {
        if (isVirtualSpirometryTest()) {
            virtualSpirometryPresenter.sendEvent(type);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed to the superclass and otherwise ignored here.
        if (requestCode == RemoteSpirometryPermissionPresenter.CAMERA_MIC_PERMISSION_REQUEST_CODE) {
            boolean cameraAndMicPermissionGranted = grantResults.length > 0;

            for (int grantResult : grantResults) {
                // An empty grantResults array leaves this false, so a cancelled request is treated
                // as denied. Any single denial turns it false.
                cameraAndMicPermissionGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }

            if (cameraAndMicPermissionGranted) {
                // With both permissions granted, track creation is tried again. The first attempt
                // in onCreate may have triggered this permission request.
                virtualSpirometryPresenter.createAudioAndVideoTracksForLocalParticipant();
            } else {
                onPermissionDenied();
            }
        }
    }

    // Testing fragment page action listener
    private TestView.AnimationViewListener testingPageListener() {
        // A fresh listener is made for each TestingFragment created in onTestStarted.
        return new TestView.AnimationViewListener() {
            @Override
            public void onPressedCancelButton() {
                cancelTrialAction();
            }

            @Override
            public void onTestCompletedAnimationEnd() {
                // The testing page signals the end of its completion animation, which onTrialEnded
                // starts, and the flow then moves to the overview.
                openTrialOverviewPage();
            }
        };
    }

    // Device prepare view page action listener
    private TestView.PrepareDeviceViewListener prepareDeviceViewListener() {
        return new TestView.PrepareDeviceViewListener() {
            @Override
            public void onClickStartTest() {
                // Starting from the preparation page goes through the same gate chain as adding a
                // trial.
                checkErrorPopupsForTesting();
            }

            @Override
            public void onPressedCancelButton() {
                cancelTrialAction();
            }
        };
    }

    // Trial result fragment page action listener
    private TestView.ResultViewListener resultViewListener() {
        return new TestView.ResultViewListener() {
            @Override
            public void onStartTest() {
                checkErrorPopupsForTesting();
            }

            @Override
            public void onSaveTest() {
                endTest();
            }

            @Override
            public void deletedTest(int position) {
                // Deletion waits for confirmation. This method only asks the presenter to remove
                // the measurement, and onMeasurementDeleted updates the page.
                dismissCurrentAlertDialog(dialog -> {
                    mCurrentAlertDialog = new AlertDialog
                            .Builder(TestingActivity.this)
                            .setMessage(getString(R.string.testing_alert_delete_trial_message))
                            .setTitle(getString(R.string.testing_alert_delete_trial_title))
                            .setCancelable(true)
                            .setNegativeButton(getString(R.string.testing_alert_cancel_action), (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .setPositiveButton(getString(R.string.testing_alert_delete_trial_action), (dialog1, which) -> {
                                pulmonaryFunctionTestPresenter.removeMeasurement(position);
                            }).create();
                    showCurrentAlertDialog();
                });
            }

            @Override
            public void onShowPredictedCurve(boolean value) {
                // Only the stored field changes here. The existing trialResultFragment is not
                // updated from this method.
                isShowPredictedCurve = value;
            }
        };
    }

    private PulmonaryFunctionTestPresenter.Listener testPresenterListener() {
        // Callbacks that change views wrap that work in runOnUiThread. Virtual events are sent
        // before the UI work is queued.
        return new PulmonaryFunctionTestPresenter.Listener() {
            @Override
            public void onLoading() {
                runOnUiThread(()-> lytLoading.setVisibility(View.VISIBLE));
            }

            @Override
            public void onSetupBaseline() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.baseline_started);
                runOnUiThread(()-> {
                    lytLoading.setVisibility(View.GONE);

                    // Repeated baseline callbacks keep the page already showing instead of
                    // stacking another transition.
                    if (currentFragment != FragmentType.SetupBaseline) {
                        currentFragment = FragmentType.SetupBaseline;
                        FragmentTransaction.TransAnim(R.id.container,
                                new SetupBaselineFragment(), getSupportFragmentManager(), "testCalibrationFragment");
                    }
                });
            }

            @Override
            public void onTestStarted() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.test_started);
                runOnUiThread(()-> {
                    lytLoading.setVisibility(View.GONE);

                    if (currentFragment != FragmentType.Testing) {
                        currentFragment = FragmentType.Testing;
                        // A new testing fragment is made on every entry to the testing page, and
                        // the field is repointed at it for the callbacks below.
                        testingFragment = TestingFragment.newInstance(testingPageListener(), isVirtualSpirometryTest());
                        FragmentTransaction.TransAnim(R.id.container,
                                testingFragment, getSupportFragmentManager(), "TestingFragment");
                    }
                });
            }

            @Override
            public void onTidalExpirationStarted() {
                testingFragment.onTidalExpiration();
            }

            @Override
            public void onTidalInspirationStarted() {
                testingFragment.onTidalInspiration();
            }

            @Override
            public void onManoeuvreStarted() {
                testingFragment.onManoeuvreStarted();
            }

            @Override
            public void onStableTidal(boolean isTidal) {
                testingFragment.onStableTidal(isTidal);
            }

            @Override
            public void onPlateauDetected() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.plateau_detected);
                testingFragment.onPlateauDetected();
            }

            @Override
            public void onExpirationTime15SecondsOnManoeuvre() {
                testingFragment.onExpirationTime15SecondsOnManoeuvre();
            }

            // Shared handling for timeout, baseline timeout, jitter and out-of-range failures. The
            // balloon animation is reset if the testing page is up. A non-cancelable alert is then
            // shown with a restart action that reruns the gate chain.
            @Override
            public void onTimeOut() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.time_out);
                runOnUiThread(()-> {
                    if (currentFragment == FragmentType.Testing) {
                        testingFragment.resetBalloonAnimation();
                    }

                    AlertDialog.Builder builder = new AlertDialog
                            .Builder(TestingActivity.this)
                            .setMessage(getString(R.string.testing_alert_timeout_message))
                            .setTitle(getString(R.string.testing_alert_timeout_title))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.testing_alert_restart_trial_action), (dialog1, which) -> {
                                checkErrorPopupsForTesting();
                            });

                    // The second button depends on progress. With at least one trial it opens the
                    // overview. With none it cancels through onBackPressed, ending the session
                    // unsaved.
                    if (pulmonaryFunctionTestPresenter.getMeasurementSize() != 0) {
                        builder.setNegativeButton(getString(R.string.testing_alert_see_trials_action), (dialog1, which) -> {
                            openTrialOverviewPage();
                        });
                    } else {
                        builder.setNegativeButton(getString(R.string.testing_alert_cancel_trial_action), (dialog1, which) -> {
                            onBackPressed();
                        });
                    }
                    // The builder is prepared first, but the dialog is only created after any
                    // earlier alert has closed.
                    dismissCurrentAlertDialog(dialog -> {
                        mCurrentAlertDialog = builder.create();
                        showCurrentAlertDialog();
                    });
                });
            }

            // Same flow as onTimeOut, including the same virtual event type. Only the message text
            // differs.
            @Override
            public void onBaselineTimeOut() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.time_out);
                runOnUiThread(()-> {
                    if (currentFragment == FragmentType.Testing) {
                        testingFragment.resetBalloonAnimation();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(TestingActivity.this)
                            .setMessage("Offset calculation period times out. Please try again.")
                            .setTitle(getString(R.string.testing_alert_timeout_title))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.testing_alert_restart_trial_action), (dialog1, which) -> {
                                checkErrorPopupsForTesting();
                            });

                    if (pulmonaryFunctionTestPresenter.getMeasurementSize() != 0) {
                        builder.setNegativeButton(getString(R.string.testing_alert_see_trials_action), (dialog1, which) -> {
                            openTrialOverviewPage();
                        });
                    } else {
                        builder.setNegativeButton(getString(R.string.testing_alert_cancel_trial_action), (dialog1, which) -> {
                            onBackPressed();
                        });
                    }
                    dismissCurrentAlertDialog(dialog -> {
                        mCurrentAlertDialog = builder.create();
                        showCurrentAlertDialog();
                    });
                });

            }

            // Unlike the timeouts, there is no cancel option with zero trials. The alert then
            // offers only the restart action.
            @Override
            public void onJitter() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.jitter);
                runOnUiThread(()-> {
                    if (currentFragment == FragmentType.Testing) {
                        testingFragment.resetBalloonAnimation();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(TestingActivity.this);
                    builder.setMessage(getString(R.string.testing_alert_jitter_message))
                            .setTitle(getString(R.string.testing_alert_jitter_title))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.testing_alert_restart_trial_action), (dialog1, which) -> {
                                checkErrorPopupsForTesting();
                            });

                    if (pulmonaryFunctionTestPresenter.getMeasurementSize() != 0) {
                        builder.setNegativeButton(getString(R.string.testing_alert_see_trials_action), (dialog1, which) -> {
                            openTrialOverviewPage();
                        });
                    }

                    dismissCurrentAlertDialog(dialog -> {
                        mCurrentAlertDialog = builder.create();
                        showCurrentAlertDialog();
                    });
                });
            }

            // Same structure as onJitter. With no trials, restarting is the only way out of the
            // alert.
            @Override
            public void onTofOutOfRange() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.tof_out_of_range);
                runOnUiThread(()-> {
                    if (currentFragment == FragmentType.Testing) {
                        testingFragment.resetBalloonAnimation();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(TestingActivity.this);
                    builder.setMessage(getString(R.string.testing_alert_out_of_range_message))
                            .setTitle(getString(R.string.testing_alert_out_of_range_title))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.testing_alert_restart_trial_action), (dialog1, which) -> {
                                checkErrorPopupsForTesting();
                            });

                    if (pulmonaryFunctionTestPresenter.getMeasurementSize() != 0) {
                        builder.setNegativeButton(getString(R.string.testing_alert_see_trials_action), (dialog1, which) -> {
                            openTrialOverviewPage();
                        });
                    }

                    dismissCurrentAlertDialog(dialog -> {
                        mCurrentAlertDialog = builder.create();
                        showCurrentAlertDialog();
                    });
                });
            }

            // No device event is sent once the user is on a result page. Any open alert, such as
            // the disconnect alert, is closed before the flow resumes.
            @Override
            public void onDeviceConnected() {
                if (currentFragment != FragmentType.TrialResult && currentFragment != FragmentType.SessionResult) {
                    sendVirtualSpirometryEvent(VirtualSpirometryEventType.device_connected);
                }

                runOnUiThread(()-> {
                    dismissCurrentAlertDialog(dialog -> {
                        // A reconnection during baseline or testing goes back to device
                        // preparation, because the interrupted trial cannot continue.
                        if (currentFragment == FragmentType.Testing || currentFragment == FragmentType.SetupBaseline) {
                            openDevicePreparePage();
                        }

                        lytLoading.setVisibility(View.GONE);
                    });
                });
            }

            // Stops the test and blocks the screen with a non-cancelable alert on every page
            // except the session result. Its only action leaves through onBackPressed.
            @Override
            public void onDeviceDisconnected() {
                if (currentFragment != FragmentType.TrialResult && currentFragment != FragmentType.SessionResult) {
                    sendVirtualSpirometryEvent(VirtualSpirometryEventType.device_disconnected);
                }

                runOnUiThread(()-> {
                    // Device disconnects during a test, reset the balloon animation
                    if (currentFragment == FragmentType.Testing) {
                        testingFragment.resetBalloonAnimation();
                    }

                    // Show "error" alert
                    if (currentFragment != FragmentType.SessionResult) {
                        dismissCurrentAlertDialog(dialog -> {
                            mCurrentAlertDialog = new AlertDialog.Builder(TestingActivity.this)
                                    .setMessage(getString(R.string.testing_alert_device_disconnected_message))
                                    .setTitle(getString(R.string.testing_alert_device_disconnected_title))
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.testing_alert_return_home_action), (dialog1, which) -> {
                                        onBackPressed();
                                    }).create();
                            showCurrentAlertDialog();
                        });

                        // Runs right after the alert request, without waiting for any earlier
                        // alert to be dismissed.
                        pulmonaryFunctionTestPresenter.stopTest();

                        lytLoading.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onTrialEnded(Session session) {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.test_ended);
                // The session argument is not used. The fragment's completion animation ends in
                // onTestCompletedAnimationEnd, which opens the overview.
                runOnUiThread(()-> testingFragment.onTestCompleted());
            }

            @Override
            public void onVirtualSpirometrySessionDidUpserted() {
                // Hides the loader and sends the fetch event to the remote side only in virtual
                // mode.
                runOnUiThread(() -> lytLoading.setVisibility(View.GONE));
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.fetch_result);
            }

            @Override
            public void onMeasurementDeleted() {
                sendVirtualSpirometryEvent(VirtualSpirometryEventType.trial_deleted);
                runOnUiThread(()-> {
                    // Deleting the last trial sends the user back to device preparation and
                    // reports the preparation step. Otherwise the overview is redrawn from the
                    // current session.
                    if (pulmonaryFunctionTestPresenter.getMeasurements().size() == 0) {
                        openDevicePreparePage();
                        sendVirtualSpirometryEvent(VirtualSpirometryEventType.preparation);
                    } else {
                        trialResultFragment.updateViews(pulmonaryFunctionTestPresenter.getSession());
                    }
                });
            }

            @Override
            public void onFlowIndicator(float flow) {
                runOnUiThread(()-> testingFragment.showFlowIndicator(flow));
            }
        };
    }

    /**
     * Go to trial overview page
     */
    public void openTrialOverviewPage() {
        // The fragment gets the session's measurements before it is swapped in, so it shows fresh
        // data on every visit.
        if (currentFragment != FragmentType.TrialResult) {
            currentFragment = FragmentType.TrialResult;
            trialResultFragment.setMeasurements(pulmonaryFunctionTestPresenter.getSession());
            FragmentTransaction.TransAnim(R.id.container,
                    trialResultFragment, getSupportFragmentManager(), "TestingFragment", R.anim.slide_in_right, R.anim.slide_out_left);
            lytLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Go to device preparation page
     */
    public void openDevicePreparePage() {
        // Each visit builds a new preparation fragment with a fresh listener.
        if (currentFragment != FragmentType.PrepareDevice) {
            lytLoading.setVisibility(View.GONE);
            currentFragment = FragmentType.PrepareDevice;
            FragmentTransaction.TransAnim(R.id.container,
                    PrepareDeviceFragment.newInstance(prepareDeviceViewListener()),
                    getSupportFragmentManager(), "prepareDeviceFragment");
        }
    }

    /**
     * Go to session result page
     */
    public void openTestResultPage() {
        // Wrapped in runOnUiThread because it is reached from dialog buttons, onCallEnded and
        // presenter flows alike.
        runOnUiThread(() -> {
            // The session is ended as saved before its id is read for the intent.
            pulmonaryFunctionTestPresenter.endSession(true);
            // Marks the result page so that device callbacks arriving before finish completes skip
            // their events and alerts.
            currentFragment = FragmentType.SessionResult;
            Intent intent = new Intent(TestingActivity.this, TestActivity.class);
            intent.putExtra("sessionId", pulmonaryFunctionTestPresenter.getSession().get_id());
            intent.putExtra("isNew", true);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // This activity is closed, so going back from the result screen does not return to the
            // test.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Presenter cleanup runs first, then the tracked alert is dismissed so no dialog window
        // outlives the activity.
        pulmonaryFunctionTestPresenter.destroy();

        if (mCurrentAlertDialog != null && mCurrentAlertDialog.isShowing()) {
            mCurrentAlertDialog.dismiss();
        }

        // Undoes the in-call audio setup from onCreate and shuts down the call presenter.
        if (isVirtualSpirometryTest()) {
            virtualSpirometryPresenter.destroy();
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit through back, whether pressed or called by cancel, timeout and disconnect
        // handlers, ends the session as not saved before the activity closes.
        pulmonaryFunctionTestPresenter.endSession(false);
        super.onBackPressed();
    }

    /**
     * Tapping the minimized call view, or the minimize icon, calls showMinimizeScreen on the call
     * presenter.
     */
    @OnClick({R.id.imgMinimizeCall, R.id.lytMinimizedVirtualCallContent})
    public void minimizeVirtualCall() {
        virtualSpirometryPresenter.showMinimizeScreen();
    }

    @OnClick(R.id.imgMaximizeCall)
    public void maximizeVirtualCall() {
        virtualSpirometryPresenter.showMaximizeScreen();
    }

    @OnClick(R.id.imgVideoStatus)
    public void setVideoStatus() {
        virtualSpirometryPresenter.changeVideoStatus();
    }

    @OnClick(R.id.imgAudioStatus)
    public void setAudioStatus() {
        virtualSpirometryPresenter.changeAudioStatus();
    }

    /**
     * Called by the call presenter and after a permission denial. A session with trials is saved
     * and shown. Without trials the activity finishes directly and skips the endSession call made
     * by onBackPressed.
     */
    @Override
    public void onCallEnded() {
        runOnUiThread(()-> {
            if (pulmonaryFunctionTestPresenter.getMeasurementSize() != 0) {
                openTestResultPage();
            } else {
                finish();
            }
        });
    }

    /**
     * This alert is not stored in mCurrentAlertDialog, so dismissCurrentAlertDialog and onDestroy
     * do not close it.
     */
    public void onPermissionDenied() {
        runOnUiThread(()-> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.virtual_spirometry_permission_information)
                    .setPositiveButton(R.string.okay,
                            (dialog, which) -> onCallEnded());
            builder.create().show();
        });
    }

    /**
     * Paired with onResume, so the local call track runs only while the activity is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (isVirtualSpirometryTest()) {
            virtualSpirometryPresenter.stopLocalParticipantTrack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isVirtualSpirometryTest()) {
            virtualSpirometryPresenter.startLocalParticipantTrack();
        }
    }

    /**
     * Values for currentFragment. Each page switch sets one of them, and callbacks check them to
     * decide whether to navigate, reset the balloon, send events or raise alerts.
     */
    enum FragmentType {
        None,
        PrepareDevice,          // to device preparation page
        SetupBaseline,
        Testing,
        TrialResult,            // trial overview page
        SessionResult           // session result page
    }

    /**
     * Offset between the view's position and the raw finger position, captured on touch down so
     * the view keeps the same grab point while dragging.
     */
    float callViewXAxis;
    float callViewYAxis;

    int screenHeight;
    int screenWidth;

    /**
     * Drags the minimized call view, then snaps it to a corner on release. For example, if the
     * finger goes down at raw x 500 on a view at x 400, the offset is -100, and moving to raw x
     * 650 places the view at 550.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                callViewXAxis = view.getX() - event.getRawX();
                callViewYAxis = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                view.setY(event.getRawY() + callViewYAxis);
                view.setX(event.getRawX() + callViewXAxis);
                break;

            // The view's top-left point decides the quadrant. On a 1080 by 1920 screen, a 300 by
            // 400 view released at x 700, y 200 is right of 540 and above 960, so it lands at x
            // 1080 - 300 - 48 = 732, y 48.
            case MotionEvent.ACTION_UP:
                // Snap the call view to the nearest screen corner
                double screenMiddleByWidth = screenWidth / 2.0;
                double screenMiddleByHeight = screenHeight / 2.0;

                if (view.getX() < screenMiddleByWidth && view.getY() < screenMiddleByHeight) {
                    view.setX(48);
                    view.setY(48);
                } else if (view.getX() >= screenMiddleByWidth && view.getY() < screenMiddleByHeight) {
                    view.setX(screenWidth - view.getWidth() - 48);
                    view.setY(48);
                } else if (view.getX() < screenMiddleByWidth && view.getY() >= screenMiddleByHeight) {
                    view.setX(48);
                    view.setY(screenHeight - view.getHeight() - 48);
                } else {
                    view.setX(screenWidth - view.getWidth() - 48);
                    view.setY(screenHeight - view.getHeight() - 48);
                }
                break;
            // Other actions are not consumed. Down, move and up return true, so this listener
            // keeps receiving the rest of the gesture.
            default:
                return false;
        }

        return true;
    }

    /**
     * Binding a click handler makes the view clickable, so taps on it are consumed here and do
     * nothing.
     */
    @OnClick(R.id.lytEmpty)
    public void emptyClick() {
    }
}
