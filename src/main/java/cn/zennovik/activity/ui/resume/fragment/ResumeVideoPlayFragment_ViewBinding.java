/*
 * Connects the fragment's player field to the video view in the inflated layout, failing if that
 * view is missing or has another type. unbind clears the field, and a second call throws
 * IllegalStateException because target is already null.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.video.AppVideoLiveView;

public class ResumeVideoPlayFragment_ViewBinding implements Unbinder {
    private ResumeVideoPlayFragment target;

    public ResumeVideoPlayFragment_ViewBinding(ResumeVideoPlayFragment target, View source) {
        this.target = target;

        target.mAppVideoView = Utils.findRequiredViewAsType(source, R.id.gsyvideo_palyer, "field 'mAppVideoView'", AppVideoLiveView.class);
    }

    @Override
    public void unbind() {
        ResumeVideoPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppVideoView = null;
    }
}
