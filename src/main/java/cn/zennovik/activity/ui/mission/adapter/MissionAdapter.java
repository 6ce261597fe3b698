/*
 * Binds mission records to list rows, showing an icon, the title and description, and an action
 * button whose gradient and label follow the task status. Cumulative tasks also get a strip of
 * segments and a colored count. completeAndGetScore lets the screen mark one task finished in
 * place and learn its reward. Clicks on the button go to the adapter's child-click listener, and
 * the screen handles them there.
 */
package cn.zennovik.activity.ui.mission.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.data.MissionData;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RoundGradientLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionAdapter extends BaseQuickAdapter<MissionData, BaseViewHolder> {
    public MissionAdapter() {
        super(R.layout.mission_list_item_view);
    }

    /**
     * Scans the rows in order, and the first row whose task id matches is set to status 2
     * (MISSION_FINISH) and redrawn. It returns that task's points, or 0 when no row matches. For
     * example, rows with ids 5, 6 and 7 and a call with 6 finish the second row and return its
     * Integral, such as 5.
     */
    public int completeAndGetScore(int taskId) {
        for (int i = 0; i < getData().size(); i++) {
            MissionData data = getItem(i);
            if (data.getTaskId() == taskId) {
                data.setTaskStatus(2);
                notifyItemChanged(i);
                return data.getIntegral();
            }
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionData item) {
        Glide.with(mContext).load(item.getIcon())
                .into(((ImageView) helper.getView(R.id.ivLogo)));
        helper.setText(R.id.tvTitle, item.getTaskName());
        helper.setText(R.id.tvDesc, item.getTaskDesc());

        RoundGradientLayout llGo = helper.getView(R.id.llTodo);
        // Rows are recycled, and only statuses 0, 1 and 2 set the button. Any other status leaves
        // the gradient and label that the reused view showed last.
        if (item.getTaskStatus() == MissionData.MISSION_PENDING) {
            llGo.getDelegate().setColor(
                    Color.parseColor("#096BF3"),
                    Color.parseColor("#3787F5"));
            helper.setText(R.id.tvTodo, item.getBtnText());
        } else if (item.getTaskStatus() == MissionData.MISSION_REWARD) {
            llGo.getDelegate().setColor(
                    Color.parseColor("#FECB2F"),
                    Color.parseColor("#FCB010"));
            helper.setText(R.id.tvTodo, "领取");

        } else if (item.getTaskStatus() == MissionData.MISSION_FINISH) {
            llGo.getDelegate().setColor(
                    Color.parseColor("#CED5DF"),
                    Color.parseColor("#85ABDF"));
            helper.setText(R.id.tvTodo, "已完成");
        }

        // Only tasks with more than one step that are not yet finished show progress. TotalNum 1
        // never shows the strip, and a finished task hides it even when steps remain.
        boolean hasProgress = item.getTotalNum() > 1 && item.getTaskStatus() != MissionData.MISSION_FINISH;
        if (hasProgress) {
            updateProgress(helper.getView(R.id.llProgress),
                    item.getTotalNum(), item.getFinishNum());

            // The count is wrapped in a font tag so that only the "finish/total" part is colored.
            // FinishNum 2 and TotalNum 5 give "进度" followed by a blue "2/5".
            String progressText =
                    String.format("进度<font color='#0B6CF3'>%s/%s</font>",
                            item.getFinishNum(), item.getTotalNum());
            helper.setText(R.id.tvCompleteText, Html.fromHtml(progressText));
        }

        // Visibility is set for every row, progress or not, so a recycled view never keeps a strip
        // from an earlier task.
        helper.setGone(R.id.llProgress, hasProgress);
        helper.setGone(R.id.tvCompleteText, hasProgress);

        // Registers the button for the adapter's child-click callback, which is where the screen
        // reacts to a tap on a row.
        helper.addOnClickListener(R.id.llTodo);
    }

    private void updateProgress(LinearLayout llProgress, int dayTask, int finishTask) {
        // Clearing first is needed because rows are reused. Without it, each bind would add more
        // segments to those left from before.
        llProgress.removeAllViews();
        // Adds one segment per step, each 9 by 5 dp with a 1 dp left gap. A dayTask of 0 or less
        // adds nothing.
        for (int i = 0; i < dayTask; i++) {
            View progress = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIHelper.dpToPx(mContext, 9),
                    UIHelper.dpToPx(mContext, 5));
            params.leftMargin = UIHelper.dpToPx(mContext, 1);
            // The first finishTask segments are filled blue and the rest grey. With total 4 and
            // finish 1, only the first is blue, and a finish count at or above the total fills
            // them all.
            if (finishTask > i) {
                progress.setBackgroundColor(Color.parseColor("#0E6EF3"));
            } else {
                progress.setBackgroundColor(Color.parseColor("#CED5DF"));
            }
            llProgress.addView(progress, params);
        }
    }
}
