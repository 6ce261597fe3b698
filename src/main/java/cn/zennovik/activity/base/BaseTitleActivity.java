/*
 * Base activity that sets up a shared title bar which must be part of the subclass layout. Each
 * setCommonTitle overload looks up the bar's views by id, sets the middle title, picks which
 * right-hand text and image slots are shown, attaches their click callbacks, and makes the left
 * image close the screen. The views found are kept in protected fields so subclasses can adjust
 * them after the call. setSubTitle fills an optional second line. The class also offers
 * loading-dialog and toast helpers, and on destroy it cancels OkHttp requests tagged with the
 * activity.
 */
package cn.zennovik.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.util.ShowUtils;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.AppTextHelper;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 公共的标题类
 */
@Deprecated
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Title-bar views. They are set by whichever setCommonTitle overload ran last and stay null
     * until one runs. The image-plus-listener and text-plus-listener overloads do not look up
     * mIvRightSec, so it can still hold an earlier value. mTvSub is set only by setSubTitle.
     */
    protected ImageView mIvLeft;
    protected TextView mTvMid;
    protected ImageView mIvRight;
    protected ImageView mIvRightSec;
    protected TextView mTvRight;
    protected TextView mTvSub;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 显示标题文本
     *
     * @param title 标题文本
     */
    protected void setCommonTitle(String title) {
        // Call this only once the layout holding the title bar is in place. If any id is missing,
        // findViewById returns null, the next use throws NullPointerException, and the catch shows
        // a short toast asking for the common_title layout. Steps already done stay applied, but
        // the steps after it are skipped, so the back button may be left unwired.
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);
            mIvRightSec = (ImageView) findViewById(R.id.comm_title_iv_rightsec);

            /* 设置默认标题 */
            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            // Plain title with no right-hand actions. Both right slots are hidden, and the
            // secondary image keeps its layout visibility.
            mIvRight.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);

            // The left image ends the activity with finish(). Every overload sets this the same
            // way.
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 使用图片按钮
     *
     * @param title    标题
     * @param iconRes  右侧按钮图片资源
     * @param listener 事件监听
     */
    protected void setCommonTitle(String title, int iconRes, final TitleListener listener) {
        // Right side shows only the primary image with iconRes. A click on it calls
        // listener.onTitleRight(), and a null listener makes the click do nothing.
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);

            /* 设置默认标题 */
            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mIvRight.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            mIvRight.setImageResource(iconRes);
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置右侧文本按钮显示
     *
     * @param title        设置标题文本
     * @param rightTvText  右侧按钮文本内容
     * @param listener     右侧按钮的使用
     */
    protected void setCommonTitle(String title, String rightTvText, final TitleListener listener) {
        // Right side shows only the text slot. A click on it calls listener.onTitleRight().
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);

            /* 设置默认标题 */
            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mTvRight.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.GONE);

            // A null or empty rightTvText keeps the text the layout gives the slot, which is still
            // made visible.
            if (!AppTextHelper.isEmpty(rightTvText)) {
                mTvRight.setText(rightTvText);
            }

            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置标题文本右侧带有两个按钮 一个是文本 一个是图标按钮
     *
     * @param title       标题文本
     * @param iconRes     右侧按钮图标资源
     * @param rightTvText 右侧文本内容
     * @param listener1   右侧图片点击事件
     * @param listener2   右侧文本点击事件
     */
    protected void setCommonTitle(String title, int iconRes, String rightTvText, final ImageListener listener1, final TitleListener listener2) {
        // Text plus secondary image. The primary image is hidden, the icon goes to the secondary
        // image wired to listener1 (ImageListener), and the text goes to listener2
        // (TitleListener). Argument order picks the overload: an int before the String selects
        // this one, while a String before the int selects the mirrored one below.
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRightSec = (ImageView) findViewById(R.id.comm_title_iv_rightsec);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mIvRight.setVisibility(View.GONE);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);
            /* 设置默认标题 */
            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mTvRight.setVisibility(View.VISIBLE);
            mIvRightSec.setImageResource(iconRes);
            mIvRightSec.setVisibility(View.VISIBLE);

            if (!AppTextHelper.isEmpty(rightTvText)) {
                mTvRight.setText(rightTvText);
            }

            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener2 != null) {
                        listener2.onTitleRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            mIvRightSec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        listener1.onImageRight();
                    }
                }
            });


        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置标题文本右侧带有两个按钮 一个是文本 一个是图标按钮
     *
     * @param title       标题文本
     * @param rightTvText 右侧文本内容
     * @param iconRes     右侧按钮图标资源
     * @param listener1   右侧文本点击事件
     * @param listener2   右侧图片点击事件
     */
    protected void setCommonTitle(String title, String rightTvText, int iconRes, final TitleListener listener1, final ImageListener listener2) {
        // Mirror of the overload above. The secondary image is hidden, and the icon goes to the
        // primary image, which is wired to listener2 (ImageListener). The text is wired to
        // listener1 (TitleListener).
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRightSec = (ImageView) findViewById(R.id.comm_title_iv_rightsec);
            mIvRightSec.setVisibility(View.GONE);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            /* 设置默认标题 */
            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mTvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(iconRes);
            mIvRight.setVisibility(View.VISIBLE);

            if (!AppTextHelper.isEmpty(rightTvText)) {
                mTvRight.setText(rightTvText);
            }

            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        listener1.onTitleRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener2 != null) {
                        listener2.onImageRight();
                    }
                }
            });


        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 右侧标题显示 以图标形式显示
     * @param title 标题文本
     * @param iconRes 右侧按钮图标资源
     * @param secondIconRes 再添加一个图标
     * @param listener1 右侧图标点击事件
     */
    protected void setCommonTitle(String title, int iconRes, int secondIconRes, final TitleListener listener1) {
        // Both right images are shown with their icons and the text slot is hidden. Only the
        // primary image gets a click listener here. The secondary image keeps any listener set by
        // an earlier call, or has none.
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mIvRightSec = (ImageView) findViewById(R.id.comm_title_iv_rightsec);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);

            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mIvRight.setVisibility(View.VISIBLE);
            mIvRightSec.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            mIvRight.setImageResource(iconRes);
            mIvRightSec.setImageResource(secondIconRes);

            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        listener1.onTitleRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * 右侧显示双图标
     * @param title 标题文本
     * @param iconRes 图标资源
     * @param secondIconRes 二级图标资源
     * @param listener1 右侧图标点击事件
     * @param listener2 右二侧图标点击事件回调
     */
    protected void setCommonTitle(String title, int iconRes, int secondIconRes, final TitleListener listener1, final ImageListener listener2) {
        // Same as the four-argument icon version, but the secondary image also gets a click
        // listener that calls listener2.onImageRight().
        try {
            mIvLeft = (ImageView) findViewById(R.id.comm_title_iv_left);
            mTvMid = (TextView) findViewById(R.id.comm_title_tv_mid);
            mIvRight = (ImageView) findViewById(R.id.comm_title_iv_right);
            mIvRightSec = (ImageView) findViewById(R.id.comm_title_iv_rightsec);
            mTvRight = (TextView) findViewById(R.id.comm_title_tv_right);

            if (!AppTextHelper.isEmpty(title)) {
                mTvMid.setText(title);
            }

            mIvRight.setVisibility(View.VISIBLE);
            mIvRightSec.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
            mIvRight.setImageResource(iconRes);
            mIvRightSec.setImageResource(secondIconRes);

            mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        listener1.onTitleRight();
                    }
                }
            });

            mIvRightSec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener2 != null) {
                        listener2.onImageRight();
                    }
                }
            });

            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }


    protected void setSubTitle(String title) {
        // The sub-title line is made visible and focused only when the text is non-empty.
        // Otherwise its visibility and text stay as the layout sets them.
        try {
            mTvSub = (TextView) findViewById(R.id.comm_title_tv_sub);
            if (!AppTextHelper.isEmpty(title)) {
                mTvSub.setVisibility(View.VISIBLE);
                mTvSub.setFocusable(true);
                mTvSub.requestFocus();
                mTvSub.setText(title);
            }

        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "记得导入common_title布局!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called for taps on the right-hand text or the primary right image, depending on the overload
     * used.
     */
    public interface TitleListener {
        void onTitleRight();
    }

    /**
     * Called for taps on whichever image an overload wires to it: the secondary image in most
     * overloads, and the primary image in the text-first five-argument one.
     */
    public interface ImageListener {
        void onImageRight();
    }

    /**
     * 显示或隐藏等待
     *
     * @param isShow 是否显示
     */
    @Deprecated
    public void toggleShowLoading(boolean isShow) {
        // Shows or dismisses the progress dialog through ShowUtils. The dialog is shown against
        // this activity and dismissed with no activity argument.
        if (isShow) {
            ShowUtils.showProgressDialog(this);
        } else {
            ShowUtils.dismissProgressDialog();
        }
    }

    /**
     * 显示提示语
     *
     * @param msg 提示内容
     */
    @Deprecated
    public void showToast(String msg) {
        // Null or empty messages are skipped. The toast uses the application context from
        // App.getContext() rather than the activity.
        if (!AppTextHelper.isEmpty(msg)) {
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests whose tag equals this activity, so their callbacks do not run
        // against a destroyed screen. Requests built without that tag are not affected.
        OkHttpUtils.getInstance().cancelTag(this);

    }


}
