/*
 * Runs a full-screen search panel for resumes: a keyword box, a list of past keywords, and a
 * circular reveal animation that opens and closes the panel. The keyword passed in the arguments
 * is kept in mKeyWord as the starting value. The search icon, the keyboard action and a history
 * item set mNewKeyWord, and these, the back icon and the back press all end in hideAnim. When the
 * hide animation ends, the activity finishes, and a result carrying mNewKeyWord is set first only
 * when it differs from the starting keyword. History entries are read, added and removed through
 * the view model, and an observer keeps the list in step.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.ui.resume.adapter.ResumeSearchDialogAdapter;
import cn.zennovik.activity.ui.resume.view.CircularRevealAnim;
import cn.zennovik.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ResumeSearchDialogFragment extends BaseViewModelFragment<ResumeSearcherKeyWordViewModel> {

    @BindView(R.id.iv_resume_search)
    ImageView mIvResumeSearch;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.tv_search_clean)
    TextView mTvSearchClean;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.ll_circular_reveal_view)
    LinearLayout mLLCircularRevealView;

    private ResumeSearchDialogAdapter mResumeSearchDialogAdapter;
    private CircularRevealAnim mCircularRevealAnim;
    /**
     * The starting keyword, read from the arguments and never changed afterwards.
     */
    private String mKeyWord;
    /**
     * The keyword to hand back; it starts equal to mKeyWord, so leaving through the back icon or a
     * back press produces no result.
     */
    private String mNewKeyWord;

    public static ResumeSearchDialogFragment newInstance(Bundle bundle) {
        ResumeSearchDialogFragment resumeSearchDialogFragment = new ResumeSearchDialogFragment();
        resumeSearchDialogFragment.setArguments(bundle);
        return resumeSearchDialogFragment;
    }

    @Override
    protected void initView() {
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mResumeSearchDialogAdapter = new ResumeSearchDialogAdapter(null);
        mRvSearchHistory.setAdapter(mResumeSearchDialogAdapter);
        mResumeSearchDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeSearchHistoryKeyWordEntity item = (ResumeSearchHistoryKeyWordEntity) adapter.getData().get(position);
                int id = view.getId();
                // Tapping an entry's delete control only removes that entry, while tapping the
                // entry itself adopts its keyword, saves it again and closes the panel.
                if (id == R.id.ll_action_delete_resume_search_history) {
                    mViewModel.removeOneResumeSearcherHistoryKeyWord(item.keyWord);
                } else if (id == R.id.resume_search_dialog_item) {
                    mNewKeyWord = item.getKeyWord();
                    mViewModel.AddResumeSearcherHistoryKeyWord(item.getKeyWord());
                    hideAnim();
                }
            }
        });

        mCircularRevealAnim = new CircularRevealAnim();
        mCircularRevealAnim.setAnimListener(new CircularRevealAnim.AnimListener() {
            @Override
            public void onShowAnimationEnd() {
                // The keyboard is shown only if the fragment is still visible when the reveal
                // finishes.
                if (isVisible())
                    AppSystemHelper.showSoftKeyboard(getContext(),mEditSearch);
            }

            @Override
            public void onHideAnimationEnd() {
                // For example, opened with "nurse" and closed by back, both fields still hold
                // "nurse", so no result is set; clearing the box and searching sets "", which
                // differs, so an empty keyword is returned.
                if(!mKeyWord.equals(mNewKeyWord)){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("resume_searcher_keyword",mNewKeyWord);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK,intent);
                }
                getActivity().finish();
                // Passing 0 for both animations removes the activity transition, since the reveal
                // has already animated the close.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // The reveal starts on the icon's first pre-draw, when its layout position is known; the
        // listener removes itself first so the reveal runs only once.
        mIvResumeSearch.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mIvResumeSearch.getViewTreeObserver().removeOnPreDrawListener(this);
                mCircularRevealAnim.show(mIvResumeSearch, mLLCircularRevealView);
                return true;
            }
        });

        mIvResumeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty search returns an empty keyword and is not added to the history.
                if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mNewKeyWord = "";
                }else{
                    mNewKeyWord = mEditSearch.getText().toString();
                    mViewModel.AddResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                }
                hideAnim();
            }
        });

        ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAnim();
            }
        });

        mTvSearchClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every stored keyword; the observer then receives the new list.
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });

        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the text watcher, which hides this clear icon.
                mEditSearch.setText("");
            }
        });

        mEditSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the input box does not
                    // resize.
                    mIvClear.setVisibility(View.INVISIBLE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers Enter from a hardware keyboard as well as the search action.
                // Only the key-down event of a hardware Enter is acted on.
                if (actionId == EditorInfo.IME_NULL && event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Both the search action and a hardware Enter key-down run the same path as
                // tapping the search icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                        mNewKeyWord = "";
                    }else{
                        mNewKeyWord = mEditSearch.getText().toString();
                        mViewModel.AddResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                    }
                    hideAnim();
                    return true;
                }
                // Any other action is left to the default editor handling.
                return false;
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Returns CANCEL, so the back press does not finish the activity here; the hide
        // animation's end callback finishes it instead.
        hideAnim();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> resumeSearchHistoryKeyWordEntities) {
                // Each delivery replaces the whole list shown in the adapter.
                mResumeSearchDialogAdapter.setNewData(resumeSearchHistoryKeyWordEntities);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The empty default keeps mKeyWord non-null, which the equals call in onHideAnimationEnd
        // depends on.
        String newKeyWord = arguments.getString("resume_searcher_keyword","");
        // Both fields start equal, so the panel reports a change only after a new keyword is
        // picked.
        mNewKeyWord = mKeyWord = newKeyWord;
        mEditSearch.setText(newKeyWord);
        // The cursor is placed after the last character, for example at index 5 for a
        // five-character keyword.
        mEditSearch.setSelection(mKeyWord.length());
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the stored history once; later changes arrive through the observer.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    private void hideAnim() {
        // The keyboard is hidden before the panel collapses, so it does not stay open over the
        // closing animation.
        AppSystemHelper.hideSoftKeyboard(getContext(),mEditSearch);
        mCircularRevealAnim.hide(mIvResumeSearch, mLLCircularRevealView);
    }

    @Override
    protected int getTitleId() {
        // Returns 0 for the title id, so this fragment supplies no title resource.
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_search_dialog_fragment;
    }
}
