/*
 * Binds the four @BindView fields of CompanyInfoEntVideoPictureActivity by id and clears them on
 * unbind. Each lookup is required and type-checked. No listeners are attached here, since the
 * activity wires its own clicks in initView.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

/**
 * 企业的图片和视频
 */
public class CompanyInfoEntVideoPictureActivity_ViewBinding implements Unbinder {
    private CompanyInfoEntVideoPictureActivity target;

    public CompanyInfoEntVideoPictureActivity_ViewBinding(CompanyInfoEntVideoPictureActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyInfoEntVideoPictureActivity_ViewBinding(CompanyInfoEntVideoPictureActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the field.
        target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
        target.mLLJumpPic = Utils.findRequiredViewAsType(source, R.id.ll_jump_pic, "field 'mLLJumpPic'", ConstraintLayout.class);
        target.mLLJumpVideo = Utils.findRequiredViewAsType(source, R.id.ll_jump_video, "field 'mLLJumpVideo'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyInfoEntVideoPictureActivity target = this.target;
        // Unbinding twice throws rather than nulling an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftBack = null;
        target.mLLJumpPic = null;
        target.mLLJumpVideo = null;
        target.mTvTitle = null;
    }
}
