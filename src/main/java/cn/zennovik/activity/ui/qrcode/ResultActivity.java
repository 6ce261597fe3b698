/*
 * Shows a scan result: it reads the string extra named "result" from the launching intent and puts
 * it in a text view under a fixed title. It asks for no event bus.
 */
package cn.zennovik.activity.ui.qrcode;

import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;

public class ResultActivity extends BaseTitleActivity {

    private TextView result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("扫描结果");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        result = (TextView) findViewById(R.id.result);

        String resultString = getIntent().getStringExtra("result");

        result.setText(resultString);

    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }
}
