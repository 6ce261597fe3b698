/*
 * Sets a new login password. It reads the new password twice, requires it to be non-empty and
 * matching, DES-encrypts it with EncryptUtil and posts it to UrlHelper.CHANGEPWD. The keyboard
 * action on the last field and the title's right icon both lead to submit, and the left icon
 * cancels. On success the account is signed out and the screen finishes; otherwise the server's
 * message or a network hint is shown.
 */
package cn.zennovik.activity.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.EncryptUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description 设置登录密码
 */
public class EditPWDActivity extends BaseTitleActivity {

    EditText pwd1;
    EditText pwd2;
    EditText pwd3;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_pwd;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("设置登录密码", R.drawable.im_summit, null);
        // Keeps the soft keyboard open whenever the screen shows, so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initView() {
        initUI();
    }

    @Override
    protected void initData() {

    }

    private void initUI(){
        pwd1 = (EditText) findViewById(R.id.edt_pwd1);
        // Next, Next, Send give the keyboard a route through the three fields that ends in a send
        // key.
        pwd1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        pwd2 = (EditText) findViewById(R.id.edt_pwd2);
        pwd2.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        pwd3 = (EditText) findViewById(R.id.edt_pwd3);
        pwd3.setImeOptions(EditorInfo.IME_ACTION_SEND);
        pwd3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on any editor action from this field, not only Send. Returning false
                // leaves the event unconsumed for default handling.
                submit();
                return false;
            }
        });

        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_CANCELED so the caller can tell a back-out from a finished
                // change.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    private void submit(){
        // Only pwd3 is tested for emptiness; since pwd2 must equal it, the same rule covers pwd2.
        if(AppTextHelper.isEmpty(pwd3.getText().toString())){
            AppToastHelper.show("新密码不能为空");
        } else if(!pwd2.getText().toString().equals(pwd3.getText().toString())){
            AppToastHelper.show("两次输入的新密码不一致");
        } else {
            getDataTask();
        }
    }


    private void getDataTask(){
        // Only the encrypted new password is sent.
        OkHttpUtils.post()
                .url(UrlHelper.CHANGEPWD)
                .addParams("NewPwd", EncryptUtil.encryptDES(pwd3.getText().toString()))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading indicator goes on here and off at the start of both onError
                        // and onResponse.
                        toggleShowLoading(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toggleShowLoading(false);
                        AppToastHelper.show("修改密码失败，请检查网络");
                    }

                    @Override
                    public void onResponse(JsonResultBean<Object> jsonResultBean, int id) {
                        toggleShowLoading(false);
                        if (RequestHelper.isSuccessStatusCode(jsonResultBean)) {
                            //修改密码成功后，直接退出，返回登录界面，重新登录
                            AppAccountHelper.signOut();
                            finish();
                        } else {
                            // A non-success reply keeps the screen open and shows the server's
                            // message.
                            AppToastHelper.show(jsonResultBean.getMessage());
                        }
                    }
                });

    }

}
