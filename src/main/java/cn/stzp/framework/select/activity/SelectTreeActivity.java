/*
 * Holds the picking logic shared by the picker screens, while subclasses supply the tree, the
 * limit, the texts and deliver. onCreate indexes every node's parent, restores earlier picks,
 * chooses the open first- and second-level nodes and wires the buttons. Each tap then goes through
 * onNodeClick, which either opens a node or hands it to pick. Every change ends in refresh, which
 * rebuilds columns 2 and 3 from mCurrent1 and mCurrent2. finishWith passes a copy of the picks to
 * deliver and closes the screen.
 */
package cn.stzp.framework.select.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.zennovik.activity.R;

/**
 * Picker over a tree of up to three levels, shown as three columns: tapping a node with children
 * opens them in the next column, tapping a leaf picks it. With a limit of 1 the first pick returns
 * at once; otherwise taps toggle picks (a node and its own parent or children are never picked
 * together) up to the limit, and the confirm button returns them. Back returns nothing.
 */
abstract class SelectTreeActivity<N> extends AppCompatActivity {
    final ArrayList<N> mPicked = new ArrayList<>();
    /**
     * Child-to-parent links are built once in onCreate and keyed by instance, so two equal-looking
     * nodes in different branches keep their own parents. Roots have no entry, which is where path
     * stops.
     */
    private final Map<N, N> mParents = new IdentityHashMap<>();
    /**
     * These are the open nodes of the first and second columns; refresh rebuilds the second and
     * third columns from them.
     */
    private N mCurrent1;
    private N mCurrent2;
    private int mMaxCount;
    private Column mColumn1;
    private Column mColumn2;
    private Column mColumn3;
    private TextView mTvPicked;

    abstract List<N> roots();

    abstract List<N> children(N node);

    abstract String code(N node);

    abstract String name(N node);

    abstract String titleText();

    /** How many nodes may be picked; 1 returns at the first pick. */
    abstract int maxCount();

    /** Codes picked before (comma-separated), or null. */
    abstract String initialCodes();

    /** Sets the result from the picked nodes; the activity then finishes. */
    abstract void deliver(List<N> picked);

    /** Code of the node to open on when nothing was picked before. */
    String openCode() {
        return null;
    }

    /** Whether a node with children may be picked as a whole (first row of its children's column). */
    boolean parentPickable() {
        return false;
    }

    /** Toast when the limit is reached, with the limit as %d. */
    String limitText() {
        return "最多选择%d个";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fw_select_tree_activity);
        ((TextView) findViewById(R.id.fw_select_title)).setText(titleText());
        mTvPicked = findViewById(R.id.fw_select_picked);
        // A limit of zero or below counts as 1, which makes this a single picker.
        mMaxCount = Math.max(1, maxCount());
        List<N> roots = roots();
        for (N root : roots) {
            indexParents(root);
        }
        mColumn1 = new Column(R.id.fw_select_col1);
        mColumn2 = new Column(R.id.fw_select_col2);
        mColumn3 = new Column(R.id.fw_select_col3);
        mColumn1.mItems = roots;

        N open = null;
        // Unknown codes, repeats and codes past the limit are dropped: the codes "a,a,b,c" with a
        // limit of 2 keep only the nodes of a and b.
        if (initialCodes() != null) {
            for (String code : initialCodes().split(",")) {
                N node = find(roots, code.trim());
                if (node != null && !mPicked.contains(node) && mPicked.size() < mMaxCount) {
                    mPicked.add(node);
                }
            }
        }
        if (!mPicked.isEmpty()) {
            open = mPicked.get(0);
        } else if (openCode() != null) {
            open = find(roots, openCode());
        }
        // A single picker clears the restored pick only after it has chosen where to open, so the
        // screen opens on the earlier choice but marks nothing as picked.
        if (mMaxCount == 1) {
            mPicked.clear();
        }
        // With no earlier pick and no open code, the first root is opened; an empty tree opens
        // nothing and leaves mCurrent1 null.
        if (open != null) {
            openOn(open);
        } else if (!roots.isEmpty()) {
            openOn(roots.get(0));
        }

