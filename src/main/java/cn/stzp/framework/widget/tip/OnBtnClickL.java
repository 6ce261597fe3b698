package cn.stzp.framework.widget.tip;

/**
 * Click on one button of a framework dialog. The dialog calls it instead of closing itself, so the
 * listener decides whether to dismiss.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
