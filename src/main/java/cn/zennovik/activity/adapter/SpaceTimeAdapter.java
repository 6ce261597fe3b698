/*
 * Renders a fixed 32-cell weekly availability grid: a header group of weekday names, then three
 * groups labelled 上午, 下午 and 晚上, each made of a label cell followed by seven day cells.
 * setSpaceTime decodes a comma list of slot numbers into the per-day flag arrays zao, zhong and
 * wan. onBindViewHolder then reads those flags to decide which day cells show the marker image.
 */
package cn.zennovik.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;

import java.util.Arrays;
import java.util.List;

public class SpaceTimeAdapter extends RecyclerView.Adapter<SpaceTimeAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Weekday labels for header cells 1 to 7, with index 0 being Monday.
     */
    private String[] weeks = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * In each of the three flag arrays, 1 marks the slot as set and 0 leaves it empty.
     */
    private int[] zao = {0, 0, 0, 0, 0, 0, 0};    //对应周一到周日的数据
    private int[] zhong = {0, 0, 0, 0, 0, 0, 0};
    private int[] wan = {0, 0, 0, 0, 0, 0, 0};

    /**
     * Non-null only after a fully successful parse; onBindViewHolder shows no markers at all while
     * it is null.
     */
    private List<String> spaceTime = null;


    public SpaceTimeAdapter(Context ctx) {
        this.mContext = ctx;
    }

    //逗号分隔的时段编号，每天依次为早、中、晚三个时段
    public void setSpaceTime(String spaceTime) {
        // Clear earlier flags first so a new call never keeps marks from a previous string.
        Arrays.fill(zao, 0);
        Arrays.fill(zhong, 0);
        Arrays.fill(wan, 0);
        try {
            String[] sts = spaceTime.split(",");
            if (sts != null && sts.length > 0) {
                this.spaceTime = Arrays.asList(sts);
                for (String s : this.spaceTime) {
                    // Slots come three per day, so the day index is (i - 1) / 3 and i % 3 picks
                    // the array. For example, 1 sets zao[0] (Monday), 5 sets zhong[1] because
                    // (5-1)/3 = 1 and 5 % 3 = 2, and 21 sets wan[6] (Sunday).
                    int i = Integer.valueOf(s);
                    if (i % 3 == 1) {
                        zao[(i - 1) / 3] = 1;
                    }
                    if (i % 3 == 2) {
                        zhong[(i - 1) / 3] = 1;
                    }
                    if (i % 3 == 0) {
                        wan[(i - 1) / 3] = 1;
                    }
                }
            } else {
                this.spaceTime = null;
            }
        } catch (Exception e) {
            this.spaceTime = null;
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spacetime, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so every bind first resets both views to hidden on a white
        // background before the position decides what to show; position 0 keeps this blank state.
        holder.iv.setVisibility(View.INVISIBLE);
        holder.tv.setVisibility(View.INVISIBLE);
        holder.tv.setBackgroundColor(Color.parseColor("#ffffff"));
        if (position >= 1 && position <= 7) {      //显示周几
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.tv.setText(weeks[position - 1]);
        }
        if (position == 8) {               //上午
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText("上午");
        }
        if (position == 16) {               //下午
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText("下午");
        }
        if (position == 24) {          //晚上
            holder.tv.setVisibility(View.VISIBLE);
            holder.tv.setText("晚上");
        }

        // Day cells sit right after their label: positions 9 to 15 read zao[0..6], 17 to 23 read
        // zhong, and 25 to 31 read wan. For example, position 12 reads zao[3], which is Thursday.
        if (spaceTime != null) {
            if (position > 8 && position < 16 && zao[position - 9] == 1) {
                holder.iv.setVisibility(View.VISIBLE);
            }
        }
        if (spaceTime != null) {
            if (position > 16 && position < 24 && zhong[position - 17] == 1) {
                holder.iv.setVisibility(View.VISIBLE);
            }
        }
        if (spaceTime != null) {
            if (position > 24 && position < 32 && wan[position - 25] == 1) {
                holder.iv.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Fixed size of four groups of eight cells, positions 0 to 31, matching the position
        // checks in onBindViewHolder.
        return 32;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
