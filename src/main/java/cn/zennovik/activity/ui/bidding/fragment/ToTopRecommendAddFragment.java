/*
 * Lets the user pick one job from the list passed in the arguments, loads that job category's
 * top-placement prices, choose a duration of 1, 3, 7, 15 or 30 days and submit. The view model
 * holds the shared state: the job list, the selected job inside its recommend params, and the
 * chosen day count. The click handler writes that state, and the view model's submit call runs
 * from it. Picking a job hides the duration choices and the submit button until the price LiveData
 * delivers. Any value on the result LiveData closes the host activity with RESULT_OK.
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
import cn.zennovik.activity.ui.bidding.bean.BiddingRecommendJobBean;
import cn.zennovik.activity.ui.bidding.viewmodel.ToTopRecommendViewModel;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.view.AppBlankSpacesView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.flyco.roundview.RoundTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ToTopRecommendAddFragment extends BaseDetailFragment<ToTopRecommendViewModel> {
    @BindView(R.id.ll_top_recommend_job)
    AppBlankSpacesView mLlTopRecommendJob;
    @BindView(R.id.tv_top_data_1_price)
    TextView mTvTopData1Price;
    @BindView(R.id.rb_1_day)
    RadioButton mRb1Day;
    @BindView(R.id.tv_top_data_3_price)
    TextView mTvTopData3Price;
    @BindView(R.id.tv_top_data_3_price_discount)
    TextView mTvTopData3PriceDiscount;
    @BindView(R.id.rb_3_day)
    RadioButton mRb3Day;
    @BindView(R.id.tv_top_data_7_price)
    TextView mTvTopData7Price;
    @BindView(R.id.tv_top_data_7_price_discount)
    TextView mTvTopData7PriceDiscount;
    @BindView(R.id.rb_7_day)
    RadioButton mRb7Day;
    @BindView(R.id.tv_top_data_15_price)
    TextView mTvTopData15Price;
    @BindView(R.id.tv_top_data_15_price_discount)
    TextView mTvTopData15PriceDiscount;
    @BindView(R.id.rb_15_day)
    RadioButton mRb15Day;
    @BindView(R.id.tv_top_data_30_price)
    TextView mTvTopData30Price;
    @BindView(R.id.tv_top_data_30_price_discount)
    TextView mTvTopData30PriceDiscount;
    @BindView(R.id.rb_30_day)
    RadioButton mRb30Day;

    @BindView(R.id.rg_top_data)
    RadioGroup mRgTopData;
    @BindView(R.id.tv_top_recommend_action)
    RoundTextView mTvTopRecommendAction;
    private float mToRechargeAmount;
    private float mMyBalance;

    public ToTopRecommendAddFragment() {
    }

    public static ToTopRecommendAddFragment newInstance(Bundle args) {
        ToTopRecommendAddFragment fragment = new ToTopRecommendAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.bidding_recommend_top_add_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The list is read back under this key with an unchecked cast, and a missing key leaves
        // the view model's list null. The balance falls back to 0.0 when its key is absent.
        mViewModel.mJobList = (ArrayList<BiddingRecommendJobBean>) arguments.getSerializable("argument_class_bidding_job_data");
        mMyBalance = arguments.getFloat("argument_float_bidding_my_balance");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getTopPriceLiveData().observe(this, new Observer<TopPromotePriceBean>() {
            @Override
            public void onChanged(TopPromotePriceBean data) {
                // Restores the choices that were made invisible when a job was picked from the
                // wheel picker.
                mRgTopData.setVisibility(View.VISIBLE);
                mTvTopRecommendAction.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                // Each struck-through price is the real price divided by a fixed ratio, so it
                // reads higher. With ThreeDays at 98.0, 98 / .98 gives ￥100.00, shown crossed out
                // beside ￥98.00. The ratios shrink as the duration grows: .98, .96, .92, .90.
                mTvTopData1Price.setText("￥" + decimalFormat.format(data.OneDay));
                mTvTopData3Price.setText("￥" + decimalFormat.format(data.ThreeDays));
                mTvTopData3PriceDiscount.setText("￥" + decimalFormat.format(data.ThreeDays / .98));
                // OR-ing the strike flag into the current flags keeps any flags already set on the
                // paint.
                mTvTopData3PriceDiscount.setPaintFlags(mTvTopData3PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData7Price.setText("￥" + decimalFormat.format(data.SevenDays));
                mTvTopData7PriceDiscount.setText("￥" + decimalFormat.format(data.SevenDays / .96));
                mTvTopData7PriceDiscount.setPaintFlags(mTvTopData7PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData15Price.setText("￥" + decimalFormat.format(data.FifteenDays));
                mTvTopData15PriceDiscount.setText("￥" + decimalFormat.format(data.FifteenDays / .92));
                mTvTopData15PriceDiscount.setPaintFlags(mTvTopData15PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTvTopData30Price.setText("￥" + decimalFormat.format(data.ThirtyDays));
                mTvTopData30PriceDiscount.setText("￥" + decimalFormat.format(data.ThirtyDays / .90));
                mTvTopData30PriceDiscount.setPaintFlags(mTvTopData30PriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        mViewModel.getTopResultLiveData().observe(this, new Observer<BiddingRecommendDataBean>() {
            @Override
            public void onChanged(BiddingRecommendDataBean data) {
                // The result carries no extras and the delivered data is never read, so any
                // emission ends the host activity.
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }


    @OnClick({R.id.ll_top_recommend_job, R.id.ll_top_data_1, R.id.ll_top_data_3, R.id.ll_top_data_7, R.id.ll_top_data_15, R.id.ll_top_data_30, R.id.tv_top_recommend_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_recommend_job:
                // 职位列表
                AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
                // The picker is filled from the view model's job options and preselected with its
                // current job param before it is shown.
                appWheelPickerDialog.setDataInfos(mViewModel.parseJobParams());
                appWheelPickerDialog.setDataInfo(mViewModel.getJobParam());
                appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {


                    @Override
                    public void onDataInfoSelect(DataInfo dataInfo) {
                        // The picker item's id is parsed as an int to look up the job, so a
                        // non-numeric id throws NumberFormatException. When no job matches, the
                        // recommend params keep the earlier job. The label still shows the new
                        // name, and prices are reloaded for the category the params already held.
                        BiddingRecommendJobBean currentJobBean = mViewModel.getSelectedJob(Integer.parseInt(dataInfo.getId()));
                        if (currentJobBean != null) {
                            mViewModel.mRecommendParams.setJob(currentJobBean.getJobSn(), currentJobBean.getJobCategory(), currentJobBean.getJobName());
                        }
                        mLlTopRecommendJob.setBlankSpacesValue(dataInfo.getName());
                        // INVISIBLE keeps their space in the layout while the new prices load.
                        mRgTopData.setVisibility(View.INVISIBLE);
                        mTvTopRecommendAction.setVisibility(View.INVISIBLE);

                        mViewModel.getTopPriceList(mViewModel.mRecommendParams.mJobCategory);
                    }
                });
                appWheelPickerDialog.showCustom();
                break;
            // The row containers take the clicks. Each writes the day count to the view model
            // first, then checks the matching radio button so the group shows the same choice.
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
                // Nothing from the views is passed here. Whatever gets submitted must come from
                // state kept in the view model, such as the days and recommend params set above.
                mViewModel.addModifyTopRecommend();
                break;
        }
    }

}
