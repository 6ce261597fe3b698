// Server stand-in (test code): placeholder pictures (/img/<name>.png, one solid colour per name), files uploaded by
// the app (/files/<id>) and plain HTML for the H5 pages the app opens (/web/...).
package cn.zennovik.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Routes three path prefixes to handlers that build each answer on request: a PNG drawn in memory,
 * a stored file decoded from its Base64 text, or an HTML page that lists the request's parameters
 * except token.
 */
final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(Router r) {
        r.prefix("/img/", WebEndpoints::picture);
        r.prefix("/files/", WebEndpoints::file);
        r.prefix("/web/", WebEndpoints::page);
    }

    /** A 96x96 PNG of one colour chosen from the name, so different pictures look different. */
    private static Object picture(Req q) throws IOException {
        String name = q.path().substring("/img/".length()).replaceAll("\\.png$", "");
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        return Reply.png(solidPng(96, 96, rgb));
    }

    private static Object file(Req q) {
        JsonObject f = q.store().find("files", "Id", q.path().substring("/files/".length()));
        if (f == null) return Reply.status(404, Reply.fail("no such file"));
        return Reply.bytes(Store.str(f, "ContentType"), Base64.getDecoder().decode(Store.str(f, "Bytes")));
    }

    /** The plainest page: its path as the title, and the query it was opened with. */
    private static Object page(Req q) {
        String title = q.path().substring("/web".length());
        StringBuilder params = new StringBuilder();
        q.params().forEach((k, v) -> {
            if (!"token".equalsIgnoreCase(k)) params.append("<li>").append(esc(k)).append(" = ").append(esc(v)).append("</li>");
        });
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1><ul>" + params + "</ul></body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] solidPng(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
