/*
 * Shows a checkable list of FavoriteBean rows and keeps each bean's isChecked in step with its
 * row's CheckBox. The optional OnItemChangeListener is called on each box change, except a check
 * on an item that is already checked. Each bind also fills in the name, sex icon, remark, joined
 * job types, experience years and last login text.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.FavoriteBean;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

    OnItemChangeListener mItemChangeListener;

    public FavoriteAdapter(List<FavoriteBean> data) {
        super(R.layout.resume_item_favorite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean item) {
        CheckBox ivCheck = (CheckBox) helper.getView(R.id.ischeck);
        // The listener is replaced before setChecked below, so the state sync on this recycled
        // view updates this row's item and not one previously bound to the view.
        ivCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Returning early when the item is already checked keeps the setChecked(true)
                    // sync below from notifying the listener; unchecking always stores false and
                    // notifies.
                    if (item.isChecked) {
                        return;
                    } else {
                        item.isChecked = true;
                    }
                } else {
                    item.isChecked = false;
                }
                if (mItemChangeListener != null) {
                    mItemChangeListener.onCheckedChanged();
                }
            }
        });
        if (item.isChecked) {
            ivCheck.setChecked(true);
        } else {
            ivCheck.setChecked(false);
        }
        // Two-character names become three by inserting "空" painted transparent, so "AB" becomes
        // "A空B", the span from 1 to 2 is invisible, and the name takes three character widths.
        // Names of other lengths are shown unchanged.
        if (item.mJwName.length() == 2) {
            String name = item.mJwName.charAt(0) + "空" + item.mJwName.charAt(1);
            SpannableStringBuilder spanName = new SpannableStringBuilder(name);
            ForegroundColorSpan fcsF = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.vivo_black));
            ForegroundColorSpan fcsN = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.transparent));
            spanName.setSpan(fcsF, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanName.setSpan(fcsN, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.vivo_black)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_name, spanName);
        } else {
            helper.setText(R.id.tv_name, item.mJwName);
        }
        // An exact match on "男" or "女" picks the man or women drawable; anything else, including
        // null, sets resource 0, which clears the image.
        if ("男".equalsIgnoreCase(item.mShowsex)) {
            helper.setImageResource(R.id.iv_show_sex, R.drawable.man);
        } else if ("女".equalsIgnoreCase(item.mShowsex)) {
            helper.setImageResource(R.id.iv_show_sex, R.drawable.women);
        } else {
            helper.setImageResource(R.id.iv_show_sex, 0);
        }
        helper.setText(R.id.tv_remark, item.mShowLearn);
        // Job types are joined with two spaces and then trimmed, so an empty first type leaves no
        // leading gap: only Cn2 = "X" gives "X". If all three are empty, the row shows "不限".
        StringBuffer stringBuffer = new StringBuffer();
        if (!AppTextHelper.isEmpty(item.mResJobTypeCn1)) {
            stringBuffer.append(item.mResJobTypeCn1);
        }
        if (!AppTextHelper.isEmpty(item.mResJobTypeCn2)) {
            stringBuffer.append("  " + item.mResJobTypeCn2);
        }
        if (!AppTextHelper.isEmpty(item.mResJobTypeCn3)) {
            stringBuffer.append("  " + item.mResJobTypeCn3);
        }
        if (!AppTextHelper.isEmpty(stringBuffer.toString().trim())) {
            helper.setText(R.id.tv_experience, stringBuffer.toString().trim());
        } else {
            helper.setText(R.id.tv_experience, "不限");
        }
        helper.setText(R.id.tv_work_year, "工作经验：" + item.mShowResExprYears + " ");
        helper.setText(R.id.tv_login_time, "最近登录：" + item.mLastLoginTime);
    }

    public void setItemChangeListener(OnItemChangeListener listener) {
        mItemChangeListener = listener;
    }

    /**
     * Called after any row's check state changes. It receives no position, so the implementer has
     * to read isChecked from the data.
     */
    public interface OnItemChangeListener {
        void onCheckedChanged();
    }
}
