/*
 * Lets the user pick a pinning period of 1, 3, 7, 15 or 30 days for an existing pinned job and
 * submit the change. initArguments stores the job in the view model's params, hides the options
 * and submit button, and requests the price list for the job's category. The price observer then
 * reveals them and fills in each price. Tapping a row sets days in the view model and checks its
 * radio button; the submit button calls addModifyTopRecommend, and any result then closes the
 * activity with RESULT_OK.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.TopPromotePriceBean;
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendDataBean;
import cn.zennovik.activity.ui.bidding.viewmodel.ToTopRecommendViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

import java.text.DecimalFormat;

public class ToTopRecommendModifyFragment extends BaseDetailFragment<ToTopRecommendViewModel> {
    @BindView(R.id.tv_top_data_1_price)
    TextView mTvTopData1Price;
    @BindView(R.id.rb_1_day)
    RadioButton mRb1Day;
    @BindView(R.id.tv_top_data_3_price_discount)
    TextView mTvTopData3PriceDiscount;
    @BindView(R.id.tv_top_data_3_price)
    TextView mTvTopData3Price;
    @BindView(R.id.rb_3_day)
    RadioButton mRb3Day;
    @BindView(R.id.tv_top_data_7_price_discount)
    TextView mTvTopData7PriceDiscount;
    @BindView(R.id.tv_top_data_7_price)
    TextView mTvTopData7Price;
    @BindView(R.id.rb_7_day)
    RadioButton mRb7Day;
    @BindView(R.id.tv_top_data_15_price_discount)
    TextView mTvTopData15PriceDiscount;
    @BindView(R.id.tv_top_data_15_price)
    TextView mTvTopData15Price;
    @BindView(R.id.rb_15_day)
    RadioButton mRb15Day;
    @BindView(R.id.tv_top_data_30_price_discount)
    TextView mTvTopData30PriceDiscount;
    @BindView(R.id.tv_top_data_30_price)
    TextView mTvTopData30Price;
    @BindView(R.id.rb_30_day)
    RadioButton mRb30Day;
    @BindView(R.id.rg_top_data)
    RadioGroup mRgTopData;
    @BindView(R.id.ll_top_recommend_job)
    AppBlankSpacesView mLlTopRecommendJob;
    @BindView(R.id.tv_top_recommend_action)
    RoundTextView mTvTopRecommendAction;

    /**
     * The job being modified, read from the arguments; when it is null no job is set and no prices
     * are requested.
     */
    private BiddingRecommendDataBean mRecommendData;
    private float mToRechargeAmount;
    private float mMyBalance;


    public static ToTopRecommendModifyFragment newInstance(Bundle arguments) {
        ToTopRecommendModifyFragment fragment = new ToTopRecommendModifyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // These argument keys must match the ones used by the screen that opens this one. A
        // missing job returns early, so the options are never hidden and no price request is made.
        mRecommendData = (BiddingRecommendDataBean) arguments.getSerializable("argument_class_bidding_data");
        mMyBalance = arguments.getFloat("argument_float_bidding_my_balance");
        if (mRecommendData == null) {
            return;
        }
        // The job is set before the price request so that its category can be passed to
        // getTopPriceList.
        mViewModel.mRecommendParams.setJob(mRecommendData.getJobSN(), mRecommendData.getJobCategory(), mRecommendData.getJobName());
        mLlTopRecommendJob.setBlankSpacesValue(mRecommendData.getJobName());
        // The options and submit button stay hidden until prices arrive, so a period cannot be
        // chosen or submitted before its price is shown.
        mRgTopData.setVisibility(View.INVISIBLE);
        mTvTopRecommendAction.setVisibility(View.INVISIBLE);
        mViewModel.getTopPriceList(mViewModel.mRecommendParams.mJobCategory);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getTopPriceLiveData().observe(this, new Observer<TopPromotePriceBean>() {
            @Override
            public void onChanged(TopPromotePriceBean bean) {
                mRgTopData.setVisibility(View.VISIBLE);
                mTvTopRecommendAction.setVisibility(View.VISIBLE);
                // Two fixed decimal places, so 30 shows as 30.00 and 29.4 as 29.40.
                DecimalFormat df = new DecimalFormat("0.00");
                mTvTopData1Price.setText("￥" + df.format(bean.OneDay));
                mTvTopData3Price.setText("￥" + df.format((bean.ThreeDays)));
                // The struck-through figure is the real price divided by a multi-day factor. For
                // example, ThreeDays 29.4 gives 29.4 / 0.98 = 30.00, shown crossed out beside
                // ￥29.40. The 7, 15 and 30 day rows do the same with 0.96, 0.92 and 0.9, and the
                // 1-day row has no crossed-out figure.
                mTvTopData3PriceDiscount.setText("￥" + df.format((bean.ThreeDays) / 0.98));
                // OR keeps the existing paint flags and adds strike-through.
                mTvTopData3PriceDiscount.setPaintFlags(mTvTopData3PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData7Price.setText("￥" + df.format((bean.SevenDays)));
                mTvTopData7PriceDiscount.setText("￥" + df.format((bean.SevenDays) / 0.96));
                mTvTopData7PriceDiscount.setPaintFlags(mTvTopData7PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData15Price.setText("￥" + df.format((bean.FifteenDays)));
                mTvTopData15PriceDiscount.setText("￥" + df.format((bean.FifteenDays) / 0.92));
                mTvTopData15PriceDiscount.setPaintFlags(mTvTopData15PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData30Price.setText("￥" + df.format((bean.ThirtyDays)));
                mTvTopData30PriceDiscount.setText("￥" + df.format((bean.ThirtyDays) / 0.9));
                mTvTopData30PriceDiscount.setPaintFlags(mTvTopData30PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
        });

        mViewModel.getTopResultLiveData().observe(this, new Observer<BiddingRecommendDataBean>() {
            @Override
            public void onChanged(BiddingRecommendDataBean bean) {
                // Any result finishes the activity with RESULT_OK and an empty intent; the bean
                // itself is not read.
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

    }

    @OnClick({R.id.ll_top_data_1, R.id.ll_top_data_3, R.id.ll_top_data_7, R.id.ll_top_data_15, R.id.ll_top_data_30, R.id.tv_top_recommend_action})
    public void onViewClicked(View view) {
        // Each option row sets the view model's days and checks the matching radio button itself,
        // so tapping anywhere on the row selects the period. Submit sends whatever days the view
        // model holds, which is its initial value if no row was tapped.
        switch (view.getId()) {
            case R.id.ll_top_data_1:
                mViewModel.days = 1;
                mRgTopData.check(R.id.rb_1_day);
                break;
            case R.id.ll_top_data_3:
                mViewModel.days = 3;
                mRgTopData.check(R.id.rb_3_day);
                break;
            case R.id.ll_top_data_7:
                mViewModel.days = 7;
                mRgTopData.check(R.id.rb_7_day);
                break;
            case R.id.ll_top_data_15:
                mViewModel.days = 15;
                mRgTopData.check(R.id.rb_15_day);
                break;
            case R.id.ll_top_data_30:
                mViewModel.days = 30;
                mRgTopData.check(R.id.rb_30_day);
                break;
            case R.id.tv_top_recommend_action:
                mViewModel.addModifyTopRecommend();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.bidding_recommend_top_modify_fragment;
    }
}
