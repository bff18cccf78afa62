// Stand-in for the hosts the app talks to: its REST server (every endpoint of data/server/ApiInterface.java), the
// weather service, the firmware download host and the app store page. One JDK HttpServer on 127.0.0.1 at the port
// of the settings (res/values/settings.xml), all state in memory as Gson JsonObjects. Test-only.
package io.rentenix.spirohome.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;

public class ServerStandIn {
    /** Result.errorCode values, as ErrorHelper (and definition.ResponseCode) read them. */
    public static final int EMAIL_TAKEN = 114, WRONG_CREDENTIALS = 115, NO_ACCOUNT = 141, SESSION_EXPIRED = 146,
            WRONG_PASSWORD = 148, PASSWORD_RULES = 150, SAME_PASSWORD = 152, NOT_VALID = 155, SUBJECT_NOT_PARTICIPANT = 156;
    public static final String APP_ID = "io.rentenix.spirohome";

    /** The one survey template, held as data; its dates are set around the server's start. */
    private static final String TEMPLATE = "{'_id':'64a0c0ffee0000000000a001','surveyTitle':'Symptom Assessment',"
            + "'surveyTriggerTime':'AFTER_PRETEST','isLive':true,'questions':["
            + "{'questionNumber':1,'questionText':'How is your breathing today?','options':[{'optionNumber':1,'option':'Better than usual'},"
            + "{'optionNumber':2,'option':'As usual'},{'optionNumber':3,'option':'Worse than usual'}]},"
            + "{'questionNumber':2,'questionText':'Did you cough today?','options':[{'optionNumber':1,'option':'Not at all'},"
            + "{'optionNumber':2,'option':'A little'},{'optionNumber':3,'option':'A lot'}]},"
            + "{'questionNumber':3,'questionText':'Did you use your reliever inhaler today?','options':[{'optionNumber':1,'option':'No'},"
            + "{'optionNumber':2,'option':'Once'},{'optionNumber':3,'option':'More than once'}]}]}";
    /** The two clinics every patient is seeded with: one pending link request and one linked clinic. */
    private static final String[][] CLINICS = {{"Riverside Chest Clinic", "Anna", "Berg"}, {"Hillview Lung Centre", "Omar", "Haddad"}};

    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean down;
    private long idCounter;

    private final Map<String, JsonObject> patients = new LinkedHashMap<>();      // id -> patient (no password)
    private final Map<String, String> passwords = new HashMap<>();               // id -> password
    private final Map<String, String> deviceTokens = new HashMap<>();            // id -> push token
    private final Map<String, String> tokens = new HashMap<>();                  // session token -> patient id
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, JsonObject> surveys = new LinkedHashMap<>();
    private final List<JsonObject> surveyTemplates = new ArrayList<>();
    private final Map<String, List<JsonObject>> links = new HashMap<>();        // patient id -> link requests and links
    private final List<JsonObject> activities = new ArrayList<>();
    private final Map<String, JsonObject> integrations = new HashMap<>();       // subject id -> {enabiz: {...}}
    private final List<JsonObject> firmwareUpdates = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private String firmwareRevision;
    private byte[] firmwareImage;
    private boolean firmwareDownloadDamaged;
    private String storeVersion = "3.16.13", whatsNew = "Bug fixes<br>Faster sync";

    public ServerStandIn() {
        this(settingsPort());
    }

    public ServerStandIn(int port) {
        this.port = port;
        JsonObject template = JsonParser.parseString(TEMPLATE).getAsJsonObject();
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        template.addProperty("surveyStartDate", utc(new Date(now - 365 * day)));
        template.addProperty("surveyEndDate", utc(new Date(now + 365 * day)));
        template.addProperty("creationDate", utc(new Date(now - 365 * day)));
        template.addProperty("modificationDate", utc(new Date(now - 365 * day)));
        surveyTemplates.add(template);
        setFirmwareRevision("1.0.5");
    }

    /** The port of server_base_url in src/main/res/values/settings.xml (tests run from the project directory). */
    public static int settingsPort() {
        try {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"server_base_url\"[^>]*>\\s*http://127\\.0\\.0\\.1:(\\d+)/").matcher(xml);
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        throw new IllegalStateException("server_base_url not found in src/main/res/values/settings.xml");
    }

