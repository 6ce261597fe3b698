package cn.stzp.framework.widget.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Panel of the chat screen that holds the voice input controls, centred.
 */
public class VoiceInputPanelView extends LinearLayout {

    public VoiceInputPanelView(Context context) {
        this(context, null);
    }

    public VoiceInputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
