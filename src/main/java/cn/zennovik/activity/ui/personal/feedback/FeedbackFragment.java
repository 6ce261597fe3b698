/*
 * Lets the user pick one feedback type and type a message, then submits both through
 * FeedbackViewModel. Type tags are inflated into the flow layout when the view model publishes the
 * type list. mSelectTag holds the current choice, and notifyText recolours every tag in
 * tagViewList to show it. Text passed in the arguments prefills the box and, when present,
 * preselects the tag with a fixed name. On a successful send, the host activity switches to its
 * history tab.
 */
package cn.zennovik.activity.ui.personal.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.FeedbackTypeData;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseViewModelFragment<FeedbackViewModel> {
    @BindView(R.id.flType)
    FlowLayout flowLayout;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private FeedbackTypeData mSelectTag;
    /**
     * Every tag view made by generateTagView, in creation order, so notifyText can restyle them
     * all.
     */
    private List<RoundTextView> tagViewList = new ArrayList<>();
    private String mContent;

    public static FeedbackFragment newInstance(Bundle bundle) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        etContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500; typing 12 characters gives "12/500".
                tvLimit.setText(String.format("%s/500", s.length()));
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks run before any request, and each stops with an error toast: first a
                // type must be chosen, then the text must be non-empty. Text made only of spaces
                // passes TextUtils.isEmpty and is sent.
                if (mSelectTag == null) {
                    AppToastHelper.error("请选择反馈类型");
                    return;
                }
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.error("请输入反馈内容");
                    return;
                }
                // The type's code, not its display name, is sent as the category.
                mViewModel.feedback(mSelectTag.getCode(), content);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Kept in mContent so the type-list observer, which may run later, can decide whether to
        // preselect a tag.
        mContent = bundle.getString(FeedbackActivity.ARGUMENT_STRING_CONTENT);
        etContent.setText(mContent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; tags appear when the observer in initLifeCycles receives the
        // list.
        mViewModel.getFeedbackTypeList();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getFeedbackTypeListLiveData().observe(this, new Observer<ArrayList<FeedbackTypeData>>() {
            @Override
            public void onChanged(ArrayList<FeedbackTypeData> list) {
                // Each delivered list appends its tags to those already in the layout and in
                // tagViewList.
                for (FeedbackTypeData data :
                        list) {
                    flowLayout.addView(generateTagView(data, flowLayout));
                }
                // With prefilled text, the tag whose name equals the literal is selected. If
                // several tags match, the last one stays selected, since each call replaces
                // mSelectTag.
                if (!AppTextHelper.isEmpty(mContent)) {
                    for (FeedbackTypeData data :
                            list) {
                        if (data.getName().equals("简历需求")) {
                            notifyText(data);
                        }
                    }
                }
            }
        });
        // The cast requires this fragment to be hosted by FeedbackActivity. The posted string is
        // ignored; only the change matters.
        mViewModel.getFeedbackLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ((FeedbackActivity) getActivity()).setCurrentIndex(1);
            }
        });
    }

    /**
     * Selection works by object identity: generateTagView stores the same FeedbackTypeData object
     * as each view's tag. The matching view gets the primary colour and every other view gets
     * grey. A tag that is not in tagViewList still becomes the selection but leaves all views
     * grey.
     */
    private void notifyText(FeedbackTypeData mSelectTag) {
        this.mSelectTag = mSelectTag;
        for (int i = 0; i < tagViewList.size(); i++) {
            RoundTextView textView = tagViewList.get(i);
            if (mSelectTag == (FeedbackTypeData) textView.getTag()) {
                textView.getDelegate().setStrokeColor(getResources().getColor(R.color.app_primary_color));
                textView.setTextColor(getResources().getColor(R.color.app_primary_color));
            } else {
                textView.getDelegate().setStrokeColor(getResources().getColor(R.color.color_eeeeee));
                textView.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }

    protected View generateTagView(FeedbackTypeData tag, final FlowLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating against the parent gives the item flow-layout params, while attachToRoot false
        // leaves adding it to the caller.
        View container = inflater.inflate(R.layout.feed_back_type_tag_item_view, parent, false);
        final RoundTextView textView = container.findViewById(R.id.tvContent);
        textView.setTag(tag);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyText(tag);
            }
        });
        tagViewList.add(textView);
        textView.setText(tag.getName());
        return container;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.feed_back_fragment;
    }
}
