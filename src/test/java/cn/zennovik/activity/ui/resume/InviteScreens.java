package cn.zennovik.activity.ui.resume;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.SearchScreens;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Invitation, received-resume and interview screens in tests (on top of SearchScreens: login, waiting, rows). */
final class InviteScreens {
    private InviteScreens() {
    }

    /** The n-th (from 0) fragment of a type a screen holds (tabs of one class come in tab order). */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, int n) {
        List<F> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found.add((F) f);
        return found.get(n);
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.fw_recycler_view);
    }

    /** The data items of a list that are of one type (BaseQuickAdapter lists mix rows and headers). */
    static <T> List<T> items(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }

    /** The adapter position of the first data item passing {@code test} (headers counted). */
    static <T> int position(RecyclerView list, Class<T> type, java.util.function.Predicate<T> test) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (type.isInstance(data.get(i)) && test.test(type.cast(data.get(i)))) return i + adapter.getHeaderLayoutCount();
        }
        throw new AssertionError("no such row");
    }

    /** The one row of a server table. */
    static Map<String, Object> only(String table) {
        List<Map<String, Object>> rows = SearchScreens.rows(table);
        org.junit.Assert.assertEquals(table, 1, rows.size());
        return rows.get(0);
    }

    /** Numbers from Gson come back as doubles: 7001.0 reads "7001". */
    static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** The view with this id that has a click listener (a screen may hold several views of one id). */
    static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view to click", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps a day on a calendar (paging forward to its month first). */
    static void tapDay(BaseCalendar calendar, LocalDate day) {
        String month = String.format("%d-%02d", day.getYear(), day.getMonthValue());
        ViewGroup header = (ViewGroup) calendar.getChildAt(0);
        for (int i = 0; i < 3 && !month.equals(((android.widget.TextView) header.getChildAt(1)).getText().toString()); i++) {
            header.getChildAt(2).performClick();
        }
        LocalDate first = day.withDayOfMonth(1);
        LocalDate firstCell = first.minusDays(first.getDayOfWeek().getValue() % 7);
        int index = (int) ChronoUnit.DAYS.between(firstCell, day);
        ViewGroup grid = (ViewGroup) calendar.getChildAt(2);
        ((ViewGroup) grid.getChildAt(index / 7)).getChildAt(index % 7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
