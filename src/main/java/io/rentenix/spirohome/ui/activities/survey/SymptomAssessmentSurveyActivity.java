/*
 * Runs a paged questionnaire for one session. It reads the session and template ids from the
 * launching intent, has the presenter load the template's questions and any locally stored
 * answers, and builds one question fragment per question inside a ViewPager. The presenter holds
 * the question and answer lists, which the page listener and the Next/Prev handlers read to enable
 * Next, relabel it on the last page and update the "n/total" counter. Answers flow back from the
 * fragments through the AnswerListener callbacks into the presenter. On the last page Next saves
 * the answers and hands off to TestActivity, while the back control offers to leave and return
 * later.
 */
package io.rentenix.spirohome.ui.activities.survey;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyAnswer;
import io.rentenix.spirohome.ui.activities.TestActivity;
import io.rentenix.spirohome.ui.adapters.AdapterPager;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.fragments.symptomTracking.SymptomAssessmentQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class SymptomAssessmentSurveyActivity extends BaseActivity implements SymptomAssessmentQuestionFragment.AnswerListener {

    /**
     * Both default to empty strings so the presenter still gets non-null ids when the intent has
     * no extras at all.
     */
    private String sessionId = "", surveyTemplateId = "";
    private SymptomAssessmentSurveyPresenter presenter;
    /**
     * Number of questions in the loaded template, cached in initViews and used to recognise the
     * last page.
     */
    private int questionSize;

    @BindView(R.id.btnPrev)
    TextView btnPrev;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.tvQuestionNumber)
    TextView tvQuestionNumber;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.vpQuestions)
    ViewPager viewPagerQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_assessment_survey);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            surveyTemplateId = getIntent().getStringExtra("surveyTemplateId");
        }

        // The template has to be fetched before initViews, which reads the question count and
        // title from it.
        presenter = new SymptomAssessmentSurveyPresenter(this, sessionId);
        presenter.fetchSurveyTemplate(surveyTemplateId);

        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        questionSize = presenter.getQuestionListSize();
        String surveyTitle = presenter.getSurveyTitle();

        tvTitle.setText(surveyTitle);
        // The counter starts at 1 because the pager opens on the first page, and onPageSelected
        // keeps it current afterwards.
        tvQuestionNumber.setText(getString(R.string.survey_answering_question_title) + " 1/" + questionSize);

        // When no survey is stored for this session, the presenter creates and saves a new one and
        // sets a survey alarm before the template is read again.
        if (!presenter.checkLocalSurvey()) {
            presenter.createNewSurveyForLocal();

            presenter.fetchSurveyTemplate(surveyTemplateId);
        }

        List<Fragment> fragments = new ArrayList<>();
        // Stored answers are handed to fragments by index, so this branch relies on the answer
        // list holding an entry for each of the questionSize positions.
        if (presenter.checkLocalSurveyAnswers()) {
            for (int i = 0; i < questionSize; i++) {
                SymptomAssessmentQuestionFragment fragment = SymptomAssessmentQuestionFragment.newInstance(presenter.getQuestion(i), presenter.getAnswer(i), this);
                fragments.add(fragment);
            }
        } else {
            for (int i = 0; i < questionSize; i++) {
                SymptomAssessmentQuestionFragment fragment = SymptomAssessmentQuestionFragment.newInstance(presenter.getQuestion(i), this);
                fragments.add(fragment);
            }
        }

        AdapterPager pager = new AdapterPager(getSupportFragmentManager(), fragments);
        viewPagerQuestions.setAdapter(pager);

        viewPagerQuestions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // A page counts as answered when the answer list is longer than its index, so on
                // page index 3 Next stays disabled until at least 4 answers exist.
                boolean answered = presenter.isAnswered(viewPagerQuestions.getCurrentItem());
                btnNext.setEnabled(answered);

                if (position == 0) {
                    btnPrev.setVisibility(View.GONE);
                } else {
                    btnPrev.setVisibility(View.VISIBLE);
                }

                // On the last page Next becomes the save button; with 5 questions that is position
                // 4.
                if (position == questionSize - 1) {
                    btnNext.setText(R.string.survey_answering_save_button);
                } else {
                    btnNext.setText(R.string.survey_answering_next_button);
                }

                tvQuestionNumber.setText(getString(R.string.survey_answering_question_title) + " " + (viewPagerQuestions.getCurrentItem() + 1) + "/" + questionSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btnNext)
    public void onNextButtonPressed() {
        // Saving happens only from the last page; elsewhere Next just advances the pager, which
        // fires onPageSelected to refresh the buttons and the counter.
        if (viewPagerQuestions.getCurrentItem() == questionSize - 1) {
            presenter.updateSurveyForLocal();
            presenter.openResultPage(this);
        } else {
            viewPagerQuestions.setCurrentItem(viewPagerQuestions.getCurrentItem() + 1);
        }
        // The bar moves in fixed steps of 10 per press in either direction, whatever the value of
        // questionSize.
        progressBar.setProgress(progressBar.getProgress() + 10);
    }

    @OnClick(R.id.btnPrev)
    public void onPrevButtonPressed() {
        // Prev is hidden on page 0, so the button cannot move the pager below the first page.
        viewPagerQuestions.setCurrentItem(viewPagerQuestions.getCurrentItem() - 1);
        progressBar.setProgress(progressBar.getProgress() - 10);
    }

    @OnClick(R.id.btnBack)
    public void onBackButtonPressed() {
        // The on-screen back control asks before leaving, unlike the system back key handled in
        // onBackPressed.
        showIncompleteSurveyDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applies the slide transition as this screen closes.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void setQuestionAnswer(SurveyAnswer answer) {
        // An answer from a fragment enables Next right away and goes to the presenter, which
        // replaces any earlier answer with the same question number.
        btnNext.setEnabled(true);
        presenter.setAnswer(answer);
    }

    @Override
    public void enableNextBtn() {
        btnNext.setEnabled(true);
    }

    @Override
    public void disableNextBtn() {
        btnNext.setEnabled(false);
    }

    /**
     * Offers to stay or to leave and come back later; "later" opens TestActivity with the same
     * extras that openResultPage uses, but without saving the answers first.
     */
    public void showIncompleteSurveyDialog() {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.survey_exit_before_completion_alert_title)
                .setMessage(R.string.survey_exit_before_completion_alert_message)
                .setPositiveButton(R.string.survey_exit_before_completion_alert_complete_button, (dialog, which) -> {
                    // Continue a survey
                    dialog.cancel();
                })
                .setNegativeButton(R.string.survey_exit_before_completion_alert_later_button, (dialog, which) -> {
                    // Do Later
                    Intent intent = new Intent(SymptomAssessmentSurveyActivity.this, TestActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("isNew", false);
                    intent.putExtra("showSurvey", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                })
                .create();
        mAlertDialog.show();
    }
}
