/*
 * Scrapes the app's store page on a background thread for the published version and release notes,
 * then reports one of three update states, or a failure, to a Listener. The page language is the
 * device's default locale, captured when the task is built. The scraped version is compared with a
 * fixed in-code version and then with the version saved in SharedPref. Both strings stay in fields
 * for the getters.
 */
package io.rentenix.spirohome.data.server;

import android.os.AsyncTask;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.UpdateStatus;

import java.io.IOException;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UpdateStatusService extends AsyncTask<Void, Void, Void> {
    String newVersion = "", whatIsNews = "";
    /**
     * The default listener ignores every callback, so running the task before registerListener
     * reports nothing.
     */
    private UpdateStatusService.Listener listener = new UpdateStatusService.Listener() {
    };
    String languageCode = Locale.getDefault().getLanguage();


    public void registerListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // A connection error, an HTTP error status or a timeout after 3000 ms throws
            // IOException and ends in onFailure.
            Document document = Jsoup.connect(ApplicationClass.getContext().getString(R.string.store_page_url) + "/store/apps/details?id=io.rentenix.spirohome&hl=" + languageCode)
                    .timeout(3000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get();


            newVersion = getNewVersion(document);
            whatIsNews = getWhatIsNew(document);
            // Both strings must be non-empty to report a state; if no version is found,
            // getNewVersion returns "" and this goes to onFailure.
            if (!newVersion.isEmpty() && !whatIsNews.isEmpty()) {
                String CURRENT_VERSION = "3.16.13";
                // With CURRENT_VERSION "3.16.13": a store version "3.17.0" gives available; store
                // "3.16.13" with saved version "3.16.12" gives updated; all three equal gives
                // notAvailable.
                if (!newVersion.equals(CURRENT_VERSION)) {
                    // Listener callbacks run on the AsyncTask's worker thread, not the main
                    // thread.
                    listener.onSuccess(UpdateStatus.available);
                } else {
                    if (!SharedPref.getSharedInstance().getAppVersion().equals(CURRENT_VERSION)) {
                        listener.onSuccess(UpdateStatus.updated);
                    } else {
                        listener.onSuccess(UpdateStatus.notAvailable);
                    }
                }
            } else {
                listener.onFailure();
            }


        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailure();
        }

        return null;
    }

    private String getNewVersion(Document html) {
        String newVersion = "";

        try {
            // If the selector matches nothing, first() returns null and ownText throws; the catch
            // logs it and "" is returned.
            newVersion = html.select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first().ownText();

        } catch (Exception e) {
            Logger.logCatchError(e);
        }

        return newVersion;
    }

    private String getWhatIsNew(Document html) {
        String whatIsNew = ApplicationClass.getContext().getString(R.string.app_version_popup_whats_new_desc);

        try {
            Elements whatIsNewElements = html.select("div.W4P4ne");

            if (!whatIsNewElements.isEmpty()) {
                // The third match is used, so fewer than three matches throws and the default text
                // from resources is kept.
                Element whatIsNewDiv = whatIsNewElements.get(2).select("div.PHBdkd > div.DWPxHb > span").first();
                // Line breaks in the HTML become newlines, e.g. "a<br>b" becomes "a\nb".
                String html_to_converstring_newline = whatIsNewDiv.html().replace("<br>", "\n");
                whatIsNew = html_to_converstring_newline;
            }


        } catch (Exception e) {
            Logger.logCatchError(e);

        }

        return whatIsNew;

    }


    public String getNewVersion() {
        return newVersion;
    }


    public String getWhatIsNews() {
        return whatIsNews;
    }

    public static abstract class Listener {
        public void onSuccess(UpdateStatus updateStatus) {

        }

        public void onFailure() {

        }
    }
}
