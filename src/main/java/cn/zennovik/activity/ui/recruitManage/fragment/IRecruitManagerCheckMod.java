/*
 * Contract with a boolean mode switch and two refresh callbacks, the second of which receives a
 * string.
 */
package cn.zennovik.activity.ui.recruitManage.fragment;

public interface IRecruitManagerCheckMod {

    void changeCheckMod(boolean checkMod);

    void refresh();

    void refresh2(String cancelTop);
}
