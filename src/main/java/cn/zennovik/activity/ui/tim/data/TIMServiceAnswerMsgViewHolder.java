/*
 * Renders a service-answer message as a vertical run of images and link-aware text views built at
 * bind time. layoutViews parses the message's content into TIMServiceAnswerMessageData, clears the
 * container, then adds one view per part in order. Images are sized from their cached file when
 * one exists, and a tap opens a preview of every image in the answer. In text, each <a> element is
 * replaced by its title and made clickable. A link tap opens an in-app screen, posts a
 * customer-service event, or opens a web page, depending on the anchor's attributes.
 */
package cn.zennovik.activity.ui.tim.data;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.AppJumpHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.GlideCacheHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.widget.gson.GsonConvert;
import cn.stzp.framework.widget.media.BitmapDecoder;
import cn.stzp.framework.widget.media.ImageHelper;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TIMServiceAnswerMsgViewHolder extends MessageItemHolder {

    public TIMServiceAnswerMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base class lays out the shared row parts first; only the answer container is filled
        // here.
        super.layoutViews(msg, position);
        if (msg instanceof TIMServiceAnswerMsg) {
            String content = ((TIMServiceAnswerMsg) msg).content;
            // Empty content, such as after a failed parse in TIMServiceAnswerMsg, stops here
            // before the container is touched.
            if (AppTextHelper.isEmpty(content)) {
                return;
            }
            LinearLayout llServiceAnswerContainer = itemView.findViewById(R.id.ll_service_answer_container);
            // Rows are recycled, so views from the previous answer are removed before this one is
            // built.
            llServiceAnswerContainer.removeAllViews();
            TIMServiceAnswerMessageData messageData = GsonConvert.fromJson(content, TIMServiceAnswerMessageData.class);
            for (TIMServiceAnswerMessageData.AnswerExt ext : messageData.getExtList()) {
                if (ext.mIsImg) {
                    // Image parts with an empty URL add nothing to the container.
                    if (!AppTextHelper.isEmpty(ext.getImg())) {
                        ImageView imgView = new ImageView(itemView.getContext());
                        File file = GlideCacheHelper.getCacheFile2(itemView.getContext(), ext.getImg());
                        // With a cached file, its decoded bounds are scaled by ImageHelper between
                        // this context's max and min edge and set on the view before loading.
                        // Without one, the view keeps the container's default layout params and
                        // Glide loads the image unscaled.
                        if (file != null && file.exists()) {
                            //当前大小
                            int[] imageSize = BitmapDecoder.decodeBound(file);
                            ImageHelper.ImageSize size = ImageHelper.getThumbnailDisplaySize(imageSize[0], imageSize[1], ImageHelper.getImageMaxEdge(itemView.getContext()), ImageHelper.getImageMinEdge(itemView.getContext()));
                            UIHelper.setLayoutParams(size.width, size.height, imgView);
                            Glide.with(itemView.getContext()).load(ext.getImg()).into(imgView);
                        } else {
                            Glide.with(itemView.getContext()).load(ext.getImg()).into(imgView);
                        }
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Collects the non-empty image URLs of the whole answer in order,
                                // so the preview can page through all of them.
                                ArrayList<String> images = new ArrayList<String>();
                                for (TIMServiceAnswerMessageData.AnswerExt ext : messageData.getExtList()) {
                                    if (ext.isImg() && !TextUtils.isEmpty(ext.getImg())) {
                                        images.add(ext.getImg());
                                    }
                                }
                                // Here ext is again the tapped part, because the loop variable of
                                // the same name ends with the loop above. If a URL repeats, the
                                // last match wins: for [A, B, A] and a tap on A, index is 2.
                                int index = 0;
                                for (int i = 0; i < images.size(); i++) {
                                    if (images.get(i).equals(ext.getImg())) {
                                        index = i;
                                    }
                                }
                                // Opens the preview at that index, with drag-to-close and a close
                                // button.
                                ImagePreview.getInstance()
                                        .setContext(itemView.getContext())
                                        .setIndex(index)
                                        .setImageList(images)
                                        .setEnableDragClose(true)
                                        .setShowCloseButton(true)
                                        .start();
                            }
                        });
                        llServiceAnswerContainer.addView(imgView);
                    }
                } else {
                    TextView textView = new TextView(itemView.getContext());
                    // Line height is 1.3 times normal, with 6 pixels of padding above and below.
                    textView.setLineSpacing(0f, 1.3f);
                    textView.setPadding(0, 6, 0, 6);
                    // Matches each <a ...>...</a> element lazily and across line breaks, so two
                    // links in one text are found separately.
                    Pattern p = Pattern.compile("(<a(.|\\n)*?</a>)");
                    Matcher m1 = p.matcher(ext.getText());
                    SpannableStringBuilder ss = new SpannableStringBuilder(ext.getText());
                    while (m1.find()) {
                        String old = m1.group();
                        // title is the text between the opening tag's '>' and '</a>'. If the loop
                        // below finds more than one match, the last is kept.
                        Pattern p1 = Pattern.compile("(?<=>)(.|\\n)*?(?=</a>)");
                        Matcher m2 = p1.matcher(old);
                        String title = "";
                        while (m2.find()) {
                            title = m2.group();
                        }
                        // action and isapp are read from their quoted values. A missing attribute
                        // leaves an empty string.
                        Pattern p2 = Pattern.compile("(?<=action=\")(.|\\n)*?(?=\")");
                        Matcher m3 = p2.matcher(old);
                        String tagName = "";
                        while (m3.find()) {
                            tagName = m3.group();
                        }
                        Pattern p5 = Pattern.compile("(?<=isapp=\")(.|\\n)*?(?=\")");
                        Matcher m5 = p5.matcher(old);
                        String isapp = "";
                        while (m5.find()) {
                            isapp = m5.group();
                        }
                        // The leading space in " url=" keeps this from matching inside another
                        // attribute whose name ends in url.
                        Pattern p3 = Pattern.compile("(?<= url=\")(.|\\n)*?(?=\")");
                        Matcher m4 = p3.matcher(old);
                        String url = "";
                        while (m4.find()) {
                            url = m4.group();
                        }
                        // An anchor with no title stays in the text as raw markup and gets no
                        // span.
                        if (!AppTextHelper.isEmpty(title)) {
                            // position in the builder, which already has earlier links replaced
                            int start = ss.toString().indexOf(old);
                            // For "See <a action="x" isapp="1">here</a> now", start is 4 and end
                            // is 8 once the anchor becomes "here". A second identical anchor is
                            // found on the next pass, because the first copy is already replaced.
                            ss.replace(start, start + old.length(), title);
                            int end = start + title.length();
                            String finalIsapp = isapp;
                            String finalTagName = tagName;
                            String finalUrl = url;
                            ss.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // isapp "1" marks an in-app target. "toCustomer" posts an
                                    // empty event on the "tim_service_customer" bus channel, and
                                    // any other action goes to AppJumpHelper. Every other isapp
                                    // value opens url in the share web view.
                                    if ("1".equals(finalIsapp)) {
                                        if ("toCustomer".equals(finalTagName)) {
                                            LiveEventBus.get("tim_service_customer").post("");
                                        } else {
                                            AppJumpHelper.jumpToActivity(itemView.getContext(), finalTagName);
                                        }
                                    } else {
                                        AppWebViewParams params = new AppWebViewParams();
                                        params.setJumpUrl(finalUrl);
                                        AppShareWebViewActivity.show(itemView.getContext(), params);
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // Uses the theme's link color with no underline. The
                                    // ForegroundColorSpan below also colors the same range with
                                    // app_primary_color.
                                    ds.setColor(ds.linkColor);
                                    ds.setUnderlineText(false);
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.app_primary_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // LinkMovementMethod lets the ClickableSpans receive taps. It is set only
                        // when at least one anchor was matched.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    textView.setText(ss);
                    // Each text part is WRAP_CONTENT wide and MATCH_PARENT tall in the container.
                    llServiceAnswerContainer.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
    }

    @Override
    public int getVariableLayout() {
        // This layout supplies ll_service_answer_container, which layoutViews fills.
        return R.layout.im_chat_item_service_answer_msg;
    }
}
