/*
 * A bottom dialog that lists ad quantities from a PayBean in a vertical RecyclerView. Tapping a
 * row reports the bean's type, its single price and the count at that row, then closes the dialog.
 * setData feeds the adapter directly, and it can be called before the view is created because the
 * adapter already exists.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.adapter.DialogRVAdapter;
import cn.zennovik.activity.ui.attracttalent.bean.PayBean;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BiddingSelectADCountDialog extends BottomBaseDialog<BiddingSelectADCountDialog> {
    @BindView(R.id.rv_ad_dialog)
    RecyclerView mRecyclerView;

    /**
     * Created with the dialog, so setData can fill it before onViewCreated attaches it to the
     * RecyclerView.
     */
    private DialogRVAdapter mAdapter = new DialogRVAdapter();
    private OnADCountSelectListener mListener;

    private PayBean mData;

    public BiddingSelectADCountDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.bidding_ad_count_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same count list that setData passed to the adapter, so
                // both must stay in step. With no listener or no data, the dialog still dismisses.
                if (mListener != null && mData != null) {
                    mListener.onSelect(mData.getType(), mData.getSinglePrice(), mData.getCountList().get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforShow() {


    }

    public void setOnADCountSelectListener(OnADCountSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * The data must not be null, because getCountList is called on it right away. Each call
     * replaces the whole list shown in the dialog.
     */
    public void setData(PayBean data) {
        this.mData = data;
        mAdapter.setNewData(mData.getCountList());
    }

    public interface OnADCountSelectListener {
        void onSelect(int type, double single, int num);
    }


}
