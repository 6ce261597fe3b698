/*
 * Decides whether to open the find-talent splash screen for a logged-in user, showing it at most
 * once every seven days. The last showing time lives in an ObjectBox record keyed by this class's
 * canonical name. The first call creates that record and shows the screen; later calls show it
 * only once the day difference reaches 7, and then refresh the stored time. The boolean result
 * tells the caller whether the screen was launched.
 */
package cn.zennovik.activity.ui.main;

import android.content.Context;

import cn.zennovik.activity.dao.AppVisitEntity;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.splash.activity.SplashFindTalentActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppTimeHelper;

import io.objectbox.Box;

public class MainRouter {

    /**
     * 统一跳转雷达页
     */
    public static boolean jumpRadarView(Context context) {
        //未登录不跳转
        if (!AppAccountHelper.isLogin()) return false;

        //数据库记录上次展示时间
        final Box<AppVisitEntity> box = ObjectBox.get().boxFor(AppVisitEntity.class);
        //时间间隔
        long diffDay;
        //根据key查询是否已经存储了
        AppVisitEntity entity = box.query(AppVisitEntity_.name.equal(MainRouter.class.getCanonicalName())).build().findFirst();
        //没找到
        if (null == entity) {
            entity = new AppVisitEntity();
            // Id 0 tells ObjectBox to assign a new id on put, so this inserts a fresh record
            // instead of overwriting one.
            entity.setId(0L);
            entity.setDateString(AppTimeHelper.getNowString());
            entity.setName(MainRouter.class.getCanonicalName());
            box.put(entity);

            SplashFindTalentActivity.show(context);
            return true;
        } else {
            //时间差
            diffDay = AppTimeHelper.getDiffDay(AppTimeHelper.getNowDate(),
                    AppTimeHelper.string2Date(entity.getDateString()));

            //间隔不少于7天进行展示
            if (diffDay >= 7) {
                // Updating the time only when the screen is shown means the seven days count from
                // the last showing, not from the last call.
                entity.setDateString(AppTimeHelper.getNowString());
                box.put(entity);

                SplashFindTalentActivity.show(context);
                return true;
            }
        }
        return false;
    }
}
