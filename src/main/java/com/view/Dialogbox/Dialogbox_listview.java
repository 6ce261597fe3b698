/*
 * Builds and shows a plain Dialog with an optional title and a ListView of strings, configured
 * through chained setters before show(). Each call to show() creates a new dialog and inflates a
 * fresh layout from the current title, list and callback. A row tap passes the row's position and
 * that dialog to the callback, which has to dismiss it. After showing, the window is sized to 80%
 * of the display width.
 */
package com.view.Dialogbox;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zennovik.activity.R;

/**
 * List box: a title and a list of texts; a tap hands the row's position and the dialog to the
 * callback, which closes it.
 */
public class Dialogbox_listview {
    private final Context mContext;
    private String mTitle;
    /**
     * Never null, because setList swaps null for an empty list; an absent list therefore gives an
     * empty ListView.
     */
    private List<String> mList = new ArrayList<>();
    private OnCallback mOnCallback;

    private Dialogbox_listview(Context context) {
        mContext = context;
    }

    public static Dialogbox_listview newInstance(Context context) {
        return new Dialogbox_listview(context);
    }

    public Dialogbox_listview setTitle(String title) {
        mTitle = title;
        return this;
    }

    public Dialogbox_listview setList(List<String> list) {
        // The given list is stored, not copied.
        mList = list == null ? new ArrayList<String>() : list;
        return this;
    }

    public Dialogbox_listview setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext, R.style.FwDialog);
        View view = View.inflate(mContext, R.layout.fw_dialogbox_list, null);
        TextView title = view.findViewById(R.id.fw_dialog_title);
        title.setText(mTitle);
        // A null title hides the title view entirely; an empty string still shows it.
        title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        ListView listView = view.findViewById(R.id.fw_dialogbox_list);
        listView.setAdapter(new ArrayAdapter<>(mContext, R.layout.fw_select_item, mList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Without a callback, row taps do nothing and the dialog stays open.
                if (mOnCallback != null) {
                    DialogObject object = new DialogObject();
                    object.position = position;
                    object.dialog = dialog;
                    mOnCallback.callback(object);
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
        if (dialog.getWindow() != null) {
            // Width is 80% of the display, truncated to an int: a 1080 px wide display gives 864
            // px. The height wraps the content.
            dialog.getWindow().setLayout((int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnCallback {
        void callback(DialogObject obj);
    }

    /** What the callback gets: the tapped position and the dialog. */
    public static class DialogObject {
        public int position;
        public Dialog dialog;
    }
}
