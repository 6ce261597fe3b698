/*
 * Renders saved resume searchers as summary rows and manages a multi-select delete mode. convert
 * turns the stored id ranges into labels by comparing them with the first and last entries of the
 * work-age and qualification lists loaded once in the constructor. It also picks a hint line from
 * the searcher count. In check mode, rows show a check icon instead of the edit and more controls.
 * The check helpers read and change each item's check flag, and deleteCheckIds replaces the data
 * with the unchecked items.
 */
package cn.zennovik.activity.ui.searcher.adapter;

import android.text.Html;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.select.bean.City;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResumeSearcherListAdapter extends BaseQuickAdapter<ResumeSearcher, BaseViewHolder> {

    /**
     * Only read in convert, so after setCheckMode the caller has to refresh the list for rows to
     * change.
     */
    public boolean isCheckMode = false;
    private ArrayList<DataInfo> mWorkAges2;
    private ArrayList<DataInfo> mQualifications;
    private ArrayList<City> mCitys;

    public ResumeSearcherListAdapter(List<ResumeSearcher> data) {
        super(R.layout.resume_searcher_list_item, data);
        // Lookup lists are fetched once here; convert reads element 0 and the last element, so it
        // relies on both lists being non-empty.
        mWorkAges2 = SearcherDataProvider.getWorkAges2();
        mQualifications = SearcherDataProvider.getQualifications();
        mCitys = AppDataProvider.getInstance().getCities();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeSearcher item) {
        // setGone(id, true) makes the view visible and false hides it; in check mode the row's
        // click listener is removed so that taps do not open the searcher.
        if (isCheckMode) {
            helper.setGone(R.id.iv_searcher_check, true);
            helper.setGone(R.id.tv_modify_searcher, false);
            helper.setGone(R.id.iv_more, false);
            helper.getView(R.id.rv_search_totality).setOnClickListener(null);
            helper.getView(R.id.rv_search_totality).setClickable(false);
            if (item.getCheck()) {
                helper.setImageResource(R.id.iv_searcher_check, R.drawable.ic_app_list_item_check);
            } else {
                helper.setImageResource(R.id.iv_searcher_check, R.drawable.ic_app_list_item_no_check);
            }
        } else {
            helper.setGone(R.id.iv_searcher_check, false);
            helper.setGone(R.id.tv_modify_searcher, true);
            helper.setGone(R.id.iv_more, true);
            helper.addOnClickListener(R.id.rv_search_totality);
        }

        helper.setText(R.id.tv_searcher_name, item.getTitle());
        // An empty value or "0" means no city limit. Otherwise only the first id of a comma list
        // is named, so "12,34" shows the name for "12" alone.
        if (AppTextHelper.isEmpty(item.getWorkCity()) || item.getWorkCity() == null || "0".equals(item.getWorkCity())) {
            helper.setText(R.id.tv_work_city, "不限");
        } else {
            String[] workCitys = item.getWorkCity().split(",");
            String city = AppDataProvider.getInstance().getCityNamesByIds(mCitys, workCitys[0]);
            helper.setText(R.id.tv_work_city, city);
        }


        // Order matters: the full-range test must come first, or a range ending at the last entry
        // would be labelled "N years and above". For example, with low and high matching entries
        // named 3 and 5, no earlier branch applies and the label becomes "3-5年经验".
        if (mWorkAges2.get(0).getId().equals(item.getExprLow()) && mWorkAges2.get(mWorkAges2.size() - 1).getId().equals(item.getExprHigh())) {
            helper.setText(R.id.tv_work_age, "经验不限");
        } else if (mWorkAges2.get(0).getId().equals(item.getExprHigh())) {
            helper.setText(R.id.tv_work_age, "无经验");
        } else if (mWorkAges2.get(mWorkAges2.size() - 1).getId().equals(item.getExprHigh())) {
            String value = getWorkAgesValueByKey(item.getExprLow());
            helper.setText(R.id.tv_work_age, String.format("%s年以上经验", value));
        } else if (item.getExprLow().equals(item.getExprHigh())) {
            String value = getWorkAgesValueByKey(item.getExprLow());
            helper.setText(R.id.tv_work_age, String.format("%s年经验", value));
        } else {
            String valueLow = getWorkAgesValueByKey(item.getExprLow());
            String valueHigh = getWorkAgesValueByKey(item.getExprHigh());
            helper.setText(R.id.tv_work_age, String.format("%s-%s年经验", valueLow, valueHigh));
        }


        // "0" shows the no-limit label; any other value is shown as stored, without a lookup.
        if ("0".equals(item.getJobKind())) {
            helper.setText(R.id.tv_job_kind, "求职类型不限");
        } else {
            helper.setText(R.id.tv_job_kind, item.getJobKind());
        }


        // Same range logic as work age, except that a high value equal to the first entry shows a
        // fixed primary-school label instead of a looked-up name.
        if (mQualifications.get(0).getId().equals(item.getLearnLow()) && mQualifications.get(mQualifications.size() - 1).getId().equals(item.getLearnHigh())) {
            helper.setText(R.id.tv_qualification, "学历不限");
        } else if (mQualifications.get(0).getId().equals(item.getLearnHigh())) {
            helper.setText(R.id.tv_qualification, "小学");
        } else if (mQualifications.get(mQualifications.size() - 1).getId().equals(item.getLearnHigh())) {
            String value = getQualificationValueByKey(item.getLearnLow());
            helper.setText(R.id.tv_qualification, String.format("%s以上", value));
        } else if (item.getLearnHigh().equals(item.getLearnLow())) {
            String value = getQualificationValueByKey(item.getLearnLow());
            helper.setText(R.id.tv_qualification, value);
        } else {
            String valueLow = getQualificationValueByKey(item.getLearnLow());
            String valueHigh = getQualificationValueByKey(item.getLearnHigh());
            helper.setText(R.id.tv_qualification, String.format("%s-%s", valueLow, valueHigh));
        }


        // -1 shows a tap-here prompt, 0 suggests loosening the requirements, and any other count
        // is inserted into HTML that colors the number.
        if (item.getSearcherCount() != -1) {
            if (item.getSearcherCount() != 0) {
                helper.setText(R.id.tv_search_totality, Html.fromHtml(String.format("近一月共<font color='#FF9900'>%s</font>位人才在找此职位", item.getSearcherCount())));

            } else {
                helper.setText(R.id.tv_search_totality, "要求有点小高，减少条件试试");
            }
        } else {
            helper.setText(R.id.tv_search_totality, Html.fromHtml(String.format("要找这样的人才，点这里")));
        }
    }

    public boolean getCheckMode() {
        return isCheckMode;
    }

    /**
     * False for an empty list, so an empty screen never reports everything as checked.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        }
        for (ResumeSearcher searcher : getData()) {
            if (!searcher.getCheck()) {
                return false;
            }
        }
        return true;
    }

    public int getCheckCount() {
        int i = 0;
        for (ResumeSearcher item : getData()) {
            if (item.getCheck()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Joins the ids of checked items with commas in list order, so checked ids 3 and 7 give "3,7";
     * with none checked it returns an empty string.
     */
    public String getCheckIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List<ResumeSearcher> checkItems = new ArrayList<>();
        for (ResumeSearcher item : getData()) {
            if (item.getCheck()) {
                checkItems.add(item);
            }
        }
        if (!checkItems.isEmpty()) {
            for (int i = 0; i < checkItems.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(checkItems.get(i).getId());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(checkItems.get(i).getId());
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * setNewData swaps in the unchecked items and redraws the list.
     */
    public void deleteCheckIds() {
        List<ResumeSearcher> retainItems = new ArrayList<>();
        for (ResumeSearcher item : getData()) {
            if (!item.getCheck()) {
                retainItems.add(item);
            }
        }
        setNewData(retainItems);
    }


    /**
     * Only sets the flags; nothing is redrawn until the caller notifies the adapter.
     */
    public void changeCheckState(Boolean checkState) {
        for (ResumeSearcher item : getData()) {
            item.setCheck(checkState);
        }
    }

    public void setCheckMode(boolean checkMode) {
        isCheckMode = checkMode;
    }

    /**
     * 获取教育程度
     */
    public String getQualificationValueByKey(String key) {
        // Returns the name whose id matches the key, or the no-limit label when no entry matches.
        for (DataInfo listBean : mQualifications) {
            if (listBean.getId().equals(key)) {
                return listBean.getName();
            }
        }
        return "不限";
    }

    /**
     * 获取工作经验
     */
    public String getWorkAgesValueByKey(String key) {
        // Unlike the qualification lookup, an unmatched key yields an empty string, so the
        // formatted label keeps only its suffix.
        for (DataInfo listBean : mWorkAges2) {
            if (listBean.getId().equals(key)) {
                return listBean.getName();
            }
        }
        return "";
    }

}
