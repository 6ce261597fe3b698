package cn.stzp.framework.widget.airpanel;

/**
 * Contracts of the input-panel layouts: a Boss layout (AirPanelLinearLayout) watches the soft
 * keyboard and the panel (AirPanelRelativeLayout) inside it, keeps the two from showing at once
 * and reports their state changes.
 */
public final class AirPanel {

    private AirPanel() {
    }

    /** The layout that holds the input area and the panel. */
    public interface Boss {
        void setup(PanelListener panelListener);

        void setOnStateChangedListener(OnStateChangedListener listener);
    }

    /** Asked to hide the soft keyboard when the panel opens. */
    public interface PanelListener {
        void requestHideSoftKeyboard();
    }

    public interface OnStateChangedListener {
        void onPanelStateChanged(boolean open);

        void onSoftKeyboardStateChanged(boolean visible);
    }
}
