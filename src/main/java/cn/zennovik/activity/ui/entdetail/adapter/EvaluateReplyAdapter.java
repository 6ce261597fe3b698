/*
 * Binds the replies under a review. mSn holds the sn of one author to mark, set before binding.
 * Replies by that author get an identity tag, and when mIsAnonymous is set they show a default
 * male face and "匿名用户". Other replies use their own avatar, with a company, female or male
 * placeholder chosen from snType and sex. When a reply has nested replies, only the first is
 * shown, with its author name and content, together with a total count line.
 */
package cn.zennovik.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entdetail.bean.EvaluateReply;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateReplyAdapter extends BaseQuickAdapter<EvaluateReply, BaseViewHolder> {

    /**
     * Sn of the author whose replies are tagged; while it is null no reply's sn equals it, so
     * every row takes the plain branch.
     */
    public String mSn;
    /**
     * Read only for replies whose sn matches mSn, including the first nested reply's name.
     */
    public boolean mIsAnonymous;

    public void setSn(String sn) {
        mSn = sn;
    }

    public void setAnonymous(boolean isAnonymous) {
        mIsAnonymous = isAnonymous;
    }

    public EvaluateReplyAdapter(List<EvaluateReply> data) {
        super(R.layout.evaluate_detail_reply_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateReply item) {
        ImageView mIvEmployeePortrait = helper.getView(R.id.iv_employee_portrait);
        int defaultAvatar = R.drawable.ic_app_default_female_face;

        // Only the matching author gets the identity tag, whether or not they are anonymous.
        if (item.getSn().equals(mSn)) {
            if (mIsAnonymous) {
                // Anonymous replies ignore the reply's own avatar and always load the default male
                // face.
                GlideApp.with(mContext)
                        .load(R.drawable.ic_app_default_male_face)
                        .placeholder(R.drawable.ic_app_default_male_face)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvEmployeePortrait);
                helper.setText(R.id.tv_employee_name, "匿名用户");
                helper.setVisible(R.id.tv_evaluate_identity, true);
            } else {
                // Any non-zero snType uses the company logo placeholder; snType 0 uses the female
                // face when sex is 2, otherwise the male face.
                if (item.getSnType() != 0) {
                    defaultAvatar = R.drawable.ic_app_default_ent_logo;
                } else {
                    defaultAvatar = 2 == item.getSex() ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
                }
                GlideApp.with(mContext)
                        .load(item.getAvatar())
                        .placeholder(defaultAvatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvEmployeePortrait);
                helper.setText(R.id.tv_employee_name, item.getName());
                helper.setVisible(R.id.tv_evaluate_identity, true);
            }
        } else {
            if (item.getSnType() != 0) {
                defaultAvatar = R.drawable.ic_app_default_ent_logo;
            } else {
                defaultAvatar = 2 == item.getSex() ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
            }
            GlideApp.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(defaultAvatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvEmployeePortrait);
            helper.setText(R.id.tv_employee_name, item.getName());
            helper.setVisible(R.id.tv_evaluate_identity, false);
        }
        helper.setText(R.id.tv_replytime, item.getAddDate());
        helper.setText(R.id.tv_evaluate_reply, item.getContent());

        helper.addOnClickListener(R.id.ll_evaluate_detail_reply_item);
        helper.addOnClickListener(R.id.ll_action_reply);
        helper.addOnClickListener(R.id.iv_employee_portrait);

        // Only the first nested reply is shown. The count comes from getRateCount, not the list
        // size, so a reply with 3 rates shows "共3条回复>".
        if (!AppCollectionHelper.isEmpty(item.getRateList())) {
            // 显示评论的回复
            helper.setGone(R.id.ll_evaluate_reply_reply_wrapper, true);
            // The nested reply follows the same anonymity rule: it shows "匿名用户" only when its
            // author matches mSn and mIsAnonymous is set.
            if (item.getRateList().get(0).getSn().equals(mSn)) {
                if (mIsAnonymous) {
                    helper.setText(R.id.tv_evaluate_reply_reply_username, "匿名用户：");
                } else {
                    helper.setText(R.id.tv_evaluate_reply_reply_username, String.format("%s：", item.getRateList().get(0).getName()));
                }
            } else {
                helper.setText(R.id.tv_evaluate_reply_reply_username, String.format("%s：", item.getRateList().get(0).getName()));
            }
            helper.setText(R.id.tv_evaluate_reply_reply_content, item.getRateList().get(0).getContent());
            helper.setText(R.id.tv_evaluate_reply_reply_count, String.format("共%s条回复>", String.valueOf(item.getRateCount())));
        } else {
            // 隐藏评论的回复
            helper.setGone(R.id.ll_evaluate_reply_reply_wrapper, false);
        }


    }
}
