/*
 * Builds the header that collects a category, a city and a per-click bid for a ranking query, and
 * shows the ranks that come back. Each of the three rows opens a picker through the fragment, so
 * every answer returns to the fragment with one of three request codes, and the fragment must
 * forward it to onActivityResult here. That method writes the choice into the fragment-scoped
 * SearchBiddingViewModel and updates the row's text. The action button asks the view model's
 * judge() before it starts the search, and setData shows both ranks once a result arrives.
 */
package cn.zennovik.activity.ui.bidding.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.bidding.PromoteActivity;
import cn.zennovik.activity.ui.bidding.SelectCityActivity2;
import cn.zennovik.activity.ui.bidding.bean.BiddingSearchRankingBean;
import cn.zennovik.activity.ui.bidding.fragment.SearchBiddingFragment;
import cn.zennovik.activity.ui.bidding.viewmodel.SearchBiddingViewModel;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.select.activity.SelectIntentJobActivity;
import cn.stzp.framework.utils.AppNumberHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.AppBlankSpacesView;

import androidx.lifecycle.ViewModelProvider;

/**
 * Search header of the bidding ranking page: promoted category, city and bid per click, then
 * "查询" asks the ranking that bid would get. The pickers answer through the fragment's
 * onActivityResult, which hands the result on to {@link #onActivityResult(int, int, Intent)}.
 */
public class BiddingSearchHeaderViewHolder extends BaseViewHolder {

    /**
     * Scopes the view model and receives every picker result, so all clicks and results act on
     * whichever fragment is held here at the time.
     */
    private SearchBiddingFragment mFragment;
    private AppBlankSpacesView mViewJob;
    private AppBlankSpacesView mViewCity;
    private AppBlankSpacesView mViewPay;
    private TextView mTvSearchRanking;
    private TextView mTvIndexRanking;

    /**
     * The context comes from the fragment, so the fragment should already be attached when this
     * holder is built.
     */
    public BiddingSearchHeaderViewHolder(SearchBiddingFragment fragment) {
        super(fragment.getContext());
        mFragment = fragment;
    }

    /**
     * A different fragment has its own ViewModelStore, so after a swap viewModel() returns that
     * fragment's instance and the values picked through the old one no longer apply.
     */
    public void setFragment(SearchBiddingFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bidding_search_header_view;
    }

    @Override
    protected void initView() {
        mViewJob = mView.findViewById(R.id.ll_bidding_search_job);
        mViewCity = mView.findViewById(R.id.ll_bidding_search_city);
        mViewPay = mView.findViewById(R.id.ll_bidding_search_pay);
        mTvSearchRanking = mView.findViewById(R.id.tv_bidding_search_ranking);
        mTvIndexRanking = mView.findViewById(R.id.tv_bidding_index_ranking);
        mViewJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current category code along; the answer comes back under
                // ARGUMENT_REQUEST_CODE_INTENT_JOB.
                SelectIntentJobActivity.show(mFragment, SearchBiddingFragment.ARGUMENT_REQUEST_CODE_INTENT_JOB, viewModel().mType);
            }
        });
        mViewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current city code goes out under LOCALCITY, and onActivityResult reads the
                // picked code back under the same key.
                Intent intent = new Intent(mContext, SelectCityActivity2.class);
                intent.putExtra(PromoteActivity.LOCALCITY, viewModel().mCity);
                mFragment.startActivityForResult(intent, SearchBiddingFragment.ARGUMENT_REQUEST_CODE_WORKAREA);
            }
        });
        mViewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Describes the single field the generic input screen edits, using the row's own
                // label as its name.
                AppBlankSpaces pay = new AppBlankSpaces();
                pay.setBlankSpacesName(mViewPay.getTvBlankSpacesNameString());
                // A bid of 0 or less counts as not set, so the editor opens empty instead of
                // showing "0.0"; a bid of 1.5 is prefilled as "1.5".
                if (viewModel().mPay > 0) {
                    pay.setBlankSpacesValue(String.valueOf(viewModel().mPay));
                }
                pay.setBlankSpacesRequire(false);
                // Asks for a numeric keyboard that allows decimals; the value still comes back as
                // text and is checked again in onActivityResult.
                pay.setBlankSpacesType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                AppBlankSpacesActivity.show(mFragment, SearchBiddingFragment.ARGUMENT_REQUEST_CODE_PAY, pay);
            }
        });
        mView.findViewById(R.id.tv_bidding_search_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent while judge() returns false.
                if (viewModel().judge()) {
                    viewModel().searchBiddingRanking();
                }
            }
        });
    }

    /** The fragment's view model (the fragment keeps it, so this is the same instance). */
    private SearchBiddingViewModel viewModel() {
        // Each call builds a new provider, but get returns the instance already in the fragment's
        // store, so values written here persist between calls.
        return new ViewModelProvider(mFragment).get(SearchBiddingViewModel.class);
    }

    /**
     * A null result leaves both labels exactly as they were.
     */
    public void setData(BiddingSearchRankingBean data) {
        if (data == null) {
            return;
        }
        // %s formats the value with its string form, so a null rank shows as "null".
        mTvSearchRanking.setText(String.format("搜索排名：%s", data.getSearchRanking()));
        mTvIndexRanking.setText(String.format("首页排名：%s", data.getIndexRanking()));
        mTvSearchRanking.setVisibility(View.VISIBLE);
        mTvIndexRanking.setVisibility(View.VISIBLE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returns no Intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        SearchBiddingViewModel viewModel = viewModel();
        if (requestCode == SearchBiddingFragment.ARGUMENT_REQUEST_CODE_INTENT_JOB) {
            // Code and name both come from the picker's extras; a missing extra stores null.
            viewModel.mType = data.getStringExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_TYPE);
            viewModel.mTypeName = data.getStringExtra(SelectIntentJobActivity.ARGUMENT_SELECT_JOB_NAME);
            mViewJob.setBlankSpacesValue(viewModel.mTypeName);
        } else if (requestCode == SearchBiddingFragment.ARGUMENT_REQUEST_CODE_WORKAREA) {
            // Only the city code goes into the view model; the row instead shows the separate
            // WHERE extra.
            viewModel.mCity = data.getStringExtra(PromoteActivity.LOCALCITY);
            mViewCity.setBlankSpacesValue(data.getStringExtra(PromoteActivity.WHERE));
        } else if (requestCode == SearchBiddingFragment.ARGUMENT_REQUEST_CODE_PAY) {
            // The key is written as a literal and has to match the extra that
            // AppBlankSpacesActivity puts into its result.
            String value = data.getStringExtra("blank_spaces_value");
            // For "2.5" the bid becomes 2.5f and the row reads "2.5元/点击"; any other text keeps the
            // old bid and only shows a toast.
            if (AppNumberHelper.isNumberDecimal(value)) {
                viewModel.mPay = Float.parseFloat(value);
                mViewPay.setBlankSpacesValue(value + "元/点击");
            } else {
                AppToastHelper.show("请输入正确的数额");
            }
        }
    }
}
