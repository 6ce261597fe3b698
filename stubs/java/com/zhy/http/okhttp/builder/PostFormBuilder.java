// Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), written for this project from the app's calls;
// not the library's source. POST: a form body, or a multipart body when files are added.
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<String[]> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    /** Adds every file of the map under the form key; the map key is the file name sent. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                fileKeys.add(new String[]{key, new File(e.getKey()).getName()});
                this.files.add(e.getValue());
            }
        }
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), value(e.getValue()));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), value(e.getValue()));
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                multipart.addFormDataPart(fileKeys.get(i)[0], fileKeys.get(i)[1],
                        RequestBody.create(mediaTypeOf(file.getName()), file));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }

    static MediaType mediaTypeOf(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
