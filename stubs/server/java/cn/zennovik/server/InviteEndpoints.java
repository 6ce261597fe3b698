// Server stand-in (test code): invitations, received resumes, interviews, notes, viewers, nearby and recommended resumes.
// Tables: applications (received resumes {ID, EntSN, Job_SN, Res_SN, Apply_Date|DaysAgo, State "7" 未处理 / "3" 面试 /
// "4" 不合适, isNew, Del, Del_Time}), interviews ({id, EntSN, ApplyId, Job_SN, Jw_SN, Res_SN, IV_Date yyyy-MM-dd,
// IV_Date_More HH:mm, IV_Addr, IV_Mess, Status "1" 已约面 / "2" 已取消 / "4" 求职者拒绝; "3" 已结束 = an "1" whose time
// has passed}), interviewTemplates, interviewComments, remarks, invitations (ManageEndpoints writes them; State "1"
// 未查看 / "2" 已查看 / "3" 已同意 / "4" 已拒绝), resumeViews (resumes the company opened), entLocations, jwLocations,
// recommends ({Id, EntSn, JobSn, ResSn, FromBigData 1 AI / 0 customer service, DaysAgo, EntReadResumeDate}).
package cn.zennovik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class InviteEndpoints {
    private InviteEndpoints() {
    }

    private static final String[] INTERVIEW_STATES = {"", "已约面", "已取消", "已结束", "求职者拒绝"};
    /** Tags an employer may give an interviewee who came. */
    private static final String[] COMMENT_TAGS = {"准时到达", "形象得体", "沟通顺畅", "专业能力强", "态度积极"};
    /** Job seekers farther away than this are not "nearby". */
    private static final double NEAR_KM = 50;

    static void register(Router r) {
        r.on("/Ent/Selectjobjson.ashx?lx=1", InviteEndpoints::allJobs);
        r.on("/Ent/InvitationOps.ashx", InviteEndpoints::invitations);
        r.on("/Ent/GetReceivedResume.ashx", InviteEndpoints::received);
        r.on("/Ent/DelRecResume.ashx", InviteEndpoints::deleteReceived);
        r.on("/Ent/SendInterviewNotice.ashx", InviteEndpoints::sendNotice);
        r.on("/Ent/InterviewSend.ashx?action=GetInterviewTemp", q -> q.withMe(me -> Reply.ok(templates(q, me))));
        r.on("/Ent/InterviewSend.ashx?action=editinterviewtemp", InviteEndpoints::editTemplate);
        r.on("/Api/Interview/JobInterview.ashx?action=entcalendar", InviteEndpoints::calendar);
        r.on("/Api/Interview/JobInterview.ashx?action=cancel", InviteEndpoints::cancel);
        r.on("/Ent/GetInterviewList.ashx", InviteEndpoints::interviewList);
        r.on("/Ent/InterviewDetail.ashx", InviteEndpoints::interviewDetail);
        r.on("/Ent/GetTodayUncommentInterview.ashx", InviteEndpoints::uncommented);
        r.on("/Ent/GetCommentInterview.ashx", InviteEndpoints::comment);
        r.on("/Ent/GetInterviewCommentData.ashx", InviteEndpoints::commentData);
        r.on("/Ent/GetInterviewCommentListData.ashx", InviteEndpoints::commentList);
        r.on("/Ent/ResumeRemark.ashx?action=get", InviteEndpoints::remarks);
        r.on("/Ent/ResumeRemark.ashx?action=add", InviteEndpoints::addRemark);
        r.on("/Ent/ResumeRemark.ashx?action=del", InviteEndpoints::deleteRemark);
        r.on("/Ent/MyBrowsingHistory.ashx", InviteEndpoints::browsed);
        r.on("/Ent/UpdateLocation.ashx", InviteEndpoints::updateLocation);
        r.on("/Ent/NearJob.ashx", InviteEndpoints::nearby);
        r.on("/entapi/RecommendJw/RecommendJw", InviteEndpoints::recommended);
        r.on("/entapi/RecommendJw/EntReadRecommendJw", InviteEndpoints::readRecommended);
    }

    private static String ent(JsonObject me) {
        return Store.str(me, "EntSN");
    }

    private static JsonObject resume(Req q, String resSn) {
        return q.store().find("resumes", "Res_SN", resSn);
    }

    private static JsonObject job(Req q, JsonObject me, String jobSn) {
        return q.own("jobs", "Job_SN", jobSn, me);
    }

    private static Set<String> list(String csv) {
        Set<String> s = new HashSet<>();
        for (String v : csv.split(",")) if (!v.trim().isEmpty()) s.add(v.trim());
        return s;
    }

    /** A row's date: its own field, else today minus its DaysAgo (seeded rows stay recent). */
    private static String date(JsonObject row, String field) {
        String v = Store.str(row, field);
        if (!v.isEmpty()) return v;
        return Store.TIME.format(LocalDateTime.now().minusDays(Store.num(row, "DaysAgo")).withHour(9).withMinute(0).withSecond(0).withNano(0));
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) if (from != null && from.has(f)) to.add(f, from.get(f));
    }

    /** The company's newest note on a job seeker ("" when none). */
    private static String lastRemark(Req q, JsonObject me, String jwSn) {
        String last = "";
        for (JsonObject m : q.mine("remarks", me)) if (Store.str(m, "jw_sn").equals(jwSn)) last = Store.str(m, "Content");
        return last;
    }

    /** Sex filter of the list screens: "0"/"" any, else Res_Sex. */
    private static boolean sexOk(Req q, JsonObject r) {
        String sex = q.p("sex");
        return sex.isEmpty() || sex.equals("0") || sex.equals(Store.str(r, "Res_Sex"));
    }

    // ---- jobs for the filters (SELECTJOBJSON lx=1: every job that is not in the recycle bin)

    private static Object allJobs(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : q.mine("jobs", me)) {
            if ("5".equals(Store.str(j, "State"))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("Job_SN", Store.str(j, "Job_SN"));
            p.addProperty("Job_Name", Store.str(j, "Job_Name"));
            p.addProperty("JobType", Store.str(j, "JobType"));
            p.addProperty("JobCategory", Store.str(j, "JobCategory"));
            rows.add(p);
        }
        return Reply.ok(Reply.list(rows, rows.size()));
    }

    // ---- invitation records

    private static Object invitations(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> all = q.mine("invitations", me);
        for (JsonObject i : all) {
            if (!i.has("ID")) i.addProperty("ID", q.store().nextId("invitations"));
            if (!i.has("State")) i.addProperty("State", "1");
        }
        if (q.has("delid")) {
            // delid: one record's ID, or the checked records' IDs joined with ",".
            List<JsonObject> gone = new ArrayList<>();
            for (String id : q.p("delid").split(",")) {
                JsonObject i = q.own("invitations", "ID", id, me);
                if (i == null) return Reply.fail("邀请记录不存在");
                gone.add(i);
            }
            q.store().table("invitations").removeAll(gone);
            return Reply.ok();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int k = all.size() - 1; k >= 0; k--) {
            JsonObject i = all.get(k);
            JsonObject r = resume(q, Store.str(i, "ResSN"));
            JsonObject job = q.store().find("jobs", "Job_SN", Store.str(i, "JobSN"));
            if (r == null || !Store.str(i, "State").equals(q.p("resumeState"))) continue;
            if (!q.p("Jobsn").isEmpty() && !q.p("Jobsn").equals(Store.str(i, "JobSN"))) continue;
            if (!sexOk(q, r)) continue;
            JsonObject b = new JsonObject();
            b.addProperty("ID", Store.num(i, "ID"));
            copy(r, b, "Res_SN", "Jw_SN", "Jw_Name", "Res_Sex", "Res_birthday_str", "Res_Hukou", "Res_JobType1");
            b.addProperty("Res_Pic", Store.str(r, "Res_Pic_Show"));
            b.addProperty("Job_SN", Store.str(i, "JobSN"));
            b.addProperty("Job_Name", Store.str(job, "Job_Name"));
            b.addProperty("EntContent", lastRemark(q, me, Store.str(r, "Jw_SN")));
            b.addProperty("Send_Date", Store.str(i, "Date") + " 00:00:00");
            b.addProperty("isRead", "1".equals(Store.str(i, "State")) ? 0 : 1);
            rows.add(b);
        }
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    // ---- received resumes

    /** An application as the app's ReceiverResume ("ID" and "id" both carry the application id). */
    private static JsonObject receiverResume(Req q, JsonObject me, JsonObject a) {
        JsonObject r = resume(q, Store.str(a, "Res_SN"));
        JsonObject job = q.store().find("jobs", "Job_SN", Store.str(a, "Job_SN"));
        JsonObject b = new JsonObject();
        b.addProperty("ID", Store.num(a, "ID"));
        b.addProperty("id", Store.num(a, "ID"));
        copy(r, b, "Res_SN", "Jw_SN", "Jw_Name", "Res_Sex", "Res_birthday_str", "Res_Hukou", "Res_JobType1", "Res_Pic_Show");
        b.addProperty("SalaryStr", Store.str(r, "Res_Money_Cn"));
        b.addProperty("LastLogin", Store.str(r, "JwLatestLogin"));
        b.addProperty("Job_SN", Store.str(a, "Job_SN"));
        b.addProperty("Job_Name", Store.str(job, "Job_Name"));
        b.addProperty("Job_Kind", Store.str(job, "JobKind"));
        b.addProperty("JobState", Store.str(job, "State"));
        b.addProperty("Dept_Name_str", Store.str(job, "Dept_Name"));
        b.addProperty("Apply_Date", date(a, "Apply_Date"));
        b.addProperty("isNew", a.has("isNew") && a.get("isNew").getAsBoolean());
        b.addProperty("EntContent", lastRemark(q, me, Store.str(r, "Jw_SN")));
        if (a.has("Del_Time")) b.addProperty("Del_Time", Store.str(a, "Del_Time"));
        for (JsonObject iv : q.mine("interviews", me)) {
            if (Store.str(iv, "ApplyId").equals(Store.str(a, "ID")) && "1".equals(Store.str(iv, "Status"))) {
                b.addProperty("interviewId", Store.str(iv, "id"));
                b.addProperty("InterviewDateStr", Store.str(iv, "IV_Date") + " " + Store.str(iv, "IV_Date_More"));
            }
        }
        return b;
    }

    private static boolean deleted(JsonObject a) {
        return a.has("Del") && a.get("Del").getAsBoolean();
    }

    /** The whole department picked in a list's filter (Deptname with an empty Jobsn); "" for 全部 or none. */
    private static String department(Req q) {
        return "全部".equals(q.p("Deptname")) ? "" : q.p("Deptname");
    }

    private static Object received(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        boolean bin = q.b("isdel");
        String keyword = q.p("keyword").trim();
        Set<String> jobs = list(q.p("Jobsn"));
        String dept = department(q);
        List<JsonObject> apps = new ArrayList<>(q.mine("applications", me));
        apps.sort(Comparator.comparing((JsonObject a) -> date(a, "Apply_Date")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        boolean unread = false;
        for (JsonObject a : apps) {
            if (!deleted(a) && a.has("isNew") && a.get("isNew").getAsBoolean()) unread = true;
            if (bin != deleted(a) || (!bin && !Store.str(a, "State").equals(q.p("resumeState")))) continue;
            if (!jobs.isEmpty() && !jobs.contains(Store.str(a, "Job_SN"))) continue;
            JsonObject b = receiverResume(q, me, a);
            if (!Store.str(b, "Jw_Name").contains(keyword) && !Store.str(b, "Job_Name").contains(keyword)) continue;
            if (!dept.isEmpty() && !dept.equals(Store.str(b, "Dept_Name_str"))) continue;
            if (!sexOk(q, b)) continue;
            rows.add(b);
        }
        JsonObject page = Reply.page(rows, q.page(), q.pageSize());
        page.addProperty("HasUnread", unread);
        return Reply.ok(page);
    }

    /** GET_UNREAD_RESUME_SET_READ (routed by MeEndpoints): every received resume of the company is read. */
    static void markRead(Store s, JsonObject me) {
        for (JsonObject a : s.where("applications", "EntSN", ent(me))) a.addProperty("isNew", false);
    }

    /** ApplyId: into the recycle bin (kept 30 days); recoveryid: back to its tab. */
    private static Object deleteReceived(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        boolean restore = q.has("recoveryid");
        int done = 0;
        for (String id : list(restore ? q.p("recoveryid") : q.p("ApplyId"))) {
            JsonObject a = q.own("applications", "ID", id, me);
            if (a == null || deleted(a) == !restore) continue;
            a.addProperty("Del", !restore);
            if (restore) a.remove("Del_Time");
            else a.addProperty("Del_Time", Store.now());
            done++;
        }
        if (done == 0) return Reply.fail("请选择简历");
        return Reply.ok(noticeResult(done, new JsonArray()));
    }

    private static JsonObject noticeResult(int success, JsonArray failed) {
        JsonObject o = new JsonObject();
        o.addProperty("SuccessNum", success);
        o.add("TheFailInterview", failed);
        return o;
    }

    private static JsonObject failure(String jwName, String jobName, String message) {
        JsonObject f = new JsonObject();
        f.addProperty("Jw_Name", jwName);
        f.addProperty("JobName", jobName);
        f.addProperty("ErrorMessage", message);
        return f;
    }

    // ---- interview invitations and refusals

    private static LocalDate parseDate(String s) {
        for (String pattern : new String[]{"yyyy/M/d", "yyyy-M-d"}) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * SendType 1: refusal (Notice required), the applications move to 不合适. SendType 0: interview invitation on
     * IV_Date (yyyy/M/d) at IV_Date_More (HH:mm), not in the past, at IV_Addr; the applications move to 面试. An
     * interviewId (changing an interview) cancels that interview and sends a new one. Per-resume failures (unknown
     * job, an open interview for the same job) come back in TheFailInterview.
     */
    private static Object sendNotice(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        boolean refuse = "1".equals(q.p("SendType"));
        String[] jobs = q.p("Job_SNs").split(",", -1);
        String[] names = q.p("Jw_Names").split(",", -1);
        String[] jws = q.p("JW_SNs").split(",", -1);
        String[] res = q.p("RES_SNs").split(",", -1);
        String[] applies = q.p("ApplyIds").split(",", -1);
        String[] olds = q.p("interviewId").split(",", -1);
        LocalDateTime when = null;
        if (refuse) {
            if (q.p("Notice").trim().isEmpty()) return Reply.fail("拒绝理由不能为空");
        } else {
            LocalDate day = parseDate(q.p("IV_Date"));
            if (day == null || !q.p("IV_Date_More").matches("\\d{1,2}:\\d{2}")) return Reply.fail("请选择面试日期");
            String[] hm = q.p("IV_Date_More").split(":");
            when = day.atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
            if (when.isBefore(LocalDateTime.now())) return Reply.fail("面试时间不能早于当前时间");
            if (q.p("IV_Addr").trim().isEmpty()) return Reply.fail("请选择面试地点");
        }
        JsonArray failed = new JsonArray();
        int done = 0;
        for (int k = 0; k < jobs.length; k++) {
            JsonObject job = job(q, me, jobs[k]);
            String name = k < names.length ? names[k] : "";
            JsonObject r = resume(q, k < res.length ? res[k] : "");
            if (job == null || r == null) {
                failed.add(failure(name, Store.str(job, "Job_Name"), "职位或简历不存在"));
                continue;
            }
            JsonObject app = k < applies.length ? q.own("applications", "ID", applies[k], me) : null;
            if (refuse) {
                if (app == null) {
                    failed.add(failure(name, Store.str(job, "Job_Name"), "投递记录不存在"));
                    continue;
                }
                app.addProperty("State", "4");
                app.addProperty("RefuseNotice", q.p("Notice"));
                done++;
                continue;
            }
            String old = k < olds.length ? olds[k] : "";
            JsonObject open = null;
            for (JsonObject iv : q.mine("interviews", me)) {
                if (Store.str(iv, "Job_SN").equals(jobs[k]) && Store.str(iv, "Res_SN").equals(Store.str(r, "Res_SN"))
                        && "1".equals(status(iv)) && !Store.str(iv, "id").equals(old)) open = iv;
            }
            if (open != null) {
                failed.add(failure(name, Store.str(job, "Job_Name"), "已发送过面试邀请"));
                continue;
            }
            JsonObject previous = old.isEmpty() ? null : q.own("interviews", "id", old, me);
            if (previous != null && "1".equals(status(previous))) {
                previous.addProperty("Status", "2");
                previous.addProperty("CancelReason", "企业已修改面试");
            }
            JsonObject iv = new JsonObject();
            iv.addProperty("id", q.store().nextId("interviews"));
            iv.addProperty("EntSN", ent(me));
            iv.addProperty("ApplyId", app != null ? Store.num(app, "ID") : previous != null ? Store.num(previous, "ApplyId") : 0);
            iv.addProperty("Job_SN", Store.str(job, "Job_SN"));
            iv.addProperty("Jw_SN", Store.str(r, "Jw_SN"));
            iv.addProperty("Res_SN", Store.str(r, "Res_SN"));
            iv.addProperty("IV_Date", when.toLocalDate().toString());
            iv.addProperty("IV_Date_More", q.p("IV_Date_More"));
            iv.addProperty("IV_Addr", q.p("IV_Addr"));
            iv.addProperty("IV_Mess", q.p("Notice"));
            iv.addProperty("Status", "1");
            iv.addProperty("PostDate", Store.now());
            q.store().insert("interviews", iv);
            if (app != null) app.addProperty("State", "3");
            done++;
        }
        return Reply.ok(noticeResult(done, failed));
    }

    /** The company's three templates (made on first use from its contact address). */
    private static List<JsonObject> templates(Req q, JsonObject me) {
        List<JsonObject> rows = q.mine("interviewTemplates", me);
        if (rows.isEmpty()) {
            JsonObject info = me.has("Info") && me.get("Info").isJsonObject() ? me.getAsJsonObject("Info") : new JsonObject();
            for (int lx = 1; lx <= 3; lx++) {
                JsonObject t = new JsonObject();
                t.addProperty("EntSN", ent(me));
                t.addProperty("Lx", String.valueOf(lx));
                t.addProperty("Ent_Contact_Address", lx == 1 ? Store.str(info, "Ent_Contact_Address") : "");
                t.addProperty("EmailConten", lx == 1 ? "请携带个人简历准时参加面试。" : "");
                t.addProperty("IvDateMore", "");
                q.store().insert("interviewTemplates", t);
            }
            rows = q.mine("interviewTemplates", me);
        }
        return rows;
    }

    private static Object editTemplate(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject t = null;
        for (JsonObject row : templates(q, me)) if (Store.str(row, "Lx").equals(q.p("Lx"))) t = row;
        if (t == null) return Reply.fail("模板不存在");
        if (q.p("Ent_Contact_Address").trim().isEmpty()) return Reply.fail("请填写面试地点");
        t.addProperty("Ent_Contact_Address", q.p("Ent_Contact_Address"));
        t.addProperty("EmailConten", q.p("EmailConten"));
        return Reply.ok(templates(q, me));
    }

    // ---- interviews

    private static LocalDateTime time(JsonObject iv) {
        LocalDate day = parseDate(Store.str(iv, "IV_Date"));
        String[] hm = Store.str(iv, "IV_Date_More").split(":");
        try {
            return day.atTime(Integer.parseInt(hm[0].trim()), Integer.parseInt(hm[1].trim()));
        } catch (RuntimeException e) {
            return day == null ? LocalDateTime.now() : day.atStartOfDay();
        }
    }

    /** The state code: a "1" whose time has passed is "3" (已结束). */
    private static String status(JsonObject iv) {
        String s = Store.str(iv, "Status");
        return "1".equals(s) && time(iv).isBefore(LocalDateTime.now()) ? "3" : s;
    }

    private static JsonObject commentOf(Req q, JsonObject iv) {
        return q.store().find("interviewComments", "JobInterviewId", Store.str(iv, "id"));
    }

    /** An interview as the app's InterViewNotice. */
    private static JsonObject notice(Req q, JsonObject me, JsonObject iv) {
        JsonObject r = resume(q, Store.str(iv, "Res_SN"));
        JsonObject job = q.store().find("jobs", "Job_SN", Store.str(iv, "Job_SN"));
        JsonObject n = new JsonObject();
        n.addProperty("id", Store.num(iv, "id"));
        n.addProperty("ID", Store.num(iv, "id"));
        n.addProperty("ApplyId", Store.num(iv, "ApplyId"));
        copy(iv, n, "IV_Date", "IV_Date_More", "IV_Addr", "IV_Mess", "CancelReason");
        n.addProperty("IV_Date_str", Store.str(iv, "IV_Date") + " " + Store.str(iv, "IV_Date_More"));
        n.addProperty("Job_SN", Store.num(iv, "Job_SN"));
        n.addProperty("Job_Name", Store.str(job, "Job_Name"));
        n.addProperty("Job_Kind", Store.str(job, "JobKind"));
        n.addProperty("DeptName", Store.str(job, "Dept_Name"));
        n.addProperty("Jw_SN", Store.num(r, "Jw_SN"));
        n.addProperty("Res_SN", Store.num(r, "Res_SN"));
        copy(r, n, "Jw_Name", "Res_Sex", "Res_birthday_str", "Res_Hukou", "Res_JobType1", "Res_Pic_Show");
        n.addProperty("SalaryStr", Store.str(r, "Res_Money_Cn"));
        n.addProperty("Jw_Contact_Phone", Store.str(r, "Mobile"));
        n.addProperty("EntContent", lastRemark(q, me, Store.str(r, "Jw_SN")));
        String s = status(iv);
        n.addProperty("InterviewStatus", INTERVIEW_STATES[Integer.parseInt(s)]);
        n.addProperty("StatusContent", Store.str(iv, "Reply"));
        JsonObject c = commentOf(q, iv);
        n.addProperty("InterviewCommentId", Store.num(c, "InterviewCommentId"));
        n.addProperty("IsInterview", c != null && c.get("IsInterview").getAsBoolean());
        n.addProperty("OpenCompetePrice", false);
        return n;
    }

    private static List<JsonObject> interviewsByTime(Req q, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>(q.mine("interviews", me));
        rows.sort(Comparator.comparing(InviteEndpoints::time));
        return rows;
    }

    /** ResumeInterviewSchedule per day between startTime and endTime (yyyy-MM-dd), cancelled ones left out. */
    private static Object calendar(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        LocalDate from = parseDate(q.p("startTime"));
        LocalDate to = parseDate(q.p("endTime"));
        if (from == null || to == null) return Reply.fail("日期格式不正确");
        List<JsonObject> days = new ArrayList<>();
        JsonObject day = null;
        for (JsonObject iv : interviewsByTime(q, me)) {
            LocalDate d = time(iv).toLocalDate();
            if (d.isBefore(from) || d.isAfter(to) || "2".equals(status(iv)) || "4".equals(status(iv))) continue;
            if (day == null || !Store.str(day, "Date").equals(d.toString())) {
                day = new JsonObject();
                day.addProperty("Date", d.toString());
                day.addProperty("TimeStamp", d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                day.add("Items", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("Items").add(notice(q, me, iv));
        }
        return Reply.ok(days);
    }

    /** Only an interview still to come (已约面) can be cancelled. */
    private static Object cancel(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject iv = q.own("interviews", "id", q.p("id"), me);
        if (iv == null) return Reply.fail("面试不存在");
        if (!"1".equals(status(iv))) return Reply.fail("该面试不能取消");
        iv.addProperty("Status", "2");
        iv.addProperty("CancelReason", "企业取消面试");
        return Reply.ok();
    }

    /** All notices, newest interview first; status "0"/"" any, keyword on name or job, Deptname a whole department (全部 any). */
    private static Object interviewList(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String state = q.p("status");
        String keyword = q.p("keyword").trim();
        Set<String> jobs = list(q.p("Jobsn"));
        String dept = department(q);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = interviewsByTime(q, me);
        for (int k = all.size() - 1; k >= 0; k--) {
            JsonObject iv = all.get(k);
            if (!state.isEmpty() && !state.equals("0") && !state.equals(status(iv))) continue;
            if (!jobs.isEmpty() && !jobs.contains(Store.str(iv, "Job_SN"))) continue;
            JsonObject n = notice(q, me, iv);
            if (!Store.str(n, "Jw_Name").contains(keyword) && !Store.str(n, "Job_Name").contains(keyword)) continue;
            if (!dept.isEmpty() && !dept.equals(Store.str(n, "DeptName"))) continue;
            if (!sexOk(q, n)) continue;
            rows.add(n);
        }
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    private static Object interviewDetail(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject iv = q.own("interviews", "id", q.p("id"), me);
        return iv == null ? Reply.fail("面试不存在") : Reply.ok(notice(q, me, iv));
    }

    /** The first finished interview not rated yet (SimpleInterviewBean), Data null when none. */
    private static Object uncommented(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        for (JsonObject iv : interviewsByTime(q, me)) {
            if (!"3".equals(status(iv)) || commentOf(q, iv) != null) continue;
            JsonObject r = resume(q, Store.str(iv, "Res_SN"));
            JsonObject b = new JsonObject();
            b.addProperty("InterviewId", Store.num(iv, "id"));
            b.addProperty("JwName", Store.str(r, "Jw_Name"));
            b.addProperty("EntName", Store.str(me.getAsJsonObject("Info"), "Ent_Name"));
            b.addProperty("JobName", Store.str(q.store().find("jobs", "Job_SN", Store.str(iv, "Job_SN")), "Job_Name"));
            return Reply.ok(b);
        }
        return Reply.ok();
    }

    /** Rates a finished interview (isInterview 1: came, with Tags "a,b" and Extra); rating again replaces it. */
    private static Object comment(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject iv = q.own("interviews", "id", q.p("JobInterviewId"), me);
        if (iv == null) return Reply.fail("面试不存在");
        if (!"3".equals(status(iv))) return Reply.fail("面试结束后才能评价");
        JsonObject c = commentOf(q, iv);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("InterviewCommentId", q.store().nextId("interviewComments"));
            c.addProperty("JobInterviewId", Store.str(iv, "id"));
            c.addProperty("EntSN", ent(me));
            q.store().insert("interviewComments", c);
        }
        boolean came = q.b("isInterview");
        c.addProperty("IsInterview", came);
        c.addProperty("Tags", came ? q.p("Tags") : "");
        c.addProperty("Extra", q.p("Extra"));
        c.addProperty("PostDate", Store.now());
        JsonObject b = new JsonObject();
        b.addProperty("JobInterviewId", Store.num(iv, "id"));
        b.addProperty("InterviewCommentId", Store.num(c, "InterviewCommentId"));
        b.addProperty("OpenCompetePrice", false);
        b.addProperty("Price", 0);
        b.addProperty("PostDate", Store.str(c, "PostDate"));
        b.addProperty("IsInterview", came);
        return Reply.ok(b);
    }

    /** The interview's rating data (InterviewCommentDataBean / InterviewCommentListData fields). */
    private static JsonObject commentBean(Req q, JsonObject me, JsonObject iv, boolean tagArrays) {
        JsonObject r = resume(q, Store.str(iv, "Res_SN"));
        JsonObject c = commentOf(q, iv);
        JsonObject b = new JsonObject();
        b.addProperty("JobInterviewId", Store.num(iv, "id"));
        b.addProperty("EntSn", Store.num(me, "EntSN"));
        b.addProperty("JwSn", Store.num(r, "Jw_SN"));
        b.addProperty("AddTime", Store.str(c, "PostDate"));
        b.addProperty("AddTimeString", Store.str(c, "PostDate"));
        b.addProperty("JwName", Store.str(r, "Jw_Name"));
        b.addProperty("JobName", Store.str(q.store().find("jobs", "Job_SN", Store.str(iv, "Job_SN")), "Job_Name"));
        b.addProperty("IV_Date", Store.str(iv, "IV_Date") + " " + Store.str(iv, "IV_Date_More"));
        b.addProperty("JwPic", Store.str(r, "Res_Pic_Show"));
        b.addProperty("JwSex", Store.num(r, "Res_Sex"));
        if (tagArrays) {
            JsonArray tags = new JsonArray();
            for (String t : COMMENT_TAGS) tags.add(t);
            b.add("Tags", tags);
            JsonArray selected = new JsonArray();
            for (String t : list(Store.str(c, "Tags"))) selected.add(t);
            b.add("SelectTags", selected);
        } else {
            b.addProperty("Tags", Store.str(c, "Tags"));
        }
        b.addProperty("TagStr", Store.str(c, "Tags"));
        b.addProperty("Extra", Store.str(c, "Extra"));
        b.addProperty("InterviewCommentId", Store.num(c, "InterviewCommentId"));
        b.addProperty("IsInterview", c != null && c.get("IsInterview").getAsBoolean());
        b.addProperty("OpenCompetePrice", false);
        b.addProperty("CompetePrice", 0);
        return b;
    }

    private static Object commentData(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject iv = q.own("interviews", "id", q.p("interviewId"), me);
        return iv == null ? Reply.fail("面试不存在") : Reply.ok(commentBean(q, me, iv, true));
    }

    /** CommentListResponse: the rated interviews, newest rating first, and how many finished ones wait for a rating. */
    private static Object commentList(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        int waiting = 0;
        for (JsonObject iv : interviewsByTime(q, me)) {
            if (commentOf(q, iv) != null) rows.add(commentBean(q, me, iv, false));
            else if ("3".equals(status(iv))) waiting++;
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Store.str(b, "AddTime")).reversed());
        JsonObject page = Reply.page(rows, q.i("pageIndex", 1), q.i("pageSize", 10));
        page.addProperty("Total", rows.size());
        page.addProperty("UnCommentCount", waiting);
        page.addProperty("CommentTotalPrice", 0);
        page.addProperty("OpenCompetePrice", false);
        return Reply.ok(page);
    }

    // ---- notes on a candidate

    private static Object remarks(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : q.mine("remarks", me)) if (Store.str(m, "jw_sn").equals(q.p("jwsn"))) rows.add(0, m);
        return Reply.ok(rows);
    }

    private static Object addRemark(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String text = q.p("mycontent").trim();
        if (text.isEmpty()) return Reply.fail("备注信息不能为空");
        if (q.store().find("resumes", "Jw_SN", q.p("jwSn")) == null) return Reply.fail("简历不存在");
        JsonObject m = new JsonObject();
        m.addProperty("Id", q.store().nextId("remarks"));
        m.addProperty("EntSN", ent(me));
        m.addProperty("ent_sn", ent(me));
        m.addProperty("jw_sn", q.p("jwSn"));
        m.addProperty("Content", text);
        m.addProperty("postdate", Store.now());
        q.store().insert("remarks", m);
        return Reply.ok();
    }

    private static Object deleteRemark(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        JsonObject m = q.own("remarks", "Id", q.p("id"), me);
        if (m == null) return Reply.fail("备注不存在");
        q.store().table("remarks").remove(m);
        return Reply.ok();
    }

    /** ResumeHistoryAction (SearchEndpoints' GetResumeRemark): the company's notes on and invitations of a job seeker. */
    static void history(Store s, JsonObject me, String jwSn, JsonObject d) {
        int notes = 0;
        String last = "";
        for (JsonObject m : s.where("remarks", "EntSN", ent(me))) {
            if (Store.str(m, "jw_sn").equals(jwSn)) {
                notes++;
                last = Store.str(m, "Content");
            }
        }
        d.addProperty("EntRemarkCount", notes);
        d.addProperty("RemarkMsg", notes == 0 ? "" : "最新备注：" + last);
        for (JsonObject i : s.where("invitations", "EntSN", ent(me))) {
            if (Store.str(i, "JwSN").equals(jwSn)) {
                d.addProperty("InviteMsg", Store.str(i, "Date") + " 邀请投递：" + Store.str(s.find("jobs", "Job_SN", Store.str(i, "JobSN")), "Job_Name"));
            }
        }
    }

    // ---- resumes I viewed: table resumeViews, written when the company opens a resume (SHOWRESUME)

    private static Object browsed(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        String keyword = q.p("keyword").trim();
        LocalDate from = parseDate(q.p("BeginDate"));
        LocalDate to = parseDate(q.p("EndDate"));
        List<JsonObject> views = new ArrayList<>(q.mine("resumeViews", me));
        views.sort(Comparator.comparing((JsonObject v) -> date(v, "VDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : views) {
            JsonObject r = q.store().find("resumes", "Jw_SN", Store.str(v, "Jw_SN"));
            LocalDate day = LocalDate.parse(date(v, "VDate").substring(0, 10));
            if (r == null || !Store.str(r, "Jw_Name").contains(keyword) || !sexOk(q, r)) continue;
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (!q.p("Jobsn").isEmpty() && !list(q.p("Jobsn")).contains(Store.str(v, "Job_SN"))) continue;
            JsonObject w = new JsonObject();
            w.addProperty("ID", Store.num(r, "Res_SN"));
            w.addProperty("VDate", date(v, "VDate"));
            copy(r, w, "Jw_SN", "Res_SN", "Jw_Name", "Res_Sex", "Res_birthday_str", "Res_Hukou", "Res_JobType1",
                    "Res_JobType_Cn1", "Res_Workcity_Cn1", "ResExprCn", "JobKind");
            w.addProperty("ResLearnCn", Store.str(r, "Res_Learn_Cn"));
            w.addProperty("SalaryStr", Store.str(r, "Res_Money_Cn"));
            w.addProperty("LastLogin", Store.str(r, "JwLatestLogin"));
            w.addProperty("JwActionStr", Store.str(r, "Jw_Action_str"));
            w.addProperty("RemarkResume", lastRemark(q, me, Store.str(r, "Jw_SN")));
            rows.add(w);
        }
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    /** SHOWRESUME calls this: the logged-in company opened a resume (one row per resume, newest date). */
    static void viewed(Store s, JsonObject me, JsonObject resume) {
        if (me == null || resume == null) return;
        JsonObject v = null;
        for (JsonObject row : s.where("resumeViews", "EntSN", ent(me))) if (Store.str(row, "Jw_SN").equals(Store.str(resume, "Jw_SN"))) v = row;
        if (v == null) {
            v = new JsonObject();
            v.addProperty("EntSN", ent(me));
            v.addProperty("Jw_SN", Store.str(resume, "Jw_SN"));
            s.insert("resumeViews", v);
        }
        v.addProperty("VDate", Store.now());
    }

    // ---- nearby job seekers

    private static Object updateLocation(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.notLoggedIn();
        q.store().remove("entLocations", "EntSN", ent(me));
        JsonObject l = new JsonObject();
        l.addProperty("EntSN", ent(me));
        l.addProperty("lat", q.p("lat"));
        l.addProperty("lng", q.p("lng"));
        l.addProperty("Time", Store.now());
        q.store().insert("entLocations", l);
        return Reply.ok();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Job seekers with a known place (table jwLocations) within NEAR_KM of lat/lng, nearest first; JobCategory "0" any. */
    private static Object nearby(Req q) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(q.p("lat"));
            lng = Double.parseDouble(q.p("lng"));
        } catch (NumberFormatException e) {
            return Reply.fail("定位失败");
        }
        Set<String> cats = list(q.p("JobCategory"));
        cats.remove("0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : q.store().table("jwLocations")) {
            JsonObject r = q.store().find("resumes", "Jw_SN", Store.str(l, "Jw_SN"));
            if (r == null) continue;
            if (!cats.isEmpty() && !cats.contains(Store.str(r, "Res_JobType1"))) continue;
            double d = km(lat, lng, Double.parseDouble(Store.str(l, "Lat")), Double.parseDouble(Store.str(l, "Lng")));
            if (d > NEAR_KM) continue;
            JsonObject n = new JsonObject();
            copy(r, n, "Res_SN", "Jw_SN", "Jw_Name", "Res_JobType_Cn1", "Res_Workcity_Cn1", "ResExprCn", "JobKind",
                    "JwLatestLogin", "Res_Self_Intro", "ShowCompany");
            n.addProperty("Res_Sex", Store.num(r, "Res_Sex") == 2 ? "女" : "男");
            n.addProperty("Res_Learn", Store.str(r, "Res_Learn_Cn"));
            n.addProperty("EduState", Store.num(r, "EduState") == 1);
            n.addProperty("Age", Store.num(r, "Res_Age") > 0 ? Store.num(r, "Res_Age") + "岁" : "");
            n.addProperty("Res_Pic", Store.str(r, "Res_Pic_Show"));
            n.addProperty("ShowMoney", Store.str(r, "Res_Money_Cn"));
            n.addProperty("GetDistance", d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d));
            n.addProperty("Distance", d);
            rows.add(n);
        }
        rows.sort(Comparator.comparingDouble(n -> n.get("Distance").getAsDouble()));
        for (JsonObject n : rows) n.remove("Distance");
        return Reply.ok(Reply.page(rows, q.page(), q.pageSize()));
    }

    // ---- recommended resumes: RSA, RequestData RecommendResumeRequest

    private static Object recommended(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.apiListFail(-1, "请先登录");
        JsonObject req = q.rsaData();
        boolean big = !req.has("FromBigData") || req.get("FromBigData").getAsBoolean();
        Set<String> jobs = list(Store.str(req, "JobSnList2"));
        String sex = Store.str(req, "Sex");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : q.store().where("recommends", "EntSn", ent(me))) {
            if ((Store.num(m, "FromBigData") == 1) != big) continue;
            if (!jobs.isEmpty() && !jobs.contains(Store.str(m, "JobSn"))) continue;
            JsonObject r = resume(q, Store.str(m, "ResSn"));
            if (r == null || !(sex.isEmpty() || sex.equals("0") || sex.equals(Store.str(r, "Res_Sex")))) continue;
            rows.add(recommendBean(q, m, r));
        }
        int size = Math.max(1, (int) Store.num(req, "PageSize"));
        int page = Math.max(1, (int) Store.num(req, "PageIndex"));
        int from = Math.min(rows.size(), (page - 1) * size);
        return Reply.apiList(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JsonObject recommendBean(Req q, JsonObject m, JsonObject r) {
        JsonObject b = new JsonObject();
        b.addProperty("Id", Store.num(m, "Id"));
        b.addProperty("EntSn", Store.num(m, "EntSn"));
        b.addProperty("JobSn", Store.num(m, "JobSn"));
        b.addProperty("JobName", Store.str(q.store().find("jobs", "Job_SN", Store.str(m, "JobSn")), "Job_Name"));
        b.addProperty("RecommendDate", date(m, "RecommendDate"));
        b.addProperty("RecommendFromBigData", Store.num(m, "FromBigData"));
        b.add("EntReadResumeDate", m.has("EntReadResumeDate") ? m.get("EntReadResumeDate") : JsonNull.INSTANCE);
        b.addProperty("ResSn", Store.num(r, "Res_SN"));
        b.addProperty("JwSn", Store.str(r, "Jw_SN"));
        b.addProperty("JwName", Store.str(r, "Jw_Name"));
        b.addProperty("ResSex", Store.num(r, "Res_Sex"));
        b.addProperty("Sex", Store.num(r, "Res_Sex") == 2 ? "女" : "男");
        b.addProperty("ResExprYears", Store.num(r, "Res_Expr_Years"));
        b.addProperty("ExprYears", Store.str(r, "ResExprCn"));
        b.addProperty("ResLearn", Store.num(r, "Res_Learn"));
        b.addProperty("Learn", Store.str(r, "Res_Learn_Cn"));
        b.addProperty("ResMoney", Store.num(r, "Res_Money"));
        b.addProperty("Money", Store.str(r, "Res_Money_Cn"));
        b.addProperty("ResJobCategory1", Store.num(r, "Res_JobType1"));
        b.addProperty("ResJobCategoryCn1", Store.str(r, "Res_JobType_Cn1"));
        b.addProperty("ResWorkCity1", Store.num(r, "Res_Workcity1"));
        b.addProperty("ResWorkCityCn1", Store.str(r, "Res_Workcity_Cn1"));
        b.addProperty("ResJobKind", Store.str(r, "JobKind"));
        b.addProperty("ResGSchool", Store.str(r, "Res_GSchool"));
        b.addProperty("ShowResSelfIntro", Store.str(r, "Res_Self_Intro"));
        b.addProperty("Res_Pic", Store.str(r, "Res_Pic_Show"));
        b.addProperty("HasPhoto", !Store.str(r, "Res_Pic_Show").isEmpty());
        b.addProperty("ResHasPicture", !Store.str(r, "Res_Pic_Show").isEmpty());
        return b;
    }

    /** RequestData {ReadDate, RecommendIds[]}: the company has read these recommendations. */
    private static Object readRecommended(Req q) {
        JsonObject me = q.account();
        if (me == null) return Reply.apiListFail(-1, "请先登录");
        JsonObject req = q.rsaData();
        Set<String> ids = new HashSet<>();
        for (JsonElement e : Store.array(req, "RecommendIds")) ids.add(e.getAsString());
        int n = 0;
        for (JsonObject m : q.store().where("recommends", "EntSn", ent(me))) {
            if (ids.contains(Store.str(m, "Id"))) {
                m.addProperty("EntReadResumeDate", Store.str(req, "ReadDate").isEmpty() ? Store.now() : Store.str(req, "ReadDate"));
                n++;
            }
        }
        return n == 0 ? Reply.apiListFail(-1, "推荐不存在") : Reply.apiList(new ArrayList<>());
    }
}
