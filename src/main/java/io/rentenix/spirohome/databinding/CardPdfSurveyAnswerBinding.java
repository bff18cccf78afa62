/*
 * Binds the card_pdf_survey_answer layout, a RelativeLayout holding three TextViews for an answer,
 * a question and a question number. Each inflate overload builds the view tree and passes it to
 * bind. bind finds every TextView by id and creates the instance only if all three exist;
 * otherwise it throws a NullPointerException that names the first id it could not find.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class CardPdfSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardPdfSurveyAnswerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNumber) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPdfSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPdfSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens separately so that bind gets the
    // card root and not the parent.
    View root = inflater.inflate(R.layout.card_pdf_survey_answer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPdfSurveyAnswerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Search order is tvAnswer, tvQuestion, tvQuestionNumber. If tvAnswer is absent the message
    // names tvAnswer, even when the other two are also absent.
    missingId: {
      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = rootView.findViewById(id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new CardPdfSurveyAnswerBinding((RelativeLayout) rootView, tvAnswer, tvQuestion,
          tvQuestionNumber);
    }
    // Resolves the id held at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
