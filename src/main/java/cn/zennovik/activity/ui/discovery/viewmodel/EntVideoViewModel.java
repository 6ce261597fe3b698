/*
 * Holds two pieces of state for the enterprise video player screen and makes no requests. One is a
 * LiveData flag for showing the enterprise guide; the other is a plain autoplay flag that starts
 * false and changes only through its setter.
 */
package cn.zennovik.activity.ui.discovery.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.stzp.framework.base.viewmodel.BaseViewModel;

/**
 * 企业动态播放页VM
 */

public class EntVideoViewModel extends BaseViewModel {
    /**
     * Unset until a caller posts a value, so observers get no callback before then.
     */
    private MutableLiveData<Boolean> mShowEntGuideLiveData;
    private boolean mShouldAutoPlay = false;

    public EntVideoViewModel() {
        mShowEntGuideLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getShowEntGuideLiveData() {
        return mShowEntGuideLiveData;
    }

    public boolean isShouldAutoPlay() {
        return mShouldAutoPlay;
    }

    public void setShouldAutoPlay(boolean mShouldAutoPlay) {
        this.mShouldAutoPlay = mShouldAutoPlay;
    }
}
