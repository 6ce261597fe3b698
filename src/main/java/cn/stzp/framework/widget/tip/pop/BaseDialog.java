package cn.stzp.framework.widget.tip.pop;

import android.content.Context;

/**
 * Centred dialog of the pop family; same hooks and setters as the tip dialogs' base
 * (onCreateView, onViewCreated, setUiBeforShow, widthScale).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends cn.stzp.framework.widget.tip.dialog.BaseDialog<T> {

    public BaseDialog(Context context) {
        super(context);
    }
}
