/*
 * Changes the account password. A click on the action view checks the new password's format and
 * that the confirmation matches, then asks the view model to modify it. When the modify result is
 * true, the local account is signed out, the code-login screen opens and the current activity
 * finishes.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.login.activity.LoginByCodeActivity;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;

public class ModifyPassswordFragment extends BaseDetailFragment<UserViewModel> {
    /**
     * The arguments bundle is empty, so this fragment reads nothing from it.
     */
    public static ModifyPassswordFragment newInstance() {

        Bundle args = new Bundle();

        ModifyPassswordFragment fragment = new ModifyPassswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.modify_password_fragment;
    }

    @Override
    protected int getTitleId() {
        // Uses a full white title bar layout.
        return R.layout.app_base_title_white_full;
    }

    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.edit_confirm_password)
    EditText mEditConfirmPassword;
    @BindView(R.id.ll_action_modify)
    RoundTextView mLLActionModify;

    @Override
    protected void initTitleBar(View titlebar) {
        super.initTitleBar(titlebar);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getModifyPasswordResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true result acts; false leaves the user on this screen.
                if (success) {

                    // Sign-out happens before LoginByCodeActivity is launched, and finishing
                    // removes this activity from the back stack.
                    AppAccountHelper.signOut();

                    LoginByCodeActivity.show(getActivity());
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = mEditPassword.getText().toString();
                // The format rule lives in AppTextHelper.isPassword, and the confirmation is
                // checked only after the format check passes.
                if (!AppTextHelper.isPassword(password)) {
                    AppToastHelper.show("密码必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }
                String confirmPassword = mEditConfirmPassword.getText().toString();
                // An empty confirmation, or one that differs at all (equals is exact and
                // case-sensitive), is rejected.
                if (AppTextHelper.isEmpty(confirmPassword) || !confirmPassword.equals(password)) {
                    AppToastHelper.show("两次密码不一致");
                    return;
                }

                // This is reached only when both checks pass, so the view model always receives a
                // password that passed validation.
                mViewModel.modifyPassword(password);
            }
        });
    }
}
