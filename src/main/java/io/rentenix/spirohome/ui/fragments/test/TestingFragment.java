/*
 * Guides the user through a test. A balloon image and a feedback panel move inside an oval area,
 * and a list of step instructions highlights the current step and can speak it. Outside code
 * reports test events through the public on* methods. Each of these runs its view work through
 * runOnUiThread, moves the two views to fractions of the area's height and calls updateStep.
 * updateStep maps event steps 0–4 to rows of testingStepViewModels, which has one row fewer when
 * tidal mode is off, and keeps the shown row in currentStep. When the completion animation ends,
 * the step state is reset and the owner's listener is told; cancel presses reach the listener
 * through back().
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.helpers.TestAssistant;
import io.rentenix.spirohome.helpers.animation.AnimationListener;
import io.rentenix.spirohome.helpers.animation.Animations;
import io.rentenix.spirohome.models.viewModels.TestingStepViewModel;
import io.rentenix.spirohome.ui.adapters.TestingStepAdapter;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class TestingFragment extends BaseFragment {

    /**
     * The durations below are in milliseconds and are passed to Animations.translate and
     * upDownRepeat.
     */
    private static final int testCompletedAnimationDuration = 1000;

    private static final int tidalInspirationAnimationDuration = 200;

    /**
     * The repeating bob after a tidal move runs at the same 200 ms pace as the move itself.
     */
    private static final int upDownAnimationDuration = tidalInspirationAnimationDuration;

    private static final int manoeuvreExpirationAnimationDuration = 1000;

    /**
     * Set only by newInstance. When true, the animation area sits at the start edge above the step
     * list, and step titles are not spoken.
     */
    private boolean isVirtualSpirometry = false;

    /**
     * Listener for events on this view.
     */
    private TestView.AnimationViewListener listener = new TestView.AnimationViewListener() {
        @Override
        public void onTestCompletedAnimationEnd() {

        }

        @Override
        public void onPressedCancelButton() {

        }
    };

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ivBalloon)
    ImageView ivBalloon;

    @BindView(R.id.lytFeedback)
    LinearLayout lytFeedback;

    @BindView(R.id.lvFeedback)
    RecyclerView lvFeedback;

    @BindView(R.id.lytAnimationViewRoot)
    RelativeLayout lytAnimationViewRoot;

    @BindView(R.id.tvFlowIndicator)
    TextView tvFlowIndicator;

    @BindView(R.id.tvFlow)
    TextView tvFlow;

    @BindView(R.id.tvFlowUnit)
    TextView tvFlowUnit;

    @BindView(R.id.viewBalloonIndicator)
    View viewBalloonIndicator;

    /**
     * Pixel height of lytAnimationViewRoot, computed once in initViews; every balloon and panel
     * position is a fraction of it.
     */
    private int lytAnimationViewRootHeight;

    private int screenHeight;

    /**
     * Index of the highlighted row in testingStepViewModels, or -1 when no row is highlighted;
     * updateStep compares against it to skip repeated calls.
     */
    private int currentStep = -1;

    /**
     * Holds five rows in tidal mode and four otherwise; it is filled once in initViews and shared
     * with testingStepAdapter.
     */
    private List<TestingStepViewModel> testingStepViewModels = new ArrayList<>();
    private TestingStepAdapter testingStepAdapter;

    /**
     * Read once when the fragment object is created, so a later preference change only applies to
     * a new instance.
     */
    private boolean isTidalMode = SharedPref.getSharedInstance().isStartWithTidal();

    private TestAssistant mTestAssistant;

    /**
     * Builds the fragment with the owner's listener, which receives completion and cancel events,
     * and with the layout mode.
     */
    public static TestingFragment newInstance(TestView.AnimationViewListener listener, boolean isVirtualSpirometry) {
        TestingFragment fragment = new TestingFragment();
        fragment.listener = listener;
        fragment.isVirtualSpirometry = isVirtualSpirometry;
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // The assistant must exist before initViews, because initViews schedules updateStep(0,
        // true), which may speak through it.
        mTestAssistant = new TestAssistant(getContext());
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the beep player and the speech engine made in onCreateView.
        mTestAssistant.stopTextToSpeech();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        if (getActivity() != null) {
            screenHeight = SizeUtils.getScreenHeightPx(getActivity());
        }
        if (getActivity() != null) {
            screenHeight = SizeUtils.getScreenHeightPx(getActivity());
        }
        int toolBarHeight = SizeUtils.getToolBarHeight(getActivity());
        int topPadding = SizeUtils.dpToPx(124.0F, getContext());
        // Example: a 2000 px screen, a 150 px toolbar and 124 dp equal to 248 px give an area
        // height of 1602 px.
        lytAnimationViewRootHeight = screenHeight - topPadding - toolBarHeight;

        // The width wraps its content, while the height is fixed to the computed area height.
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                lytAnimationViewRootHeight
        );

        lytAnimationViewRoot.setBackgroundResource(R.drawable.animation_background_oval);

        // Virtual mode pins the area to the start edge, 60 px in and above the step list;
        // otherwise the area is centred horizontally.
        if (isVirtualSpirometry) {
            rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            rightLayoutParams.addRule(RelativeLayout.ABOVE, R.id.lytTestingStep);
            rightLayoutParams.setMargins(60, 0, 0, 0);
        } else {
            rightLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        lytAnimationViewRoot.setLayoutParams(rightLayoutParams);

        // set balloon view to be under the canvas view on the beginning
        lytFeedback.setY((float) (lytAnimationViewRootHeight * 0.6));
        ivBalloon.setY((float) (lytAnimationViewRootHeight * 0.6));

        // Tidal mode starts the list with two rows; otherwise one other string replaces them,
        // which leaves four rows instead of five.
        if (isTidalMode) {
            testingStepViewModels.add(new TestingStepViewModel(true, getString(R.string.testing_step_1)));
            testingStepViewModels.add(new TestingStepViewModel(false, getString(R.string.testing_step_2)));
        } else {
            testingStepViewModels.add(new TestingStepViewModel(false, getString(R.string.testing_step_2_tidal_off)));
        }
        testingStepViewModels.add(new TestingStepViewModel(false, getString(R.string.testing_step_3)));
        testingStepViewModels.add(new TestingStepViewModel(false, getString(R.string.testing_step_4)));
        testingStepViewModels.add(new TestingStepViewModel(false, getString(R.string.testing_step_5)));

        testingStepAdapter = new TestingStepAdapter(getContext(), testingStepViewModels);
        lvFeedback.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lvFeedback.setLayoutManager(layoutManager);
        lvFeedback.setItemAnimator(new DefaultItemAnimator());
        lvFeedback.setAdapter(testingStepAdapter);

        // The flow text and indicator start dark grey; onPlateauDetected turns them aqua, and no
        // shown code turns them back.
        tvFlowIndicator.setTextColor(getResources().getColor(R.color.dark_grey));
        tvFlow.setTextColor(getResources().getColor(R.color.dark_grey));
        tvFlowUnit.setTextColor(getResources().getColor(R.color.dark_grey));
        viewBalloonIndicator.setBackgroundColor(getResources().getColor(R.color.dark_grey));

        // Highlights and speaks the first row 100 ms after setup, on the thread that ran
        // onCreateView.
        new Handler().postDelayed(() -> updateStep(0, true), 100);
    }

    /**
     * Moves the panel down to 80% of the area height and the balloon down by 20% of it, then
     * starts a repeating bob of -20 once the balloon arrives. With a 1602 px area, the panel moves
     * from about 961 to about 1282.
     */
    public void onTidalInspiration() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animations.translate(lytFeedback, tidalInspirationAnimationDuration,
                        (float) (lytAnimationViewRootHeight * 0.8 - lytFeedback.getY()), true,
                        (float) (lytAnimationViewRootHeight * 0.8), new AnimationListener() {
                        });

                // The balloon's offset is a fixed fifth of the height rather than a distance
                // measured from its current Y; its other float argument matches the panel's
                // target.
                Animations.translate(ivBalloon, tidalInspirationAnimationDuration,
                        (float) (lytAnimationViewRootHeight * 0.2), true,
                        (float) (lytAnimationViewRootHeight * 0.8), new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);
                                Animations.upDownRepeat(ivBalloon, upDownAnimationDuration, -20, null);
                            }
                        });
            }
        });
    }

    /**
     * Reverses onTidalInspiration: the panel goes back to 60% of the height and the balloon moves
     * up by 20% of it.
     */
    public void onTidalExpiration() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Animations.translate(lytFeedback, tidalInspirationAnimationDuration,
                        (float) (lytAnimationViewRootHeight * 0.6 - lytFeedback.getY()), true,
                        (float) (lytAnimationViewRootHeight * 0.6), new AnimationListener() {
                        });

                Animations.translate(ivBalloon, tidalInspirationAnimationDuration,
                        (float) (lytAnimationViewRootHeight * -0.2), true,
                        (float) (lytAnimationViewRootHeight * 0.6), new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);
                                Animations.upDownRepeat(ivBalloon, upDownAnimationDuration, -20, null);
                            }
                        });
            }
        });
    }

    /**
     * A stable report beeps once and moves to event step 1; an unstable one goes back to step 0.
     * updateStep ignores a step that is already shown, so repeated reports do not speak the title
     * again, but the beep still plays on each stable report.
     */
    public void onStableTidal(boolean isStable) {
        runOnUiThread(() -> {
            if (isStable) {
                mTestAssistant.playBeep(1);
                updateStep(1, true);

            } else {
                updateStep(0, true);
            }
        });
    }

    /**
     * Highlights event step 2 and moves both views toward Y = 20 px near the top of the area; the
     * balloon then bobs with +20, the opposite sign of the tidal bob.
     */
    public void onManoeuvreStarted() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStep(2, true);
                Animations.translate(ivBalloon, manoeuvreExpirationAnimationDuration,
                        20 - ivBalloon.getY(),
                        true, 20, new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);
                                Animations.upDownRepeat(ivBalloon, upDownAnimationDuration, 20, null);
                            }
                        });
                Animations.translate(lytFeedback, manoeuvreExpirationAnimationDuration,
                        20 - lytFeedback.getY(), true, 20, new AnimationListener() {
                        });
            }
        });

    }

    /**
     * Turns the flow text and indicator aqua, beeps once and highlights event step 3 without
     * speaking it.
     */
    public void onPlateauDetected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvFlowIndicator.setTextColor(getResources().getColor(R.color.aqua));
                tvFlow.setTextColor(getResources().getColor(R.color.aqua));
                tvFlowUnit.setTextColor(getResources().getColor(R.color.aqua));
                viewBalloonIndicator.setBackgroundColor(getResources().getColor(R.color.aqua));
                mTestAssistant.playBeep(1);
                updateStep(3, false);
            }
        });
    }

    /**
     * Only plays the two-beep signal; it changes no step and no view.
     */
    public void onExpirationTime15SecondsOnManoeuvre() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTestAssistant.playBeep(2);
            }
        });
    }

    /**
     * Detaches any animation still set on the two views, highlights event step 4 silently, then
     * brings both views back to 60% of the height over one second.
     */
    public void onTestCompleted() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivBalloon.setAnimation(null);
                lytFeedback.setAnimation(null);

                updateStep(4, false);
                Animations.translate(lytFeedback, testCompletedAnimationDuration,
                        (float) (lytAnimationViewRootHeight * 0.6 - lytFeedback.getY()), true,
                        (float) (lytAnimationViewRootHeight * 0.6),

                        new AnimationListener() {
                        });

                Animations.translate(ivBalloon, testCompletedAnimationDuration,
                        (float) (lytAnimationViewRootHeight * 0.6 - ivBalloon.getY()), true,
                        (float) (lytAnimationViewRootHeight * 0.6),

                        new AnimationListener() {
                            // When the balloon lands, the first row is highlighted silently and
                            // currentStep becomes -1. The next updateStep(0, true) therefore
                            // passes the repeat check and speaks again. Only after this is the
                            // owner told.
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                super.onAnimationEnd(animation);

                                updateStep(0, false);
                                currentStep = -1;
                                listener.onTestCompletedAnimationEnd();
                            }

                        });
            }
        });
    }

    /**
     * Does the same reset as completion, but at once rather than after the animation, and without
     * notifying the listener; the panel is also hidden straight away.
     */
    public void resetBalloonAnimation() {
        runOnUiThread(() -> {
            updateStep(0, false);
            currentStep = -1;
            Animations.translate(lytFeedback, testCompletedAnimationDuration, (float) (lytAnimationViewRootHeight * 0.6 - lytFeedback.getY()), true,
                    (float) (lytAnimationViewRootHeight * 0.6), new AnimationListener() {
                    });
            Animations.translate(ivBalloon, testCompletedAnimationDuration, (float) (lytAnimationViewRootHeight * 0.6 - ivBalloon.getY()), true,
                    (float) (lytAnimationViewRootHeight * 0.6), new AnimationListener() {
                    });
            lytFeedback.setVisibility(View.GONE);
        });
    }

    /**
     * Only flows below 0.1 are handled. A positive flow is shown times 1000 with no decimals, so
     * 0.0456 becomes "46", and the panel is made visible even for zero or negative input. A flow
     * of 0.1 or more changes nothing, so the last text stays.
     */
    public void showFlowIndicator(float flowLiters) {
        runOnUiThread(() -> {
            if (flowLiters < 0.1f) {
                if (flowLiters > 0) {
                    String flowLitersString = String.format("%.0f", flowLiters * 1000);
                    tvFlowIndicator.setText(flowLitersString);
                }
                lytFeedback.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Bound to btnBack; it only forwards the press to the listener and leaves navigation to the
     * owner.
     */
    @OnClick(R.id.btnBack)
    public void back() {
        listener.onPressedCancelButton();
    }

    /* ------------------- other methods ------------------- */
    private void updateStep(int step, boolean withSpeackOption) {
        // With tidal off, event steps 2–4 map to one row lower, because that list lacks a row. The
        // check compares the mapped row, so calling with the row already shown does nothing, not
        // even speech. Example: with tidal off and currentStep 1, updateStep(2) maps to 1 and
        // returns.
        if (currentStep == (!isTidalMode && step > 1 ? step - 1 : step)) {
            return;
        } else {
            // Steps 0 and 1 are not shifted, so with tidal off, step 1 and step 2 both select row
            // 1.
            if (!isTidalMode && step > 1) {
                step--;
            }
            // Exactly one row is flagged as current when step is in range. Its title is spoken
            // only when requested and only outside virtual mode.
            for (int i = 0; i < testingStepViewModels.size(); i++) {
                if(i == step){
                    testingStepViewModels.get(i).setCurrentStep(true);
                    if (withSpeackOption && !isVirtualSpirometry)
                        mTestAssistant.speak(testingStepViewModels.get(i).getTitle());
                }
                else
                    testingStepViewModels.get(i).setCurrentStep(false);
            }
            // The whole list is refreshed because two rows change: the old current row and the new
            // one.
            testingStepAdapter.notifyDataSetChanged();
            // scroll one row past the current step, except for the first step and the list end
            lvFeedback.smoothScrollToPosition(step == testingStepViewModels.size() - 1 || step == 0 ? step : step + 1);
            // Stores the mapped row, not the event step, which matches what the check at the top
            // compares.
            currentStep = step;
        }
    }
}
