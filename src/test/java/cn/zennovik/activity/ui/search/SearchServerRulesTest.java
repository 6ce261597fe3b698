/*
 * Checks the stub server's own rules over plain HTTP, with no app screens involved. The server is
 * started once for the class, and before each test it is reset and logged in. The token from that
 * login goes as a header on every later request. Each test calls endpoints in sequence and judges
 * each reply by its Code (0 is success), plus Message or ExtId where a refusal must say why.
 */
package cn.zennovik.activity.ui.search;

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

/** The server rules the resume jobs rest on: 10 saved searchers, the paid contact quota, favourites groups. */
public class SearchServerRulesTest {
    /**
     * URL prefix from StubServer.start, shared by every test because the server is started only
     * once per class.
     */
    private static String base;
    /**
     * Still null while the login request is sent, so that request goes out without a header. It is
     * then set from the login reply's Data.token.
     */
    private String token;

    @BeforeClass
    public static void startServer() {
        base = StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // Reset comes before login so that searchers, contact links or favourites added by an
        // earlier test don't carry over.
        StubServer.reset();
        // The password is DES-encrypted as the app does, then URL-encoded because the result is
        // placed in the query string.
        token = (String) ((Map<?, ?>) get("/Ent/Login.ashx?device=1&account=zennovik_hr&password="
                + URLEncoder.encode(cn.stzp.framework.utils.EncryptUtil.encryptDES("hr123456"), "UTF-8")).get("Data")).get("token");
    }

    @Test
    public void searchersAreCappedAtTen() throws Exception {
        // Ten adds succeed and the eleventh is refused with the cap message. After one listed
        // searcher is deleted, k11 is accepted, so the cap counts current rows rather than adds
        // ever made.
        for (int i = 1; i <= 10; i++) assertTrue(ok(get("/Ent/ResumeSearcherAdd.ashx?Keyword=k" + i + "&WorkCity=220800")));
        Map<?, ?> eleventh = get("/Ent/ResumeSearcherAdd.ashx?Keyword=k11&WorkCity=220800");
        assertFalse(ok(eleventh));
        assertEquals("最多只能添加10个搜索器", eleventh.get("Message"));
        List<?> list = (List<?>) ((Map<?, ?>) get("/Ent/ResumeSearcherList.ashx").get("Data")).get("Data");
        assertTrue(ok(get("/Ent/ResumeSearcherDel.ashx?id=" + ((Map<?, ?>) list.get(0)).get("id"))));
        assertTrue(ok(get("/Ent/ResumeSearcherAdd.ashx?Keyword=k11&WorkCity=220800")));
    }

    @Test
    public void contactsUseTheQuotaOnceEach() throws Exception {
        Map<?, ?> first = get("/Ent/ShowSumeLink.ashx?jwsn=8001&ressn=9001");
        assertEquals("13900000001", ((Map<?, ?>) first.get("Data")).get("Jw_Contact_Mobile"));
        // With the first reveal, these 19 inserted link rows for EntSN 1001 bring the count to 20,
        // which the test expects to use up the quota.
        for (int i = 0; i < 19; i++) StubServer.insert("resumeLinks", "{\"EntSN\":\"1001\",\"JwSN\":\"x" + i + "\"}");
        Map<?, ?> used = get("/Ent/ShowSumeLink.ashx?jwsn=8002&ressn=9002");
        assertFalse(ok(used));
        assertEquals("-1", used.get("ExtId"));
        // Revealing the already-revealed resume again still succeeds, so each resume uses the
        // quota only once.
        assertTrue(ok(get("/Ent/ShowSumeLink.ashx?jwsn=8001&ressn=9001")));
    }

    @Test
    public void favouriteGroupsAndResumes() throws Exception {
        List<?> groups = (List<?>) ((Map<?, ?>) get("/Ent/FavoriteListOps.ashx").get("Data")).get("Datas");
        assertEquals("默认收藏夹", ((Map<?, ?>) groups.get(0)).get("FAV_Name"));
        String id = (String) ((Map<?, ?>) groups.get(0)).get("id");
        // An empty name and a copy of an existing group name are both refused.
        assertFalse(ok(get("/Ent/AddFavoriteList.ashx?favlistname=")));
        assertFalse(ok(get("/Ent/AddFavoriteList.ashx?favlistname=" + URLEncoder.encode("默认收藏夹", "UTF-8"))));
        assertTrue(ok(get("/Ent/AddResumeToFavorite.ashx?favlistid=" + id + "&jwsn=8001&ressn=9001")));
        // Adding the same resume to the same group a second time is refused. Deleting it by resume
        // serial works once, then fails because nothing is left.
        assertFalse(ok(get("/Ent/AddResumeToFavorite.ashx?favlistid=" + id + "&jwsn=8001&ressn=9001")));
        assertTrue(ok(get("/Ent/FavoriteOps.ashx?delResSn=9001")));
        assertFalse(ok(get("/Ent/FavoriteOps.ashx?delResSn=9001")));
    }

    private static boolean ok(Map<?, ?> reply) {
        // Gson reads JSON numbers into an untyped Map as Double, so Code is compared through
        // Number.intValue.
        return ((Number) reply.get("Code")).intValue() == 0;
    }

    private Map<?, ?> get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        // getInputStream throws IOException on an HTTP error status, so such a reply fails the
        // test instead of being parsed.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }
}
