// Server stand-in (test code): the JSON envelopes the app parses (AppResponse, ListResponse, ApiListResponse,
// PostResult) and raw answers (text, HTML, pictures).
package cn.zennovik.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A non-JSON answer, or JSON with another HTTP status. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Reply() {
    }

    /** {"Code":0,"Message":"","Data":data,"ExtId":""} — AppResponse / ApiResponse / ResultBean / IMResponse / JsonResultBean. */
    public static JsonObject ok(Object data) {
        return envelope(0, "", data, "");
    }

    public static JsonObject ok() {
        return ok(null);
    }

    public static JsonObject okMsg(String message, Object data) {
        return envelope(0, message, data, "");
    }

    public static JsonObject fail(String message) {
        return envelope(-1, message, null, "");
    }

    public static JsonObject fail(int code, String message) {
        return envelope(code, message, null, "");
    }

    public static JsonObject fail(int code, String message, String extId) {
        return envelope(code, message, null, extId);
    }

    public static JsonObject notLoggedIn() {
        return fail("请先登录");
    }

    private static JsonObject envelope(int code, String message, Object data, String extId) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", tree(data));
        o.addProperty("ExtId", extId);
        return o;
    }

    /** ListResponse {"Count":count,"Datas":[...]}. */
    public static JsonObject list(Collection<?> rows, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("Count", count);
        o.add("Datas", tree(rows));
        return o;
    }

    /** ListResponse of one page (page from 1); Count = all rows. */
    public static JsonObject page(List<?> rows, int page, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * pageSize));
        int to = Math.min(rows.size(), from + pageSize);
        return list(rows.subList(from, to), rows.size());
    }

    /** ApiListResponse {"Code":0,"Message":"","Data":[...],"ExtMsg":""}. */
    public static JsonObject apiList(Collection<?> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Message", "");
        o.add("Data", rows == null ? new JsonArray() : tree(rows));
        o.addProperty("ExtMsg", "");
        return o;
    }

    public static JsonObject apiListFail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", new JsonArray());
        o.addProperty("ExtMsg", message);
        return o;
    }

    /** PostResult {"Code","Data","Success","Message","Status","AddiField"}; uploads put the URL in Message. */
    public static JsonObject postResult(boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", success ? 0 : -1);
        o.add("Data", tree(data));
        o.addProperty("Success", success);
        o.addProperty("Message", message);
        o.addProperty("Status", 0);
        o.addProperty("AddiField", "");
        return o;
    }

    public static Raw text(String s) {
        return new Raw(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Raw html(String s) {
        return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    public static Raw png(byte[] bytes) {
        return new Raw(200, "image/png", bytes);
    }

    public static Raw bytes(String contentType, byte[] bytes) {
        return new Raw(200, contentType, bytes);
    }

    public static Raw status(int status, Object body) {
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(tree(body)).getBytes(StandardCharsets.UTF_8));
    }

    static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    static Raw toRaw(Object result) {
        if (result instanceof Raw) return (Raw) result;
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(tree(result)).getBytes(StandardCharsets.UTF_8));
    }
}
