/*
 * A filter bar of five interview-state tabs. Tapping a tab greys the previously selected one and
 * highlights itself. It then writes its state code and label into the shared EntRequestParams and
 * calls the listener. mSelectTextView tracks which tab is highlighted. A caller that hands in its
 * own params object through setEntRequestParams can read the chosen state from it when onSelected
 * fires.
 */
package cn.zennovik.activity.ui.resume;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;

public class ResumeInterviewNoticeStateViewHolder extends BaseViewHolder {

    /**
     * These fields are TextViews despite their names, and each one acts as a tab.
     */
    private TextView mLLActionAll, mLLActionFinish, mLLActionCancel, mLLActionPass, mLLActionRefuse;
    /**
     * Holds the tab drawn highlighted. Every click handler greys it first, so it must never be
     * null once clicks can arrive.
     */
    private TextView mSelectTextView;
    /**
     * This default instance is used until setEntRequestParams replaces it. Clicks write into
     * whichever object is current at the time of the click.
     */
    private EntRequestParams mEntRequestParams = new EntRequestParams();

    public ResumeInterviewNoticeStateViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_interview_notice_state_viewholder ;
    }

    @Override
    protected void initView() {
        mLLActionAll = mView.findViewById(R.id.ll_action_all);
        // "All" starts as the selection. This gives the first click handler a view to grey out,
        // and without it that call would throw a NullPointerException.
        mSelectTextView = mLLActionAll;
        mLLActionAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already selected greys it and then re-highlights it at
                // once. The params are rewritten with the same values and the listener still
                // fires.
                mSelectTextView.setTextColor(Color.parseColor("#666666"));
                mSelectTextView = mLLActionAll;
                mLLActionAll.setTextColor(Color.parseColor("#FF0378D8"));

                // The code and label are written together, so the two always describe the same
                // tab. "All" uses code 0, and the other tabs use 1 to 4 in the same pattern.
                mEntRequestParams.setInterviewState("0");
                mEntRequestParams.setInterviewStateStr("全部");
                // The listener is optional. Without one, a click changes only the colours and the
                // params.
                if (mSelectedListener!=null)mSelectedListener.onSelected();
            }
        });
        mLLActionPass = mView.findViewById(R.id.ll_action_pass);
        mLLActionPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTextView.setTextColor(Color.parseColor("#666666"));
                mSelectTextView = mLLActionPass;
                mLLActionPass.setTextColor(Color.parseColor("#FF0378D8"));

                mEntRequestParams.setInterviewState("1");
                mEntRequestParams.setInterviewStateStr("已约面");
                if (mSelectedListener!=null)mSelectedListener.onSelected();
            }
        });
        mLLActionCancel = mView.findViewById(R.id.ll_action_cancel);
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTextView.setTextColor(Color.parseColor("#666666"));
                mSelectTextView = mLLActionCancel;
                mLLActionCancel.setTextColor(Color.parseColor("#FF0378D8"));

                mEntRequestParams.setInterviewState("2");
                mEntRequestParams.setInterviewStateStr("已取消");
                if (mSelectedListener!=null)mSelectedListener.onSelected();
            }
        });
        mLLActionFinish = mView.findViewById(R.id.ll_action_finish);
        mLLActionFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTextView.setTextColor(Color.parseColor("#666666"));
                mSelectTextView = mLLActionFinish;
                mLLActionFinish.setTextColor(Color.parseColor("#FF0378D8"));

                mEntRequestParams.setInterviewState("3");
                mEntRequestParams.setInterviewStateStr("已结束");
                if (mSelectedListener!=null)mSelectedListener.onSelected();
            }
        });
        mLLActionRefuse = mView.findViewById(R.id.ll_action_refuse);
        mLLActionRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectTextView.setTextColor(Color.parseColor("#666666"));
                mSelectTextView = mLLActionRefuse;
                mLLActionRefuse.setTextColor(Color.parseColor("#FF0378D8"));

                mEntRequestParams.setInterviewState("4");
                mEntRequestParams.setInterviewStateStr("求职者拒绝");
                if (mSelectedListener!=null)mSelectedListener.onSelected();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Only the reference is swapped. The highlighted tab is not synced to the new object's state,
     * and later clicks change the caller's object directly.
     */
    public void setEntRequestParams(EntRequestParams entRequestParams) {
        mEntRequestParams = entRequestParams;
    }

    OnSelectedListener mSelectedListener ;
    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }
    /**
     * onSelected carries no arguments, so a receiver has to read the state from the params object
     * it shares with this holder.
     */
    public  interface  OnSelectedListener{
        void onSelected();
    }
}
