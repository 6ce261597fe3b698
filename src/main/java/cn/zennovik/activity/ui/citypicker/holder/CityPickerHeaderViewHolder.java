/*
 * Header row of the city picker. It shows the site currently chosen in AppConfig and a label for
 * the located city. Tapping that label does one of two things: if no located site is known yet, it
 * restarts location; otherwise it makes the located site the shown selection and reports it to the
 * listener. The owner feeds in location results through setLocationSite or
 * updateLocationCityState. bindLocationComponent should be called before the label can be tapped,
 * because the tap handler uses that component when no site has been located.
 */
package cn.zennovik.activity.ui.citypicker.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.component.AppLocationComponent;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.select.bean.AppCity;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

public class CityPickerHeaderViewHolder extends BaseViewHolder {

    /**
     * Filled by the generated binding class. It shows the chosen site inside a sentence with the
     * site name highlighted.
     */
    @BindView(R.id.tv_select_city)
    TextView mTvSelectCity;
    @BindView(R.id.tv_location_city)
    TextView mTvLocationSite;
    OnSelectedListener mSelectedListener;
    /**
     * Stays null until setLocationSite accepts a site with a non-empty name, and its being null
     * decides what a tap on the location label does.
     */
    AppCity mLocationSite;
    /**
     * Used only to restart location when the label is tapped before any site has been located.
     */
    AppLocationComponent mLocationComponent;


    public interface OnSelectedListener {
        /**
         * 返回选中点
         *
         * @param site 选中的点
         */
        void onSelected(AppCity site);
    }

    public CityPickerHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_city_view_holder_header;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化显示的状态
        mTvLocationSite.setText("正在定位");
        mTvLocationSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否有定位数据
                if (mLocationSite == null) {
                    // 没有的话重新进行数据定位
                    mLocationComponent.reStart();
                    return;
                }
                // 有数据的话显示界面的数据
                mTvSelectCity.setText(SpanableHelper.setBlueKeyWord(String.format("当前选择的站点：%s",
                        mLocationSite.getSiteName()), mLocationSite.getSiteName()));
                // 回调数据
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected(mLocationSite);
                }
            }
        });
        // 显示当前选择的站点，站点名高亮
        mTvSelectCity.setText(SpanableHelper.setBlueKeyWord(String.format("当前选择的站点：%s",
                AppConfig.getSelectCityName()),
                AppConfig.getSelectCityName()));
    }


    /**
     * 设置和更改定位数据
     *
     * @param locationSite 点有关的数据
     */
    public void setLocationSite(AppCity locationSite) {
        // A site with an empty name is ignored, so both the previously located site and the label
        // text stay as they were.
        if (!AppTextHelper.isEmpty(locationSite.getSiteName())) {
            mLocationSite = locationSite;
            mTvLocationSite.setText(locationSite.getSiteName());
        }
    }

    /**
     * 更新界面显示的状态
     *
     * @param state 状态对象
     */
    public void updateLocationCityState(String state) {
        // Changes only the label text. mLocationSite keeps any earlier located site, so a later
        // tap can still select it.
        mTvLocationSite.setText(state);
    }

    /**
     * 设置选中的监听
     *
     * @param mSelectedListener 监听对象
     */
    public void setSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
    }

    /**
     * 绑定当前的定位组件
     *
     * @param locationComponent 定位组件
     */
    public void bindLocationComponent(AppLocationComponent locationComponent) {
        mLocationComponent = locationComponent;
    }
}