    public synchronized void start() throws IOException {
        HttpServer server = HttpServer.create();
        // Test runs on this machine share the port of the settings: wait (up to 3 minutes) while another holds it.
        for (long end = System.currentTimeMillis() + 180_000; ; ) {
            try {
                server.bind(new InetSocketAddress("127.0.0.1", port), 0);
                break;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        this.server = server;   // only a bound server is kept, so stop() after a failed start has nothing to stop
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    // region seeding and inspection (the collections returned are the live state; lock on this server to iterate)

    /** Adds an account; patient may be null or carry any profile fields. Returns the patient id. */
    public synchronized String addPatient(String email, String password, JsonObject patient) {
        JsonObject p = patient == null ? new JsonObject() : patient.deepCopy();
        if (!p.has("_id")) p.addProperty("_id", newId());
        String id = p.get("_id").getAsString();
        p.addProperty("patientId", id);
        p.addProperty("email", email);
        p.remove("password");
        if (!p.has("activeSurveyTemplateIds")) {
            JsonArray ids = new JsonArray();
            surveyTemplates.forEach(t -> ids.add(t.get("_id")));
            p.add("activeSurveyTemplateIds", ids);
        }
        patients.put(id, p);
        passwords.put(id, password);
        return id;
    }

    public synchronized JsonObject patient(String id) {
        return patients.get(id);
    }

    public synchronized String patientIdByEmail(String email) {
        return patients.values().stream().filter(p -> email.equalsIgnoreCase(str(p, "email")))
                .map(p -> str(p, "_id")).findFirst().orElse(null);
    }

    public synchronized String password(String patientId) {
        return passwords.get(patientId);
    }

    /** A session token for the patient, as login would give it. */
    public synchronized String issueToken(String patientId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, patientId);
        return token;
    }

    /** Whether the patient takes part in the survey template; surveys of a non-participant are refused. */
    public synchronized void setSurveyParticipant(String patientId, boolean participant) {
        JsonArray ids = new JsonArray();
        if (participant) surveyTemplates.forEach(t -> ids.add(t.get("_id")));
        patients.get(patientId).add("activeSurveyTemplateIds", ids);
    }

    public Map<String, JsonObject> sessions() {
        return sessions;
    }

    public Map<String, JsonObject> surveys() {
        return surveys;
    }

    public List<JsonObject> surveyTemplates() {
        return surveyTemplates;
    }

    /** The patient's link requests (no isAccepted) and links (isAccepted true), seeded on first use. */
    public synchronized List<JsonObject> links(String patientId) {
        return links.computeIfAbsent(patientId, id -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < CLINICS.length; i++) {
                JsonObject link = new JsonObject();
                link.addProperty("_id", newId());
                link.addProperty("organizationName", CLINICS[i][0]);
                link.addProperty("staffName", CLINICS[i][1]);
                link.addProperty("staffSurname", CLINICS[i][2]);
                link.addProperty("staffEmail", CLINICS[i][1].toLowerCase(Locale.ROOT) + "@clinic.test");
                JsonObject p = patients.get(id);
                link.addProperty("clinicPatientName", p == null ? "" : str(p, "name"));
                link.addProperty("clinicPatientSurname", p == null ? "" : str(p, "surname"));
                link.addProperty("modifiedDate", utc(new Date()));
                if (i == 1) link.addProperty("isAccepted", true);
                list.add(link);
            }
            return list;
        });
    }

    /**
     * Adds a virtual spirometry activity (status: definition.VirtualSpirometryStatus) and returns it. It has no
     * session until createSession uploads one for it.
     */
    public synchronized JsonObject addActivity(String subjectId, String status) {
        JsonObject content = new JsonObject();
        content.addProperty("organization", CLINICS[1][0]);
        content.addProperty("staffName", CLINICS[1][1]);
        content.addProperty("staffSurname", CLINICS[1][2]);
        JsonObject p = patients.get(subjectId);
        content.addProperty("subjectName", p == null ? "" : str(p, "name"));
        content.addProperty("subjectSurname", p == null ? "" : str(p, "surname"));
        JsonObject a = new JsonObject();
        a.addProperty("_id", newId());
        a.addProperty("creationDate", utc(new Date(System.currentTimeMillis() + activities.size())));
        a.addProperty("virtualSpirometryStatus", status);
        a.addProperty("staffId", "staff-" + CLINICS[1][1].toLowerCase(Locale.ROOT));
        a.addProperty("subjectId", subjectId);
        a.add("content", content);
        activities.add(a);
        return a;
    }

