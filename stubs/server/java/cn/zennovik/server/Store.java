// Server stand-in (test code): the data of the run, in memory, seeded from seed.json. Tables are lists of JSON rows
// whose field names are the app's JSON names, so a row can be answered as it is.
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long FIRST_ID = 100001;
    private static volatile Store current;

    private final String base;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String base) {
        this.base = base;
        load();
        current = this;
    }

    /** The running server's store. */
    public static Store get() {
        return current;
    }

    /** Back to the seed: every table, session, code and order. */
    synchronized void reset() {
        tables.clear();
        ids.clear();
        load();
    }

    /** The seed: seed.json, then each area's own seed file that is present (their rows are appended). */
    private static final String[] SEEDS = {"seed.json", "seed-invite.json", "seed-chat.json", "seed-me.json",
            "seed-bidding.json", "seed-discovery.json"};

    private void load() {
        for (String name : SEEDS) load(name);
        // resume dates are kept relative to today, so "logged in within N days" filters keep working
        for (JsonObject r : table("resumes")) {
            if (r.has("LoginDaysAgo")) {
                LocalDateTime t = LocalDateTime.now().minusDays(num(r, "LoginDaysAgo")).withNano(0);
                r.addProperty("JwLatestLogin", TIME.format(t));
                r.addProperty("Res_Modify_Date", TIME.format(t));
                r.addProperty("ModifyDateStr", t.toLocalDate().toString());
            }
        }
    }

    private void load(String name) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) {
                if (name.equals("seed.json")) throw new IllegalStateException("seed.json is not on the class path");
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{server}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) rows.add(e.getAsJsonObject());
        }
    }

    // ---- tables

    /** The live rows of a table (created empty on first use). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row whose field's string value equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject r : table(table)) if (str(r, field).equals(value)) return r;
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (str(r, field).equals(value)) out.add(r);
        return out;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int remove(String table, String field, String value) {
        int n = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (str(it.next(), field).equals(value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** A unique increasing id per name (above the seed's ids). */
    public synchronized long nextId(String name) {
        long id = ids.getOrDefault(name, FIRST_ID);
        ids.put(name, id + 1);
        return id;
    }

    public static String str(JsonObject row, String field) {
        if (row == null) return "";
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject row, String field) {
        try {
            return (long) Double.parseDouble(str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray array(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static String now() {
        return TIME.format(LocalDateTime.now());
    }

    // ---- sessions

    /** Starts a session for the account (subId "" = the main account); returns its token. */
    public synchronized String login(JsonObject account, String subId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("EntSN", str(account, "EntSN"));
        s.addProperty("SubId", subId == null ? "" : subId);
        s.addProperty("Time", now());
        insert("sessions", s);
        return token;
    }

    public synchronized void logout(String token) {
        remove("sessions", "token", token);
    }

    // ---- SMS codes

    /** "Sends" a 6-digit code: prints it to the server log and keeps it. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        remove("smsCodes", "Mobile", mobile);
        JsonObject r = new JsonObject();
        r.addProperty("Mobile", mobile);
        r.addProperty("Code", code);
        r.addProperty("Time", now());
        insert("smsCodes", r);
        StubServer.log("SMS to " + mobile + ": " + code);
        return code;
    }

    /** True when code is the last one sent to mobile. */
    public synchronized boolean checkCode(String mobile, String code) {
        JsonObject r = find("smsCodes", "Mobile", mobile);
        return r != null && !code.isEmpty() && str(r, "Code").equals(code.trim());
    }

    // ---- orders (paid products)

    /** A new unpaid order; the stand-in never pays it (only StubServer.setPaid, from tests). */
    public synchronized JsonObject newOrder(JsonObject account, String sign, String amount, String payType) {
        JsonObject o = new JsonObject();
        o.addProperty("OrderNum", "ZN" + nextId("orders"));
        o.addProperty("EntSN", str(account, "EntSN"));
        o.addProperty("Sign", sign);
        o.addProperty("Amount", amount);
        o.addProperty("PayType", payType);
        o.addProperty("Paid", false);
        o.addProperty("Time", now());
        return insert("orders", o);
    }

    public synchronized boolean isPaid(String orderNum) {
        JsonObject o = find("orders", "OrderNum", orderNum);
        return o != null && o.get("Paid").getAsBoolean();
    }

    synchronized boolean setPaid(String orderNum) {
        JsonObject o = find("orders", "OrderNum", orderNum);
        if (o == null) return false;
        o.addProperty("Paid", true);
        return true;
    }

    // ---- uploaded files (served at /files/<id>)

    /** Keeps an uploaded file; returns its absolute URL. */
    public synchronized String putFile(Req.Upload upload) {
        String id = String.valueOf(nextId("files"));
        JsonObject f = new JsonObject();
        f.addProperty("Id", id);
        f.addProperty("Name", upload.filename);
        f.addProperty("ContentType", upload.contentType);
        f.addProperty("Bytes", java.util.Base64.getEncoder().encodeToString(upload.bytes));
        insert("files", f);
        return base + "/files/" + id;
    }
}
