package cn.stzp.framework.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Back handling of the base screens: a screen answers {@link BackPress#CLOSE} to let a back press
 * close it or {@link BackPress#CANCEL} when it used the press itself (closed a menu, went back in a
 * web page...). An activity first asks the base fragments it shows.
 */
public class AppTurnBackHelper {

    public enum BackPress {
        /** The press was used by the screen; nothing closes. */
        CANCEL,
        /** The screen may close. */
        CLOSE
    }

    /** A screen part that answers back presses. */
    public interface OnTurnBack {
        BackPress onTurnBack();
    }

    /**
     * Asks the visible fragments of {@code fragmentManager} that answer back presses; the first
     * that answers CANCEL keeps the screen open.
     */
    public static BackPress turnBack(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof OnTurnBack && fragment.isAdded() && !fragment.isHidden() && fragment.isMenuVisible()
                    && ((OnTurnBack) fragment).onTurnBack() == BackPress.CANCEL) {
                return BackPress.CANCEL;
            }
        }
        return BackPress.CLOSE;
    }
}
