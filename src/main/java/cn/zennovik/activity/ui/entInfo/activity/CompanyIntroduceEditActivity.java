/*
 * Edits one long text field described by an AppBlankSpacesLarge passed in the launch intent, and
 * hands the text back to the caller through setResult. The caller starts the activity for a
 * result. initArguments reads the description, initData sets the hint, text, cursor, length filter
 * and counter from it, and the text watcher keeps the counter current. Tapping the right title
 * saves through the view model, whose introduce LiveData then returns the text and finishes. The
 * keyboard's done action returns the text without that save call. Meanwhile, the view model's
 * dialog events show and hide a loading dialog.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseViewModelActivity;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;

/**
 * 功能描述：大输入框编辑页面
 */
public class CompanyIntroduceEditActivity extends BaseViewModelActivity<CompanyInfoViewModel> {
    /**
     * 参数键
     */
    public static final String ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE = "blank_spaces_large_value";
    /**
     * Bundle key for the serialized field description, taken from the class's canonical name; show
     * and initArguments must both use this constant.
     */
    public static final String ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE = AppBlankSpacesLarge.class.getCanonicalName();
    /**
     * UI组件
     */
    private ImageView mIvActivityLeftBack;
    private TextView mTvRightTitle;
    private EditText mEditBlanckSpacesValue;
    private TextView mEditBlanckSpacesValueCount;
    /**
     * 多行输入框对象
     */
    private AppBlankSpacesLarge mAppBlankSpacesLarge;
    /**
     * Loading加载对话框2
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;

    /**
     * 页面启动的快捷方式
     *
     * @param activity             Activity
     * @param requestCode          requestCode
     * @param appBlankSpacesMedium 多行输入框对象
     */
    public static void show(Activity activity, int requestCode, AppBlankSpacesLarge appBlankSpacesMedium) {
        Intent intent = new Intent(activity, CompanyIntroduceEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE, appBlankSpacesMedium);
        intent.putExtras(bundle);
        // Started for a result; on RESULT_OK the caller reads the text under
        // ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initLifeCycles(final Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // 对话框事件
        mViewModel.getDialogActionMutableLiveData().observe(this, new Observer<BaseViewModel.DialogAction>() {
            @Override
            public void onChanged(BaseViewModel.DialogAction dialogAction) {
                switch (dialogAction) {
                    case SHOW:
                    case SHOW_STICKY:
                        // The dialog is built once and reused until DISMISS. SHOW allows
                        // cancelling by touching outside and SHOW_STICKY does not, but a dialog
                        // that already exists keeps the setting it was built with.
                        if (mAppLoadingDialog2 == null) {
                            mAppLoadingDialog2 = new AppLoadingDialog2(mActivity);
                            mAppLoadingDialog2.setCanceledOnTouchOutside(dialogAction == BaseViewModel.DialogAction.SHOW);
                        }
                        mAppLoadingDialog2.show();
                        break;
                    case DISMISS:
                        if (mAppLoadingDialog2 != null) {
                            mAppLoadingDialog2.dismiss();
                            // Nulled so the next SHOW builds a fresh dialog with that event's
                            // cancel setting.
                            mAppLoadingDialog2 = null;
                        }
                        break;
                }
            }
        });
        mViewModel.getCompanyIntroduceLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted value is not used; the result is whatever the field holds at this
                // moment.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE, mEditBlanckSpacesValue.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                CompanyIntroduceEditActivity.this.finish();
            }
        });
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mIvActivityLeftBack = findViewById(R.id.iv_activity_left_back);
        mTvRightTitle = findViewById(R.id.tv_right_title);
        mEditBlanckSpacesValue = findViewById(R.id.edit_blank_spaces_value);
        mEditBlanckSpacesValueCount = findViewById(R.id.edit_blank_spaces_value_count);
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes through the view model, and the page closes only when the introduce
                // LiveData emits.
                mViewModel.saveCompanyIntroduce(mEditBlanckSpacesValue.getText().toString());
            }
        });
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over the max, e.g. 12 characters with a max
                // of 500 reads "12/500".
                mEditBlanckSpacesValueCount.setText(String.format("%s/%s", mEditBlanckSpacesValue.getText().toString().length(), mAppBlankSpacesLarge.getBlankSpacesValueMaxCount()));
            }
        });
        /**
         * 完成输入事件
         */
        mEditBlanckSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For a required field, empty text shows a toast and returns true, consuming the
                // action so the done branch below is not reached.
                if (mAppBlankSpacesLarge.getBlankSpacesRequire() && AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show(String.format("%s不能为空", mAppBlankSpacesLarge.getBlankSpacesName()));
                    return true;
                }
                // Only the done action returns the text and closes; other actions fall through and
                // return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE, mEditBlanckSpacesValue.getText().toString());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    CompanyIntroduceEditActivity.this.finish();
                }
                return false;
            }
        });
    }

    @Override
    protected void initArguments(Bundle argument) {
        super.initArguments(argument);
        // Precondition: the launch must carry this extra, because initData, the text watcher and
        // the editor listener all read mAppBlankSpacesLarge.
        mAppBlankSpacesLarge = (AppBlankSpacesLarge) argument.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE);
    }

    @Override
    protected void initData() {
        // A custom hint wins; otherwise the hint is built from the field name.
        if (!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSplacesHint())) {
            mEditBlanckSpacesValue.setHint(mAppBlankSpacesLarge.getBlankSplacesHint());
        } else {
            mEditBlanckSpacesValue.setHint(String.format("请输入%s", mAppBlankSpacesLarge.getBlankSpacesName()));
        }
        if (!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSpacesValue())) {
            mEditBlanckSpacesValue.setText(mAppBlankSpacesLarge.getBlankSpacesValue());
            // The cursor goes to the end of the preloaded text but never past the max count; e.g.
            // a 600-character value with a max of 500 puts it at 500.
            mEditBlanckSpacesValue.setSelection(mAppBlankSpacesLarge.getBlankSpacesValue().length() > mAppBlankSpacesLarge.getBlankSpacesValueMaxCount() ? mAppBlankSpacesLarge.getBlankSpacesValueMaxCount() : mAppBlankSpacesLarge.getBlankSpacesValue().length());
        }
        /**
         * 设置最大长度输入
         */
        mEditBlanckSpacesValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mAppBlankSpacesLarge.getBlankSpacesValueMaxCount()) {
        }});
        // The length filter is added after the text is set, so it limits later input but does not
        // cut preloaded text. The counter is set directly so it is right even with no preloaded
        // text, e.g. "0/500".
        mEditBlanckSpacesValueCount.setText(String.format("%s/%s", mEditBlanckSpacesValue.getText().toString().length(), mAppBlankSpacesLarge.getBlankSpacesValueMaxCount()));
    }

    /**
     * 显示软键盘
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the field each time the page comes back to the foreground.
        AppSystemHelper.showSoftKeyboard(this, mEditBlanckSpacesValue);
    }

    /**
     * 退出关闭键盘
     */
    @Override
    public void finish() {
        super.finish();
        // Runs on every way out (the back arrow, the save result and the done action), so the
        // keyboard is always hidden on close.
        AppSystemHelper.hideSoftKeyboard(CompanyIntroduceEditActivity.this, mEditBlanckSpacesValue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_introduce_edit_activity;
    }
}
