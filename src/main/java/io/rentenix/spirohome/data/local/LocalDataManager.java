/*
 * Stores lung function sessions, reminders, survey templates and survey answers in the default
 * Realm through static methods. Every method opens its own default Realm instance and closes it at
 * the end of a synchronous transaction or try-with-resources block, or inside the success and
 * error callbacks of an async transaction. Session and survey rows carry a SyncStatus name:
 * saveSurveyForLocal stores NEW, upsertSession takes its status from the caller, and the
 * getAsynchronous methods collect NEW rows for upload. fetchSessions and fetchTrend hand results
 * to a Listener, with fetchTrend grouping pre-tests by date through groupedTestData before
 * building chart entries.
 */
package io.rentenix.spirohome.data.local;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.definition.TestQuality;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.MeasurementHelper;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.Test;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;
import io.rentenix.spirohome.models.localDatabaseModels.SessionForLocal;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyForLocal;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyTemplatesForLocal;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplate;
import io.rentenix.spirohome.models.viewModels.MeasurementViewModel;
import io.rentenix.spirohome.models.viewModels.TrendParametersViewModel;
import io.rentenix.spirohome.models.viewModels.TrendViewModel;
import io.rentenix.spirohome.ui.fragments.trend.TrendPresenter;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class will be used to save, fetch or delete data in the local storage.
 */
public class LocalDataManager {

  private static String TAG = LocalDataManager.class.getCanonicalName();
  /**
   * Stored as its toString() name in the synchronizationStatus field; getAsynchronousSessions,
   * getAsynchronousSessionsCount and getAsynchronousSurveys select rows whose status string equals
   * NEW.toString().
   */
  public enum SyncStatus {
    NEW, COMPLETED
  }

  /**
   * Listener for a successful lung function test saved in database.
   */
  public static abstract class LocalSessionSavedListener {
    /**
     * Receives the saved session's id (Session.get_id()), not the session object; the empty
     * defaults let a subclass override only the callback it needs.
     */
    public void onSavedLocalSession(String session) {
    }
    public void onError() {
    }
  }

  /**
   * Result callbacks with empty defaults: fetchSessions calls only onMeasurements and fetchTrend
   * only onTrendViewModel, each before the method returns and while its Realm instance is still
   * open.
   */
  public static abstract class Listener {
    public void onMeasurements(List<MeasurementViewModel> measurements) {
    }

    public void onTrendViewModel(TrendViewModel trendViewModel) { }
  }

  /**
   * Receives true when a transaction run through executeTransactionAsync committed and false when
   * it failed, including failures caused by an exception inside the transaction body.
   */
  public interface TransactionListener {
    void onSuccess(Boolean isSuccess);
  }

  /**
   * Runs the transaction in the background on the default Realm, closes that instance, and tells
   * the listener true on commit or false when the transaction failed.
   */
  private static void executeTransactionAsync(Realm.Transaction transaction,
                                              TransactionListener transactionListener) {
    // This instance must stay open until the async transaction reports back, so it is closed in
    // both callbacks rather than at the end of this method.
    Realm defaultRealm = Realm.getDefaultInstance();
    defaultRealm.executeTransactionAsync(transaction, () -> {
      defaultRealm.close();
      transactionListener.onSuccess(true);
    }, error -> {
      defaultRealm.close();
      transactionListener.onSuccess(false);
    });
  }

  /**
   * A TransactionListener for survey updates: the transaction's outcome arrives as onSurveySynced.
   */
  public interface SurveyUpdateListener extends TransactionListener {
    /**
     * Gets the same boolean as onSuccess, so a survey listener only implements this method.
     */
    void onSurveySynced(boolean synced);

    @Override
    default void onSuccess(Boolean isSuccess) {
      onSurveySynced(isSuccess);
    }
  }

