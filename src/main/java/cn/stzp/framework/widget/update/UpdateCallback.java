package cn.stzp.framework.widget.update;

import com.google.gson.Gson;

/** What UpdateAppManager.checkNewApp does with the server's answer. */
public abstract class UpdateCallback {

    /**
     * Turns the server's JSON into the offered update; "Yes" in update means there is one. By
     * default the JSON is the bean itself ({"update":"Yes","newVersion":…}).
     */
    protected UpdateAppBean parseJson(String json) {
        return new Gson().fromJson(json, UpdateAppBean.class);
    }

    /** A newer version is offered: shows the update dialog. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** No newer version, or the check failed ({@code error} says which). */
    protected void noNewApp(String error) {
    }
}
