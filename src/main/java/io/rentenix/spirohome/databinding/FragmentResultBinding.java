/*
 * Holds typed references to the views of the fragment_result layout, so callers look each id up
 * once. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root to bind directly. bind finds each id under the root in a fixed order and
 * wraps five included cards in their own binding types. It then passes everything to the private
 * constructor. The first id it cannot find stops the walk with an exception naming that id, and
 * getRoot later returns the same root that bind received.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;
import io.solveria.cstabbar.CsTabBar;

public final class FragmentResultBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view bind received, so it is the same object the caller
   * passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAnswerSurvey;

  @NonNull
  public final ImageView btnCreatePdf;

  @NonNull
  public final TextView btnEditSurvey;

  @NonNull
  public final TextView btnMainMenu;

  @NonNull
  public final Button btnSurvey;

  /**
   * The included cards are exposed through their own bindings, each built by that card's bind on
   * the included root, so their children are reached through these fields and not through this
   * class.
   */
  @NonNull
  public final CardAtsErrorBinding cardAtsErrorCodes;

  @NonNull
  public final CardPftCommentBinding cardComment;

  @NonNull
  public final CardTestQualityInfoBinding cardSessionGrade;

  @NonNull
  public final CardTestResultBinding cardTestResult;

  @NonNull
  public final CardPftTimeLocationBinding cardTimeAndPlace;

  @NonNull
  public final CsTabBar csTabBar;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final LinearLayout lytExpiredSurvey;

  @NonNull
  public final RelativeLayout lytLoadingResultData;

  @NonNull
  public final FrameLayout lytResult;

  @NonNull
  public final LinearLayout lytSurveyHint;

  @NonNull
  public final RelativeLayout lytSurveyResult;

  @NonNull
  public final RelativeLayout lytUnansweredSurvey;

  @NonNull
  public final LinearLayout lytUnansweredSurveyDesc;

  @NonNull
  public final RelativeLayout lytUnansweredSurveyInfo;

  @NonNull
  public final RecyclerView rvSurveyResult;

  @NonNull
  public final View surveyLine;

  @NonNull
  public final ScrollView svResultContent;

  @NonNull
  public final HorizontalScrollView svTabBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSurveyFooterDesc;

  @NonNull
  public final TextView tvSurveyHeaderInfo;

  @NonNull
  public final TextView tvUnansweredAlertDesc;

  /**
   * Private, so bind is the only way to create an instance; it only stores references that bind
   * has already checked for null.
   */
  private FragmentResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAnswerSurvey,
      @NonNull ImageView btnCreatePdf, @NonNull TextView btnEditSurvey,
      @NonNull TextView btnMainMenu, @NonNull Button btnSurvey,
      @NonNull CardAtsErrorBinding cardAtsErrorCodes, @NonNull CardPftCommentBinding cardComment,
      @NonNull CardTestQualityInfoBinding cardSessionGrade,
      @NonNull CardTestResultBinding cardTestResult,
      @NonNull CardPftTimeLocationBinding cardTimeAndPlace, @NonNull CsTabBar csTabBar,
      @NonNull ImageView ivAlertIcon, @NonNull LinearLayout lytExpiredSurvey,
      @NonNull RelativeLayout lytLoadingResultData, @NonNull FrameLayout lytResult,
      @NonNull LinearLayout lytSurveyHint, @NonNull RelativeLayout lytSurveyResult,
      @NonNull RelativeLayout lytUnansweredSurvey, @NonNull LinearLayout lytUnansweredSurveyDesc,
      @NonNull RelativeLayout lytUnansweredSurveyInfo, @NonNull RecyclerView rvSurveyResult,
      @NonNull View surveyLine, @NonNull ScrollView svResultContent,
      @NonNull HorizontalScrollView svTabBar, @NonNull TextView tvHeader,
      @NonNull TextView tvSurveyFooterDesc, @NonNull TextView tvSurveyHeaderInfo,
      @NonNull TextView tvUnansweredAlertDesc) {
    this.rootView = rootView;
    this.btnAnswerSurvey = btnAnswerSurvey;
    this.btnCreatePdf = btnCreatePdf;
    this.btnEditSurvey = btnEditSurvey;
    this.btnMainMenu = btnMainMenu;
    this.btnSurvey = btnSurvey;
    this.cardAtsErrorCodes = cardAtsErrorCodes;
    this.cardComment = cardComment;
    this.cardSessionGrade = cardSessionGrade;
    this.cardTestResult = cardTestResult;
    this.cardTimeAndPlace = cardTimeAndPlace;
    this.csTabBar = csTabBar;
    this.ivAlertIcon = ivAlertIcon;
    this.lytExpiredSurvey = lytExpiredSurvey;
    this.lytLoadingResultData = lytLoadingResultData;
    this.lytResult = lytResult;
    this.lytSurveyHint = lytSurveyHint;
    this.lytSurveyResult = lytSurveyResult;
    this.lytUnansweredSurvey = lytUnansweredSurvey;
    this.lytUnansweredSurveyDesc = lytUnansweredSurveyDesc;
    this.lytUnansweredSurveyInfo = lytUnansweredSurveyInfo;
    this.rvSurveyResult = rvSurveyResult;
    this.surveyLine = surveyLine;
    this.svResultContent = svResultContent;
    this.svTabBar = svTabBar;
    this.tvHeader = tvHeader;
    this.tvSurveyFooterDesc = tvSurveyFooterDesc;
    this.tvSurveyHeaderInfo = tvSurveyHeaderInfo;
    this.tvUnansweredAlertDesc = tvUnansweredAlertDesc;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds it where needed.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is used by the inflater only to build the root's layout params; attachment is done
   * separately below, so the inflated root and not the parent is what gets bound.
   */
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; with true it would return the parent,
    // and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayout holding every id
   * below; findViewById searches the root and all its descendants, so the views may sit at any
   * depth.
   */
  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed. For example, if btnAnswerSurvey and
    // btnCreatePdf are found but btnEditSurvey is not, id is R.id.btnEditSurvey when the break
    // runs, and later ids are never looked up.
    missingId: {
      id = R.id.btnAnswerSurvey;
      // findViewById is generic, so the result is cast to the declared type; a view of another
      // type at this id throws ClassCastException instead of reaching the null check.
      TextView btnAnswerSurvey = rootView.findViewById(id);
      if (btnAnswerSurvey == null) {
        break missingId;
      }

      id = R.id.btnCreatePdf;
      ImageView btnCreatePdf = rootView.findViewById(id);
      if (btnCreatePdf == null) {
        break missingId;
      }

      id = R.id.btnEditSurvey;
      TextView btnEditSurvey = rootView.findViewById(id);
      if (btnEditSurvey == null) {
        break missingId;
      }

      id = R.id.btnMainMenu;
      TextView btnMainMenu = rootView.findViewById(id);
      if (btnMainMenu == null) {
        break missingId;
      }

      id = R.id.btnSurvey;
      Button btnSurvey = rootView.findViewById(id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.cardAtsErrorCodes;
      // Included cards are looked up as plain View, because only their own binding class knows
      // their root type.
      View cardAtsErrorCodes = rootView.findViewById(id);
      if (cardAtsErrorCodes == null) {
        break missingId;
      }
      // If one of the card's own children is missing, this fails with that card's exception before
      // any later id here is checked.
      CardAtsErrorBinding binding_cardAtsErrorCodes = CardAtsErrorBinding.bind(cardAtsErrorCodes);

      id = R.id.cardComment;
      View cardComment = rootView.findViewById(id);
      if (cardComment == null) {
        break missingId;
      }
      CardPftCommentBinding binding_cardComment = CardPftCommentBinding.bind(cardComment);

      id = R.id.cardSessionGrade;
      View cardSessionGrade = rootView.findViewById(id);
      if (cardSessionGrade == null) {
        break missingId;
      }
      CardTestQualityInfoBinding binding_cardSessionGrade = CardTestQualityInfoBinding.bind(cardSessionGrade);

      id = R.id.cardTestResult;
      View cardTestResult = rootView.findViewById(id);
      if (cardTestResult == null) {
        break missingId;
      }
      CardTestResultBinding binding_cardTestResult = CardTestResultBinding.bind(cardTestResult);

      id = R.id.cardTimeAndPlace;
      View cardTimeAndPlace = rootView.findViewById(id);
      if (cardTimeAndPlace == null) {
        break missingId;
      }
      CardPftTimeLocationBinding binding_cardTimeAndPlace = CardPftTimeLocationBinding.bind(cardTimeAndPlace);

      id = R.id.csTabBar;
      CsTabBar csTabBar = rootView.findViewById(id);
      if (csTabBar == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = rootView.findViewById(id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.lytExpiredSurvey;
      LinearLayout lytExpiredSurvey = rootView.findViewById(id);
      if (lytExpiredSurvey == null) {
        break missingId;
      }

      id = R.id.lytLoadingResultData;
      RelativeLayout lytLoadingResultData = rootView.findViewById(id);
      if (lytLoadingResultData == null) {
        break missingId;
      }

      id = R.id.lytResult;
      FrameLayout lytResult = rootView.findViewById(id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.id.lytSurveyHint;
      LinearLayout lytSurveyHint = rootView.findViewById(id);
      if (lytSurveyHint == null) {
        break missingId;
      }

      id = R.id.lytSurveyResult;
      RelativeLayout lytSurveyResult = rootView.findViewById(id);
      if (lytSurveyResult == null) {
        break missingId;
      }

      id = R.id.lytUnansweredSurvey;
      RelativeLayout lytUnansweredSurvey = rootView.findViewById(id);
      if (lytUnansweredSurvey == null) {
        break missingId;
      }

      id = R.id.lytUnansweredSurveyDesc;
      LinearLayout lytUnansweredSurveyDesc = rootView.findViewById(id);
      if (lytUnansweredSurveyDesc == null) {
        break missingId;
      }

      id = R.id.lytUnansweredSurveyInfo;
      RelativeLayout lytUnansweredSurveyInfo = rootView.findViewById(id);
      if (lytUnansweredSurveyInfo == null) {
        break missingId;
      }

      id = R.id.rvSurveyResult;
      RecyclerView rvSurveyResult = rootView.findViewById(id);
      if (rvSurveyResult == null) {
        break missingId;
      }

      id = R.id.surveyLine;
      View surveyLine = rootView.findViewById(id);
      if (surveyLine == null) {
        break missingId;
      }

      id = R.id.svResultContent;
      ScrollView svResultContent = rootView.findViewById(id);
      if (svResultContent == null) {
        break missingId;
      }

      id = R.id.svTabBar;
      HorizontalScrollView svTabBar = rootView.findViewById(id);
      if (svTabBar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSurveyFooterDesc;
      TextView tvSurveyFooterDesc = rootView.findViewById(id);
      if (tvSurveyFooterDesc == null) {
        break missingId;
      }

      id = R.id.tvSurveyHeaderInfo;
      TextView tvSurveyHeaderInfo = rootView.findViewById(id);
      if (tvSurveyHeaderInfo == null) {
        break missingId;
      }

      id = R.id.tvUnansweredAlertDesc;
      TextView tvUnansweredAlertDesc = rootView.findViewById(id);
      if (tvUnansweredAlertDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every lookup has succeeded.
      return new FragmentResultBinding((LinearLayout) rootView, btnAnswerSurvey, btnCreatePdf,
          btnEditSurvey, btnMainMenu, btnSurvey, binding_cardAtsErrorCodes, binding_cardComment,
          binding_cardSessionGrade, binding_cardTestResult, binding_cardTimeAndPlace, csTabBar,
          ivAlertIcon, lytExpiredSurvey, lytLoadingResultData, lytResult, lytSurveyHint,
          lytSurveyResult, lytUnansweredSurvey, lytUnansweredSurveyDesc, lytUnansweredSurveyInfo,
          rvSurveyResult, surveyLine, svResultContent, svTabBar, tvHeader, tvSurveyFooterDesc,
          tvSurveyHeaderInfo, tvUnansweredAlertDesc);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // points at the layout entry; an id with no name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so the failure happens at bind time
    // and not on later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
