/*
 * Opens the given layout as a full-screen activity over the caller and closes it on the first tap.
 */
package cn.stzp.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Shows a layout (a guide or tip) as a shade over the page that opened it; a tap anywhere closes it.
 */
public class AppBaseShadeActivity extends BaseActivity {

    private static final String ARGUMENT_INT_LAYOUT_ID = "shade_layout_id";

    public static void show(Activity activity, int layoutId) {
        Intent intent = new Intent(activity, AppBaseShadeActivity.class);
        intent.putExtra(ARGUMENT_INT_LAYOUT_ID, layoutId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // BaseActivity.onCreate fills mBundle from the intent before setContentView asks for this
        // id, so the id put by show is already readable here.
        return mBundle.getInt(ARGUMENT_INT_LAYOUT_ID);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULL;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // android.R.id.content is the window's content frame, so any tap that no child view
        // consumes finishes the activity.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
