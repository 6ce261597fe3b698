/*
 * Lists filter rows from two parallel lists, names and values. A value of "00" turns the row into
 * an on/off switch, and any other value is shown as text with an arrow. Switch states live in map,
 * keyed by row position, so they survive row recycling. Each flip updates map and, when a callback
 * is set, reports the position and "1" or "0" through one reused ObjectFirstFilterAdapter.
 * resetList turns every recorded switch off before swapping in the new lists and redrawing.
 */
package cn.zennovik.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.ToggleButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstFilterAdapter extends BaseAdapter {

    Context context;
    List<String> filterNames;
    List<String> filterValues;
    /**
     * Maps a position to its switch state; a position with no entry is recorded as off once its
     * row is bound.
     */
    public Map<Integer, Boolean> map = new HashMap<>();

    private OnCallback onCallback = null;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public FirstFilterAdapter(List<String> filterNames, List<String> filterValues, Context context) {
        this.filterNames = filterNames;
        this.filterValues = filterValues;
        this.context = context;
        objectFirstFilterAdapter = new ObjectFirstFilterAdapter();
    }

    public void resetList(List<String> filterNames, List<String> filterValues) {
        // Only positions already in map are cleared, and their keys stay, so rows of the new lists
        // start off at those positions.
        for (Integer value : map.keySet()) {
            map.put(value, false);
        }
        this.filterNames = filterNames;
        this.filterValues = filterValues;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null name list counts as empty; when it is non-null, filterValues must hold at least
        // as many entries, since getView indexes both lists by the same position.
        if (filterNames == null) {
            return 0;
        }
        return filterNames.size();
    }

    @Override
    public String getItem(int position) {
        return filterNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterViewHolder holder;
        final AdapterViewHolder finalAdapterViewHolder;
        if (convertView == null) {
            holder = new AdapterViewHolder();
            convertView = View
                    .inflate(context, R.layout.item_filter_first, null);
            holder.tv_filter_name = (TextView) convertView
                    .findViewById(R.id.tv_filter_name);
            holder.tv_filter_value = (TextView) convertView
                    .findViewById(R.id.tv_filter_value);
            holder.iv_go = (ImageView) convertView
                    .findViewById(R.id.iv_go);
            holder.toggleButton = (ToggleButton) convertView
                    .findViewById(R.id.toggleButton);
            convertView.setTag(holder);
        } else {
            holder = (AdapterViewHolder) convertView.getTag();
        }
        if (filterValues.get(position).equals("00")) {
            holder.tv_filter_name.setText(filterNames.get(position));
            holder.tv_filter_value.setVisibility(View.GONE);
            holder.iv_go.setVisibility(View.GONE);
            holder.toggleButton.setVisibility(View.VISIBLE);
            finalAdapterViewHolder = holder;
            // The listener reads the position from the toggle's tag, which is set just below for
            // this bind, so a recycled toggle writes the state of the row it now shows.
            holder.toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    Integer tag = (Integer) finalAdapterViewHolder.toggleButton.getTag();
                    map.put(tag, on);
                    if (onCallback != null) {
                        // The same object is overwritten on every flip, so a callback must read
                        // position and s before the next flip.
                        objectFirstFilterAdapter.position = position;
                        objectFirstFilterAdapter.s = on ? "1" : "0";
                        onCallback.callback(objectFirstFilterAdapter);
                    }
                }
            });
            holder.toggleButton.setTag(position);
            // For a position with no entry, map.get returns null and unboxing it throws, so the
            // catch stores false for that position and shows the switch off.
            try {
                if (map.get(position)) {
                    holder.toggleButton.toggleOn();
                } else {
                    holder.toggleButton.toggleOff();
                }
            } catch (Exception e) {
                map.put(position, false);
                holder.toggleButton.toggleOff();
            }

        } else {
            holder.tv_filter_name.setText(filterNames.get(position));
            holder.tv_filter_value.setText(filterValues.get(position));
            holder.tv_filter_value.setVisibility(View.VISIBLE);
            holder.iv_go.setVisibility(View.VISIBLE);
            holder.toggleButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    class AdapterViewHolder {
        TextView tv_filter_name;
        TextView tv_filter_value;
        ImageView iv_go;
        ToggleButton toggleButton;
    }

    public class ObjectFirstFilterAdapter {
        public String s;
        public int position;
    }

    /**
     * Created once in the constructor and handed to every callback.
     */
    private ObjectFirstFilterAdapter objectFirstFilterAdapter;

    public interface OnCallback {
        public void callback(ObjectFirstFilterAdapter obj);
    }
}
