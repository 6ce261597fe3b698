/*
 * Bottom sheet listing a live room's jobs, showing up to three rows at once with the total count
 * in the title. The list comes from setData and is bound each time the sheet attaches to a window,
 * which also resets mIsRedirecting. Tapping a job sets that flag before dismissing, so it tells a
 * job tap apart from closing with the close icon.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.adapter.TIMLiveJobAdapter;
import cn.zennovik.activity.ui.tim.data.TimLiveRoomJobData;
import cn.stzp.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:职位列表
 */
public class TIMLiveJobDialog extends BottomSheetDialog {
    RecyclerView mRvLiveObject;
    TextView mTvTimJobNum;
    TIMLiveJobAdapter mTIMLiveJobAdapter;

    List<TimLiveRoomJobData> mDatas;
    BottomSheetBehavior mBehavior;
    public boolean mIsRedirecting;

    public TIMLiveJobDialog(Context context) {
        super(context);
        mDatas = new ArrayList<>();
    }

    public void setData(List<TimLiveRoomJobData> datas) {
        // Keeps the caller's list itself rather than a copy; it is bound at the next attach, so
        // call this before showing.
        mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView wraps the layout in BottomSheetDialog's container, which provides the
        // design_bottom_sheet view looked up below.
        setContentView(R.layout.tim_live_job_list_dialog);
        super.onCreate(savedInstanceState);

        mRvLiveObject = findViewById(R.id.rv_tim_live_job);
        mTvTimJobNum = findViewById(R.id.tv_tim_live_job_title_num);
        mRvLiveObject.setLayoutManager(new LinearLayoutManager(getContext()));

        findViewById(R.id.iv_tim_live_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTIMLiveJobAdapter = new TIMLiveJobAdapter();
        mRvLiveObject.setAdapter(mTIMLiveJobAdapter);
        mTIMLiveJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIsRedirecting = true;
                // Adapter positions match mDatas because the adapter is given this same list at
                // attach.
                TimLiveRoomJobData jobData = mDatas.get(position);
                dismiss();
            }
        });

       // peek height: title bar plus three job items
       FrameLayout layout = findViewById(R.id.design_bottom_sheet);
       mBehavior = BottomSheetBehavior.from(layout);
       // The peek height works out to 48dp plus 3 × 165dp, which is 543dp converted to pixels.
       mBehavior.setPeekHeight(UIHelper.dpToPx(getContext(),48) + 3 * UIHelper.dpToPx(getContext(),165));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsRedirecting = false;

        // A null or empty list skips binding, so the list height, rows and count stay as they
        // were.
        if(mDatas != null && mDatas.size() > 0){
            // Despite its name, this holds the row count capped at 3. For example, 5 jobs gives a
            // list height of 3 × 165dp and "(5)" in the title, while 2 jobs gives 330dp.
            int itemHeight =  Math.min(mDatas.size(),3);
            mRvLiveObject.getLayoutParams().height = itemHeight * UIHelper.dpToPx(getContext(),165);

            mTIMLiveJobAdapter.setNewData(mDatas);
            mTvTimJobNum.setText(String.format("(%d)",mDatas.size()));
        }

        // Every attach starts the sheet collapsed at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
