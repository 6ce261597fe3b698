/*
 * Drop-down menu panel for filtering by status. It highlights the tapped option and reports a
 * status code with its name. initView marks the title as the starting choice. A tap greys out the
 * previous option, colours the new one blue and reports it. cl_tab reports -10 with an empty name
 * without touching the highlight. Codes are fixed per view id and are not sequential.
 */
package cn.zennovik.activity.ui.attracttalent.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewHolder;

public class MenuStatusHolder  extends BaseViewHolder {
    @BindView(R.id.title)
    TextView mTitle;

    OnSelectedLisener onSelectedLisener;
    /**
     * The last highlighted option, which the next tap resets to grey.
     */
    TextView mLastTv;

    public interface OnSelectedLisener{
        void onSelected(int newPos, String name);
    }

    public MenuStatusHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mTitle.setTextColor(Color.parseColor("#096BF3"));
        mLastTv=mTitle;
    }

    @Override protected int getLayoutId() {
        return R.layout.drop_menu_status;
    }

    public void setOnSelectedLisener(OnSelectedLisener onSelectedLisener){
        this.onSelectedLisener=onSelectedLisener;
    }

    /**
     * Eight ids are routed here, and all except cl_tab must be TextViews for the cast below.
     */
    @OnClick({R.id.title, R.id.normal, R.id.overdue, R.id.soldout, R.id.stop,R.id.cl_tab,R.id.drawback,R.id.inreview})
    public void onViewClick(View v) {
        // Without a listener, taps are ignored entirely, including the change of highlight.
        if (null == onSelectedLisener){
            return;
        }
        if (v.getId() == R.id.cl_tab) {
            onSelectedLisener.onSelected(-10,"");
            return;
        }
        TextView textView= (TextView) v;
        mLastTv.setTextColor(Color.parseColor("#565656"));
        textView.setTextColor(Color.parseColor("#096BF3"));
        mLastTv=textView;
        String name = textView.getText().toString();
        // Codes follow no order of the ids. For example, tapping overdue reports 4, while soldout
        // reports 3 and stop reports 0.
        switch (v.getId()) {
            case R.id.title:
                // Here the title reports -1, unlike the 0 used by the other menu holders, and 0 is
                // taken by stop. The name is fixed rather than read from the view.
                onSelectedLisener.onSelected(-1, "状态");
                break;
            case R.id.normal:
                onSelectedLisener.onSelected(1, name);
            break;
            case R.id.overdue:
                onSelectedLisener.onSelected(4, name);
            break;
            case R.id.soldout:
                onSelectedLisener.onSelected(3, name);
            break;
            case R.id.stop:
                onSelectedLisener.onSelected(0, name);
            break;
            case R.id.drawback:
                // drawback reports 7 and inreview 5, so 2 and 6 come from no option in this menu.
                onSelectedLisener.onSelected(7, name);
            break;
            case R.id.inreview:
                onSelectedLisener.onSelected(5, name);
            break;
        }
    }

}
