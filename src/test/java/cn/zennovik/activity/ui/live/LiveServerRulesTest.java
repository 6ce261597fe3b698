/*
 * Calls the stub server's live HTTP endpoints directly, without any screen, to check the rules
 * that the live screens depend on. The server starts once for the class. Before each test its data
 * is reset and a login request fetches a token, which get and post send as a "token" header
 * whenever it is not null. Gson parses every reply into a map, so Code, Message and Data are read
 * as map entries and JSON numbers arrive as Doubles, which is why states and counts are compared
 * as 1.0 and 2.0.
 */
package cn.zennovik.activity.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.zennovik.server.StubServer;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The live server rules the live jobs rest on: creating, paying, explaining jobs, claiming offers. */
public class LiveServerRulesTest {
    /**
     * This holds the base URL from StubServer.start. It is static because the server is started
     * once and shared by every test.
     */
    private static String base;
    /**
     * A null token means no token header is sent. claimingOffers clears it to act as a caller who
     * is not logged in.
     */
    private String token;

    @BeforeClass
    public static void startServer() {
        base = StubServer.start();
    }

    @Before
    public void login() throws Exception {
        StubServer.reset();
        // The token is cleared first so the login request itself goes out without the previous
        // test's token.
        token = null;
        // The password is DES-encrypted and then URL-encoded for the query string. The token is
        // read from the reply's Data map.
        token = (String) ((Map<?, ?>) get("/Ent/Login.ashx?device=1&account=zennovik_hr&password="
                + URLEncoder.encode(cn.stzp.framework.utils.EncryptUtil.encryptDES("hr123456"), "UTF-8")).get("Data")).get("token");
    }

    private static String at(long millisFromNow) {
        // The time is formatted to the minute in the default time zone. For example, at(-60000)
        // gives the minute one minute ago, which Add must refuse as a start earlier than now.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + millisFromNow));
    }

    /** A live needs a title, a future start and the company's own jobs; it waits for payment; only the owner pays it. */
    @Test
    public void creatingAndPayingALive() throws Exception {
        // This is three days ahead, a start time Add accepts.
        String day = at(3L * 24 * 3600 * 1000);
        assertEquals("请输入直播标题", post("/live/api/Live/Add", "{\"title\":\"\",\"tag\":\"t\",\"startTime\":\"" + day + "\",\"jobSnList\":[\"5001\"]}").get("Message"));
        assertEquals("直播时间不能早于当前时间", post("/live/api/Live/Add", "{\"title\":\"a\",\"tag\":\"t\",\"startTime\":\"" + at(-60000) + "\",\"jobSnList\":[\"5001\"]}").get("Message"));
        assertEquals("请选择直播职位", post("/live/api/Live/Add", "{\"title\":\"a\",\"tag\":\"t\",\"startTime\":\"" + day + "\",\"jobSnList\":[]}").get("Message"));
        // Job 5901 belongs to company 1002, not the logged-in company, so the next Add reports
        // that the job does not exist.
        StubServer.insert("jobs", "{\"Job_SN\":5901,\"EntSN\":\"1002\",\"State\":\"1\",\"Job_Name\":\"厨师\"}");
        assertEquals("职位不存在", post("/live/api/Live/Add", "{\"title\":\"a\",\"tag\":\"t\",\"startTime\":\"" + day + "\",\"jobSnList\":[\"5901\"]}").get("Message"));

        Map<?, ?> made = post("/live/api/Live/Add", "{\"title\":\"a\",\"tag\":\"t\",\"startTime\":\"" + day + "\",\"coverPicId\":2,\"jobSnList\":[\"5001\",\"5002\"]}");
        // Data holds the new live's id as a JSON number, which Gson gives as a Double, hence the
        // conversion through Number.
        long id = ((Number) made.get("Data")).longValue();
        Map<?, ?> detail = (Map<?, ?>) get("/live/api/Live/GetDetail?liveId=" + id).get("Data");
        assertEquals(1.0, detail.get("status"));
        assertEquals(2.0, detail.get("jobCount"));
        assertTrue(String.valueOf(detail.get("coverPicUrl")).endsWith("/img/live_cover_2.png"));

        assertFalse(ok(get("/live/api/Live/ProductPay?PayType=3&Sign=live_single&LiveId=" + id)));
        Map<?, ?> order = (Map<?, ?>) get("/live/api/Live/ProductPay?PayType=2&Sign=live_pack3&LiveId=" + id).get("Data");
        // Pay comes back as the string "249.0", and creating the order alone leaves the live at
        // status 1.
        assertEquals("249.0", order.get("Pay"));
        assertEquals(1.0, ((Map<?, ?>) get("/live/api/Live/GetDetail?liveId=" + id).get("Data")).get("status"));
        StubServer.setPaid((String) order.get("OrderNum")); // only test code pays
        // Once the order is marked paid, the same live reads status 2 without any further call
        // from the client.
        assertEquals(2.0, ((Map<?, ?>) get("/live/api/Live/GetDetail?liveId=" + id).get("Data")).get("status"));
        assertEquals("该直播已支付", get("/live/api/Live/ProductPay?PayType=1&Sign=live_single&LiveId=" + id).get("Message"));
        // Live 602 exists in the test data but belongs to company 1002, and the server reports it
        // as missing to this account.
        assertEquals("直播不存在", get("/live/api/Live/ProductPay?PayType=1&Sign=live_single&LiveId=602").get("Message"));
    }

