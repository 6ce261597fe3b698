/*
 * The caller starts it from a fragment with a request code through show. BaseActivity.onCreate
 * runs initArguments, initTitle, initView and initData in that order, so the bean is loaded before
 * the title reads it, and the EditText is found before initData sets it up. The bean only
 * configures the screen and is never changed; the edited text comes back only as the result extra.
 * Closing by the back arrow or by a back press sets no result.
 */
package cn.stzp.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.zennovik.activity.R;

/**
 * Edits one line of text described by an {@link AppBlankSpaces} (label as title, value, hint,
 * input type, longest length, required). Saving (the title's right button or the keyboard's done)
 * returns RESULT_OK with the text under "blank_spaces_value"; a required field must not be empty.
 */
public class AppBlankSpacesActivity extends BaseActivity {

    /**
     * The bundle key is the bean class's canonical name, and the bean travels as a Serializable.
     */
    private static final String ARGUMENT_CLASS_APP_BLANK_SPACES = AppBlankSpaces.class.getCanonicalName();
    private static final String ARGUMENT_STRING_BLANK_SPACES_VALUE = "blank_spaces_value";

    private AppBlankSpaces mAppBlankSpaces;
    private EditText mEditBlankSpacesValue;

    public static void show(Fragment fragment, int requestCode, AppBlankSpaces blankSpaces) {
        Intent intent = new Intent(fragment.getContext(), AppBlankSpacesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES, blankSpaces);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fw_app_blank_spaces_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        mAppBlankSpaces = (AppBlankSpaces) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES);
        // A launch without the bean still opens, with an empty bean: no title, plain text, no
        // length limit and not required.
        if (mAppBlankSpaces == null) {
            mAppBlankSpaces = new AppBlankSpaces();
        }
    }

    @Override
    protected void initTitle() {
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_activity_title)).setText(mAppBlankSpaces.getBlankSpacesName());
        TextView save = findViewById(R.id.tv_right_title);
        save.setVisibility(View.VISIBLE);
        save.setText(R.string.fw_base_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initView() {
        mEditBlankSpacesValue = findViewById(R.id.fw_edit_blank_spaces_value);
        mEditBlankSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done action saves and is consumed; any other action returns
                // false, so the EditText handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    save();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mEditBlankSpacesValue.setInputType(mAppBlankSpaces.getBlankSpacesType());
        if (mAppBlankSpaces.getLength() > 0) {
            // setFilters replaces any filters set in the layout. LengthFilter also cuts text given
            // to setText, so a starting value longer than the limit is shown cut short.
            mEditBlankSpacesValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mAppBlankSpaces.getLength())});
        }
        // When the hint is empty, fw_base_input_hint is formatted with the field's name instead.
        mEditBlankSpacesValue.setHint(!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpaceHint())
                ? mAppBlankSpaces.getBlankSpaceHint()
                : getString(R.string.fw_base_input_hint, mAppBlankSpaces.getBlankSpacesName()));
        if (!AppTextHelper.isEmpty(mAppBlankSpaces.getBlankSpacesValue())) {
            mEditBlankSpacesValue.setText(mAppBlankSpaces.getBlankSpacesValue());
            // Puts the cursor after the preloaded text so that typing adds to it.
            mEditBlankSpacesValue.setSelection(mEditBlankSpacesValue.getText().length());
        }
    }

    private void save() {
        String value = mEditBlankSpacesValue.getText().toString();
        // Empty input is refused only for a required field. Otherwise an empty string is returned
        // as the value, and every value is returned as typed, without trimming.
        if (mAppBlankSpaces.getBlankSpacesRequire() && AppTextHelper.isEmpty(value)) {
            AppToastHelper.error(getString(R.string.fw_base_required, mAppBlankSpaces.getBlankSpacesName()));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ARGUMENT_STRING_BLANK_SPACES_VALUE, value);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // finish can run before initView has found the field, hence the null check. Saving, the
        // back arrow and a back press all close through here, so the keyboard is hidden first.
        if (mEditBlankSpacesValue != null) {
            AppSystemHelper.hideSoftKeyboard(this, mEditBlankSpacesValue);
        }
        super.finish();
    }
}
