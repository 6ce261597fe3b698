package cn.stzp.framework.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data a view model sets and a screen observes (a {@link MutableLiveData} under the
 * framework's name).
 */
public class LiveData<T> extends MutableLiveData<T> {
}
