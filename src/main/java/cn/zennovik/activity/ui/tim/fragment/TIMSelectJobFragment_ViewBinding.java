/*
 * Binds four views of the select-job fragment's layout into the fragment's fields, looking each
 * one up by id in the given root view and casting it to the field's type. The constructor does all
 * of the binding. unbind reverses it and may run only once.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.RoundConstraintLayout;

import com.flyco.roundview.RoundTextView;

public class TIMSelectJobFragment_ViewBinding implements Unbinder {
    private TIMSelectJobFragment target;

    /**
     * Every lookup is required, so ButterKnife throws if an id is missing from the source view or
     * its view has a different type.
     */
    public TIMSelectJobFragment_ViewBinding(TIMSelectJobFragment target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RoundConstraintLayout.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
        target.mIvTitleClose = Utils.findRequiredViewAsType(source, R.id.iv_title_close, "field 'mIvTitleClose'", ImageView.class);
        target.mLLActionSendIMResume = Utils.findRequiredViewAsType(source, R.id.ll_action_send_im_resume, "field 'mLLActionSendIMResume'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        TIMSelectJobFragment target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLayout = null;
        target.mLLContent = null;
        target.mIvTitleClose = null;
        target.mLLActionSendIMResume = null;
    }
}
