/*
 * Turns Android's three-callback TextWatcher into one abstract method: beforeTextChanged and
 * afterTextChanged do nothing, and a subclass may still override them.
 */
package cn.stzp.framework.base.listener;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher where only onTextChanged needs writing. */
public abstract class AppTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public void afterTextChanged(Editable s) {
    }
}