  /**
   * Matches the session by its id in the uuid field inside a background transaction. A missing row
   * is created with the given status, even when isDeletedMeasurements is set. An existing row is
   * deleted when the incoming session has isDeletedMeasurements set and updated in place
   * otherwise; in both of those cases syncStatus is not applied. The Realm is closed before either
   * listener callback runs.
   */
  public static void upsertSession(Session session,
                                   SyncStatus syncStatus,
                                   LocalSessionSavedListener listener) {

    Realm realm = Realm.getDefaultInstance();
    realm.executeTransactionAsync((realm1) -> {
          SessionForLocal lfSession =
              realm1.where(SessionForLocal.class).equalTo("uuid", session.get_id())
                  .findFirst();

          if (lfSession == null) {
            SessionForLocal createdSession = realm1.createObject(SessionForLocal.class, session.get_id());
            createdSession.setSynchronizationStatus(syncStatus.toString());
            createdSession.setSession(session);
          } else {
            if (session.isDeletedMeasurements()) {
              lfSession.deleteFromRealm();
            } else {
              lfSession.updateSession(session);
            }
          }
        }, () -> {
          // Transaction was a success.
          realm.close();
          if (listener != null) {
            listener.onSavedLocalSession(session.get_id());
          }
        }, error -> {
          realm.close();
          // An exception thrown by the listener's onError is caught and logged so it does not
          // escape the error callback.
          try {
            // Transaction failed and was automatically canceled.
            if (listener != null) {
              listener.onError();
            }
          } catch (Exception ex) {
            Logger.logCatchError(ex);
          }
        }
    );
  }

  /**
   * Same create, delete or update steps as upsertSession, but executeTransaction blocks the
   * calling thread until the write is done. The listener is called inside the transaction body,
   * before the commit. An exception it throws makes executeTransaction cancel the whole write and
   * rethrow.
   */
  public static void upsertSessionAfterEachTrial(Session session,
                                   SyncStatus syncStatus,
                                   LocalSessionSavedListener listener) {

    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(realm1 -> {
      SessionForLocal lfSession =
          realm1.where(SessionForLocal.class).equalTo("uuid", session.get_id())
              .findFirst();

      if (lfSession == null) {
        SessionForLocal createdSession = realm1.createObject(SessionForLocal.class, session.get_id());
        createdSession.setSynchronizationStatus(syncStatus.toString());
        createdSession.setSession(session);
      } else {
        if (session.isDeletedMeasurements()) {
          lfSession.deleteFromRealm();
        } else {
          lfSession.updateSession(session);
        }
      }

      if (listener != null) {
        listener.onSavedLocalSession(session.get_id());
      }

    });
    realm.close();
  }

  /**
   * Fetches the lung function test sessions from local storage.
   */
  public static void fetchSessions(Listener listener) {
    // The Realm stays open for the whole block, so each stored session is read and wrapped in a
    // MeasurementViewModel before it closes.
    try (Realm realm = Realm.getDefaultInstance()) {
      List<MeasurementViewModel> measurements = new ArrayList<>();

      RealmResults<SessionForLocal> sessions = realm.where(SessionForLocal.class).findAllAsync();
      // load() makes the async query complete before returning, so isLoaded() is true afterwards
      // and onMeasurements is reached, with an empty list when nothing is stored.
      sessions.load();
      if (sessions.isLoaded()) {
        if (sessions.size() != 0) {
          for (SessionForLocal session : sessions) {
            Session s = session.getSession();
            // Rows flagged as deleted are skipped here, so they are never shown even if they are
            // still stored.
            if (!s.isDeletedMeasurements()) {
              measurements.add(new MeasurementViewModel(s));
            }
          }
        }

        listener.onMeasurements(measurements);
      }
    }
  }

