// Server stand-in (test code): one parsed request — params from the query, a form/multipart body or a JSON body,
// headers, uploads, the RSA "data" envelope and the logged-in account.
package cn.zennovik.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** One file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpExchange ex;
    private final String path;
    private final Store store;
    private final String base;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private JsonObject json = new JsonObject();
    private JsonObject rsa;

    Req(HttpExchange ex, String path, Store store, String base) throws IOException {
        this.ex = ex;
        this.path = path;
        this.store = store;
        this.base = base;
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String type = header("Content-Type").toLowerCase();
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    json = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                } else if (text.contains("=")) {
                    parseQuery(text);
                }
            }
        }
    }

    // ---- params

    /** The param's value, "" when absent; exact name first, then any case. */
    public String p(String name) {
        String v = params.get(name);
        if (v != null) return v;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return "";
    }

    public boolean has(String name) {
        if (params.containsKey(name)) return true;
        for (String k : params.keySet()) if (k.equalsIgnoreCase(name)) return true;
        return false;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean b(String name) {
        String v = p(name).trim();
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** A [DES] param decrypted; "" when it does not decrypt. */
    public String des(String name) {
        return Crypto.desDecrypt(p(name));
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** Page number (from 1): Page/page/PageIndex/pageIndex. */
    public int page() {
        for (String n : Arrays.asList("Page", "PageIndex")) if (has(n)) return Math.max(1, i(n, 1));
        return 1;
    }

    /** Page size: Pagecount/PageSize (20). */
    public int pageSize() {
        for (String n : Arrays.asList("Pagecount", "PageSize")) if (has(n)) return Math.max(1, i(n, 20));
        return 20;
    }

    public List<Upload> files() {
        return files;
    }

    public JsonObject json() {
        return json;
    }

    /** The RSA envelope of form field "data" (empty object when absent or undecryptable). */
    public JsonObject rsa() {
        if (rsa == null) {
            String text = Crypto.rsaDecrypt(p("data"));
            rsa = new JsonObject();
            if (text != null) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) rsa = e.getAsJsonObject();
            }
        }
        return rsa;
    }

    /** RequestData of the RSA envelope; a non-object value comes as {"value": ...}. */
    public JsonObject rsaData() {
        JsonElement d = rsa().get("RequestData");
        if (d != null && d.isJsonObject()) return d.getAsJsonObject();
        JsonObject o = new JsonObject();
        if (d != null && !d.isJsonNull()) o.add("value", d);
        return o;
    }

    // ---- request facts

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    public String method() {
        return ex.getRequestMethod();
    }

    public String path() {
        return path;
    }

    /** Site code: gsitecode header, else SiteCode/sitecode param, else "bczp". */
    public String site() {
        String s = header("gsitecode");
        if (s.isEmpty()) s = p("SiteCode");
        return s.isEmpty() ? "bczp" : s;
    }

    /** Absolute URL on this server, e.g. url("/img/x.png"). */
    public String url(String pathOnServer) {
        return base + pathOnServer;
    }

    public Store store() {
        return store;
    }

    // ---- login

    private JsonObject session() {
        String token = header("token");
        if (token.isEmpty()) token = p("token");
        if (token.isEmpty() && has("data")) token = Store.str(rsa(), "LoginToken");
        return token.isEmpty() ? null : store.find("sessions", "token", token);
    }

    /** The logged-in account row (table accounts), or null. */
    public JsonObject account() {
        JsonObject s = session();
        return s == null ? null : store.find("accounts", "EntSN", Store.str(s, "EntSN"));
    }

    /** A handler of a request that needs the logged-in account. */
    interface MeHandler {
        Object handle(JsonObject me) throws Exception;
    }

    /** h's answer for the logged-in account, or "not logged in". */
    Object withMe(MeHandler h) throws Exception {
        JsonObject me = account();
        return me == null ? Reply.notLoggedIn() : h.handle(me);
    }

    /** The rows of table that belong to the company me (its EntSN). */
    List<JsonObject> mine(String table, JsonObject me) {
        return store.where(table, "EntSN", Store.str(me, "EntSN"));
    }

    /** The company me's row of table whose field is value, or null. */
    JsonObject own(String table, String field, String value, JsonObject me) {
        for (JsonObject row : mine(table, me)) if (Store.str(row, field).equals(value)) return row;
        return null;
    }

    /** The session's sub-account id, "" for the main account or no login. */
    public String subAccountId() {
        JsonObject s = session();
        return s == null ? "" : Store.str(s, "SubId");
    }

    // ---- parsing

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                }
                files.add(new Upload(name, filename, ct, content));
            } else if (name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