    public List<JsonObject> activities() {
        return activities;
    }

    /** The bodies of updateFirmwareUpdateStatus, with the patient id added. */
    public List<JsonObject> firmwareUpdates() {
        return firmwareUpdates;
    }

    /** Emails a password reset was sent to. */
    public List<String> passwordResets() {
        return passwordResets;
    }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Builds the firmware image offered for download; revision is "d.d.d" and is written into the image header. */
    public synchronized void setFirmwareRevision(String revision) {
        if (!revision.matches("\\d\\.\\d\\.\\d")) throw new IllegalArgumentException(revision);
        byte[] img = new byte[4096];
        new Random(revision.hashCode()).nextBytes(img);
        System.arraycopy("OADIMAGE".getBytes(StandardCharsets.US_ASCII), 0, img, 0, 8);
        img[12] = 1; // image type
        img[13] = 1; // image version
        ByteBuffer header = ByteBuffer.wrap(img).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(24, img.length);
        img[32] = (byte) revision.charAt(0);
        img[33] = '.';
        img[34] = (byte) revision.charAt(2);
        img[35] = (byte) revision.charAt(4);
        CRC32 crc = new CRC32();
        crc.update(img, 36, img.length - 36);
        header.putInt(16, (int) crc.getValue());
        firmwareRevision = revision;
        firmwareImage = img;
    }

    /** While set, the download serves the image with one byte changed (its MD5 no longer matches). */
    public synchronized void setFirmwareDownloadDamaged(boolean damaged) {
        firmwareDownloadDamaged = damaged;
    }

    public synchronized byte[] firmwareImage() {
        return firmwareImage.clone();
    }

    public synchronized String firmwareUuid() {
        return UUID.nameUUIDFromBytes(firmwareImage).toString();
    }

    public synchronized String firmwareMd5() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(firmwareImage)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The version the store page shows, and its "what's new" text (lines split by <br>). */
    public synchronized void setStoreVersion(String version, String whatsNew) {
        this.storeVersion = version;
        this.whatsNew = whatsNew;
    }

    /** While down, every connection is closed unanswered, as if the hosts were unreachable. */
    public void setDown(boolean down) {
        this.down = down;
    }

