/*
 * Shows saved search subscriptions. Each row's Content holds JSON that is parsed into
 * EntRequestParams. From that, the keyword fills the title and a summary of city, education range
 * and experience range fills tv_content. The remove view is registered as a child click target, so
 * clicks reach the adapter's child-click listener.
 */
package cn.zennovik.activity.ui.search.adapter;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.bean.SearchRss;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SearchRssAdapter extends BaseQuickAdapter<SearchRss, BaseViewHolder> {

    public SearchRssAdapter(List<SearchRss> data) {
        super(R.layout.search_rss_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchRss item) {
        // Logs the whole item as JSON at error level each time a row is bound.
        XLog.e(GsonConvert.toJson(item));
        try {
            EntRequestParams params = (EntRequestParams) GsonConvert.fromJson(item.getContent(), new TypeToken<EntRequestParams>() {
            }.getType());
            holder.setText(R.id.tv_job_name, params.getKeyWord());
            holder.addOnClickListener(R.id.ll_action_remove_rss);
            StringBuilder content = new StringBuilder();
            content.append(params.getWorkCityName());
            // Adds the separator only if the city was non-empty. For example, city "A" gives "A丨",
            // and an empty city leaves the line starting with the education range.
            if (!AppTextHelper.isEmpty(content.toString())) {
                content.append("丨");
            }
            // Education and experience ids are mapped to names through SearcherDataProvider, which
            // gives a text like "A丨X-Y\n丨M-N\n". The experience line always starts with the
            // separator.
            content.append(SearcherDataProvider.getMinQualificationValueById(params.getLearnLow()).getName() + "-" +
                    SearcherDataProvider.getMaxQualificationValueById(params.getLearnHigh()).getName() + "\n");
            content.append("丨" +
                    SearcherDataProvider.getMinWorkAgeById(params.getExprLow()).getName() + "-" +
                    SearcherDataProvider.getMaxWorkAgeById(params.getExprHigh()).getName() + "\n");
            holder.setText(R.id.tv_content, content.toString());
        } catch (Exception e) {

        }
    }
}
