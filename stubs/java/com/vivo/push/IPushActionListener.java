// Stand-in for the vivo push SDK (not available here): state of a push switch request.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
