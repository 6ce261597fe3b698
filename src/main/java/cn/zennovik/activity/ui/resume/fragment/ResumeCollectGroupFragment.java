/*
 * Shows the resume collection groups and lets the user add, rename and delete them. When opened
 * with resume identifiers in its arguments, it files those resumes into the group the user taps.
 * initArguments reads check_jwsns and check_resns and picks the title. getContentData asks
 * ResumeCollectViewModel for the group list, and the observer stores it in mResumeCollectGroups,
 * fills the adapter and reveals the add button. The add and rename dialogs check names against
 * that stored list before calling the view model. Nothing here edits the adapter after those
 * calls, so the screen changes only when the group LiveData emits again.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.FavoriteListActivity;
import cn.zennovik.activity.ui.resume.adapter.ResumeCollectGroupAdapter;
import cn.zennovik.activity.ui.resume.data.ResumeCollectGroup;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeCollectViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.stzp.framework.widget.tip.dialog.AppBaseEditDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ResumeCollectGroupFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeCollectViewModel> {
    /**
     * Holds the last group list from the view model. It is null until the first emission and is
     * read by the add and rename dialogs for their duplicate-name checks.
     */
    ArrayList<ResumeCollectGroup> mResumeCollectGroups;

    public static ResumeCollectGroupFragment newInstance(Bundle bundle) {
        ResumeCollectGroupFragment resumeCollectGroupFragment = new ResumeCollectGroupFragment();
        resumeCollectGroupFragment.setArguments(bundle);
        return resumeCollectGroupFragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive only through the LiveData observer.
        return new ResumeCollectGroupAdapter(null);
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View contentView) {
        super.initTitleBar(contentView);
        // The right title becomes an icon-only add button: the drawable sits on its left side and
        // the text is cleared.
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resume_collect_add, 0, 0, 0);
        mRightTitle.setText("");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity())
                        .title("添加分类")
                        .hint("请输入分类名称，最多15个字")
                        .content("")
                        .btnText("取消", "确定");
                appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appBaseEditDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Checks run in this order: empty name, then more than 15 chars by
                        // String.length (UTF-16 units), then an exact, case-sensitive match with
                        // an existing group name. For example, a 16-character name fails the
                        // second check. Each failure shows a toast and keeps the dialog open.
                        if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                            AppToastHelper.error("输入的标签不能为空哦");
                            return;
                        }
                        if (appBaseEditDialog.getContentText().length() > 15) {
                            AppToastHelper.error("分类名称长度不能大于15个字");
                            return;
                        }
                        for (ResumeCollectGroup resumeCollectGroup : mResumeCollectGroups) {
                            if (resumeCollectGroup.getFAVName().equals(appBaseEditDialog.getContentText())) {
                                AppToastHelper.error("已存在该分类");
                                return;
                            }
                        }
                        // The dialog closes before the add request is sent; the new group appears
                        // only when the group LiveData emits a list containing it.
                        appBaseEditDialog.dismiss();
                        mViewModel.addResumeCollectGroup(appBaseEditDialog.getContentText());
                    }
                });
                appBaseEditDialog.show();
            }
        });
        // The button stays hidden until the first group list arrives, so the add dialog's
        // duplicate loop runs over a list the observer has already set.
        mRightTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // One child-click listener serves three views in each row, told apart by view id; clicks
        // on any other id do nothing.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeCollectGroup resumeCollectGroup = (ResumeCollectGroup) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.ll_job_collect_group_item) {
                    // When resumes were passed in, a tap files them into this group through
                    // addCollectResume with the group id and both identifier strings, and the
                    // group is not opened. Without them, the tap opens FavoriteListActivity for
                    // the group.
                    if (!AppTextHelper.isEmpty(mCheckJwSns)) {
                        mViewModel.addCollectResume(resumeCollectGroup.getId(), mCheckJwSns, mCheckResSns);
                        return;
                    }
                    FavoriteListActivity.show(getActivity(),resumeCollectGroup.getId(),resumeCollectGroup.getFAVName());
                } else if (id == R.id.tv_delete_job_collect_group) {
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.title("请确认");
                    appBaseConfirmDialog.content("是否删除分类");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            // Deletion is sent only from the confirm button, after the dialog is
                            // dismissed.
                            mViewModel.removeResumeCollectGroup(resumeCollectGroup.getId());
                        }
                    });
                    appBaseConfirmDialog.show();
                } else if (id == R.id.tv_modify_job_collect_group) {
                    // The rename dialog is prefilled with the group's current name.
                    AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity())
                            .title("修改分类名称")
                            .hint("请输入分类名称，最多15个字")
                            .content(resumeCollectGroup.getFAVName())
                            .btnText("取消", "确定");
                    appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseEditDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                                AppToastHelper.error("输入的标签不能为空哦");
                                return;
                            }
                            if (appBaseEditDialog.getContentText().length() > 15) {
                                AppToastHelper.error("分类名称长度不能大于15个字");
                                return;
                            }
                            // The duplicate check covers every group, including the one being
                            // renamed, so confirming the unchanged name is rejected as already
                            // existing.
                            for (ResumeCollectGroup resumeCollectGroup1 : mResumeCollectGroups) {
                                if (resumeCollectGroup1.getFAVName().equals(appBaseEditDialog.getContentText())) {
                                    AppToastHelper.error("已存在该分类");
                                    return;
                                }
                            }
                            appBaseEditDialog.dismiss();
                            mViewModel.modifyResumeCollectGroup(resumeCollectGroup.getId(), appBaseEditDialog.getContentText());
                        }
                    });
                    appBaseEditDialog.show();
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeCollectGroupsMutableLiveData().observe(this, new Observer<ArrayList<ResumeCollectGroup>>() {
            @Override
            public void onChanged(ArrayList<ResumeCollectGroup> resumeCollectGroups) {
                // Each emission reveals the add button, keeps the list for the name checks and
                // replaces all adapter rows.
                mRightTitle.setVisibility(View.VISIBLE);
                mResumeCollectGroups = resumeCollectGroups;
                mBaseAdapter.setNewData(resumeCollectGroups);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_collect_group_fragment;
    }

    /**
     * Identifier strings from the arguments; a non-empty mCheckJwSns switches taps on a group from
     * opening it to filing resumes into it.
     */
    private String mCheckJwSns;

    private String mCheckResSns;

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Keys missing from the bundle leave these fields null. An empty mCheckJwSns gives the
        // edit title and any other value gives the plain collection title; the same test decides
        // what a group tap does in initView.
        mCheckJwSns = arguments.getString("check_jwsns");
        mCheckResSns = arguments.getString("check_resns");
        if (AppTextHelper.isEmpty(mCheckJwSns)) {
            mTitle.setText("编辑简历收藏夹");
        } else {
            mTitle.setText("简历收藏夹");
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The whole group list is fetched in one request; this fragment keeps no paging state.
        mViewModel.getResumeCollectGroupListData();
    }
}