    // endregion

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (down) {
                ex.close();
                return;
            }
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                requests.add(method + " " + path);
            }
            if (method.equals("GET") && path.endsWith("/weather")) {
                weather(ex, query);
            } else if (method.equals("GET") && path.equals("/store/apps/details") && APP_ID.equals(query.get("id"))) {
                send(ex, 200, "text/html; charset=utf-8", storePage().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/downloadOADFile")) {
                byte[] image;
                synchronized (this) {
                    image = firmwareUuid().equals(query.get("UUID")) ? firmwareImage.clone() : null;
                    if (image != null && firmwareDownloadDamaged) image[image.length - 1] ^= 0x5A;
                }
                if (image == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/octet-stream", image);
            } else if (path.startsWith("/personal/")) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject in = new JsonObject();
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(text).forEach(in::addProperty);
                else if (!text.isBlank()) in = JsonParser.parseString(text).getAsJsonObject();
                JsonObject reply;
                synchronized (this) {
                    reply = personal(method, path.substring("/personal/".length()), in, ex.getRequestHeaders().getFirst("Authorization"));
                }
                if (reply == null) send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The REST endpoints; null for an unknown one. Runs under the lock. */
    private JsonObject personal(String method, String path, JsonObject in, String authorization) {
        String route = method + " " + path;
        switch (route) {
            case "POST login": {
                String id = patientIdByEmail(str(in, "email"));
                if (id == null || !passwords.get(id).equals(str(in, "password")))
                    return error(WRONG_CREDENTIALS, "Email or password is wrong");
                if (in.has("deviceToken")) deviceTokens.put(id, str(in, "deviceToken"));
                JsonObject reply = ok();
                reply.add("patient", patients.get(id).deepCopy());
                reply.addProperty("token", issueToken(id));
                return reply;
            }
            case "POST register": {
                String email = str(in, "email"), password = str(in, "password");
                if (email.isEmpty()) return error(NOT_VALID, "An email is required");
                if (password.isEmpty()) return error(PASSWORD_RULES, "A password is required");
                if (patientIdByEmail(email) != null) return error(EMAIL_TAKEN, "Email is already registered");
                JsonObject p = new JsonObject();
                if (in.has("_id")) p.add("_id", in.get("_id"));
                String id = addPatient(email, password, p);
                if (in.has("deviceToken")) deviceTokens.put(id, str(in, "deviceToken"));
                JsonObject reply = ok();
                reply.addProperty("token", issueToken(id));
                return reply;
            }
            case "POST forgotPassword": {
                String id = patientIdByEmail(str(in, "email"));
                if (id == null) return error(NO_ACCOUNT, "No account for this email");
                passwordResets.add(str(patients.get(id), "email"));
                return ok();
            }
            default:
        }
        String me = authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7)) : null;
        if (me == null || !patients.containsKey(me)) return error(SESSION_EXPIRED, "Missing or unknown token");
        switch (route) {
            case "POST updatePatient": {
                if (!me.equals(str(in, "_id")) && !me.equals(str(in, "patientId"))) return error(NOT_VALID, "Not this patient");
                JsonObject p = patients.get(me);
                for (Map.Entry<String, JsonElement> e : in.entrySet())
                    if (!List.of("_id", "patientId", "email", "password", "activeSurveyTemplateIds").contains(e.getKey()))
                        p.add(e.getKey(), e.getValue());
                return ok();
            }
            case "POST changePassword": {
                if (!me.equals(str(in, "patientId"))) return error(NOT_VALID, "Not this patient");
                String password = str(in, "password"), newPassword = str(in, "newPassword");
                if (!passwords.get(me).equals(password)) return error(WRONG_PASSWORD, "The current password is wrong");
                if (newPassword.isEmpty()) return error(PASSWORD_RULES, "The new password is empty");
                if (newPassword.equals(password)) return error(SAME_PASSWORD, "The new password equals the current one");
                passwords.put(me, newPassword);
                return ok();
            }
            case "POST createSession": {
                if (!me.equals(str(in, "patientId")) || str(in, "_id").isEmpty()) return error(NOT_VALID, "Not a session of this patient");
                JsonObject old = sessions.get(str(in, "_id"));
                if (old != null && !me.equals(str(old, "patientId"))) return error(NOT_VALID, "Not a session of this patient");
                sessions.put(str(in, "_id"), in);
                String activityId = str(in, "virtualSpirometryActivityId");
                activities.stream().filter(a -> activityId.equals(str(a, "_id")) && me.equals(str(a, "subjectId")))
                        .forEach(a -> {
                            a.addProperty("sessionId", str(in, "_id"));
                            summarize(in, a.getAsJsonObject("content"));
                        });
                return ok();
            }
            case "POST sessionIds":
            case "POST sessions": {
                if (!me.equals(str(in, "patientId"))) return error(NOT_VALID, "Not this patient");
                int skip = in.has("skip") ? in.get("skip").getAsInt() : 0, limit = in.has("limit") ? in.get("limit").getAsInt() : 100;
                List<JsonObject> mine = sessions.values().stream().filter(s -> me.equals(str(s, "patientId")))
                        .sorted(Comparator.comparing((JsonObject s) -> testDate(s)).reversed())
                        .skip(skip).limit(limit).collect(Collectors.toList());
                JsonArray list = new JsonArray();
                mine.forEach(s -> list.add(path.equals("sessions") ? s : s.get("_id")));
                JsonObject reply = ok();
                reply.add("sessions", list);
                return reply;
            }
            case "POST getSession": {
                JsonObject s = sessions.get(str(in, "sessionId"));
                if (s == null || !me.equals(str(s, "patientId"))) return error(NOT_VALID, "No such session");
                JsonObject reply = ok();
                reply.add("session", s);
                return reply;
            }
            case "POST links": {
                if (!me.equals(str(in, "patientId"))) return error(NOT_VALID, "Not this patient");
                JsonArray pending = new JsonArray(), linked = new JsonArray();
                links(me).forEach(l -> (l.has("isAccepted") ? linked : pending).add(l));
                JsonObject reply = ok();
                reply.add("linkRequests", pending);
                reply.add("links", linked);
                return reply;
            }
            case "POST respondLinkRequest": {
                JsonObject link = link(me, str(in, "linkId"), false);
                if (link == null) return error(NOT_VALID, "No such link request");
                if (in.has("isAccepted") && in.get("isAccepted").getAsBoolean()) link.addProperty("isAccepted", true);
                else links(me).remove(link);
                link.addProperty("modifiedDate", utc(new Date()));
                return ok();
            }
            case "POST unlinkPatient": {
                JsonObject link = link(me, str(in, "linkId"), true);
                if (link == null) return error(NOT_VALID, "No such link");
                links(me).remove(link);
                return ok();
            }
            case "POST getActivities": {
                if (!me.equals(str(in, "subjectId"))) return error(NOT_VALID, "Not this patient");
                int skip = in.has("skip") ? in.get("skip").getAsInt() : 0, limit = in.has("limit") ? in.get("limit").getAsInt() : 10;
                JsonArray list = new JsonArray();
                activities.stream().filter(a -> me.equals(str(a, "subjectId")))
                        .sorted(Comparator.comparing((JsonObject a) -> str(a, "creationDate")).reversed())
                        .skip(skip).limit(limit).forEach(list::add);
                JsonObject reply = ok();
                reply.add("activities", list);
                return reply;
            }
            case "POST call/incomplete": {
                if (!me.equals(str(in, "subjectId"))) return error(NOT_VALID, "Not this patient");
                JsonObject reply = ok();
                activities.stream().filter(a -> me.equals(str(a, "subjectId")) && str(a, "virtualSpirometryStatus").equals("started"))
                        .max(Comparator.comparing((JsonObject a) -> str(a, "creationDate"))).ifPresent(a -> {
                            JsonObject call = new JsonObject(), content = a.getAsJsonObject("content");
                            call.add("_id", a.get("_id"));
                            call.add("sessionId", a.get("sessionId"));
                            call.add("organizationName", content.get("organization"));
                            call.add("staffName", content.get("staffName"));
                            call.add("staffSurname", content.get("staffSurname"));
                            reply.add("incompleteCall", call);
                        });
                return reply;
            }
            case "POST call/token": {
                JsonObject a = activity(me, str(in, "activityId"));
                if (a == null || !List.of("started", "connected").contains(str(a, "virtualSpirometryStatus")))
                    return error(NOT_VALID, "The call is not open");
                JsonObject reply = ok();
                reply.addProperty("room", "room-" + str(a, "_id"));
                reply.addProperty("token", UUID.nameUUIDFromBytes((me + str(a, "_id")).getBytes(StandardCharsets.UTF_8)).toString());
                return reply;
            }
            case "POST call/rejected": {
                JsonObject a = activity(me, str(in, "activityId"));
                if (a == null) return error(NOT_VALID, "No such call");
                a.addProperty("virtualSpirometryStatus", "rejected");
                return ok();
            }
            case "POST checkFirmwareUpdate": {
                JsonObject reply = ok();
                boolean newer = compareRevisions(firmwareRevision, str(in, "firmwareRevision")) > 0;
                reply.addProperty("available", newer);
                if (newer) {
                    reply.addProperty("downloadUUID", firmwareUuid());
                    reply.addProperty("firmwareMD5", firmwareMd5());
                }
                return reply;
            }
            case "POST updateFirmwareUpdateStatus": {
                JsonObject record = in.deepCopy();
                record.addProperty("patientId", me);
                firmwareUpdates.add(record);
                return ok();
            }
            default:
        }
        Matcher m = Pattern.compile("(?:sessions/([^/]+))|(?:subjects/([^/]+)/(.+))").matcher(path);
        if (!m.matches()) return null;
        if (m.group(1) != null) {
            if (!method.equals("DELETE")) return null;
            JsonObject s = sessions.get(m.group(1));
            if (s == null || !me.equals(str(s, "patientId"))) return error(NOT_VALID, "No such session");
            sessions.remove(m.group(1));
            return ok();
        }
        if (!me.equals(m.group(2))) return error(NOT_VALID, "Not this patient");
        String rest = m.group(3);
        JsonObject reply = ok();
        if (method.equals("GET") && rest.equals("survey-templates")) {
            JsonArray list = new JsonArray();
            surveyTemplates.forEach(list::add);
            reply.add("surveyTemplates", list);
        } else if (method.equals("GET") && rest.equals("surveys")) {
            JsonArray list = new JsonArray();
            surveys.values().stream().filter(s -> me.equals(str(s, "subjectId"))).forEach(list::add);
            reply.add("surveys", list);
        } else if (rest.startsWith("surveys/")) {
            String surveyId = rest.substring("surveys/".length());
            if (method.equals("GET")) {
                JsonObject s = surveys.get(surveyId);
                if (s == null || !me.equals(str(s, "subjectId"))) return error(NOT_VALID, "No such survey");
                s.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            } else if (method.equals("POST")) {
                JsonArray active = patients.get(me).getAsJsonArray("activeSurveyTemplateIds");
                if (active == null || !active.contains(in.get("surveyTemplateId")))
                    return error(SUBJECT_NOT_PARTICIPANT, "The patient does not take part in this survey");
                JsonObject old = surveys.get(surveyId);
                if (old != null && !me.equals(str(old, "subjectId"))) return error(NOT_VALID, "No such survey");
                in.addProperty("_id", surveyId);
                in.addProperty("subjectId", me);
                surveys.put(surveyId, in);
            } else return null;
        } else if (method.equals("GET") && rest.equals("integration")) {
            reply.add("integrations", integrations.computeIfAbsent(me, id -> new JsonObject()));
        } else if (method.equals("POST") && rest.equals("integration/enabiz")) {
            JsonObject enabiz = in.deepCopy();
            enabiz.remove("subjectId");
            enabiz.addProperty("isActive", true);
            integrations.computeIfAbsent(me, id -> new JsonObject()).add("enabiz", enabiz);
        } else if (method.equals("POST") && rest.equals("integrations/status")) {
            JsonObject all = integrations.computeIfAbsent(me, id -> new JsonObject());
            if (!all.has("enabiz")) return error(NOT_VALID, "No integration to update");
            in.entrySet().stream().filter(e -> !e.getKey().equals("subjectId"))
                    .forEach(e -> all.getAsJsonObject("enabiz").add(e.getKey(), e.getValue()));
        } else return null;
        return reply;
    }

    /** An answer in the OpenWeatherMap form, worked out from the position: warmer near the equator. */
    private void weather(HttpExchange ex, Map<String, String> query) throws IOException {
        JsonObject reply = new JsonObject();
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            reply.addProperty("cod", "400");
            reply.addProperty("message", "wrong latitude or longitude");
            send(ex, 400, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (query.getOrDefault("appid", "").isEmpty() || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            reply.addProperty("cod", query.getOrDefault("appid", "").isEmpty() ? "401" : "400");
            reply.addProperty("message", "invalid request");
            send(ex, Integer.parseInt(reply.get("cod").getAsString()), "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject main = new JsonObject();
        // Unlike the real weather service, which reports measured values in Kelvin unless a units
        // parameter asks otherwise, this one ignores any units parameter and derives a Kelvin
        // temperature from the position. Latitude 41 and longitude 29 give 273.15 + 30 − 20.5 + 3
        // × sin 29° ≈ 284.10 K, about 10.95 °C.
        main.addProperty("temp", Math.round((273.15 + 30 - 0.5 * Math.abs(lat) + 3 * Math.sin(Math.toRadians(lon))) * 100) / 100.0);
        // Humidity and pressure are likewise made from the coordinates, not measured.
        main.addProperty("humidity", 40 + (int) Math.round(Math.abs(lat + lon)) % 50);
        main.addProperty("pressure", 1013 + (int) Math.round(lat / 10));
        reply.add("main", main);
        // The real service names a nearby place; here the name is only the coordinates to two
        // decimals.
        reply.addProperty("name", String.format(Locale.US, "Near %.2f, %.2f", lat, lon));
        reply.addProperty("cod", 200);
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The version sits where UpdateStatusService's selectors look: the 4th div.hAyfc, and the 3rd div.W4P4ne. */
    private synchronized String storePage() {
        StringBuilder html = new StringBuilder("<html><head><title>Spirohome</title></head><body><div class=\"info\">");
        String[][] rows = {{"Updated", "1 January 2024"}, {"Size", "40M"}, {"Installs", "10,000+"}, {"Current Version", storeVersion}};
        for (String[] row : rows)
            html.append("<div class=\"hAyfc\"><div>").append(row[0]).append("</div><span><div><span>")
                    .append(row[1]).append("</span></div></span></div>");
        html.append("</div><div class=\"W4P4ne\">Description</div><div class=\"W4P4ne\">Reviews</div>")
                .append("<div class=\"W4P4ne\"><div class=\"PHBdkd\"><div class=\"DWPxHb\"><span>").append(whatsNew).append("</span></div></div></div>");
        return html.append("</body></html>").toString();
    }

    /** The activity's result: the session's prediction and its best trial (largest FEV1 + FVC) with the trial count. */
    private static void summarize(JsonObject session, JsonObject content) {
        JsonObject preTest = session.has("preTest") && session.get("preTest").isJsonObject() ? session.getAsJsonObject("preTest") : new JsonObject();
        JsonArray trials = preTest.has("measurements") && preTest.get("measurements").isJsonArray() ? preTest.getAsJsonArray("measurements") : new JsonArray();
        int best = -1;
        double bestSum = -1;
        for (int i = 0; i < trials.size(); i++) {
            JsonObject parameters = trials.get(i).getAsJsonObject().getAsJsonObject("parameters");
            double sum = parameters == null ? -1 : parameters.get("fev1").getAsDouble() + parameters.get("fvc").getAsDouble();
            if (sum > bestSum) {
                bestSum = sum;
                best = i;
            }
        }
        if (best < 0) return;
        JsonObject trial = trials.get(best).getAsJsonObject(), summary = new JsonObject();
        for (String key : new String[]{"parameters", "flowData", "manoeuvreStartIndex", "manoeuvreEndIndex"})
            if (trial.has(key)) summary.add(key, trial.get(key));
        summary.addProperty("bestManoeuvreIndex", best);
        summary.addProperty("trialCount", trials.size());
        if (preTest.has("testDate")) summary.add("testDate", preTest.get("testDate"));
        if (preTest.has("testQuality")) summary.add("testQuality", preTest.get("testQuality"));
        content.add("preTest", summary);
        if (session.has("prediction")) content.add("prediction", session.get("prediction"));
    }

    private JsonObject link(String patientId, String linkId, boolean accepted) {
        return links(patientId).stream().filter(l -> linkId.equals(str(l, "_id")) && l.has("isAccepted") == accepted).findFirst().orElse(null);
    }

    private JsonObject activity(String patientId, String activityId) {
        return activities.stream().filter(a -> activityId.equals(str(a, "_id")) && patientId.equals(str(a, "subjectId"))).findFirst().orElse(null);
    }

    private static String testDate(JsonObject session) {
        JsonElement preTest = session.get("preTest");
        return preTest != null && preTest.isJsonObject() ? str(preTest.getAsJsonObject(), "testDate") : "";
    }

    /** Compares "a.b.c" revisions by number; a missing revision is older than any. */
    static int compareRevisions(String a, String b) {
        if (b.isEmpty()) return a.isEmpty() ? 0 : 1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private synchronized String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++idCounter);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok() {
        JsonObject result = new JsonObject(), reply = new JsonObject();
        result.addProperty("success", true);
        reply.add("result", result);
        return reply;
    }

    private static JsonObject error(int code, String description) {
        JsonObject result = new JsonObject(), reply = new JsonObject();
        result.addProperty("success", false);
        result.addProperty("errorCode", code);
        result.addProperty("errorDescription", description);
        reply.add("result", result);
        return reply;
    }

    private static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
