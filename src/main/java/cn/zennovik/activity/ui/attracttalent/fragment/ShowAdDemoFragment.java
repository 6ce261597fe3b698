/*
 * Shows a read-only list of ad samples loaded through the AttractTalentViewModel: initData asks
 * the view model for the list, initLifeCycles observes its LiveData, and each emission replaces
 * the adapter's data. Each row formats the sample's port, place, descriptions and prices and loads
 * its picture with Glide.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.bean.DemoAdBean;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 广告示例: for each port (网页, 触屏, APP) where its ad appears (sample picture), what it shows and
 * what a view and a click cost.
 */
public class ShowAdDemoFragment extends BaseViewModelFragment<AttractTalentViewModel> {

    private BaseQuickAdapter<DemoAdBean, BaseViewHolder> mAdapter;

    public static ShowAdDemoFragment newInstance() {
        return new ShowAdDemoFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_show_ad_demo_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mTitle != null) {
            mTitle.setText("广告示例");
        }
        RecyclerView recyclerView = $(R.id.rv_show_ad_demo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without data; rows appear only when the observer calls setNewData.
        mAdapter = new BaseQuickAdapter<DemoAdBean, BaseViewHolder>(R.layout.attract_talent_show_ad_demo_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, DemoAdBean item) {
                // Port type 1 is 网页, 2 is 触屏, and every other value falls back to APP.
                String port = item.getPortType() == 1 ? "网页" : item.getPortType() == 2 ? "触屏" : "APP";
                helper.setText(R.id.tv_ad_demo_port, String.format("%s端 · %s", port, item.getLocationName()));
                helper.setText(R.id.tv_ad_demo_desc, String.format("职位推广：%s\n企业推广：%s", item.getDescriptionJob(), item.getDescriptionEnt()));
                // Prices are printed as they come, e.g. 0.5 and 2 give "展现 0.5元/次  点击 2元/次".
                helper.setText(R.id.tv_ad_demo_price, String.format("展现 %s元/次  点击 %s元/次", item.getBrowsePrice(), item.getHitPrice()));
                ImageView picture = helper.getView(R.id.iv_ad_demo_pic);
                // A placeholder image shows while the picture loads or if there is none to show.
                GlideApp.with(mContext).load(item.getPicUrl()).placeholder(R.drawable.res_ph_image).into(picture);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // With this fragment as the LiveData owner, updates reach the adapter only while the
        // fragment is active.
        mViewModel.getDemoAdLiveData().observe(this, new Observer<List<DemoAdBean>>() {
            @Override
            public void onChanged(List<DemoAdBean> demoAdBeans) {
                mAdapter.setNewData(demoAdBeans);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the load; the list arrives through the LiveData observed in initLifeCycles.
        mViewModel.getDemoAdList();
    }
}
