/*
 * ListView adapter that shows education entries, hides each empty field, and shows separators only
 * between fields that are present. Views are cached in a ViewHodler stored as the row's tag, so a
 * recycled row must reset every visibility it touches. The graduation line keeps only the text
 * before the first space. getItem returns the position, not the entry.
 */
package cn.zennovik.activity.ui.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.stzp.framework.utils.AppTextHelper;

import com.view.percentlayout.PercentLinearLayout;

import java.util.ArrayList;

public class ResumeEduAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, and getCount reads its size on each call. After the caller changes it,
	 * the ListView only sees the change once notifyDataSetChanged runs.
	 */
	private ArrayList<ResumeDetailBean.EduClass> list;


	public ResumeEduAdapter(Context context, ArrayList<ResumeDetailBean.EduClass> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not an EduClass, so a caller that needs the
		// entry must index the list itself.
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
			// Inflated with a null parent, so the inflater does not apply the root layout params
			// from the XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_resume_edu, null);
			hodler.School = convertView.findViewById(R.id.School);
			hodler.educational =  convertView.findViewById(R.id.educational);
			hodler.specialty =  convertView.findViewById(R.id.specialty);
			hodler.GraduationDate = convertView.findViewById(R.id.GraduationDate);
			hodler.v0 = convertView.findViewById(R.id.v0);
			hodler.v1 = convertView.findViewById(R.id.v1);
			hodler.pll0 = convertView.findViewById(R.id.pll0);
			hodler.pll1 = convertView.findViewById(R.id.pll1);
			convertView.setTag(hodler);
		} else {
			hodler = (ViewHodler) convertView.getTag();
		}

		ResumeDetailBean.EduClass bean = list.get(position);
		// Both separators are hidden first because a recycled row may still show them from another
		// entry. Only the checks below turn them back on.
		hodler.v0.setVisibility(View.GONE);
		hodler.v1.setVisibility(View.GONE);


		// Presence flags for school, degree and major, in that order.
		boolean[] isT = new boolean[3];

		if(!AppTextHelper.isEmpty(bean.School)){
			isT[0] = true;
			hodler.School.setVisibility(View.VISIBLE);
			hodler.School.setText(bean.School);
		}else{
			isT[0] = false;
			hodler.School.setVisibility(View.GONE);
		}

		if(!AppTextHelper.isEmpty(bean.educational)){
			isT[1] = true;
			hodler.educational.setVisibility(View.VISIBLE);
			hodler.educational.setText(bean.educational);
		}else{
			isT[1] = false;
			hodler.educational.setVisibility(View.GONE);
		}

		if(!AppTextHelper.isEmpty(bean.specialty)){
			isT[2] = true;
			hodler.specialty.setVisibility(View.VISIBLE);
			hodler.specialty.setText(bean.specialty);
		}else{
			isT[2] = false;
			hodler.specialty.setVisibility(View.GONE);
		}

		// v0 shows when the school is present together with the degree or the major, and v1 shows
		// only when both degree and major are present. For example, school and major without a
		// degree show v0 only.
		if(isT[0]&&isT[1])
			hodler.v0.setVisibility(View.VISIBLE);

		if(isT[1]&&isT[2])
			hodler.v1.setVisibility(View.VISIBLE);

		if(isT[0]&&isT[2]){
			hodler.v0.setVisibility(View.VISIBLE);
		}

		// The whole first block is removed only when school, degree and major are all empty.
		if(!isT[0]&&!isT[1]&&!isT[2]){
			hodler.pll0.setVisibility(View.GONE);
		}else{
			hodler.pll0.setVisibility(View.VISIBLE);
		}

		// Any exception while filling the date hides the date line instead of failing the whole
		// row.
		try {

			if(!AppTextHelper.isEmpty(bean.GraduationDate)){
				hodler.pll1.setVisibility(View.VISIBLE);
				// Keeps the text before the first space, so a value holding date and time shows
				// only its first part.
				hodler.GraduationDate.setText(bean.GraduationDate.split(" ")[0]);
			}else{
				hodler.pll1.setVisibility(View.GONE);
			}


		}catch (Exception e){
			hodler.pll1.setVisibility(View.GONE);
		}


		return convertView;
	}

	private class ViewHodler {

		TextView School,educational,specialty,GraduationDate;
		View v0,v1;
		PercentLinearLayout pll0,pll1;

	}

}
