/*
 * Centered popup that counts down mDuration seconds and rewrites its tip text each second with the
 * time left in HH:MM:SS form. The timer is built and started in onCreate from the current
 * mDuration, so setTime has to be called before the popup is shown. The confirm button and every
 * dismiss cancel the timer before closing.
 */
package cn.zennovik.activity.ui.refresh.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 开启自动刷新已执行
 */
public class AutoRefreshCountDownDialog extends CenterPopupView {


  TextView mBtnStartRefresh;
  private CountDownTimer mCountDownTimer;

  /**
   * Takes seconds; it must be set before onCreate, since the timer length is read only there.
   */
  public void setTime(int time) {
    this.mDuration = time;
  }

  int mDuration = 0;

  public AutoRefreshCountDownDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    mBtnStartRefresh = findViewById(R.id.tv_job_refresh_tip);
    findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // Ticks every 1000 ms; with a duration of 0 there is no time to count, so the text keeps its
    // layout value.
    mCountDownTimer = new CountDownTimer(mDuration * 1000, 1000) {
      @Override
      public void onTick(long l) {


        if (getActivity() == null) {
          return;
        }
          // Milliseconds left are cut to whole seconds, e.g. 3599500 ms becomes 3599, which is
          // shown as "00:59:59".
          l = l / 1000;
          String remainTime = getTimeLeft((int) l);
          String tip = String.format("已刷新职位\n距离下次可刷新时间: %s", remainTime);
          SpannableString spannableString = new SpannableString(tip);
          mBtnStartRefresh.setText(spannableString);

      }

      @Override
      public void onFinish() {

      }
    };

    mCountDownTimer.start();
  }

  @Override
  public BasePopupView show() {
    return super.show();
  }

  @Override
  public void dismiss() {
    // Cancelling first stops ticks from writing into the text view after the popup is gone.
    mCountDownTimer.cancel();
    super.dismiss();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.auto_refresh_countdown_dialog;
  }

  /**
   * Splits seconds into zero-padded parts, e.g. 3725 gives hour 1, minute 2, second 5, which
   * yields "01:02:05"; hours of 100 or more print with three digits.
   */
  private String getTimeLeft(int timeLeft) {
    int hour = (int) (timeLeft / 3600);
    int minite = (timeLeft - hour * 3600) / 60;
    int second = timeLeft - hour * 3600 - minite * 60;
    String hourTxt = (hour < 10 ? "0" : "") + hour + ":";
    String miniteText = (minite < 10 ? "0" : "") + minite + ":";
    String secondText = second < 10 ? "0" + second : "" + second;
    String timeLeftText = "" + hourTxt + miniteText + secondText;
    return timeLeftText;
  }
}
