/*
 * Fills one item_tong_dao_zhong_ren row for each SamePerson entry: a round photo, the person's
 * name and the job type.
 */
package cn.zennovik.activity.ui.home.home.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.TopicBaGuaSamePersonBean;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobSamplePersonAdapter extends BaseQuickAdapter<TopicBaGuaSamePersonBean.SamePerson, BaseViewHolder> {
    public JobSamplePersonAdapter(List<TopicBaGuaSamePersonBean.SamePerson> data) {
        super(R.layout.item_tong_dao_zhong_ren, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBaGuaSamePersonBean.SamePerson item) {
        ImageView iv_show_user_photo = helper.getView(R.id.iv_show_user_photo);
        // Every person gets the male default face as placeholder, because no sex value is read
        // here. CircleCrop crops the loaded photo to a circle.
        GlideApp.with(mContext)
                .load(item.getUserPhoto())
                .placeholder(R.drawable.ic_app_default_male_face)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_show_user_photo);

        helper.setText(R.id.tv_show_user_name, item.getUserName());
        helper.setText(R.id.tv_show_user_job, item.getJobType());
    }
}
