/*
 * Single-choice list of auto refresh purchase packages. Each row shows the times, the old price
 * struck through, the new price and a recommend badge. mSelectedIndex marks the one checked row,
 * and selectIndex moves it and redraws every row.
 */
package cn.zennovik.activity.ui.refresh.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.refresh.bean.AutoRefreshItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoRefreshAdapter extends BaseQuickAdapter<AutoRefreshItemBean, BaseViewHolder> {

  /**
   * Starts at 0, so the first package is selected until selectIndex is called.
   */
  private int mSelectedIndex = 0;

  public AutoRefreshAdapter() {
    super(R.layout.auto_refresh_bug_list_item);
  }

  /**
   * Returns null when there are no rows; otherwise the row at mSelectedIndex.
   */
  public AutoRefreshItemBean getSelectedItem() {
    if (mData == null || mData.size() == 0)
      return null;
    return mData.get(mSelectedIndex);
  }

  //选择一个index
  public void selectIndex(int index) {
    mSelectedIndex = index;
    // A full refresh is used so that the previously checked row also redraws unchecked.
    notifyDataSetChanged();
  }


  @Override
  protected void convert(BaseViewHolder holder, AutoRefreshItemBean item) {

    // Times and the old price get their unit text appended here; the new price is shown as given.
    holder.setText(R.id.tv_auto_refresh_buy_count, item.getTimes() + "次");
    holder.setText(R.id.tv_auto_refresh_old_amount, item.getOldPrice() + "元");
    holder.setText(R.id.tv_auto_refresh_new_amount, item.getNewPrice());
    holder.setVisible(R.id.iv_auto_refresh_buy_recommend, item.isIsRecommend());

    TextView tv_auto_refresh_old_amount = holder.getView(R.id.tv_auto_refresh_old_amount);
    //加中划线
    tv_auto_refresh_old_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    // The check icon is chosen by comparing the row's adapter position with mSelectedIndex.
    if (mSelectedIndex == holder.getAdapterPosition()) {
      holder.setImageResource(R.id.iv_auto_refresh_check, R.drawable.ic_job_refresh_check);
    } else {
      holder.setImageResource(R.id.iv_auto_refresh_check, R.drawable.ic_job_refresh_uncheck);
    }
  }
}
