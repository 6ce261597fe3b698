/*
 * Shows a bottom popup listing eight fixed reasons for not being interested, with a close button.
 * onCreate wires the close icon to dismiss, fills a vertical list through
 * UninterestedSelectAdpater, and passes the tapped reason text to the listener set through
 * setOnUninterestedSelectListener. Choosing a reason does not dismiss the popup, so the listener
 * has to close it if that is wanted.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.adapter.UninterestedSelectAdpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

/**
 * Description 不感兴趣的原因选择
 */

public class UninterestedSelectDialog extends BottomPopupView {
    public UninterestedSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The list scrolls vertically through a LinearLayoutManager.
        RecyclerView rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        UninterestedSelectAdpater selectAdpater = new UninterestedSelectAdpater();
        rv_list.setAdapter(selectAdpater);
        selectAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter's data is the string list set below.
                String item = (String) adapter.getData().get(position);
                // Without a listener the tap is ignored.
                if (mOnUninterestedSelectListener != null) {
                    mOnUninterestedSelectListener.onClick(item);
                }
            }
        });
        ArrayList<String> list = new ArrayList<>();
        list.add("求职者距离太远");
        list.add("不考虑大专");
        list.add("期望薪资偏高");
        list.add("期望与职位不符");
        list.add("年龄不合适");
        list.add("工作经历与年龄不符");
        list.add("重复推荐");
        list.add("其他原因");
        // Replaces the adapter's data with these eight reasons, shown in the order they were
        // added.
        selectAdpater.setNewData(list);

    }

    onUninterestedSelectListener mOnUninterestedSelectListener;

    public onUninterestedSelectListener getOnUninterestedSelectListener() {
        return mOnUninterestedSelectListener;
    }

    public void setOnUninterestedSelectListener(onUninterestedSelectListener onUninterestedSelectListener) {
        mOnUninterestedSelectListener = onUninterestedSelectListener;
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
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.uninterested_select_dialog;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    /**
     * onClick receives the reason text exactly as it appears in the list.
     */
    public interface onUninterestedSelectListener {
        void onClick(String str);
    }
}
