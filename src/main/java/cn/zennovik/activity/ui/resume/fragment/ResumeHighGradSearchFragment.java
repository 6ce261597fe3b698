/*
 * Fragment for a resume search screen that supplies only its content layout and is built through a
 * factory with an empty argument bundle.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;

import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseViewModelFragment;

public class ResumeHighGradSearchFragment extends BaseViewModelFragment {
    public static ResumeHighGradSearchFragment newInstance() {
        Bundle args = new Bundle();
        ResumeHighGradSearchFragment fragment = new ResumeHighGradSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_highgrad_search_fragment;
    }

}