  /**
   * Builds one chart point per day (per month for YEAR) from pre-tests only. All twelve series get
   * the same x values whichever parameter is chosen; the parameter and quality only decide which
   * tests count.
   */
  public static void fetchTrend(String parameter, TrendPresenter.TimeFilter timeFilter, String qualtity, Listener listener) {
    try (Realm realm = Realm.getDefaultInstance()) {
      RealmResults<SessionForLocal> sessions =
              realm.where(SessionForLocal.class).findAllAsync();

      sessions.load();
      if (sessions.isLoaded()) {
        TrendViewModel trendData = new TrendViewModel();
        if (sessions.size() != 0) {
          List<Test> preTest = new ArrayList<>();
          for (SessionForLocal session : sessions) {
            Session s = session.getSession();
            if (!s.isDeletedMeasurements()) {
              // Only each session's pre-test enters the trend; other tests in the session are
              // ignored.
              preTest.add(s.getPreTest());
            }
          }
          // groupedTestData keeps this order through its LinkedHashMap, and the group loop below
          // stops at the first group outside the time window. Any groups after that one are
          // skipped as well.
          Collections.sort(preTest, Collections.reverseOrder());
          String dateFormat = "yyyy-MM-dd";
          // The window size pairs with the grouping key: YEAR groups by month and allows 12 months
          // back, while MONTH and WEEK group by day and allow 30 or 7 days back.
          int maxLimit = 0;
          switch (timeFilter) {
            case YEAR:
              maxLimit = 12;
              dateFormat = "yyyy-MM";
              break;
            case MONTH:
              maxLimit = 30;
              break;
            case WEEK:
              maxLimit = 7;
              break;
            default:
              // The exception is caught by the outer catch and only logged, so the listener gets
              // no callback for an unknown filter.
              throw new IllegalStateException("Unexpected value: " + timeFilter);
          }

          // Maps each date key to the tests sharing it; each list becomes at most one chart point.
          Map<String, List<Test>> tests = groupedTestData(preTest, dateFormat);

          for (List<Test> testsForDate : tests.values()) {
            // Negative offset from today, used as the chart's x value
            int dayDiffOrMonthDiff = -(timeFilter == TrendPresenter.TimeFilter.YEAR ?
                    DateHelpers.getMonthDiff(new Date(), testsForDate.get(0).getDate()) :
                    DateHelpers.getDayDiff(new Date(), testsForDate.get(0).getDate()));

            int dateLimit = dayDiffOrMonthDiff;
            // A group is dropped once its offset exceeds maxLimit, so the window is inclusive. For
            // WEEK, offsets 0 through -7 are kept, and a group at -8 gives 8 > 7 and ends the
            // loop.
            if (-dateLimit > maxLimit) {
              break;
            }
            List<Measurement> acceptedMeasurements = new ArrayList<>();
            for (Test t : testsForDate) {
              TestQualities testQualities = t.getTestQualities();
              // Quality index chosen by the caller. A test passes when the quality index of each
              // relevant value is less than or equal to it.
              int tQualities = TestQuality.getIndex(qualtity);
              String fev1Quality = testQualities.getFev1();
              String fvcQuality = testQualities.getFvc();

              // Any parameter string other than these four leaves -1. No case below matches it, so
              // no test is accepted and the trend stays empty.
              int trendParameter = -1;
              switch (parameter) {
                case "PEF":
                  trendParameter = 3;
                  break;
                case "FEV1":
                  trendParameter = 1;
                  break;
                case "FVC":
                  trendParameter = 0;
                  break;
                case "FEV1/FVC":
                  trendParameter = 2;
                  break;
              }
              boolean passedFilter;
              switch (trendParameter) {
                case 0:
                  // An FVC trend checks only the FVC quality, and an FEV1 trend below checks only
                  // the FEV1 quality.
                  passedFilter = TestQuality.getIndex(fvcQuality) <= tQualities;
                  if (passedFilter) {
                    acceptedMeasurements.add(t.getBestMeasurement());
                  }
                  break;
                case 1:
                  passedFilter = TestQuality.getIndex(fev1Quality) <= tQualities;
                  if (passedFilter) {
                    acceptedMeasurements.add(t.getBestMeasurement());
                  }
                  break;
                case 2:
                  // The ratio depends on both values, so both qualities must pass.
                  passedFilter = TestQuality.getIndex(fev1Quality) <= tQualities
                          && TestQuality.getIndex(fvcQuality) <= tQualities;
                  if (passedFilter) {
                    acceptedMeasurements.add(t.getBestMeasurement());
                  }
                  break;
                case 3:
                  // PEF has no quality check here, so every pre-test in the group is accepted.
                  acceptedMeasurements.add(t.getBestMeasurement());
                  break;
              }
            }

            // A group with no accepted tests adds no point, so a series can have gaps. All twelve
            // series get a point for each accepted group, whichever parameter was chosen.
            if (acceptedMeasurements.size() != 0) {
              TrendParametersViewModel trendParameters = MeasurementHelper
                      .findTrendParameters(acceptedMeasurements);
              MeasurementParameters bestParameters = trendParameters.getBestParameters();
              MeasurementParameters worstParameters = trendParameters.getWorstParameters();
              MeasurementParameters averageParameters = trendParameters.getAverageParameters();

              trendData.getPefBestEntry().add(
                      new Entry(dayDiffOrMonthDiff, bestParameters.getPef()));
              trendData.getPefAverageEntry().add(
                      new Entry(dayDiffOrMonthDiff, averageParameters.getPef()));
              trendData.getPefWorstEntry().add(
                      new Entry(dayDiffOrMonthDiff, worstParameters.getPef()));


              trendData.getFev1BestEntry().add(
                      new Entry(dayDiffOrMonthDiff, bestParameters.getFev1()));
              trendData.getFev1AverageEntry().add(
                      new Entry(dayDiffOrMonthDiff, averageParameters.getFev1()));
              trendData.getFev1WorstEntry().add(
                      new Entry(dayDiffOrMonthDiff, worstParameters.getFev1()));


              trendData.getFvcBestEntry().add(
                      new Entry(dayDiffOrMonthDiff, bestParameters.getFvc()));
              trendData.getFvcAverageEntry().add(
                      new Entry(dayDiffOrMonthDiff, averageParameters.getFvc()));
              trendData.getFvcWorstEntry().add(
                      new Entry(dayDiffOrMonthDiff, worstParameters.getFvc()));

              trendData.getFev1FvcBestEntry().add(
                      new Entry(dayDiffOrMonthDiff, bestParameters.getFev1_Fvc()));
              trendData.getFev1FvcAverageEntry().add(
                      new Entry(dayDiffOrMonthDiff, averageParameters.getFev1_Fvc()));
              trendData.getFev1FvcWorstEntry().add(
                      new Entry(dayDiffOrMonthDiff, worstParameters.getFev1_Fvc()));

              // Counts accepted tests, not chart points. Two accepted tests on one day and one on
              // another give 3.
              trendData.setSessionCount(trendData.getSessionCount() + acceptedMeasurements.size());

            }
          }
        }

        // Also called when there are no sessions, with an empty TrendViewModel.
        listener.onTrendViewModel(trendData);
      }
    } catch (Exception exception) {
      // Any failure while reading or building the trend is only logged; in that case
      // onTrendViewModel is not called.
      Logger.logCatchError(exception);
    }
  }

