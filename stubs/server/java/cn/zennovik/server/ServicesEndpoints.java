// Server stand-in (test code): the outside services' uploads. /vod/upload takes a video from the Aliyun VOD upload
// stand-in (multipart: UploadAuth, UploadAddress, file "file"), keeps it (served at /files/<id>), records it in
// table "vodUploads" {UploadAuth, UploadAddress, Url, Name} and answers a PostResult whose Message is its URL.
package cn.zennovik.server;

import com.google.gson.JsonObject;

final class ServicesEndpoints {
    private ServicesEndpoints() {
    }

    static void register(Router r) {
        r.on("/vod/upload", ServicesEndpoints::vodUpload);
    }

    private static Object vodUpload(Req q) {
        Req.Upload file = null;
        for (Req.Upload u : q.files()) {
            if ("file".equals(u.field)) file = u;
        }
        if (file == null) return Reply.postResult(false, "no file", null);
        String url = q.store().putFile(file);
        JsonObject row = new JsonObject();
        row.addProperty("UploadAuth", q.p("UploadAuth"));
        row.addProperty("UploadAddress", q.p("UploadAddress"));
        row.addProperty("Url", url);
        row.addProperty("Name", file.filename);
        q.store().insert("vodUploads", row);
        return Reply.postResult(true, url, null);
    }
}
