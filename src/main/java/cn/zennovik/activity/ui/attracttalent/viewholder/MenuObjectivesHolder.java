/*
 * Drop-down menu panel with a title option and two further options. It highlights the tapped
 * option and reports an index and a name to a listener. initView colours the title as the starting
 * choice and records it in mLastTv. Each later tap turns the previous choice grey and the new one
 * blue, then reports. Tapping cl_tab reports -10 with an empty name and leaves the highlight
 * unchanged.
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

public class MenuObjectivesHolder extends BaseViewHolder {
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * The currently highlighted option, kept so the next tap can reset its colour.
     */
    TextView mLastTv;

    private OnSelectedLisener onSelectedLisener;

    public MenuObjectivesHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drop_menu_objectives;
    }

    public interface OnSelectedLisener{
        void onSelected(int newPos, String name);
    }

    @Override
    protected void initView() {
        mTitle.setTextColor(Color.parseColor("#096BF3"));
        mLastTv=mTitle;
    }

    @OnClick({R.id.title, R.id.job, R.id.enterprise,R.id.cl_tab})
    public void onViewClick(View v) {
        // With no listener set, taps do nothing at all, not even the change of highlight.
        if (null != onSelectedLisener){
            int viewId = v.getId();
            // cl_tab returns before the TextView cast and the colour change, so it need not be a
            // TextView.
            if (viewId == R.id.cl_tab) {
                onSelectedLisener.onSelected(-10,"");
                return;
            }
            // Every other bound id must be a TextView for the cast and the recolouring to work.
            TextView textView= (TextView) v;
            mLastTv.setTextColor(Color.parseColor("#565656"));
            textView.setTextColor(Color.parseColor("#096BF3"));
            mLastTv=textView;
            String content = textView.getText().toString();
            switch (viewId) {
                case R.id.title:
                    // The title reports index 0 with a fixed name instead of its current text.
                    onSelectedLisener.onSelected(0,"推广目标");
                    break;
                case R.id.job:
                    onSelectedLisener.onSelected(1,content);
                    break;
                case R.id.enterprise:
                    onSelectedLisener.onSelected(2,content);
                    break;
            }
        }

    }

    public void setOnSelectedLisener(OnSelectedLisener onSelectedLisener) {
        this.onSelectedLisener = onSelectedLisener;
    }
}
