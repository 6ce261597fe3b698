// Stand-in for the Aliyun VOD upload SDK (not available here; no cloud storage): start() uploads each queued file,
// one after the other, to the server stand-in instead: HTTP POST multipart to <app.server>/vod/upload with the fields
// UploadAuth, UploadAddress and the file "file"; the server keeps the file and answers a PostResult whose Message
// is the file's URL. Events (started, progress, succeeded / failed) come on the main thread; the auth and address
// must be given in onUploadStarted, as with the real service.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODUploadClientImpl implements VODUploadClient {
    /** Path on the server stand-in that takes the bytes. */
    public static final String UPLOAD_PATH = "/vod/upload";

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath));
    }

    @Override
    public void clearFiles() {
        mFiles.clear();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    @Override
    public void start() {
        final VODUploadCallback callback = mCallback;
        final List<UploadFileInfo> files = new ArrayList<>(mFiles);
        if (callback == null || files.isEmpty()) return;
        mMain.post(() -> next(callback, files, 0));
    }

    private void next(final VODUploadCallback callback, final List<UploadFileInfo> files, final int index) {
        if (index >= files.size()) return;
        final UploadFileInfo info = files.get(index);
        callback.onUploadStarted(info);
        new Thread(() -> {
            String[] failure = upload(info);
            mMain.post(() -> {
                if (failure == null) {
                    long size = new File(info.getFilePath()).length();
                    callback.onUploadProgress(info, size, size);
                    callback.onUploadSucceed(info);
                } else {
                    callback.onUploadFailed(info, failure[0], failure[1]);
                }
                next(callback, files, index + 1);
            });
        }, "vod-upload").start();
    }

    /** Uploads one file; null on success (URL set on info), else {code, message}. */
    private static String[] upload(UploadFileInfo info) {
        String server = System.getProperty("app.server", "").trim();
        if (server.isEmpty()) return new String[]{"NoServer", "no upload server (app.server is not set)"};
        if (info.getUploadAuth() == null || info.getUploadAddress() == null) {
            return new String[]{"NoAuth", "upload auth and address were not given"};
        }
        File file = new File(info.getFilePath());
        if (!file.isFile()) return new String[]{"FileNotExist", "file not found: " + info.getFilePath()};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("UploadAuth", info.getUploadAuth())
                .addFormDataPart("UploadAddress", info.getUploadAddress())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        String url = server.replaceAll("/+$", "") + UPLOAD_PATH;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) return new String[]{"Http" + response.code(), text};
            JsonObject result = JsonParser.parseString(text).getAsJsonObject();
            String fileUrl = result.has("Message") ? result.get("Message").getAsString() : "";
            if (!result.has("Code") || result.get("Code").getAsInt() != 0 || fileUrl.isEmpty()) {
                return new String[]{"UploadFailed", text};
            }
            info.setUrl(fileUrl);
            return null;
        } catch (Exception e) {
            return new String[]{"NetworkError", String.valueOf(e.getMessage())};
        }
    }
}
