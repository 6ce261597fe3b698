/*
 * Wires ToTopRecommendModifyFragment to its layout. The constructor looks up each required view in
 * source and assigns it to the fragment's field. It then attaches debouncing listeners to the
 * submit view and the five day rows (1, 3, 7, 15 and 30 days). unbind undoes all of this and may
 * run once.
 */
package cn.zennovik.activity.ui.bidding.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppBlankSpacesView;

import com.flyco.roundview.RoundTextView;

/**
 * Binds the views of ToTopRecommendModifyFragment (renewing a job's top spot) and routes the day rows
 * and the submit button to its onViewClicked.
 */
public class ToTopRecommendModifyFragment_ViewBinding implements Unbinder {
  /**
   * The target is null after unbind, and unbind uses that to refuse a second call.
   */
  private ToTopRecommendModifyFragment target;

  /**
   * The clickable views are kept here because only the submit view also has a fragment field.
   * unbind needs these references to detach every listener.
   */
  private View viewTopRecommendAction;

  private View viewTopData1;

  private View viewTopData3;

  private View viewTopData7;

  private View viewTopData15;

  private View viewTopData30;

  public ToTopRecommendModifyFragment_ViewBinding(final ToTopRecommendModifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text only names the field in that error.
    target.mTvTopData1Price = Utils.findRequiredViewAsType(source, R.id.tv_top_data_1_price, "field 'mTvTopData1Price'", TextView.class);
    target.mRb1Day = Utils.findRequiredViewAsType(source, R.id.rb_1_day, "field 'mRb1Day'", RadioButton.class);
    target.mTvTopData3Price = Utils.findRequiredViewAsType(source, R.id.tv_top_data_3_price, "field 'mTvTopData3Price'", TextView.class);
    target.mTvTopData3PriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_top_data_3_price_discount, "field 'mTvTopData3PriceDiscount'", TextView.class);
    target.mRb3Day = Utils.findRequiredViewAsType(source, R.id.rb_3_day, "field 'mRb3Day'", RadioButton.class);
    target.mTvTopData7Price = Utils.findRequiredViewAsType(source, R.id.tv_top_data_7_price, "field 'mTvTopData7Price'", TextView.class);
    target.mTvTopData7PriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_top_data_7_price_discount, "field 'mTvTopData7PriceDiscount'", TextView.class);
    target.mRb7Day = Utils.findRequiredViewAsType(source, R.id.rb_7_day, "field 'mRb7Day'", RadioButton.class);
    target.mTvTopData15Price = Utils.findRequiredViewAsType(source, R.id.tv_top_data_15_price, "field 'mTvTopData15Price'", TextView.class);
    target.mTvTopData15PriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_top_data_15_price_discount, "field 'mTvTopData15PriceDiscount'", TextView.class);
    target.mRb15Day = Utils.findRequiredViewAsType(source, R.id.rb_15_day, "field 'mRb15Day'", RadioButton.class);
    target.mTvTopData30Price = Utils.findRequiredViewAsType(source, R.id.tv_top_data_30_price, "field 'mTvTopData30Price'", TextView.class);
    target.mTvTopData30PriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_top_data_30_price_discount, "field 'mTvTopData30PriceDiscount'", TextView.class);
    target.mRb30Day = Utils.findRequiredViewAsType(source, R.id.rb_30_day, "field 'mRb30Day'", RadioButton.class);
    target.mRgTopData = Utils.findRequiredViewAsType(source, R.id.rg_top_data, "field 'mRgTopData'", RadioGroup.class);
    // The promoted job cannot be changed here: its row is shown only.
    target.mLlTopRecommendJob = Utils.findRequiredViewAsType(source, R.id.ll_top_recommend_job, "field 'mLlTopRecommendJob'", AppBlankSpacesView.class);
    // The submit view is looked up once, then cast for the field and reused for its listener.
    view = Utils.findRequiredView(source, R.id.tv_top_recommend_action, "field 'mTvTopRecommendAction' and method 'onViewClicked'");
    target.mTvTopRecommendAction = Utils.castView(view, R.id.tv_top_recommend_action, "field 'mTvTopRecommendAction'", RoundTextView.class);
    viewTopRecommendAction = view;
    // The listener is debounced, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every day row shares onViewClicked, which receives the clicked view so the fragment can tell
    // the rows apart by id.
    view = Utils.findRequiredView(source, R.id.ll_top_data_1, "method 'onViewClicked'");
    viewTopData1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_data_3, "method 'onViewClicked'");
    viewTopData3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_data_7, "method 'onViewClicked'");
    viewTopData7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_data_15, "method 'onViewClicked'");
    viewTopData15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_data_30, "method 'onViewClicked'");
    viewTopData30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToTopRecommendModifyFragment target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its views after unbinding.
    target.mTvTopData1Price = null;
    target.mRb1Day = null;
    target.mTvTopData3Price = null;
    target.mTvTopData3PriceDiscount = null;
    target.mRb3Day = null;
    target.mTvTopData7Price = null;
    target.mTvTopData7PriceDiscount = null;
    target.mRb7Day = null;
    target.mTvTopData15Price = null;
    target.mTvTopData15PriceDiscount = null;
    target.mRb15Day = null;
    target.mTvTopData30Price = null;
    target.mTvTopData30PriceDiscount = null;
    target.mRb30Day = null;
    target.mRgTopData = null;
    target.mLlTopRecommendJob = null;
    target.mTvTopRecommendAction = null;

    // The listeners are removed so that the views no longer refer to the fragment through the
    // anonymous listener classes.
    viewTopRecommendAction.setOnClickListener(null);
    viewTopRecommendAction = null;
    viewTopData1.setOnClickListener(null);
    viewTopData1 = null;
    viewTopData3.setOnClickListener(null);
    viewTopData3 = null;
    viewTopData7.setOnClickListener(null);
    viewTopData7 = null;
    viewTopData15.setOnClickListener(null);
    viewTopData15 = null;
    viewTopData30.setOnClickListener(null);
    viewTopData30 = null;
  }
}