        findViewById(R.id.fw_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        View confirm = findViewById(R.id.fw_select_confirm);
        confirm.setVisibility(mMaxCount > 1 ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(mPicked);
            }
        });
        refresh();
    }

    private void indexParents(N node) {
        for (N child : children(node)) {
            mParents.put(child, node);
            indexParents(child);
        }
    }

    private N find(List<N> nodes, String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        for (N node : nodes) {
            if (code.equals(code(node))) {
                return node;
            }
            N found = find(children(node), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The node's ancestors from the root down, then the node itself. */
    List<N> path(N node) {
        ArrayList<N> path = new ArrayList<>();
        // Example: a district D of city C in province P gives P, C, D; a root gives a list of one.
        for (N n = node; n != null; n = mParents.get(n)) {
            path.add(n);
        }
        Collections.reverse(path);
        return path;
    }

    private void openOn(N node) {
        List<N> path = path(node);
        mCurrent1 = path.get(0);
        List<N> level2 = children(mCurrent1);
        // A root yields its first child as the open second-level node, or null when it has none; a
        // deeper node yields its second-level ancestor.
        mCurrent2 = path.size() > 1 ? path.get(1) : (level2.isEmpty() ? null : level2.get(0));
    }

    private void refresh() {
        mColumn2.mItems = mCurrent1 == null ? Collections.<N>emptyList() : children(mCurrent1);
        ArrayList<N> third = new ArrayList<>();
        // The third column lists something only when the open second-level node has children. When
        // parentPickable is true, that node itself comes first, so tapping it picks the whole
        // node.
        if (mCurrent2 != null && !children(mCurrent2).isEmpty()) {
            if (parentPickable()) {
                third.add(mCurrent2);
            }
            third.addAll(children(mCurrent2));
        }
        mColumn3.mItems = third;
        mColumn2.mList.setVisibility(mColumn2.mItems.isEmpty() ? View.GONE : View.VISIBLE);
        mColumn3.mList.setVisibility(third.isEmpty() ? View.GONE : View.VISIBLE);
        mColumn1.notifyDataSetChanged();
        mColumn2.notifyDataSetChanged();
        mColumn3.notifyDataSetChanged();
        if (mMaxCount > 1) {
            ArrayList<String> names = new ArrayList<>();
            for (N node : mPicked) {
                names.add(name(node));
            }
            mTvPicked.setVisibility(View.VISIBLE);
            // Example: with two of five picked, the line shows ( 2/5 ) followed by both names
            // joined with 、.
            mTvPicked.setText(String.format(Locale.US, "已选择 ( %d/%d )：%s", mPicked.size(), mMaxCount,
                    TextUtils.join("、", names)));
        }
    }

    private void onNodeClick(Column column, N node) {
        // A node with children opens in columns 1 and 2; a childless node there is picked, and so
        // is every row of column 3, including the parent row.
        if (column == mColumn1 && !children(node).isEmpty()) {
            mCurrent1 = node;
            List<N> level2 = children(node);
            mCurrent2 = level2.get(0);
            refresh();
        } else if (column == mColumn2 && !children(node).isEmpty()) {
            mCurrent2 = node;
            refresh();
        } else {
            pick(node);
        }
    }

    private void pick(N node) {
        if (mMaxCount == 1) {
            finishWith(Collections.singletonList(node));
            return;
        }
        // Tapping a picked node unpicks it; this toggle runs before the limit check, so unpicking
        // works even when the limit is reached.
        if (mPicked.remove(node)) {
            refresh();
            return;
        }
        List<N> path = path(node);
        // This drops any picked ancestors and descendants of the node, walking backwards so the
        // indices stay valid while removing. Example: district D is picked and its city C is then
        // tapped as a whole; D goes, then C is added.
        for (int i = mPicked.size() - 1; i >= 0; i--) {
            N picked = mPicked.get(i);
            if (path.contains(picked) || path(picked).contains(node)) {
                mPicked.remove(i);
            }
        }
        // The limit is checked after those removals, so replacing children with their parent
        // succeeds even at the limit.
        if (mPicked.size() >= mMaxCount) {
            Toast.makeText(this, String.format(Locale.US, limitText(), mMaxCount), Toast.LENGTH_SHORT).show();
        } else {
            mPicked.add(node);
        }
        refresh();
    }

    private void finishWith(List<N> picked) {
        // deliver gets a fresh list it may keep or change without touching mPicked; the
        // single-pick path passes an immutable singleton, which is copied the same way.
        deliver(new ArrayList<>(picked));
        finish();
    }

    static <T> String join(List<T> values) {
        return TextUtils.join(",", values);
    }

    /** One column: a list whose rows are activated when open (columns 1 and 2) or picked. */
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        final ListView mList;
        List<N> mItems = Collections.emptyList();

        Column(int listId) {
            mList = findViewById(listId);
            mList.setAdapter(this);
            mList.setOnItemClickListener(this);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public N getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through convertView, so the activated state is set on every call,
            // both on and off.
            TextView row = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.fw_select_item, parent, false));
            N node = getItem(position);
            row.setText(name(node));
            // Column 3 has no open node; its rows light up only when picked.
            boolean open = (this == mColumn1 && node == mCurrent1) || (this == mColumn2 && node == mCurrent2);
            row.setActivated(open || mPicked.contains(node));
            return row;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onNodeClick(this, getItem(position));
        }
    }
}
