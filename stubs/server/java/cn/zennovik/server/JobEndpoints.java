// Server stand-in (test code): the employer's jobs (table jobs: Job_SN, EntSN, State 1 有效 / 2 屏蔽 / 4 待审核 /
// 6 未通过 / 5 回收站, and the job's fields under the app's JSON names).
package cn.zennovik.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class JobEndpoints {
    private JobEndpoints() {
    }

    static void register(Router r) {
        r.on("/Ent/Selectjobjson.ashx?lx=0", JobEndpoints::openJobs);
        JobPostEndpoints.register(r); // posting and editing jobs
    }

    /** The logged-in account's open jobs (State 1), e.g. the home screen's job tabs (HomeSearchJobEntity). */
    private static Object openJobs(Req q) {
        JsonObject a = q.account();
        if (a == null) return Reply.notLoggedIn();
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject j : q.store().where("jobs", "EntSN", Store.str(a, "EntSN"))) {
            if ("1".equals(Store.str(j, "State"))) jobs.add(j);
        }
        return Reply.ok(Reply.list(jobs, jobs.size()));
    }
}
