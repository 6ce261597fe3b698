/*
 * Opens the poster share screen for job 5001 and inspects its pages by fragment type. share()
 * builds the share data, with the logo URL on the running stub server, and page() finds the view
 * of an added fragment. Tests wait on views the server feeds: the poster count, click listeners, a
 * written card file and a poster bitmap. The last test decodes the poster's QR code with ZXing.
 */
package cn.zennovik.activity.ui.job;

import static cn.zennovik.activity.ui.job.JobScreens.click;
import static cn.zennovik.activity.ui.job.JobScreens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.activity.JobPosterShareActivity;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.qrcode.RGBLuminanceSource;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment2;
import cn.zennovik.activity.ui.recruitManage.activity.JobShareFragment3;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.zennovik.server.StubServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A job poster from the server's templates, shared to WeChat (the share stand-in has no WeChat installed); the link page's pictures and the job page's code come from the server. */
@RunWith(RobolectricTestRunner.class)
public class JobPosterShareTest {

    @Before
    public void logIn() {
        JobScreens.login();
    }

    private static Activity share() {
        JobPosterShareData data = new JobPosterShareData();
        data.mJobSns = "5001";
        data.mJobNames = "销售代表";
        data.mSalary = "4000-6000";
        data.mEntName = "白城泽诺科技有限公司";
        // StubServer.start() gives the server's base URL, so the poster's logo is fetched from the
        // stub and not from a network address.
        data.mContactUrl = StubServer.start() + "/img/ent_logo_1001.png";
        data.mJobCount = 1;
        return JobScreens.launch(host -> JobPosterShareActivity.show(host, data));
    }

    /**
     * Returns the view of the first added fragment of the given class, or null when there is none,
     * in which case the caller's findViewById throws.
     */
    private static View page(Activity share, Class<? extends Fragment> kind) {
        for (Fragment f : ((FragmentActivity) share).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void postersComeFromTheTemplatesAndSharingNeedsWeChat() {
        Activity share = share();
        RecyclerView posters = share.findViewById(R.id.rv_poster_container);
        // The server's templates yield three posters.
        idleUntil(() -> posters.getAdapter().getItemCount() == 3);

        click(share, R.id.tv_share_weixin_circle);
        // The install-WeChat toast appears only after the share step has run, so the test waits
        // for it rather than asserting right after the click.
        idleUntil(() -> "请先安装微信客户端".equals(JobScreens.toast()));
        assertEquals("请先安装微信客户端", JobScreens.toast());
    }

    /** While no poster is in (the templates failed to load), sharing does nothing. */
    @Test
    public void sharingWaitsForThePosters() {
        // failNext makes the next template request fail, so no poster is ever loaded.
        StubServer.failNext("/Ent/GetJobShareTemplate.ashx");
        View posters = page(share(), JobShareFragment.class);
        // A failed load leaves nothing to wait on, so settle idles a fixed 300 ms; the second
        // settle gives the click the same time before the toast check.
        JobScreens.settle();
        posters.findViewById(R.id.tv_share_weixin_circle).performClick();
        JobScreens.settle();
        // Null means no toast at all, not even the install-WeChat one.
        assertNull(JobScreens.toast());
    }

    /** "仅链接": Moments gets the poster once the job's mini-program code is in; a chat gets the card picture the server makes. */
    @Test
    public void linkPageTakesItsPicturesFromTheServer() {
        View link = page(share(), JobShareFragment3.class);
        View moments = link.findViewById(R.id.tv_share_weixin_circle);
        // The Moments button gets its listener only once the mini-program code is in, so waiting
        // on hasOnClickListeners stands in for waiting on the code.
        idleUntil(moments::hasOnClickListeners);
        moments.performClick();
        idleUntil(() -> "请先安装微信客户端".equals(JobScreens.toast()));

        // The chat share saves the server-made card picture in the app files directory, named by
        // the job SN; a non-empty file shows it arrived.
        File card = new File(AppFileOperateHelper.getAppFilesDirPath(), "5001");
        link.findViewById(R.id.tv_share_weixin).performClick();
        idleUntil(() -> card.length() > 0);
    }

    /** The job page's poster carries the mini-program code of the job's page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void jobPosterCodeOpensTheJobsPage() throws Exception {
        ImageView poster = page(share(), JobShareFragment2.class).findViewById(R.id.iv_bitmap);
        idleUntil(() -> poster.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) poster.getDrawable()).getBitmap();
        // RGBLuminanceSource turns the bitmap into luminance data for ZXing's HybridBinarizer and
        // QRCodeReader.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture)));
        // The code must open the job page with the SN 5001 as its scene.
        assertEquals("Pages/Job/detail?scene=5001", new QRCodeReader().decode(code).getText());
    }
}
