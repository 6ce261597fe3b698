/*
 * Lets the user pick a billing option and a purchase count for a promotion, then returns the
 * updated AttractTalentPayParams to the host activity. The params arrive in the arguments, and
 * getContentData asks the view model for pay options by show type. The LiveData observer picks the
 * option whose item type matches the params' type and fills the list according to the params'
 * "from" value. Tapping a list item switches the option and resets the count, and the count row
 * opens a wheel picker over the option's count list. refreshTotalUI copies price and type from the
 * chosen option into the params and redraws the unit-price line and the total. Save refuses a zero
 * count and otherwise finishes the activity with RESULT_OK.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentCollectFeesMethodActivity;
import cn.zennovik.activity.ui.attracttalent.adapter.AttractTalentCollectFeesMethodAdapter2;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentPayParams;
import cn.zennovik.activity.ui.attracttalent.bean.PayBean;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.CarceerGuideSettingView;
import cn.stzp.framework.widget.picker.AppWheelPickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttractTalentCollectFeesMethodFragment2 extends BaseRvListNoRefreshAndMoreFragment<AttractTalentViewModel> {

  /**
   * The shared request object read from the arguments. It is edited in place by item clicks, the
   * picker and refreshTotalUI, and is sent back as the result.
   */
  private AttractTalentPayParams mAttractTalentPayParams;
  /**
   * The currently chosen pay option. Its count list feeds the picker, and refreshTotalUI
   * dereferences it, so it must be set before that runs.
   */
  private PayBean mPayBean;

  @BindView(R.id.tv_show_how_pay)
  TextView mTvShowHowPay;
  @BindView(R.id.tv_show_all_pay)
  TextView mTvShowAllPay;
  @BindView(R.id.select_show_count)
  CarceerGuideSettingView mSelectShowCount;

  public static AttractTalentCollectFeesMethodFragment2 newInstance(Bundle args) {
    AttractTalentCollectFeesMethodFragment2 fragment = new AttractTalentCollectFeesMethodFragment2();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initArguments(Bundle arguments) {
    super.initArguments(arguments);
    // The same key is used to read the params here and to write them back in setResult.
    mAttractTalentPayParams = (AttractTalentPayParams) arguments.getSerializable(AttractTalentCollectFeesMethodActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.attracttalent_collect_fees_method_fragment;
  }

  @Override
  protected void initView() {
    super.initView();
    // The title-bar action is labelled "save"; it calls setResult, which validates the count
    // before closing.
    mRightTitle.setText("保存");
    mRightTitle.setVisibility(View.VISIBLE);
    mRightTitle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        setResult();
      }
    });
    // Nothing happens until an option has been chosen. The picker offers only the counts in that
    // option's count list and preselects the current count, even when that is 0.
    mSelectShowCount.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(mPayBean!=null){
          AppWheelPickerDialog appWheelPickerDialog = new AppWheelPickerDialog(getActivity());
          appWheelPickerDialog.setTitle("请选择购买数量");

          ArrayList<DataInfo> count = new ArrayList<>();
          // Each count becomes a DataInfo whose id and label are both its decimal string, so
          // Integer.valueOf on the id gives the same number back.
          for (Integer s : mPayBean.getCountList()) {
            count.add(new DataInfo(s.toString(), s.toString()));
          }
          appWheelPickerDialog.setDataInfo(new DataInfo(String.valueOf(mAttractTalentPayParams.getCount()), String.valueOf(mAttractTalentPayParams.getCount())));
          appWheelPickerDialog.setDataInfos(count);
          appWheelPickerDialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
            @Override public void onDataInfoSelect(DataInfo dataInfo) {
              mAttractTalentPayParams.setCount(Integer.valueOf(dataInfo.getId()));
              mSelectShowCount.setSubTitle(String.valueOf(mAttractTalentPayParams.getCount()));
              // Type 1 is labelled impressions and type 2 clicks, both priced per time; type 3 is
              // labelled résumés, priced per copy. Any other type leaves the line unchanged. With
              // a single price of 2 and a count of 50, the line shows 2, the label, 50, and the
              // product 100.
              if(mAttractTalentPayParams.getType()==1){
                mTvShowHowPay.setText(String.format("%s元/次 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "展现", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
              }
              if(mAttractTalentPayParams.getType()==2){
                mTvShowHowPay.setText(String.format("%s元/次 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "点击", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
              }
              if(mAttractTalentPayParams.getType()==3){
                mTvShowHowPay.setText(String.format("%s元/份 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "简历", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
              }
              // The total is count times the option's single price, the same value refreshTotalUI
              // writes, because refreshTotalUI has already copied that price into the params.
              mTvShowAllPay.setText(mAttractTalentPayParams.getCount()*mPayBean.getSinglePrice()+"元");
            }
          });
          appWheelPickerDialog.showCustom();
        }
      }
    });

    mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is cast to the type returned by getListAdapter; notifyDataSetChanged redraws
        // the rows so the selection mark moves.
        mPayBean=(PayBean) adapter.getData().get(position);
        ((AttractTalentCollectFeesMethodAdapter2) adapter).setSelectPayBean(mPayBean);
        adapter.notifyDataSetChanged();
        mAttractTalentPayParams.setSinglePrice(mPayBean.getSinglePrice());
        mAttractTalentPayParams.setType(mPayBean.getType());
        // The count goes back to 0 so a count picked under the previous option is not priced with
        // the new one; save then stays blocked until a new count is chosen.
        mAttractTalentPayParams.setCount(0);
        refreshTotalUI();
      }
    });
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    return new AttractTalentCollectFeesMethodAdapter2();
  }

  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);
    mViewModel.getPayBeanLiveData().observe(this, new Observer<List<PayBean>>() {
      @Override public void onChanged(List<PayBean> payBeans) {
        for (PayBean payBean : payBeans) {
          // Matching compares the params' type with each option's item type. If several options
          // match, the last one wins; if none match, mPayBean keeps its previous value.
          if(mAttractTalentPayParams.getType()==payBean.getItemType()){
            mPayBean=payBean;
          }
        }
        // Coming from "more", only the matched option is appended to the list and shown as
        // selected, so the saved billing method is echoed back.
        if("more".equals(mAttractTalentPayParams.getFrom())){
          //保存计费方式 做回显
          ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).setSelectPayBean(mPayBean);
          ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).addData(mPayBean);
        }
        // Coming from "guide", the full list is shown. With no match, the first option is
        // preselected and the count reset to 0, as it would be after a user tap on that item.
        if("guide".equals(mAttractTalentPayParams.getFrom())){
          if(mPayBean==null){
            mPayBean=payBeans.get(0);
            mAttractTalentPayParams.setCount(0);
            ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).setSelectPayBean(mPayBean);
            ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).setNewData(payBeans);
          }else{
            //聘才导游购买流程
            ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).setSelectPayBean(mPayBean);
            ((AttractTalentCollectFeesMethodAdapter2)mBaseAdapter).setNewData(payBeans);
          }
        }
        refreshTotalUI();
      }
    });
  }

  @Override protected void getContentData() {
    super.getContentData();
    // The result arrives later through the pay-option LiveData observed in initLifeCycles, not as
    // a return value.
    mViewModel.getPayInfo(mAttractTalentPayParams.getShowType());
  }

  /**
   * Copies price and type from mPayBean into the params before drawing, so the display and the
   * returned result always reflect the selected option. A count of 0 shows a prompt in the count
   * row instead of a number.
   */
  public void refreshTotalUI() {
    mAttractTalentPayParams.setSinglePrice(mPayBean.getSinglePrice());
    mAttractTalentPayParams.setType(mPayBean.getType());
    if(mAttractTalentPayParams.getType()==1){
      mTvShowHowPay.setText(String.format("%s元/次 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "展现", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
      mSelectShowCount.setTitle("购买次数");
      if(mAttractTalentPayParams.getCount()!=0){
        mSelectShowCount.setSubTitle(String.format("%s",mAttractTalentPayParams.getCount()));
      }else{
        mSelectShowCount.setSubTitle("请选择购买次数");
      }
    }
    if(mAttractTalentPayParams.getType()==2){
      mTvShowHowPay.setText(String.format("%s元/次 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "点击", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
      mSelectShowCount.setTitle("购买次数");
      if(mAttractTalentPayParams.getCount()!=0){
        mSelectShowCount.setSubTitle(String.format("%s",mAttractTalentPayParams.getCount()));
      }else{
        mSelectShowCount.setSubTitle("请选择购买次数");
      }
    }
    if(mAttractTalentPayParams.getType()==3){
      mTvShowHowPay.setText(String.format("%s元/份 %s * %s = %s 元", String.valueOf(mAttractTalentPayParams.getSinglePrice()), "简历", String.valueOf(mAttractTalentPayParams.getCount()),String.valueOf(mAttractTalentPayParams.getCount()*mAttractTalentPayParams.getSinglePrice())));
      mSelectShowCount.setTitle("购买份数");
      if(mAttractTalentPayParams.getCount()!=0){
        mSelectShowCount.setSubTitle(String.format("%s",mAttractTalentPayParams.getCount()));
      }else{
        mSelectShowCount.setSubTitle("请选择购买份数");
      }
    }
    // Unlike the unit-price line, the total is written for every type.
    mTvShowAllPay.setText(String.format("%s元", mAttractTalentPayParams.getCount() * mAttractTalentPayParams.getSinglePrice()));
  }

  private void setResult(){
    // A count of 0 means no count was picked since the last reset; the prompt asks for a purchase
    // count whatever the type.
    if(mAttractTalentPayParams.getCount()==0){
      AppToastHelper.show("请选择购买次数");
      return;
    }
    Intent intent = new Intent();
    // The edited params object is returned under the same key it was received with, so the caller
    // reads it back the same way.
    intent.putExtra(AttractTalentCollectFeesMethodActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS,mAttractTalentPayParams);
    getActivity().setResult(Activity.RESULT_OK,intent);
    getActivity().finish();
  }
}
