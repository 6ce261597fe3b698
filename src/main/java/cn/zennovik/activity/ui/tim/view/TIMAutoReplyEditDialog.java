/*
 * Shows a bottom popup where the user edits auto-reply text with a live character counter, then
 * hands the text to a send listener on save. Callers must set the initial text with setEditContent
 * and the listener with setOnSendClickListener before the popup is created, because onCreate reads
 * the text only once when it runs. Save and close both dismiss the popup, but only save reports
 * the text.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.SpanableHelper;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

public class TIMAutoReplyEditDialog extends BottomPopupView {


    public TIMAutoReplyEditDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText editContent = findViewById(R.id.edit_content);
        TextView editNumber = findViewById(R.id.edit_number);
        TextView saveAction = findViewById(R.id.ll_action_save);
        ImageView close = findViewById(R.id.iv_close);

        // The text is filled in before the watcher is attached, so this setText does not update
        // the counter; the explicit counter update below covers the initial text.
        editContent.setText(getEditContent());
        editContent.addTextChangedListener(new AppTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is the current length over 200; for example, 12 characters gives
                // "12/200". The "/200" part is passed as the keyword together with the color
                // parsed from #565656.
                editNumber.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#565656"), String.format("%s/200",editContent.getText().toString().length()), "/200"));
            }
        });
        editNumber.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#565656"), String.format("%s/200",editContent.getText().toString().length())  ,"/200"));

        saveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save still dismisses when no listener is set, so in that case the edited text is
                // dropped.
                if(mOnSendClickListener != null){
                    mOnSendClickListener.onClick(editContent.getText().toString());
                }
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * This value is read only in onCreate, so changing it after the popup is created does not
     * change the edit field.
     */
    public String editContent = "";

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getEditContent() {
        return editContent;
    }

    public OnSendClickListener mOnSendClickListener;

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    public OnSendClickListener getOnSendClickListener() {
        return mOnSendClickListener;
    }

    public interface OnSendClickListener{
        void onClick(String content);
    }

    /**
     * These three overrides only delegate to BottomPopupView, so its default sizing and animation
     * are kept.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.im_auto_reply_edit_dialog;
    }

    /**
     * Both size hooks return 0 instead of a measured size.
     */
    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
}
