/*
 * Builds and shows a Material bottom sheet in one pass. A Builder collects a title, a list of
 * SheetData items, an item listener or a custom view, and show() creates the dialog, sets its
 * content and shows it. Without a custom view, buildList turns each item into a centred text row,
 * and a click on the row passes the dialog and the item to the listener. SheetData is the item
 * base type, so callers can subclass it to carry their own fields back through the listener.
 */
package cn.stzp.framework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zennovik.activity.R;

/**
 * Bottom sheet built by {@link Builder}: either a titled list of items, where a tap hands the
 * item to the {@link ItemListener} (the listener closes the sheet), or a custom view.
 */
public class AppBottomSheetDialog extends BottomSheetDialog {

    public AppBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * Receives the dialog as well as the item, so the implementation can dismiss it after a
     * choice.
     */
    public interface ItemListener<T> {
        void onItemClick(AppBottomSheetDialog dialog, T data);
    }

    /** One item of the list: its text, an optional icon (0: none) and the id the caller reads. */
    public static class SheetData implements Serializable {
        /**
         * Stays at 0 after the no-argument constructor unless the caller assigns it, since the
         * field is public.
         */
        public int frameworkSheetItemId;
        private String mName;
        private int mIconRes;

        public SheetData() {
        }

        public SheetData(String name, int iconRes, int id) {
            mName = name;
            mIconRes = iconRes;
            frameworkSheetItemId = id;
        }

        public String getName() {
            return mName;
        }

        public int getId() {
            return frameworkSheetItemId;
        }
    }

    public static class Builder<T extends SheetData> {
        private String mTitle;
        /**
         * The builder's own list: setData copies the given items into it, so later changes to the
         * caller's list do not reach the sheet.
         */
        private final List<T> mData = new ArrayList<>();
        private ItemListener<? extends T> mListener;
        private View mCustomView;

        /** A tap picks one item and reports it. */
        public Builder<T> single() {
            return this;
        }

        public Builder<T> title(String title) {
            mTitle = title;
            return this;
        }

        public Builder<T> setData(List<? extends T> data) {
            // Clearing first makes each setData call replace the items rather than append to them;
            // a null list leaves the sheet with no items.
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            return this;
        }

        @SafeVarargs
        public final Builder<T> setData(T... data) {
            return setData(Arrays.asList(data));
        }

        public Builder<T> listener(ItemListener<? extends T> listener) {
            mListener = listener;
            return this;
        }

        /** Shows this view instead of a list. */
        public Builder<T> custom(View view) {
            mCustomView = view;
            return this;
        }

        public AppBottomSheetDialog show(Context context) {
            AppBottomSheetDialog dialog = new AppBottomSheetDialog(context);
            // A custom view takes precedence over the list, so title, data and listener have no
            // effect once one is given.
            dialog.setContentView(mCustomView != null ? mCustomView : buildList(context, dialog));
            dialog.show();
            return dialog;
        }

        @SuppressWarnings("unchecked")
        private View buildList(Context context, final AppBottomSheetDialog dialog) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(ContextCompat.getColor(context, R.color.fw_dialog_bg));
            // 16dp converted to pixels and truncated: 32px at density 2.0, 24px at 1.5; icons get
            // half of it as their gap to the text.
            int padding = dp(context, 16);
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = row(context, mTitle, padding);
                title.setTextColor(ContextCompat.getColor(context, R.color.fw_dialog_cancel));
                title.setId(R.id.fw_sheet_title);
                list.addView(title);
            }
            for (final T item : mData) {
                TextView row = row(context, item.getName(), padding);
                row.setTextColor(ContextCompat.getColor(context, R.color.fw_dialog_title));
                // The cast is needed because a private field of SheetData cannot be reached
                // through the type variable T.
                int iconRes = ((SheetData) item).mIconRes;
                if (iconRes != 0) {
                    row.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                    row.setCompoundDrawablePadding(padding / 2);
                }
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the row is clicked, so it can be set on the
                        // builder after show(); the unchecked cast assumes the listener accepts
                        // every item given to setData.
                        if (mListener != null) {
                            ((ItemListener<T>) mListener).onItemClick(dialog, item);
                        }
                    }
                });
                list.addView(row);
            }
            return list;
        }

        private static TextView row(Context context, String text, int padding) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            return view;
        }

        private static int dp(Context context, int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
