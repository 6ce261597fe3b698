/*
 * Shows a dialog about today's chat count, using a caller-supplied count that drives both the
 * displayed numbers and the tip text. A button optionally opens keyword search and always
 * dismisses. A VIP row opens a web page and is shown only for certain account states. onCreateView
 * inflates the layout, onViewCreated binds text and listeners to it, and setUiBeforShow sizes and
 * dims the window.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.activity.SearchKeyWordActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.view.RoundGradientLayout;
import cn.stzp.framework.widget.tip.pop.BaseDialog;

/**
 * 聊天增高
 */
public class IMGuideDialog extends BaseDialog<IMGuideDialog> {
    /**
     * Shown verbatim and compared against the tip threshold; no range check is applied, so zero or
     * negative values are displayed as given.
     */
    int todayIMCount;
    /**
     * Defaults to true, so the two-argument constructor makes the button open search; the
     * three-argument form lets the caller suppress that jump.
     */
    boolean jumpSearch = true;

    public IMGuideDialog(Context context, int todayIMCount) {
        super(context);
        this.todayIMCount = todayIMCount;
    }

    public IMGuideDialog(Context context, int todayIMCount, boolean jumpSearch) {
        super(context);
        this.todayIMCount = todayIMCount;
        this.jumpSearch = jumpSearch;
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.im_guide_dialog, null);
        return inflate;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        TextView tvImTip = view.findViewById(R.id.tvImTip);
        TextView tvCount = view.findViewById(R.id.tvCount);
        TextView tvCount1 = view.findViewById(R.id.tvCount1);
        TextView tvCount2 = view.findViewById(R.id.tvCount2);
        ConstraintLayout llVip = view.findViewById(R.id.llVip);
        RoundGradientLayout tvIm = view.findViewById(R.id.tvIm);
        ImageView ivProgress = view.findViewById(R.id.ivProgress);

        // The same count appears in three formats, e.g. 12 gives "12" plus the two sentence
        // strings with 12 embedded at the %s placeholder.
        tvCount.setText(String.valueOf(todayIMCount));
        tvCount1.setText(String.format("发起聊天：%s", todayIMCount));
        tvCount2.setText(String.format("已发起%s次", todayIMCount));

        tvIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens whether or not search was launched.
                if (jumpSearch) {
                    SearchKeyWordActivity.show(getContext());
                }
                dismiss();
            }
        });

        // Visible only when isVipNew is true and isVVipNew is false; in every other combination
        // the row is GONE and takes no space.
        if (AppAccountHelper.isVipNew() && !AppAccountHelper.isVVipNew()) {
            llVip.setVisibility(View.VISIBLE);
            llVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page opens without sharing, with a custom title color, and with a URL
                    // built by appending a fixed path to AppConfig.BASE_URL_WEB_URL; the dialog
                    // itself stays open.
                    AppWebViewParams params = new AppWebViewParams();
                    params.setNeedShare(false);
                    params.setTitleColor(Color.parseColor("#F4AF51"));
                    params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/ToZhiPing.aspx");
                    AppShareWebViewActivity.show(getContext(), params);
                }
            });
        } else {
            llVip.setVisibility(View.GONE);
        }

        // Counts of 47 and above get the first tip, and 46 or less get the second.
        if (todayIMCount >= 47) {
            tvImTip.setText("当前聊天次数已超过同行均值，聊得越多效果越好哦~");
        } else {
            tvImTip.setText("当前聊天次数较少，仍需努力");
        }
    }

    @Override
    public void setUiBeforShow() {
        // The dialog takes 90% of the available width, and the window behind it is dimmed at 0.8.
        widthScale(0.9f);
        getWindow().setDimAmount(0.8f);
    }
}
