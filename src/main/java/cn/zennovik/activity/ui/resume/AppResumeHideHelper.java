/*
 * Hides resumes the user has dismissed, using an ObjectBox store of hidden entries keyed by jwSn.
 * `remove` records a dismissed resume and trims the store once it holds more than 1000 rows.
 * `diff` then strips every matching bean from a list the caller passes in, changing that list in
 * place. Both methods silently swallow any exception.
 */
package cn.zennovik.activity.ui.resume;

import cn.zennovik.activity.dao.AppHideResumeEntity;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppResumeHideHelper  {
    public static void diff(ArrayList<RecommendResumeDataBean> list){
        try {
            // All hidden entries are loaded once, and each bean is checked against the whole set,
            // so the cost grows with list size times store size.
            List<AppHideResumeEntity> resumeEntities = ObjectBox.get().boxFor(AppHideResumeEntity.class).query()
                    .build().find();
            Iterator<RecommendResumeDataBean> iterator = list.iterator();
            while (iterator.hasNext()){
                RecommendResumeDataBean bean = iterator.next();
                for (AppHideResumeEntity resumeEntity:resumeEntities){
                    if (resumeEntity.getJwSn().equals(bean.getJwSn())){
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // The break stops a second remove() on the same element, which would throw
                        // IllegalStateException.
                        iterator.remove();
                        break;
                    }
                }
            }
        }catch (Exception e){

        }

    }
    public static void remove(String jwSn, String jobName){
        try {
            Box<AppHideResumeEntity> box = ObjectBox.get().boxFor(AppHideResumeEntity.class);
            box.put(new AppHideResumeEntity(0,jwSn,jobName));
            // Once the count passes 1000, only one row is removed per call. That is the first
            // result of an unordered query, so after each put the store is back to at most 1000
            // rows.
            if (box.query().build().count()>1000){
                AppHideResumeEntity resumeEntity = box.query().build().findFirst();
                box.remove(resumeEntity);
            }
        }catch (Exception e){

        }

    }
}
