/*
 * Paged list of company coupons backed by CouponViewModel. getContentData calls loadMyEntQuestion,
 * and the result arrives on getEntCouponLveData, which replaces the list. getMoreContentData calls
 * loadMoreMyEntQuestion, and its result arrives on getMoreEntCouponLveData, which is appended.
 * Tapping the use button of a coupon that is neither used nor expired opens the tool shop page in
 * a web view. When the screen resumes, the list is reloaded only if it already holds items.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.EntCoupon;
import cn.zennovik.activity.ui.personal.adapter.EntCouponListAdapter;
import cn.zennovik.activity.ui.personal.viewmodel.CouponViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 优惠券列表
 */
public class EntCouponListFragment extends BaseRvListFragment<CouponViewModel> {

    /**
     * An empty Bundle is still set, so getArguments() returns a bundle rather than null.
     */
    public static EntCouponListFragment newInstance(){

        Bundle args = new Bundle();

        EntCouponListFragment fragment = new EntCouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.app_list_bg));
        // The spacing values are converted from dp to pixels for the current display.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 11),
                UIHelper.dpToPx(getContext(), 11), UIHelper.dpToPx(getContext(), 20)));
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The coupon is looked up by its adapter position.
                EntCoupon entCoupon = ((EntCouponListAdapter) mBaseAdapter).getItem(position);
                // Only the ivUse child reacts; any other child click reported here does nothing.
                if (view.getId() == R.id.ivUse) {
                    // Both checks must pass; a coupon that is used or expired ignores the tap.
                    if (!entCoupon.isIsUsed()  && !entCoupon.isExpired()) {
                        AppWebViewParams appWebViewParams = new AppWebViewParams();
                        appWebViewParams.setNeedShare(false);
                        appWebViewParams.setTitle("道具商城");
                        appWebViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                        // The address is AppConfig.BASE_URL_WEB_URL followed by a fixed page path.
                        appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL+"/ent/ZhiPing/Tool.aspx");
                        AppShareWebViewActivity.show(getContext(), appWebViewParams);
                    }
                }

            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntCouponListAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEntCouponLveData().observe(this, new Observer<ArrayList<EntCoupon>>() {
            @Override
            public void onChanged(ArrayList<EntCoupon> entCoupons) {
                // The first page replaces whatever the list held before.
                mBaseAdapter.setNewData(entCoupons);
            }
        });

        mViewModel.getMoreEntCouponLveData().observe(this, new Observer<ArrayList<EntCoupon>>() {
            @Override
            public void onChanged(ArrayList<EntCoupon> entCoupons) {
                // Later pages are appended after the existing items.
                mBaseAdapter.addData(entCoupons);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list is not reloaded on resume, so returning to the screen refreshes it only
        // after at least one coupon has been shown.
        if (mBaseAdapter.getData().size() > 0){
            getContentData();
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadMyEntQuestion();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page is requested after the base class's handling runs.
        mViewModel.loadMoreMyEntQuestion();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

}