  /**
   * Groups tests under the key from getTestDateForGrouping(dateFormat). Keys keep the order in
   * which they first appear and tests keep their input order within a key, so the caller's sort
   * order is preserved.
   */
  private static Map<String, List<Test>> groupedTestData(List<Test> tests, String dateFormat) {
    Map<String, List<Test>> sortedData = new LinkedHashMap<>();

    for (Test test : tests) {
      String testDate = test.getTestDateForGrouping(dateFormat);
      if (sortedData.containsKey(testDate)) {
        sortedData.get(testDate).add(test);
      } else {
        List<Test> testsOnSameDay = new ArrayList<>();
        testsOnSameDay.add(test);
        sortedData.put(testDate, testsOnSameDay);
      }
    }
    return sortedData;
  }

  /**
   * Runs synchronously on the calling thread. A session id that is not stored is ignored without
   * error.
   */
  public static void updateSessionSynchronizationStatus(String sessionId, SyncStatus syncStatus) {
    final Realm defaultInstance = Realm.getDefaultInstance();

    defaultInstance.executeTransaction(realm -> {
      SessionForLocal session =
          defaultInstance.where(SessionForLocal.class).equalTo("uuid",
              sessionId)
              .findFirst();
      if (session != null) {
        session.setSynchronizationStatus(syncStatus.toString());
      }
    });
    defaultInstance.close();
  }

