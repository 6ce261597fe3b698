/*
 * Drop-down menu panel listing port options under a title. It highlights the tapped option and
 * passes an index and a name to the listener. initView marks the title as the initial choice. Each
 * tap greys out the last highlighted TextView, colours the new one blue, and reports it. cl_tab
 * reports -10 with an empty name and changes no highlight.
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

public class MenuPortHolder extends BaseViewHolder {
    @BindView(R.id.title)
    TextView mTitle;

    OnSelectedLisener onSelectedLisener;
    /**
     * The currently highlighted option. It starts as mTitle after initView, so the first tap has
     * something to grey out.
     */
    TextView mLastTv;

    public interface OnSelectedLisener{
        void onSelected(int newPos, String name);
    }

    public MenuPortHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mTitle.setTextColor(Color.parseColor("#096BF3"));
        mLastTv=mTitle;
    }

    @Override protected int getLayoutId() {
        return R.layout.drop_menu_port;
    }

    public void setOnSelectedLisener(OnSelectedLisener onSelectedLisener){
        this.onSelectedLisener=onSelectedLisener;
    }

    @OnClick({R.id.title, R.id.web, R.id.app, R.id.screen,R.id.cl_tab})
    public void onClick(View v) {
        // With no listener, a tap changes neither the highlight nor anything else.
        if (null == onSelectedLisener) return;
        if (v.getId() == R.id.cl_tab) {
            onSelectedLisener.onSelected(-10,"");
            return;
        }
        // Only cl_tab is exempt from this cast, so every other bound id must be a TextView.
        TextView textView= (TextView) v;
        mLastTv.setTextColor(Color.parseColor("#565656"));
        textView.setTextColor(Color.parseColor("#096BF3"));
        mLastTv=textView;
        String name=textView.getText().toString();
        // The indices do not follow the order of the @OnClick ids: web gives 1, screen gives 2 and
        // app gives 3.
        switch (v.getId()) {
            case R.id.title:
                // The title reports 0 with a fixed name rather than its displayed text.
                onSelectedLisener.onSelected(0,"端口"); break;
            case R.id.web:
                onSelectedLisener.onSelected(1, name); break;
            case R.id.screen:
                onSelectedLisener.onSelected(2, name); break;
            case R.id.app:
                onSelectedLisener.onSelected(3, name); break;
        }
    }
}
