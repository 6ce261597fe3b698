/*
 * Binds each refresh history record's job name, refresh time and operator name to the three text
 * views of a row.
 */
package cn.zennovik.activity.ui.refresh.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.refresh.bean.RefreshHistoryData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefreshHistoryAdapter extends BaseQuickAdapter<RefreshHistoryData, BaseViewHolder> {
  public RefreshHistoryAdapter() {
    super(R.layout.refresh_history_item_view);
  }

  @Override protected void convert(BaseViewHolder vh, RefreshHistoryData data) {
    vh.setText(R.id.tv_position, data.getJobName());
    vh.setText(R.id.tv_refresh_time, data.getRefreshTime());
    vh.setText(R.id.tv_operator, data.getOperatorName());
  }
}
