/*
 * Exercises the stub IM server's quick-message endpoints over plain HTTP. One server is started
 * for the class. Each test resets it and logs in for a token, and every later request sends that
 * token and parses the JSON reply into a map.
 */
package cn.zennovik.activity.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.zennovik.server.StubServer;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The IM server's rules the chat jobs rest on: at most 10 quick messages, no empty ones, pinning one. */
public class ChatServerRulesTest {
    private static String base;
    private String token;

    @BeforeClass
    public static void startServer() {
        base = StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // JUnit makes a new instance for each test, so token is still null here and the login
        // request goes out without a token header. The token is read from Data.token of the reply.
        StubServer.reset();
        token = (String) ((Map<?, ?>) get("/Ent/Login.ashx?device=1&account=zennovik_hr&password="
                + URLEncoder.encode(cn.stzp.framework.utils.EncryptUtil.encryptDES("hr123456"), "UTF-8")).get("Data")).get("token");
    }

    @Test
    public void quickMessagesAreCappedAtTenAndNeverEmpty() throws Exception {
        assertFalse(ok(get("/IM/QuickMessage.ashx?Action=add&content=")));
        for (int i = 1; i <= 10; i++) assertTrue(ok(get("/IM/QuickMessage.ashx?Action=add&content=m" + i)));
        Map<?, ?> eleventh = get("/IM/QuickMessage.ashx?Action=add&content=m11");
        assertFalse(ok(eleventh));
        assertEquals("最多添加10条常用语", eleventh.get("Message"));

        List<?> list = (List<?>) get("/IM/QuickMessage.ashx?Action=list").get("Data");
        // Index 9 is the tenth entry. The next check expects pinning it to put m10 first, so the
        // list must hold the messages in the order they were added.
        String lastId = (String) ((Map<?, ?>) list.get(9)).get("id");
        assertTrue(ok(get("/IM/QuickMessage.ashx?Action=top&id=" + lastId)));
        list = (List<?>) get("/IM/QuickMessage.ashx?Action=list").get("Data");
        assertEquals("m10", ((Map<?, ?>) list.get(0)).get("content"));
        // Deleting one brings the count back to nine, which is why the next add must be accepted.
        assertTrue(ok(get("/IM/QuickMessage.ashx?Action=delete&id=" + lastId)));
        assertTrue(ok(get("/IM/QuickMessage.ashx?Action=add&content=again")));
    }

    private static boolean ok(Map<?, ?> reply) {
        // Gson reads untyped JSON numbers as Double, hence the cast to Number.
        return ((Number) reply.get("Code")).intValue() == 0;
    }

    private Map<?, ?> get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        // getInputStream throws on an HTTP error status, so only successful replies reach Gson.
        // The try block closes the reader.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }
}