    /** One job is explained at a time; a job outside the live, or another company's live, is refused; ending ends once. */
    @Test
    public void explainingJobsAndEnding() throws Exception {
        assertTrue(ok(post("/live/api/Live/SpeakJob", "{\"liveId\":501,\"jobSn\":5001,\"explainingStatus\":1}")));
        // Two jobs are started one after the other. Below, job 5001 is read back with status 2 and
        // 5002 with status 1, so starting a second job moves the first out of status 1.
        assertTrue(ok(post("/live/api/Live/SpeakJob", "{\"liveId\":501,\"jobSn\":5002,\"explainingStatus\":1}")));
        List<?> jobs = (List<?>) get("/live/api/Live/GetJobList?liveId=501").get("Data");
        assertEquals(2.0, ((Map<?, ?>) jobs.get(0)).get("explainingStatus"));
        assertEquals(1.0, ((Map<?, ?>) jobs.get(1)).get("explainingStatus"));
        // Live 503 exists but does not contain job 5002.
        assertEquals("该职位不在本场直播中", post("/live/api/Live/SpeakJob", "{\"liveId\":503,\"jobSn\":5002,\"explainingStatus\":1}").get("Message"));
        assertEquals("直播不存在", post("/live/api/Live/SpeakJob", "{\"liveId\":602,\"jobSn\":5002,\"explainingStatus\":1}").get("Message"));
        assertTrue(ok(get("/live/api/Live/End?liveId=501")));
        // A second End on the same live is refused with a message instead of ending it again.
        assertEquals("直播已结束", get("/live/api/Live/End?liveId=501").get("Message"));
    }

    /** An offer is claimed once per company, only once it has started; the list tells the company what it claimed. */
    @Test
    public void claimingOffers() throws Exception {
        assertEquals("优惠暂未开始", get("/live/api/EntLive/GetDiscountProduct?activityId=704").get("Message"));
        // Offer 704 is refused as not started yet, while 703 can be claimed.
        assertTrue(ok(get("/live/api/EntLive/GetDiscountProduct?activityId=703")));
        // A repeat claim by the same company gives a message rather than a second claim.
        assertEquals("您已领取过该优惠", get("/live/api/EntLive/GetDiscountProduct?activityId=703").get("Message"));
        List<?> offers = (List<?>) get("/live/api/EntLive/GetDiscountProductList?liveId=602").get("Data");
        assertEquals(true, ((Map<?, ?>) offers.get(0)).get("isApply"));
        assertEquals(false, ((Map<?, ?>) offers.get(1)).get("isApply"));
        assertEquals("优惠不存在", post("/live/api/EntLive/SpeakProduct", "{\"activityId\":703,\"explainingStatus\":1}").get("Message"));
        token = null;
        // With the token cleared, no header is sent and the claim is refused.
        assertFalse(ok(get("/live/api/EntLive/GetDiscountProduct?activityId=701")));
    }

    private static boolean ok(Map<?, ?> reply) {
        // Code 0 means success. It is read through Number because Gson gives a Double.
        return ((Number) reply.get("Code")).intValue() == 0;
    }

    private Map<?, ?> get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        // getInputStream throws an IOException for HTTP error statuses, so refusals must arrive as
        // a Code and Message in a successful reply.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }

    private Map<?, ?> post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        // The connection must be set to output before getOutputStream can send a body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }
}
