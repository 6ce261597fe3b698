package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: a job poster from the server's templates, shared to WeChat (the share stand-in has no WeChat installed). */
@RunWith(RobolectricTestRunner.class)
public class JobPosterShareTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    @Test
    public void postersComeFromTheTemplatesAndSharingNeedsWeChat() {
        JobPosterShareData data = new JobPosterShareData();
        data.mJobSns = "5001";
        data.mJobNames = "销售代表";
        data.mSalary = "4000-6000";
        data.mEntName = "白城泽诺科技有限公司";
        data.mContactUrl = StubServer.start() + "/img/ent_logo_1001.png";
        data.mJobCount = 1;
        Activity share = JobScreens.launch(host -> JobPosterShareActivity.show(host, data));
        RecyclerView posters = share.findViewById(R.id.rv_poster_container);
        idleUntil(() -> posters.getAdapter().getItemCount() == 3);

        click(share, R.id.tv_share_weixin_circle);
        idleUntil(() -> "请先安装微信客户端".equals(JobScreens.toast()));
        assertEquals("请先安装微信客户端", JobScreens.toast());
    }
}
