package io.rentenix.spirohome;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.stubs.ServerStandIn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A signed-in patient and FVC sessions in the form the app stores them and the server sends them (tests only). */
public final class StoredSessions {
    private StoredSessions() {
    }

    /** Adds the patient to the server and keeps it signed in on the phone, as the splash login leaves it. */
    public static String signIn(ServerStandIn server) {
        JsonObject profile = JsonParser.parseString("{'name':'Ada','surname':'Lee','gender':'FEMALE','ethnicity':'CAUC',"
                + "'birthdate':'1980-05-01','height':165,'weight':60,'diagnosis':'ASTHMA'}").getAsJsonObject();
        return AppHost.signIn(server, "ada@example.test", profile);
    }

    /** An FVC session of the signed-in patient, days ago at the hour, with one trial of these values and grade. */
    public static Session fvc(int daysAgo, int hour, float fev1, float fvc, float pef, String grade) {
        Date date = new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        StringBuilder flow = new StringBuilder("0");
        for (int i = 1; i < 600; i++) flow.append(',').append(i < 40 ? pef * i / 40 : pef * (600 - i) / 560);
        String json = String.format(Locale.US, "{'testType':'FVC','prediction':{'pef':7,'fvc':4,'fev1':3.3,'fev1_fvc':80,'fef2575':3},"
                + "'preTest':{'testDate':'%s %02d:00','deviceSerialNumber':'S01A12345','testQuality':{'fev1':'%s','fvc':'%s'},"
                + "'measurements':[{'parameters':{'fev1':%s,'fvc':%s,'pef':%s,'fev1_fvc':%s},'flowData':'%s',"
                + "'manoeuvreStartIndex':0,'manoeuvreEndIndex':599}]}}",
                day, hour, grade, grade, fev1, fvc, pef, fev1 * 100 / fvc, flow);
        return Convert.stringToObject(json, Session.class);
    }

    /** Saves the session in Realm as the app does after a test. */
    public static Session store(Session session, LocalDataManager.SyncStatus status) {
        LocalDataManager.upsertSession(session, status, null);
        return session;
    }

    /** The session as the app uploads it (createSession's body). */
    public static JsonObject json(Session session) {
        return JsonParser.parseString(Convert.objectToString(session)).getAsJsonObject();
    }
}
