/*
 * Exercises the stub server directly over HTTP with plain JUnit, without any Android screen. The
 * server is started once for the class. Before each test the data is reset and a fresh login
 * stores a token, which get() then sends as a header on every request. invite() builds the query
 * for an interview notice. data() asserts success and unwraps Data, and rows() reads a server
 * table back through Gson to check what a call stored.
 */
package cn.zennovik.activity.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.zennovik.server.StubServer;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server rules the invitation and interview jobs rest on: interview times and states, the recycle bin, notes, nearby. */
public class InviteServerRulesTest {
    /**
     * This is set once per class and shared by every test, because the server keeps running
     * between tests.
     */
    private static String base;
    /**
     * JUnit creates a new instance for each test, so this is null during the login request and is
     * set from its reply.
     */
    private String token;

    @BeforeClass
    public static void startServer() {
        base = StubServer.start();
    }

    @Before
    public void login() throws Exception {
        // Resetting first means rows inserted or changed by an earlier test cannot affect this
        // one.
        StubServer.reset();
        // The password is encrypted with the app's own DES helper before sending. The result is
        // URL-encoded so it travels as a single query value.
        token = (String) ((Map<?, ?>) get("/Ent/Login.ashx?device=1&account=zennovik_hr&password="
                + enc(cn.stzp.framework.utils.EncryptUtil.encryptDES("hr123456"))).get("Data")).get("token");
    }

    private static String invite(LocalDate day, String time, String address, String interviewId) throws Exception {
        // The date is sent as year/month/day without zero padding. An empty interviewId sends a
        // new invitation, while an existing id reschedules that interview.
        return "/Ent/SendInterviewNotice.ashx?SendType=0&IV_Date=" + enc(day.getYear() + "/" + day.getMonthValue() + "/" + day.getDayOfMonth())
                + "&IV_Date_More=" + enc(time) + "&IV_Addr=" + enc(address) + "&Notice=&Job_SNs=5001&Job_Names=" + enc("销售代表")
                + "&RES_SNs=9001&Jw_Names=" + enc("张伟") + "&JW_SNs=8001&ApplyIds=7001&interviewId=" + interviewId;
    }

