/*
 * Binds filter rows where data supplies the names and filterValues supplies the values by
 * position. A value of "00" shows a switch, and any other value shows the value text and an arrow.
 * Switch states are kept in map by adapter position, and each flip is passed to OnCallback as
 * position and state. setFilterValues must be called before rows are bound, because convert reads
 * it without a null check.
 */
package cn.zennovik.activity.adapter;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobFilterFirstAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> filterValues;
    public Map<Integer, Boolean> map = new HashMap<>();

    OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public JobFilterFirstAdapter(List<String> data) {
        super(R.layout.item_filter_first, data);
    }

    public void setFilterValues(List<String> filterValues) {
        this.filterValues = filterValues;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // filterValues is indexed by the holder's adapter position, so it must line up with the
        // data list at those positions.
        if (filterValues.get(helper.getAdapterPosition()).equals("00")) {
            helper.setText(R.id.tv_filter_name, item);
            // setGone takes a visible flag here: false hides the value text and arrow, and true
            // shows the switch.
            helper.setGone(R.id.tv_filter_value, false);
            helper.setGone(R.id.iv_go, false);
            helper.setGone(R.id.toggleButton, true);
            ((ToggleButton) helper.getView(R.id.toggleButton)).setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    // The position is read when the switch flips, not when it was bound, so a
                    // reused holder reports the row it shows now.
                    Integer position = helper.getAdapterPosition();
                    map.put(position, on);
                    if (onCallback != null) {
                        onCallback.onCallback(helper.getAdapterPosition(), on);
                    }
                }
            });
            // A position with no entry gives null from map and the unboxing throws; the catch then
            // records that position as off.
            try {
                if (map.get(helper.getAdapterPosition())) {
                    ((ToggleButton) helper.getView(R.id.toggleButton)).toggleOn();
                } else {
                    ((ToggleButton) helper.getView(R.id.toggleButton)).toggleOff();
                }
            } catch (Exception e) {
                map.put(helper.getAdapterPosition(), false);
                ((ToggleButton) helper.getView(R.id.toggleButton)).toggleOff();
            }

        } else {
            helper.setText(R.id.tv_filter_name, item);
            helper.setText(R.id.tv_filter_value, filterValues.get(helper.getAdapterPosition()));
            helper.setGone(R.id.tv_filter_value, true);
            helper.setGone(R.id.iv_go, true);
            helper.setGone(R.id.toggleButton, false);
        }
    }

    public interface OnCallback {
        void onCallback(int position, boolean isOn);
    }
}
