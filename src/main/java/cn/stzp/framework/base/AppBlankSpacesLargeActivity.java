/*
 * Started from a fragment with a request code through show. BaseActivity.onCreate runs
 * initArguments, initTitle, initView and initData in that order, so the TextWatcher is attached
 * before initData loads the starting text. The counter under the field is updated by showCount on
 * every text change, and once more at the end of initData. The bean is never modified; the edited
 * text comes back only in the result extra.
 */
package cn.stzp.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.zennovik.activity.R;

/**
 * Edits a multi-line text described by an {@link AppBlankSpacesLarge} (label as title, value,
 * hint, most characters with a "n/most" counter, required). Saving (the title's right button)
 * returns RESULT_OK with the text under "blank_spaces_large_value"; a required text must not be
 * empty.
 */
public class AppBlankSpacesLargeActivity extends BaseActivity {

    /**
     * The key is the bean's canonical class name, and the bean is put in as a Serializable.
     */
    private static final String ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE = AppBlankSpacesLarge.class.getCanonicalName();
    private static final String ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE = "blank_spaces_large_value";

    private AppBlankSpacesLarge mAppBlankSpacesLarge;
    private EditText mEditBlankSpacesValue;
    private TextView mBlankSpacesValueCount;

    public static void show(Fragment fragment, int requestCode, AppBlankSpacesLarge blankSpacesLarge) {
        Intent intent = new Intent(fragment.getContext(), AppBlankSpacesLargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE, blankSpacesLarge);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fw_app_blank_spaces_large_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        mAppBlankSpacesLarge = (AppBlankSpacesLarge) bundle.getSerializable(ARGUMENT_CLASS_APP_BLANK_SPACES_LARGE);
        // A launch without the bean opens an empty, optional editor with no limit and no title.
        if (mAppBlankSpacesLarge == null) {
            mAppBlankSpacesLarge = new AppBlankSpacesLarge();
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
        ((TextView) findViewById(R.id.tv_activity_title)).setText(mAppBlankSpacesLarge.getBlankSpacesName());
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
        mBlankSpacesValueCount = findViewById(R.id.fw_blank_spaces_value_count);
        // Only afterTextChanged acts: it runs once the Editable holds the new text, so the length
        // that showCount reads is current.
        mEditBlankSpacesValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
    }

    @Override
    protected void initData() {
        int maxCount = mAppBlankSpacesLarge.getBlankSpacesValueMaxCount();
        if (maxCount > 0) {
            // The filter replaces any filters set in the layout and also cuts text given to
            // setText. With a limit of 200, a 250-character starting value shows its first 200
            // characters, and the counter reads 200/200.
            mEditBlankSpacesValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
        mEditBlankSpacesValue.setHint(!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSplacesHint())
                ? mAppBlankSpacesLarge.getBlankSplacesHint()
                : getString(R.string.fw_base_input_hint, mAppBlankSpacesLarge.getBlankSpacesName()));
        if (!AppTextHelper.isEmpty(mAppBlankSpacesLarge.getBlankSpacesValue())) {
            mEditBlankSpacesValue.setText(mAppBlankSpacesLarge.getBlankSpacesValue());
            // Moves the cursor to the end of the starting text.
            mEditBlankSpacesValue.setSelection(mEditBlankSpacesValue.getText().length());
        }
        // Needed when there is no starting value: setText is skipped, so the watcher never runs.
        // The counter then reads 0/200, or 0 with no limit.
        showCount();
    }

    /** "12/200", or only the length when there is no limit. */
    private void showCount() {
        int length = mEditBlankSpacesValue.getText().length();
        int maxCount = mAppBlankSpacesLarge.getBlankSpacesValueMaxCount();
        // The count is the Editable's length in UTF-16 chars. For example, 12 characters with no
        // limit show "12".
        mBlankSpacesValueCount.setText(maxCount > 0 ? length + "/" + maxCount : String.valueOf(length));
    }

    private void save() {
        String value = mEditBlankSpacesValue.getText().toString();
        // Only a required text must be non-empty. The text is returned as typed, without trimming,
        // and may be empty.
        if (mAppBlankSpacesLarge.getBlankSpacesRequire() && AppTextHelper.isEmpty(value)) {
            AppToastHelper.error(getString(R.string.fw_base_required, mAppBlankSpacesLarge.getBlankSpacesName()));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE, value);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        if (mEditBlankSpacesValue != null) {
            // The field may still be null if finish runs before initView. Every close path passes
            // it to AppSystemHelper.hideSoftKeyboard before the activity finishes.
            AppSystemHelper.hideSoftKeyboard(this, mEditBlankSpacesValue);
        }
        super.finish();
    }
}