    /** Interviews: not in the past, with a place; one open interview per job and applicant; changing one cancels the old. */
    @Test
    public void interviewInvitations() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Each call breaks one rule, a past date or then an empty address, and the server's reply
        // Message names the rule.
        assertEquals("面试时间不能早于当前时间", get(invite(LocalDate.now().minusDays(1), "10:00", "白城", "")).get("Message"));
        assertEquals("请选择面试地点", get(invite(tomorrow, "10:00", "", "")).get("Message"));
        // Gson reads JSON numbers as doubles, which is why the expected count is 1.0.
        assertEquals(1.0, data(get(invite(tomorrow, "10:00", "白城", ""))).get("SuccessNum"));
        // A second open invitation for the same job and applicant still returns Code 0, but it is
        // listed in TheFailInterview instead.
        List<?> failed = (List<?>) data(get(invite(tomorrow, "11:00", "白城", ""))).get("TheFailInterview");
        assertEquals("已发送过面试邀请", ((Map<?, ?>) failed.get(0)).get("ErrorMessage"));
        String first = InviteScreens.text(((Map<?, ?>) rows("interviews").get(0)).get("id"));
        // Passing the first interview's id reschedules it. The old row becomes status "2", and the
        // new row, at index 1, is status "1".
        assertEquals(1.0, data(get(invite(tomorrow, "15:00", "白城", first))).get("SuccessNum"));
        assertEquals("2", ((Map<?, ?>) rows("interviews").get(0)).get("Status"));
        assertEquals("1", ((Map<?, ?>) rows("interviews").get(1)).get("Status"));
    }

    /** Only a coming interview can be cancelled and only a finished one rated; the daily prompt offers the unrated one. */
    @Test
    public void cancelAndRateByState() throws Exception {
        StubServer.insert("interviews", "{\"id\":901,\"EntSN\":\"1001\",\"Job_SN\":5001,\"Res_SN\":9001,\"Jw_SN\":\"8001\",\"IV_Date\":\""
                + LocalDate.now().minusDays(1) + "\",\"IV_Date_More\":\"09:00\",\"Status\":\"1\"}");
        StubServer.insert("interviews", "{\"id\":902,\"EntSN\":\"1001\",\"Job_SN\":5002,\"Res_SN\":9003,\"Jw_SN\":\"8003\",\"IV_Date\":\""
                + LocalDate.now().plusDays(1) + "\",\"IV_Date_More\":\"09:00\",\"Status\":\"1\"}");
        assertEquals("该面试不能取消", get("/Api/Interview/JobInterview.ashx?action=cancel&id=901").get("Message"));
        assertEquals("面试结束后才能评价", get("/Ent/GetCommentInterview.ashx?JobInterviewId=902&isInterview=1").get("Message"));
        // The finished and still unrated 901 is the interview the daily prompt offers.
        assertEquals(901.0, data(get("/Ent/GetTodayUncommentInterview.ashx?EntSN=1001")).get("InterviewId"));
        assertTrue(ok(get("/Ent/GetCommentInterview.ashx?JobInterviewId=901&isInterview=0&Extra=" + enc("未到"))));
        assertTrue(ok(get("/Ent/GetCommentInterview.ashx?JobInterviewId=901&isInterview=1&Tags=" + enc("准时到达"))));
        // Two ratings of 901 leave a single comment row, so the second rating does not add
        // another.
        assertEquals(1, rows("interviewComments").size());
        // Once 901 is rated, the daily prompt has no interview left to offer.
        assertNull(get("/Ent/GetTodayUncommentInterview.ashx?EntSN=1001").get("Data"));
        assertTrue(ok(get("/Api/Interview/JobInterview.ashx?action=cancel&id=902")));
        // Cancelling 902 a second time is refused, so the first cancel changed its state.
        assertEquals("该面试不能取消", get("/Api/Interview/JobInterview.ashx?action=cancel&id=902").get("Message"));
    }

    /** Refusals need a reason and an application; the recycle bin takes a resume once; invitation records can be deleted. */
    @Test
    public void refusalsRecycleBinAndRecords() throws Exception {
        // The prefix ends at ApplyIds=, so each call appends the application id and then the
        // Notice.
        String refuse = "/Ent/SendInterviewNotice.ashx?SendType=1&Job_SNs=5001&Job_Names=x&RES_SNs=9001&Jw_Names=x&JW_SNs=8001&ApplyIds=";
        assertEquals("拒绝理由不能为空", get(refuse + "7001&Notice=").get("Message"));
        // An unknown application still gets Code 0 but is reported in TheFailInterview, which is
        // why data() passes here.
        Map<?, ?> unknown = data(get(refuse + "1&Notice=" + enc("不合适")));
        assertEquals("投递记录不存在", ((Map<?, ?>) ((List<?>) unknown.get("TheFailInterview")).get(0)).get("ErrorMessage"));
        assertTrue(ok(get("/Ent/DelRecResume.ashx?ApplyId=7002")));
        // Deleting the same application twice fails the second time, and the recoveryid call for
        // it then succeeds.
        assertFalse(ok(get("/Ent/DelRecResume.ashx?ApplyId=7002")));
        assertTrue(ok(get("/Ent/DelRecResume.ashx?recoveryid=7002")));

        StubServer.insert("invitations", "{\"EntSN\":\"1001\",\"JobSN\":\"5001\",\"JwSN\":\"8001\",\"ResSN\":\"9001\",\"Date\":\"2026-12-01\"}");
        // resumeState=1 lists the record just inserted, and its server-assigned ID is read back
        // for the deletion.
        List<?> records = (List<?>) data(get("/Ent/InvitationOps.ashx?resumeState=1&Jobsn=&sex=0")).get("Datas");
        String id = InviteScreens.text(((Map<?, ?>) records.get(0)).get("ID"));
        // An id that is not the record's is refused, while the record's own id deletes it.
        assertFalse(ok(get("/Ent/InvitationOps.ashx?delid=1")));
        assertTrue(ok(get("/Ent/InvitationOps.ashx?delid=" + id)));
        assertEquals(0, rows("invitations").size());
    }

    /** Notes need text; nearby job seekers are those within 50 km (not the one in Changchun); without a position there is no list. */
    @Test
    public void notesAndNearby() throws Exception {
        assertEquals("备注信息不能为空", get("/Ent/ResumeRemark.ashx?action=add&jwSn=8001&mycontent=").get("Message"));
        assertFalse(ok(get("/Ent/ResumeRemark.ashx?action=del&id=1")));
        // The first point returns four job seekers, while the second point returns only one, so
        // results depend on the distance from the given position.
        List<?> near = (List<?>) data(get("/Ent/NearJob.ashx?JobCategory=0&lat=45.6196&lng=122.839&page=1&Pagecount=10")).get("Datas");
        assertEquals(4, near.size());
        List<?> changchun = (List<?>) data(get("/Ent/NearJob.ashx?JobCategory=0&lat=43.8171&lng=125.3235&page=1&Pagecount=10")).get("Datas");
        assertEquals("孙磊", ((Map<?, ?>) changchun.get(0)).get("Jw_Name"));
        assertEquals(1, changchun.size());
        // Empty coordinates make the server refuse the query and reply with a message.
        assertEquals("定位失败", get("/Ent/NearJob.ashx?JobCategory=0&lat=&lng=").get("Message"));
    }

    private static String enc(String s) throws Exception {
        // UTF-8 encoding lets the Chinese names and addresses pass as query values.
        return URLEncoder.encode(s, "UTF-8");
    }

    private static boolean ok(Map<?, ?> reply) {
        // Code 0 marks success. Gson gives numbers as doubles, hence the cast through Number.
        return ((Number) reply.get("Code")).intValue() == 0;
    }

    private static Map<?, ?> data(Map<?, ?> reply) {
        // The assertion message is the server's own Message, so a failure shows why the call was
        // refused.
        assertTrue(String.valueOf(reply.get("Message")), ok(reply));
        return (Map<?, ?>) reply.get("Data");
    }

    private static List<?> rows(String table) {
        // The table's JSON text is parsed into a list of maps, with numbers as doubles.
        return new Gson().fromJson(StubServer.rows(table), List.class);
    }

    private Map<?, ?> get(String path) throws Exception {
        // Every request is a GET. The token header is added only once login has set one.
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (token != null) c.setRequestProperty("token", token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // The body is read as UTF-8 and parsed whole into a map of Code, Message and Data.
            return new Gson().fromJson(in, Map.class);
        }
    }
}