  /**
   * Returns null both when no row has this uuid and when reading fails; a failure is logged first.
   */
  public static Session getSession(String id) {
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        SessionForLocal localSession = realm.where(SessionForLocal.class).equalTo("uuid", id)
            .findFirst();
        if (localSession == null) {
          return null;
        } else {
          return localSession.getSession();
        }
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
      return null;
    }
  }

  /**
   * Collects the uuid of every distinct stored session. On failure the error is logged and the ids
   * gathered so far are returned.
   */
  public static List<String> getSessionIds() {
    List<String> sessions = new ArrayList<>();
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        RealmResults<SessionForLocal> distinctSessions =
            realm.where(SessionForLocal.class).distinct("uuid").findAll();
        for (SessionForLocal session : distinctSessions) {
          sessions.add(session.getUuid());
        }
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
    }
    return sessions;
  }

  /**
   * Returns the sessions still marked NEW, i.e. those not yet recorded as synchronized. If reading
   * throws partway, the list keeps the sessions added before the error.
   */
  public static List<Session> getAsynchronousSessions() {
    List<Session> sessions = new ArrayList<>();
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        RealmResults<SessionForLocal> distinctSessions =
            realm.where(SessionForLocal.class).equalTo("synchronizationStatus",
                SyncStatus.NEW.toString())
                .findAll();
        if (distinctSessions.size() != 0) {
          for (SessionForLocal session : distinctSessions) {
            sessions.add(session.getSession());
          }
        }
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
    }
    return sessions;
  }

  /**
   * Same NEW filter as getAsynchronousSessions but returns only the size; it is 0 when reading
   * fails.
   */
  public static int getAsynchronousSessionsCount() {
    int count = 0;
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        RealmResults<SessionForLocal> distinctSessions =
            realm.where(SessionForLocal.class).equalTo("synchronizationStatus",
                SyncStatus.NEW.toString())
                .findAll();
        count = distinctSessions.size();
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
    }
    return count;
  }

  /**
   * The reminder is stored as Gson JSON under a new integer id. That id is one more than the
   * largest stored uuid, or 1 when there are none; a largest id of 4 gives 5. The max is read
   * inside the write transaction, so a concurrent save cannot pick the same id.
   */
  public static void saveReminder(Reminder reminder, TransactionListener transactionListener) {
    executeTransactionAsync(realm -> {
      Number currentMaxId = realm.where(ReminderRealmObject.class).max("uuid");
      int newId = 1;
      if (currentMaxId != null) {
        newId = currentMaxId.intValue() + newId;
      }
      String json = new Gson().toJson(reminder);
      ReminderRealmObject newReminder = realm.createObject(ReminderRealmObject.class, newId);
      newReminder.setReminder(json);
    }, transactionListener);
  }

  /**
   * If no reminder has this uuid, findFirst returns null and the setter throws. The transaction
   * then fails and the listener receives false.
   */
  public static void updateReminder(Integer uuid, Reminder reminder,
                                    TransactionListener transactionListener) {
    executeTransactionAsync(realm -> {
      ReminderRealmObject realmReminder =
              realm.where(ReminderRealmObject.class).equalTo("uuid", uuid)
                      .findFirst();
      realmReminder.setReminder(new Gson().toJson(reminder));
    }, transactionListener);
  }

  /**
   * A missing uuid makes deleteFromRealm throw on null, which fails the transaction and reports
   * false to the listener.
   */
  public static void deleteReminder(Integer uuid, TransactionListener transactionListener) {
    executeTransactionAsync(realm -> {
      ReminderRealmObject realmReminder =
              realm.where(ReminderRealmObject.class).equalTo("uuid", uuid)
                      .findFirst();
      realmReminder.deleteFromRealm();
    }, transactionListener);
  }

  public static List<ReminderRealmObject> getReminders() {
    try (Realm realm = Realm.getDefaultInstance()) {
      // copyFromRealm returns unmanaged copies, which stay readable after this Realm instance is
      // closed.
      return realm.copyFromRealm(realm.where(ReminderRealmObject.class).findAll());
    }
  }

  /**
   * Picks, among reminders whose type is 3, the one whose earliest time is closest to now in
   * either direction. The -1 entries in a reminder's times are ignored. The first matching
   * reminder is taken as is, and each later one replaces it only when strictly closer, so ties
   * keep the earlier one. With now = 1000, a candidate at 1300 (diff 300) beats a current pick at
   * 600 (diff 400). Returns null when no reminder has type 3.
   */
  public static Reminder getUpcomingReminder() {
    long now = new Date().getTime();
    List<Long> timesA = new ArrayList<>();
    List<Long> timesB = new ArrayList<>();
    Reminder closestReminder = null;

    Realm realm = Realm.getDefaultInstance();
    RealmResults<ReminderRealmObject> reminders = realm.where(ReminderRealmObject.class).findAll();
    for (ReminderRealmObject reminderRealmObject : reminders) {
      Reminder reminder = reminderRealmObject.getReminderObject();
      if (reminder != null && (reminder.getType() == 3)) {
        if (closestReminder == null) {
          closestReminder = reminder;
        } else {
          timesA.clear();
          timesB.clear();
          for(long time : reminder.getTimes()) {
            if(time != -1) {
              timesA.add(time);
            }
          }
          for(long time : closestReminder.getTimes()) {
            if(time != -1) {
              timesB.add(time);
            }
          }
          Collections.sort(timesA);
          Collections.sort(timesB);

          long diffA = Math.abs(timesA.get(0) - now);
          long diffB = Math.abs(timesB.get(0) - now);
          if(diffA < diffB) {
            closestReminder = reminder;
          }
        }
      }
    }
    realm.close();
    return closestReminder;

  }

  /**
   * Writes all templates in one blocking transaction. insertOrUpdate keys each row by the template
   * id, so saving the same template again replaces the stored copy.
   */
  public static void saveSurveyTemplatesForLocal(List<SurveyTemplate> surveyTemplateList) {
    Realm defaultRealm = Realm.getDefaultInstance();
    defaultRealm.executeTransaction((realm) -> {
      for (SurveyTemplate surveyTemplate : surveyTemplateList) {
        SurveyTemplatesForLocal lfSurveyTemplate = new SurveyTemplatesForLocal();
        lfSurveyTemplate.setUuid(surveyTemplate.getId());
        lfSurveyTemplate.setTemplates(surveyTemplate);
        realm.insertOrUpdate(lfSurveyTemplate);
      }
    });
    defaultRealm.close();
  }

  public static SurveyTemplate getSurveyTemplate(String uuid) {
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        SurveyTemplatesForLocal localSurvey = realm.where(SurveyTemplatesForLocal.class)
            .equalTo("uuid", uuid)
            .findFirst();
        // A uuid with no stored template makes this call throw. The catch logs it and the method
        // returns null.
        return localSurvey.getTemplates();
      }

    } catch (Exception exception) {
      Logger.logCatchError(exception);
      return null;
    }
  }

  /**
   * All templates are read into the list before the Realm is closed.
   */
  public static List<SurveyTemplate> getAllSurveyTemplates() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<SurveyTemplatesForLocal> localSurvey =
        realm.where(SurveyTemplatesForLocal.class).findAll();
    List<SurveyTemplate> surveyTemplateArrayList = new ArrayList<>();
    for (SurveyTemplatesForLocal surveyTemplatesForLocal : localSurvey) {
      surveyTemplateArrayList.add(surveyTemplatesForLocal.getTemplates());
    }
    realm.close();
    return surveyTemplateArrayList;
  }

  /**
   * Creates the row with the survey id as primary key and status NEW. The survey counts as
   * completed when its answer list is not empty. If the id is already stored, createObject throws
   * and the error callback only logs it.
   */
  public static void saveSurveyForLocal(SurveyRequest lfSurvey) {
    Realm defaultRealm = Realm.getDefaultInstance();
    defaultRealm.executeTransactionAsync((realm) -> {
      SurveyForLocal lfTemplate =
          realm.createObject(SurveyForLocal.class, lfSurvey.getSurveyId());
      lfTemplate.setSynchronizationStatus(SyncStatus.NEW.toString());
      lfTemplate.setSessionId(lfSurvey.getSessionId());
      lfTemplate.setAnswerDate(lfSurvey.getModificationDate());
      lfTemplate.setSurveyAnswers(lfSurvey);
      lfTemplate.setAnswerCompleted(!lfSurvey.getAnswers().isEmpty());
    }, () -> {
      defaultRealm.close();
      Log.i("TAG", "onSuccess:");
    }, (error) -> {
      defaultRealm.close();
      Log.i("TAG", "onError: " + error);
    });
  }

  /**
   * Looks the survey up by its session id, not its own uuid, and returns the first match as an
   * unmanaged copy that stays readable after the Realm is closed.
   */
  public static SurveyForLocal getSurveyForLocal(String sessionId) {
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        SurveyForLocal localSurveys = realm.where(SurveyForLocal.class).
            equalTo("sessionId", sessionId).findFirst();
        return localSurveys == null ? null : realm.copyFromRealm(localSurveys);
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
    }
    return null;
  }

  /**
   * The sessionId argument is matched against the survey's uuid field. A missing row fails the
   * transaction and reports false. The given syncStatus string is stored as is, and
   * getAsynchronousSurveys picks the survey up only if it equals SyncStatus.NEW.toString().
   */
  public static void updateSurvey(String sessionId, SurveyRequest surveyRequest
      , String syncStatus, TransactionListener transactionListener) {
    executeTransactionAsync(realm -> {
      SurveyForLocal realmResults =
          realm.where(SurveyForLocal.class).equalTo("uuid", sessionId)
              .findFirst();
      realmResults.setSurveyAnswers(surveyRequest);
      realmResults.setSynchronizationStatus(syncStatus);
      realmResults.setAnswerCompleted(!surveyRequest.getAnswers().isEmpty());
    }, transactionListener);
  }

  /**
   * Returns the answers of NEW surveys that are marked completed. Unlike the session queries, any
   * error discards the partial result and returns an empty list.
   */
  public static List<SurveyRequest> getAsynchronousSurveys() {
    List<SurveyRequest> lfSurvey = new ArrayList<>();
    try {
      try (Realm realm = Realm.getDefaultInstance()) {
        RealmResults<SurveyForLocal> localSurveys = realm.where(SurveyForLocal.class)
            .equalTo("synchronizationStatus",
                SyncStatus.NEW.toString()).findAll();
        for (SurveyForLocal surveyForLocal : localSurveys) {
          if (surveyForLocal.isAnswerCompleted()) {
            lfSurvey.add(surveyForLocal.getSurveyAnswers());
          }
        }
      }
    } catch (Exception exception) {
      Logger.logCatchError(exception);
      return new ArrayList<>();
    }
    return lfSurvey;
  }

  /**
   * Returns a copy of the first incomplete survey whose session's pre-test date, moved one day
   * later by getAfterDay, is still after the current date. Surveys whose session cannot be found
   * are skipped. getSession opens and closes its own default instance for each survey while this
   * one stays open. The copy is made before the Realm is closed so the caller can still read it.
   */
  public static SurveyForLocal getUncompletedSurvey() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<SurveyForLocal> localSurveys = realm.where(SurveyForLocal.class)
        .equalTo("isAnswerCompleted", false).findAll();
    for (SurveyForLocal surveyForLocal : localSurveys) {
      Session session = getSession(surveyForLocal.getSessionId());
      if (session != null) {
        Date tomorrowDate = DateHelpers.getAfterDay(DateHelpers.convert(session.getPreTest()
            .getTestDate(), DateHelpers.TEST_TIME_FORMAT), 1);
        Date todayDate = DateHelpers.getCurrentDate();
        if (todayDate.before(tomorrowDate)) {
          SurveyForLocal uncompletedSurvey = realm.copyFromRealm(surveyForLocal);
          realm.close();
          return uncompletedSurvey;
        }
      }
    }
    realm.close();
    return null;
  }

  /**
   * Each server response gets its own Realm instance and async transaction, so one failed write
   * does not stop the others. The response is rebuilt into a SurveyRequest and marked COMPLETED,
   * updating the row with the same id or creating one.
   */
  public static void saveAllSurveys(List<SurveyResponse> surveyResponseList) {
    for (SurveyResponse surveyResponse : surveyResponseList) {
      Realm realm = Realm.getDefaultInstance();
      realm.executeTransactionAsync((realm1) -> {
        SurveyForLocal surveyForLocal = realm1.where(SurveyForLocal.class).
            equalTo("uuid", surveyResponse.getId()).findFirst();
        SurveyRequest surveyRequest = new SurveyRequest();
        surveyRequest.setSubjectId(surveyResponse.getSubjectId());
        surveyRequest.setSessionId(surveyResponse.getSessionId());
        surveyRequest.setSurveyTemplateId(surveyResponse.getSurveyTemplateId());
        surveyRequest.setSurveyId(surveyResponse.getId());
        surveyRequest.setAnswers(surveyResponse.getAnswers());
        surveyRequest.setCreationDate(surveyResponse.getCreationDate());
        surveyRequest.setModificationDate(surveyResponse.getModificationDate());

        if (surveyForLocal != null) {
          surveyForLocal.setSessionId(surveyResponse.getSessionId());
          surveyForLocal.setSynchronizationStatus(SyncStatus.COMPLETED.toString());
          surveyForLocal.setSurveyAnswers(surveyRequest);
          surveyForLocal.setAnswerDate(surveyResponse.getModificationDate());
          surveyForLocal.setAnswerCompleted(!surveyResponse.getAnswers().isEmpty());
        } else {
          SurveyForLocal newSurveyForLocal =
              realm1.createObject(SurveyForLocal.class, surveyResponse.getId());
          newSurveyForLocal.setSessionId(surveyResponse.getSessionId());
          newSurveyForLocal.setSynchronizationStatus(SyncStatus.COMPLETED.toString());
          newSurveyForLocal.setSurveyAnswers(surveyRequest);
          newSurveyForLocal.setAnswerDate(surveyResponse.getModificationDate());
          newSurveyForLocal.setAnswerCompleted(!surveyResponse.getAnswers().isEmpty());
        }

      }, () -> {
        realm.close();
        Log.i("TAG", "onSuccess:");
      }, (error) -> {
        realm.close();
        Log.i("TAG", "onError: " + error);
      });

    }
  }

  /**
   * If no survey has this id, deleteFromRealm throws on null; the error callback only logs it and
   * closes the instance.
   */
  public static void deleteSurvey(String surveyId) {
    Realm defaultRealm = Realm.getDefaultInstance();
    defaultRealm.executeTransactionAsync(realm -> {
      SurveyForLocal realmResults = realm.where(SurveyForLocal.class).equalTo("uuid", surveyId)
          .findFirst();
      realmResults.deleteFromRealm();
    }, () -> {
      // Transaction was a success.
      defaultRealm.close();
      Log.i("TAG", "onSuccess:");
    }, error -> {
      defaultRealm.close();
      Log.i("TAG", "onError: " + error);
    });
  }
}
