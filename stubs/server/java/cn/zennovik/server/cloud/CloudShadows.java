// Host stand-in: registers (META-INF/services/org.robolectric.internal.ShadowProvider) the shadows that put the
// local stand-ins in place of the outside clouds the served SDKs talk to, and has Robolectric rewrite those SDKs'
// classes (their obfuscated bytecode then verifies, and their natives do nothing instead of failing to link).
// Each test starts with an empty local IM cloud, without Glide's singleton and its cached screen length (they would
// keep the last test's torn-down application context and screen size), with the last test's server calls cancelled (their answers would
// otherwise reach its screens during the next test) and its HTTP clients' idle threads and connections ended (each test's
// App makes new clients, and the old ones' threads would otherwise add up to hundreds over a run), without the last test's video player and surface, without its
// open chat (whose messages would raise no notification), without the event bus's observers (the screens of earlier
// tests, which are never destroyed, would otherwise answer this test's events, e.g. reload on its login), and with
// ButterKnife's click guard on (a test whose looper ended before the guard's re-enable task ran would otherwise
// leave every later click ignored).
package cn.zennovik.server.cloud;

import com.tencent.imsdk.v2.LocalIMCloud;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CloudShadows implements ShadowProvider {
    private static final Class<?>[] SHADOWS = {
            ShadowV2TIMManagerImpl.class, ShadowV2TIMMessageManagerImpl.class, ShadowV2TIMConversationManagerImpl.class,
            ShadowV2TIMFriendshipManagerImpl.class, ShadowV2TIMOfflinePushManagerImpl.class, ShadowUMConfigure.class,
            ShadowTRTCCloudImpl.class,
    };

    @Override
    public void reset(ClassTracker classTracker) {
        LocalIMCloud.reset();
        ShadowTRTCCloudImpl.reset();
        com.bumptech.glide.Glide.tearDown();
        if (android.os.Looper.getMainLooper() == null) return;
        try {
            java.lang.reflect.Field pool = okhttp3.ConnectionPool.class.getDeclaredField("delegate");
            pool.setAccessible(true);
            for (okhttp3.OkHttpClient client : new okhttp3.OkHttpClient[]{
                    com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient(), com.lzy.okgo.OkGo.getInstance().getOkHttpClient()}) {
                client.dispatcher().cancelAll();
                ((java.util.concurrent.ThreadPoolExecutor) client.dispatcher().executorService()).setKeepAliveTime(1, java.util.concurrent.TimeUnit.MILLISECONDS);
                client.connectionPool().evictAll();
                Object delegate = pool.get(client.connectionPool());
                synchronized (delegate) {
                    delegate.notifyAll();
                }
            }
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (String target : new String[]{"ViewTarget", "CustomViewTarget"}) {
                java.lang.reflect.Field length = Class.forName("com.bumptech.glide.request.target." + target + "$SizeDeterminer")
                        .getDeclaredField("maxDisplayLength");
                length.setAccessible(true);
                length.set(null, null);
            }
            java.lang.reflect.Field videos = Class.forName("com.shuyu.gsyvideoplayer.GSYVideoManager")
                    .getDeclaredField("sInstance");
            videos.setAccessible(true);
            videos.set(null, null);
            Object notices = Class.forName("cn.zennovik.activity.ui.tim.service.TIMServiceHelper")
                    .getMethod("getInstance").invoke(null);
            notices.getClass().getMethod("unBindChatId").invoke(notices);
            Object bus = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore").getMethod("get").invoke(null);
            java.lang.reflect.Field events = bus.getClass().getDeclaredField("bus");
            events.setAccessible(true);
            ((Map<?, ?>) events.get(bus)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[]{"com.tencent.imsdk", "com.tencent.liteav", "com.tencent.rtmp", "com.tencent.trtc", "com.umeng",
                "com.tencent.mm.opensdk"};
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        List<Map.Entry<String, String>> out = new ArrayList<>();
        for (Class<?> shadow : SHADOWS) {
            String target = shadow.getAnnotation(org.robolectric.annotation.Implements.class).className();
            out.add(new AbstractMap.SimpleImmutableEntry<>(target, shadow.getName()));
        }
        return out;
    }
}
