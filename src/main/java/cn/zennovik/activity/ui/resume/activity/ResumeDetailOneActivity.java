/*
 * Delegates detail launches to ResumeDetailActivity.show, so the same login and review checks
 * apply; its key constant has the same value as that class's.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;

import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;

public class ResumeDetailOneActivity {

    public static final String ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS = ResumeDetailRequestParams.class.getCanonicalName();

    public static void show(Context context, ResumeDetailRequestParams resumeDetailRequestParams) {

        ResumeDetailActivity.show(context, resumeDetailRequestParams);
    }

}
