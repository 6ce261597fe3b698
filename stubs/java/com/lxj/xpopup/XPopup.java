// Replacement for XPopup 2.x (XPopup and XPopup.Builder), written for this project.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** Entry point: new XPopup.Builder(context) sets options and makes the popup to show. */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        /** Gives this builder's options to the app's own popup. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A centred dialog with a title (left out when empty), the content, and cancel / confirm
         * buttons (cancel left out when isHideCancel). A button closes the dialog after calling
         * its listener.
         */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopup(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /** A confirm dialog with a text field; confirm hands the typed text to the listener. */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener inputConfirmListener) {
            return asCustom(new InputConfirmPopup(context, title, content, inputConfirmListener));
        }

        /** A centred list; tapping a row calls the listener with its index and text, then closes. */
        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCustom(new CenterListPopup(context, title, data, selectListener));
        }
    }

    // ---- the built-in popups, made in code ----

    private abstract static class CodePopup extends CenterPopupView {
        final float density;

        CodePopup(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected int getPopupWidth() {
            return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }

        LinearLayout panel() {
            LinearLayout panel = new LinearLayout(getContext());
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(12 * density);
            panel.setBackground(bg);
            int p = (int) (16 * density);
            panel.setPadding(p, p, p, (int) (8 * density));
            return panel;
        }

        TextView text(CharSequence s, float sp, int color) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            return tv;
        }

        void addTitle(LinearLayout panel, CharSequence title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            TextView tv = text(title, 17, Color.parseColor("#222222"));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setGravity(Gravity.CENTER);
            panel.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons(LinearLayout panel) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.END);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (12 * density);
            panel.addView(row, lp);
            return row;
        }

        TextView button(LinearLayout row, CharSequence label, int color) {
            TextView tv = text(label, 16, color);
            int p = (int) (12 * density);
            tv.setPadding(p, p, p, p);
            row.addView(tv);
            return tv;
        }
    }

    private static final class ConfirmPopup extends CodePopup {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence cancelText;
        private final CharSequence confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
            this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected View createImplView(ViewGroup frame) {
            LinearLayout panel = panel();
            addTitle(panel, title);
            TextView contentView = text(content, 15, Color.parseColor("#555555"));
            // Links (clickable spans) in the content answer taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (10 * density);
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(contentView);
            panel.addView(scroll, lp);
            LinearLayout row = buttons(panel);
            if (!hideCancel) {
                button(row, cancelText, Color.parseColor("#666666")).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                        dismiss();
                    }
                });
            }
            button(row, confirmText, Color.parseColor("#1677FF")).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dismiss();
                }
            });
            return panel;
        }
    }

    private static final class InputConfirmPopup extends CodePopup {
        private final CharSequence title;
        private final CharSequence content;
        private final OnInputConfirmListener listener;

        InputConfirmPopup(Context context, CharSequence title, CharSequence content, OnInputConfirmListener listener) {
            super(context);
            this.title = title;
            this.content = content;
            this.listener = listener;
        }

        @Override
        protected View createImplView(ViewGroup frame) {
            LinearLayout panel = panel();
            addTitle(panel, title);
            // Here the content text is only the field's hint, unlike XPopup, whose input dialog
            // shows the content as the message text above the field.
            final EditText input = new EditText(getContext());
            // The content text is the prompt of the field.
            input.setHint(content);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (10 * density);
            panel.addView(input, lp);
            LinearLayout row = buttons(panel);
            button(row, "取消", Color.parseColor("#666666")).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            button(row, "确定", Color.parseColor("#1677FF")).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(input.getText().toString().trim());
                    }
                    dismiss();
                }
            });
            return panel;
        }
    }

    private static final class CenterListPopup extends CodePopup {
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener listener;

        CenterListPopup(Context context, CharSequence title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected View createImplView(ViewGroup frame) {
            LinearLayout panel = panel();
            addTitle(panel, title);
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = text(data[i], 16, Color.parseColor("#222222"));
                row.setGravity(Gravity.CENTER);
                int p = (int) (12 * density);
                row.setPadding(p, p, p, p);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                        dismiss();
                    }
                });
                list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(list);
            panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return panel;
        }
    }
}
