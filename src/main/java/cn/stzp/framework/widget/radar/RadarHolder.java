package cn.stzp.framework.widget.radar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * One item shown on a RadarPanel: its layout (bound with ButterKnife), its size in px and its
 * place as fractions (0..1) of the panel's width and height.
 */
public abstract class RadarHolder {

    protected Context mContext;
    private final View mView;

    public RadarHolder(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, mView);
    }

    protected abstract int getLayoutId();

    public abstract int getViewWidth();

    public abstract int getViewHeight();

    /** Horizontal place of the item's centre, as a fraction of the panel width. */
    public abstract float getLeft();

    /** Vertical place of the item's centre, as a fraction of the panel height. */
    public abstract float getTop();

    public abstract void initView();

    public View getView() {
        return mView;
    }
}
