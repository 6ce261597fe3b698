/*
 * Lets the user pick up to three company highlight tags from a list the view model supplies, plus
 * tags typed in by hand, and then saves the choice. The tag LiveData feeds the observer in
 * initLifeCycles. That observer rebuilds mAllTags with the selected tags first and calls
 * generateGoldeTagView to redraw the flow layout. mSelectTags holds the current choice and is
 * shared by the add, toggle and save handlers, while mAllTags holds every tag shown. Saving joins
 * mSelectTags with commas, and the modify-state LiveData closes the activity once it reports true.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.CompanyInfoGoldTag;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AverageFlowLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

public class CompanyInfoGoldTagFragment extends BaseViewModelFragment<CompanyInfoViewModel> {

    public static CompanyInfoGoldTagFragment newInstance() {
        return new CompanyInfoGoldTagFragment();
    }

    @BindView(R.id.flow_recommended_gold_tag_list)
    AverageFlowLayout mRecommendedGoldTagFlowLayout;
    @BindView(R.id.edit_gold_tag)
    EditText mEditGoldTag;
    @BindView(R.id.ll_action_change_gold_tags)
    TextView mLLActionChangeGoldTags;
    @BindView(R.id.ll_action_add_gold_tag_item)
    TextView mLLActionAddGoldTag;
    @BindView(R.id.ll_action_modify_gold_tag)
    RoundLinearLayout mLLActionModifyGoldTag;
    /**
     * Current selection, in the order the tags were chosen; this list is what gets saved.
     */
    ArrayList<String> mSelectTags = new ArrayList<String>();
    /**
     * Every tag shown in the flow layout, without duplicates: selected tags first, then server
     * tags, then tags typed in.
     */
    ArrayList<String> mAllTags = new ArrayList<String>();
    /**
     * Lets only the first tag emission seed mSelectTags, so later refreshes keep the user's
     * current choice.
     */
    Boolean mIsFirst = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.companyinfo_gold_tag_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initTitleBar(View v) {
        super.initTitleBar(v);
        // Paints the title bar view inherited from the base fragment with the app's gold color.
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.app_color_gold));
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionChangeGoldTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the view model for a fresh tag list; the observer then merges it with the
                // current selection.
                mViewModel.getCompanyInfoGoldTag();
            }
        });
        mLLActionAddGoldTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = mEditGoldTag.getText().toString();
                // Checks run in order: empty text, more than 8 characters, then an exact match
                // with a tag already shown; each failure shows a toast and keeps the typed text.
                if(AppTextHelper.isEmpty(msg)){
                    AppToastHelper.show("亮点不能为空");
                    return;
                }
                if(msg.length()>8){
                    AppToastHelper.show("亮点长度不能大于8");
                    return;
                }
                if(mAllTags.contains(msg)){
                    AppToastHelper.show("该亮点已存在");
                    return;
                }
                // The new tag is shown but not selected; if it stays unselected, the next tag
                // emission rebuilds mAllTags without it.
                mAllTags.add(mEditGoldTag.getText().toString());
                generateGoldeTagView();
                // Clears the field only after a successful add.
                mEditGoldTag.setText("");
            }
        });
        mLLActionModifyGoldTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated string in selection order, e.g. [A, B, C] gives
                // "A,B,C"; an empty selection sends an empty string.
                StringBuffer tags = new StringBuffer();
                for(int i=0;i<mSelectTags.size();i++){
                    if(i!=0) {
                        tags.append(",");
                    }
                    tags.append(mSelectTags.get(i));
                }
                mViewModel.modifyCompanyInfoGoldTag(tags.toString());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyInfoGoldTagLiveData().observe(this, new Observer<CompanyInfoGoldTag>() {
            @Override
            public void onChanged(CompanyInfoGoldTag companyInfoGoldTag) {
                // Copies the server's already-set tags only once; on later refreshes the user's
                // edits to the selection are kept.
                if(mIsFirst){
                    mIsFirst = false;
                    mSelectTags.addAll(companyInfoGoldTag.getHaveSetTagList());
                }
                // Rebuilds from scratch so selected tags come first and each server tag appears
                // once; e.g. selection [A] and server list [B, A, C] give [A, B, C].
                mAllTags.clear();
                if(!AppCollectionHelper.isEmpty(mSelectTags)) {
                    mAllTags.addAll(mSelectTags);
                }
                for(String str : companyInfoGoldTag.getTagList()){
                    if(!mAllTags.contains(str)){
                        mAllTags.add(str);
                    }
                }
                generateGoldeTagView();
            }
        });
        mViewModel.getCompanyInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result closes the hosting activity; false leaves the page open for
                // another try.
                if(aBoolean){
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Initial load; its first emission also seeds the selection.
        mViewModel.getCompanyInfoGoldTag();
    }

    protected void generateGoldeTagView(){
        // Redraws entirely from mAllTags, so views from earlier calls do not pile up.
        mRecommendedGoldTagFlowLayout.removeAllViews();
        for (String tag : mAllTags) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.company_good_tag_item,mRecommendedGoldTagFlowLayout,false);
            RoundTextView tvGoldTag = (RoundTextView)view.findViewById(R.id.tv_tag);
            tvGoldTag.setText(tag);
            // Selected tags are inserted at index 0, so they lead the layout in reverse order;
            // e.g. mAllTags [A, B, C] with A and C selected lays out C, A, B.
            if(mSelectTags.contains(tag)){
                tvGoldTag.setTextColor(Color.parseColor("#0478D8"));
                tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#0478D8"));
                mRecommendedGoldTagFlowLayout.addView(tvGoldTag,0);
            }
            else{
                tvGoldTag.setTextColor(Color.parseColor("#aaaaaa"));
                tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#FAF9F9"));
                tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#E0E0E0"));
                mRecommendedGoldTagFlowLayout.addView(tvGoldTag);
            }
            // The toggle changes only mSelectTags and this tag's colors; the view order stays as
            // it is until the next redraw.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSelectTags.contains(tag)){
                        mSelectTags.remove(tag);
                        tvGoldTag.setTextColor(Color.parseColor("#aaaaaa"));
                        tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#FAF9F9"));
                        tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#E0E0E0"));
                    }
                    else{
                        // The limit of three is checked only when selecting here; a selection
                        // seeded from the server is not trimmed.
                        if(mSelectTags.size()>=3){
                            AppToastHelper.show("最多添加3个企业亮点");
                            return;
                        }
                        mSelectTags.add(tag);
                        tvGoldTag.setTextColor(Color.parseColor("#0478D8"));
                        tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                        tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#0478D8"));
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_activity_left_back})
    public void onViewClicked() {
        // The back arrow closes the hosting activity without saving the selection.
        getActivity().finish();
    }
}
