/*
 * A bottom popup that lets the user type a request, hands it to a listener, then shows generated
 * text for the user to accept or request again. In onCreate the views are looked up, the agreement
 * title inside the link text becomes a tappable span, and the primary button is wired to report
 * the typed input. The caller then drives the state through showLoading, showContent and
 * setContent. setContent rebinds both buttons so that each later tap closes the popup. The public
 * methods use fields filled in onCreate, so they only work once the popup has been created.
 */
package cn.zennovik.activity.ui.recruitManage.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.view.AppScrollView;
import cn.stzp.framework.view.RoundGradientLayout;
import cn.stzp.framework.widget.loading.AppLoadingLayout;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

public class AITipDialog extends BottomPopupView {
    AppLoadingLayout mAppLoadingLayout;
    private TextView mTvLink;
    TextView mTvActionAI;
    private EditText mEditText;
    RoundGradientLayout mLLActionAI;
    RoundGradientLayout mLLActionRetry;
    private AppScrollView mLLAIContent;
    private RoundTextView mTvAIContent;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    /**
     * Set through setOnChangeListener. While it is null, the initial AI button does nothing at
     * all, not even hiding the keyboard.
     */
    public OnChangeListener mOnChangeListener;

    public AITipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ai_tip_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvLink = findViewById(R.id.tv_link);

        // The copy is taken from the layout's current text, so the keyword span only appears if
        // that text contains the exact bracketed title.
        SpannableStringBuilder SpannableStringBuilder = new SpannableStringBuilder(mTvLink.getText().toString());
        SpanableHelper.setKeyWordClickable(SpannableStringBuilder, "《AI帮写服务协议》", ContextCompat.getColor(getContext(), R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the agreement page in the in-app web view with sharing disabled and a
                // white title.
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/UArticle/index.aspx?id=39");
                params.setNeedShare(false);
                params.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline, so the link stands out by the primary colour alone.
                ds.setUnderlineText(false);
            }
        });
        // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        mTvLink.setMovementMethod(LinkMovementMethod.getInstance());
        mTvLink.setText(SpannableStringBuilder);

        mTvActionAI = findViewById(R.id.tv_action_ai);
        mEditText = findViewById(R.id.edit_excontent);


        mLLActionAI = findViewById(R.id.ll_action_ai);
        // First binding: reports the typed input through onClick and hides the keyboard, but
        // leaves the popup open so a result can be shown. setContent later replaces this handler.
        mLLActionAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChangeListener) {
                    mOnChangeListener.onClick(mEditText.getText().toString());
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditText);
                }
            }
        });

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                AppSystemHelper.hideSoftKeyboard(getActivity(), mEditText);
                dismiss();
            }
        });

        mAppLoadingLayout = findViewById(R.id.ll_ai_loading);
        mLLActionAI = findViewById(R.id.ll_action_ai);
        mLLActionRetry = findViewById(R.id.ll_action_retry);
        mLLAIContent = findViewById(R.id.ll_ai_content);
        mTvAIContent = findViewById(R.id.tv_ai_content);
    }

    /**
     * 显示等待
     */
    public void showLoading() {
        // Makes the result area visible together with the loading layer.
        mLLAIContent.setVisibility(VISIBLE);
        mAppLoadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Only hides the loading layer and leaves the result area as it is.
        mAppLoadingLayout.setVisibility(GONE);
    }


    /**
     * Switches the popup to its result state. Retry reports the original input again through
     * onClick, and the primary button, relabelled, reports the shown text through onDone. Both
     * handlers dismiss the popup even when no listener is set.
     */
    public void setContent(String content) {
        mTvAIContent.setText(content);
        mLLAIContent.setVisibility(VISIBLE);
        mLLActionRetry.setVisibility(VISIBLE);
        mLLActionRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChangeListener) {
                    mOnChangeListener.onClick(mEditText.getText().toString());
                }
                dismiss();
            }
        });
        mTvActionAI.setText("确认使用");
        mLLActionAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChangeListener) {
                    mOnChangeListener.onDone(mTvAIContent.getText().toString());
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();



    }

    /**
     * onClick carries the user's typed input, while onDone carries the generated text the user
     * accepted.
     */
    public interface OnChangeListener {
        void onClick(String content);

        void onDone(String content);
    }

}
