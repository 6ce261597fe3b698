/*
 * ListView adapter for work experience rows that highlights the keyword from setKeyWord in the
 * title and content. Rows reuse a ViewHodler kept in the view's tag, so each field sets its
 * visibility in both branches. The top block is hidden on the first row only. The time reads "hire
 * 至 departure", ends with "至 至今" when the departure date is empty, and shows "未知" in lighter gray
 * when the hire date is empty.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import java.util.ArrayList;

public class ResumeExperAdapter extends BaseAdapter {
	private Context context;
    /**
     * Public, and starts as "" so the highlighter never receives null unless setKeyWord passes
     * one. A new value shows only after rows are rebound.
     */
    public String mKeyWord = "";
	private ArrayList<ResumeDetailBean.ExprClass> list;

	public ResumeExperAdapter(Context context, ArrayList<ResumeDetailBean.ExprClass> list) {
		this.context = context;
		this.list = list;
	}

	public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ExprClass entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		if (convertView == null) {
			hodler = new ViewHodler();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_exper, null);
			hodler.time =  convertView.findViewById(R.id.time);
			hodler.title = convertView.findViewById(R.id.title);
			hodler.Content = convertView.findViewById(R.id.Content);
			hodler.Cause = convertView.findViewById(R.id.Cause);
			hodler.prl_top = convertView.findViewById(R.id.prl_top);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}

		// Only the first row hides the top block, and every other row shows it again after
		// recycling.
		if (position == 0) {
			hodler.prl_top.setVisibility(View.GONE);
		} else {
			hodler.prl_top.setVisibility(View.VISIBLE);
		}
		ResumeDetailBean.ExprClass bean = list.get(position);
		if (!AppTextHelper.isEmpty(bean.hiredate)) {
			// The text color is set in both branches because a recycled row keeps the previous
			// row's color.
			hodler.time.setTextColor(Color.parseColor("#666666"));
			hodler.time.setVisibility(View.VISIBLE);
			if (!AppTextHelper.isEmpty(bean.Departuredate)) {
				hodler.time.setText(bean.hiredate + " 至 " + bean.Departuredate);
			} else {
				hodler.time.setText(bean.hiredate + " 至 至今");
			}
		} else {
			hodler.time.setText("未知");
			hodler.time.setTextColor(Color.parseColor("#999999"));
		}

		// Company and job are joined with "/" into one string, and the highlighter runs over the
		// whole joined string.
		String title = bean.Company + "/" + bean.Job;

		if (!AppTextHelper.isEmpty(title)) {
			hodler.title.setVisibility(View.VISIBLE);
			hodler.title.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(context, R.color.app_primary_color),title,mKeyWord));
		} else {
			hodler.title.setVisibility(View.GONE);
		}
		if (!AppTextHelper.isEmpty(bean.Content)) {
			hodler.Content.setVisibility(View.VISIBLE);
			// The "工作内容：" label is part of the string passed to the highlighter, not added
			// afterwards.
			hodler.Content.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(context, R.color.app_primary_color)
					,"工作内容："+bean.Content,mKeyWord));
		} else {
			hodler.Content.setVisibility(View.GONE);
		}
		// The leave reason gets its label but no keyword highlighting, and it shows only when
		// Cause is non-empty.
		if (!AppTextHelper.isEmpty(bean.Cause)) {
			hodler.Cause.setVisibility(View.VISIBLE);
			hodler.Cause.setText("离职原因：" + bean.Cause);
		} else {
			hodler.Cause.setVisibility(View.GONE);
		}


		return convertView;
	}

	private class ViewHodler {
		FrameLayout prl_top;
		TextView time, title, Content, Cause;
	}
}
