/*
 * Robolectric tests that send real HTTP requests through two client libraries to a JDK HttpServer
 * on a free local port. They check how AppJsonCallback and OkGoJsonCallback turn the JSON replies
 * into typed response objects. The server is started before each test and stopped after it. It
 * answers by path with fixed envelopes and echoes the request method, query and body into the list
 * reply's Message, so the test can see how the request was encoded. Each test stores the
 * callback's result in an AtomicReference, and await() runs the main looper until that value is
 * set.
 */
package cn.stzp.framework.base.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JSON callbacks parse the server's envelopes, sent over real HTTP, into the type the caller names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonCallbackTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Echo of method, raw query and body. A POST whose only form param is page=2 has no
            // query, so getRawQuery() is null and the echo is "POST null page=2".
            String sent = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + read(exchange.getRequestBody());
            String body;
            int code = 200;
            switch (path) {
                case "/list":
                    body = "{\"Code\":0,\"Message\":\"" + sent + "\",\"Data\":{\"Count\":7,\"Datas\":[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"}]}}";
                    break;
                case "/quota":
                    body = "{\"Code\":1,\"Message\":\"used up\",\"Data\":null,\"ExtId\":\"-1\"}";
                    break;
                case "/api":
                    body = "{\"Code\":2,\"Message\":\"\",\"Data\":[\"x\"],\"ExtMsg\":\"pending\"}";
                    break;
                case "/html":
                    body = "<html>busy</html>";
                    break;
                // Any other path gets a 500 with an empty body, which exercises the error
                // callback.
                default:
                    code = 500;
                    body = "";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, length -1 means no body; 0 would mean a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void appResponseSuccessFailureAndErrors() {
        AtomicReference<AppResponse<ListResponse<DataInfo>>> list = new AtomicReference<>();
        OkHttpUtils.post().url(base + "/list").addParams("page", "2").build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<DataInfo>>>() {
                    @Override
                    public void onResponse(AppResponse<ListResponse<DataInfo>> response, int id) {
                        list.set(response);
                    }
                });
        await(list);
        // Code 0 counts as success, and Data is parsed into a ListResponse with its Count and
        // Datas list.
        assertTrue(list.get().isSuccessCode());
        // Shows the param went in the POST body, with no query string.
        assertEquals("POST null page=2", list.get().getMessage());
        assertEquals(7, list.get().getData().getCount());
        assertEquals("b", list.get().getData().getDatas().get(1).getName());

        AtomicReference<AppResponse<Object>> quota = new AtomicReference<>();
        // GET, so jwsn=5 travels in the query; the reply's Code and ExtId are read from public
        // fields.
        OkHttpUtils.get().url(base + "/quota").addParams("jwsn", "5").build().execute(new AppJsonCallback<AppResponse<Object>>() {
            @Override
            public void onResponse(AppResponse<Object> response, int id) {
                quota.set(response);
            }
        });
        await(quota);
        assertFalse(quota.get().isSuccessCode());
        assertEquals(1, quota.get().Code);
        assertEquals("-1", quota.get().ExtId);
        assertEquals("used up", quota.get().getMessage());

        // A non-JSON body and an HTTP 500 must both reach onError. onResponse throws so that a
        // successful parse fails the test.
        for (String path : new String[]{"/html", "/missing"}) {
            AtomicReference<Exception> error = new AtomicReference<>();
            OkHttpUtils.get().url(base + path).build().execute(new AppJsonCallback<AppResponse<Object>>() {
                @Override
                public void onResponse(AppResponse<Object> response, int id) {
                    throw new AssertionError(path + " must not parse");
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    error.set(e);
                }
            });
            // Only requires that some exception arrives; its type and message are not checked.
            await(error);
        }
    }

    @Test
    public void apiListResponseThroughOkGo() {
        AtomicReference<ApiListResponse<String>> api = new AtomicReference<>();
        OkGo.<ApiListResponse<String>>post(base + "/api").params("data", "x").execute(new OkGoJsonCallback<ApiListResponse<String>>() {
            @Override
            public void onSuccess(ApiListResponse<String> response) {
                api.set(response);
            }
        });
        await(api);
        // Code 2 is not success but is reported by isNonSatisfiedConditions, while ExtMsg is
        // carried through and Data is parsed as a list of strings.
        assertFalse(api.get().isSuccess());
        assertTrue(api.get().isNonSatisfiedConditions());
        assertEquals("pending", api.get().getExtMsg());
        assertEquals("x", api.get().getData().get(0));
    }

    /** Runs the main looper until the callback has set the value (callbacks arrive there). */
    private static void await(AtomicReference<?> ref) {
        long end = System.currentTimeMillis() + 10_000;
        // Fails with "no callback" after 10 s. Thread.yield gives the client's network threads a
        // turn between looper runs.
        while (ref.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no callback");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole request body. An empty body gives an empty string, so a GET with jwsn=5
        // echoes as "GET jwsn=5 " with a trailing space.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
