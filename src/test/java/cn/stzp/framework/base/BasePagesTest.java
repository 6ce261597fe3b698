/*
 * Robolectric tests that start real activities of the app, take the base fragment each one hosts
 * in fl_container, and drive it by setting values on its view model's LiveData. They then check
 * the page-state view, title bar, list, dialog and whether the activity is finishing. settle() and
 * waitFor() keep running the main looper until the page's own request has answered, so that it
 * cannot later overwrite the states a test sets. The last test drives the blank-field edit
 * activity through an intent extra and checks its toast and result intent.
 */
package cn.stzp.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.view.MultiplePageView;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.DepartmentAddActivity;
import cn.zennovik.activity.activity.DepartmentListAcitvity;
import cn.zennovik.activity.activity.DepartmentViewModel;
import cn.zennovik.activity.data.bean.Department;
import cn.zennovik.activity.ui.vip.VipUseHistoryActivity;
import cn.zennovik.activity.ui.vip.VipViewModel;
import cn.zennovik.activity.ui.vip.data.VipUseHistoryData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base pages driven through real screens of the app: the department list (a list page
 * without refresh), adding a department (a detail page) and the VIP use history (a list page
 * with pull-to-refresh and load-more). Page states are posted on the screens' real view models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BasePagesTest {

    @Test
    public void listPageShowsItsTitleAndTheStatesItsViewModelPosts() {
        // setup() takes the activity through create, start, resume and visible. shownPage then
        // idles the looper before looking up the fragment.
        FragmentActivity activity = Robolectric.buildActivity(DepartmentListAcitvity.class).setup().get();
        BaseRvListNoRefreshAndMoreFragment<?> page = shownPage(activity);
        DepartmentViewModel viewModel = (DepartmentViewModel) page.mViewModel;
        // Without this, the page's own request could post a state later and overwrite the states
        // set below.
        settle(viewModel);

        // The white title bar: the add button of the page is shown on its right.
        assertNotNull(page.mRoot.findViewById(R.id.v_title_line));
        assertEquals(View.VISIBLE, page.mRightTitle.getVisibility());

        MultiplePageView states = page.mMultiplePageView;
        // setValue on the main thread dispatches synchronously to active observers, so the view
        // has already switched when it returns and no idle is needed between these asserts.
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
        assertEquals(MultiplePageView.STATUS_LOADING, states.getViewStatus());
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_EMPTY);
        assertEquals(MultiplePageView.STATUS_EMPTY, states.getViewStatus());
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_ERROR);
        assertEquals(MultiplePageView.STATUS_ERROR, states.getViewStatus());
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_NET_ERROR);
        assertEquals(MultiplePageView.STATUS_NO_NETWORK, states.getViewStatus());

        ArrayList<Department> departments = new ArrayList<>();
        departments.add(department("1", "Sales"));
        departments.add(department("2", "Finance"));
        viewModel.getDepartInfoLiveData().setValue(departments);
        // The data is posted before TYPE_SUCCESS so the adapter already holds it when the success
        // state shows the content. idle() then lets the RecyclerView lay out so the holder at
        // position 1 exists.
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_SUCCESS);
        idle();
        assertEquals(MultiplePageView.STATUS_CONTENT, states.getViewStatus());
        assertEquals(View.VISIBLE, page.mRecyclerView.getVisibility());
        assertEquals(2, page.mRecyclerView.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // relies on row 1 being on screen.
        RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Finance", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());

        // The back icon closes the page.
        page.mIvLeftBack.performClick();
        // isFinishing is checked rather than destruction, because the lifecycle is not advanced
        // after finish().
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailPageShowsTheLoadingDialogAndItsPageStates() {
        FragmentActivity activity = Robolectric.buildActivity(DepartmentAddActivity.class).setup().get();
        BaseDetailFragment<?> page = shownPage(activity);
        DepartmentViewModel viewModel = (DepartmentViewModel) page.mViewModel;

        // The plain white bar (no room for a status bar) over the form inside the page-state view.
        assertNotNull(page.mRvActivityTitle);
        // Expecting null checks that this title layout has no status-bar spacer at all.
        assertEquals(null, page.mRoot.findViewById(R.id.fw_title_status_space));
        EditText name = page.mRoot.findViewById(R.id.tv_department_value);
        // The form must sit inside the page-state view so that its visibility follows the states
        // below.
        assertTrue(isInside(name, page.mMultiplePageView));

        viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
        // getLatestDialog returns the most recently created dialog, which should be the one the
        // SHOW action produced.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppLoadingDialog2);
        assertTrue(dialog.isShowing());
        viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
        assertFalse(dialog.isShowing());

        // Child 0 of the page-state view is taken as the form's container; the error state hides
        // it and success shows it again.
        View form = page.mMultiplePageView.getChildAt(0);
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_NET_ERROR);
        assertEquals(MultiplePageView.STATUS_NO_NETWORK, page.mMultiplePageView.getViewStatus());
        assertEquals(View.GONE, form.getVisibility());
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_SUCCESS);
        assertEquals(View.VISIBLE, form.getVisibility());

        // The page closes once the add request has an answer.
        viewModel.getAddActionResultLiveData().setValue(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshListPageLoadsMoreAndRefreshesAsItsViewModelPosts() {
        FragmentActivity activity = Robolectric.buildActivity(VipUseHistoryActivity.class).setup().get();
        BaseRvListFragment<?> page = shownPage(activity);
        VipViewModel viewModel = (VipViewModel) page.mViewModel;
        settle(viewModel);

        // titleThemeDark: the default title is the white one; the host is not laid out under the
        // status bar, so the bar leaves no room for it.
        View statusSpace = page.mRoot.findViewById(R.id.fw_title_status_space);
        // Height 0 means the spacer leaves no room above the title; setup has already laid the
        // page out.
        assertEquals(0, statusSpace.getHeight());
        assertNotNull(page.mRefreshLayout);

        // Ten data rows; once the load-more footer is added, the adapter counts 11 items.
        viewModel.getUseHistoryLiveData().setValue(rows(10));
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_SUCCESS);
        idle();
        BaseQuickAdapter adapter = page.mBaseAdapter;
        assertEquals(MultiplePageView.STATUS_CONTENT, page.mMultiplePageView.getViewStatus());

        // Scrolling to the end asks for the next page (the page's own request is let finish);
        // the footer then follows the view model.
        page.mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // Polls instead of idling once, because the load-more request answers on another thread;
        // the wait lasts up to 10 s.
        waitFor(() -> viewModel.getRequestFootTypeMutableLiveData().getValue() != null);
        assertEquals(11, adapter.getItemCount());
        viewModel.getMoreUseHistoryLiveData().setValue(rows(10));
        viewModel.getRequestFootTypeMutableLiveData().setValue(RequestFootType.TYPE_SUCCESS);
        // getData() counts only data rows: 10 + 10 appended = 20.
        assertEquals(20, adapter.getData().size());
        viewModel.getRequestFootTypeMutableLiveData().setValue(RequestFootType.TYPE_NET_ERROR);
        assertEquals("加载失败，请点我重试", footerText(page));
        viewModel.getRequestFootTypeMutableLiveData().setValue(RequestFootType.TYPE_NO_MORE);
        assertEquals("没有更多数据", footerText(page));
        viewModel.getRequestFootTypeMutableLiveData().setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
        // This footer state removes the footer, so the item count drops to the 20 data rows.
        assertEquals(20, adapter.getItemCount());

        // A pull-to-refresh keeps the list in view while it loads; its answer ends the refresh.
        SmartRefreshLayout refreshLayout = page.mRefreshLayout;
        // autoRefresh() returns true when it starts a refresh; the page's refresh handling then
        // sets mIsRefresh.
        assertTrue(refreshLayout.autoRefresh());
        assertTrue(page.mIsRefresh);
        // While a refresh is running, TYPE_LOADING leaves the content showing instead of switching
        // to the loading view.
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_LOADING);
        assertEquals(MultiplePageView.STATUS_CONTENT, page.mMultiplePageView.getViewStatus());
        viewModel.getRequestTypeMutableLiveData().setValue(RequestType.TYPE_EMPTY);
        // The final state (here EMPTY) clears the refresh flag and ends the refresh before the
        // state itself is shown.
        assertFalse(page.mIsRefresh);
        assertFalse(refreshLayout.isRefreshing());
        assertEquals(MultiplePageView.STATUS_EMPTY, page.mMultiplePageView.getViewStatus());
    }

    @Test
    public void blankSpacesScreenReturnsTheTextAndRefusesAnEmptyRequiredField() {
        AppBlankSpaces field = new AppBlankSpaces();
        field.setBlankSpacesName("Contact");
        field.setBlankSpacesRequire(true);
        // Length 5 limits the field, so "Mr Wang Lee" typed below is cut to "Mr Wa".
        field.setLength(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppBlankSpacesActivity.class);
        // The field travels as a Parcelable or Serializable extra keyed by AppBlankSpaces'
        // canonical name.
        intent.putExtra(AppBlankSpaces.class.getCanonicalName(), field);
        AppBlankSpacesActivity activity = Robolectric.buildActivity(AppBlankSpacesActivity.class, intent).setup().get();
        TextView save = activity.findViewById(R.id.tv_right_title);
        EditText value = activity.findViewById(R.id.fw_edit_blank_spaces_value);
        assertEquals("Contact", ((TextView) activity.findViewById(R.id.tv_activity_title)).getText().toString());

        // Saving with the required field empty shows a toast built from the field name and keeps
        // the screen open.
        save.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Contact不能为空", ShadowToast.getTextOfLatestToast());

        value.setText("Mr Wang Lee");
        // setText passes through the field's input filters, so only the first 5 characters remain.
        assertEquals("Mr Wa", value.getText().toString());
        save.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Mr Wa", shadowOf(activity).getResultIntent().getStringExtra("blank_spaces_value"));
    }

    @SuppressWarnings("unchecked")
    private static <F> F shownPage(FragmentActivity activity) {
        idle();
        // Unchecked cast to whatever fragment type the caller assigns to; a wrong type fails at
        // the call site with a ClassCastException.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Lets the page's own first request (to a server that may not be there) come back. */
    private static void settle(BaseViewModel viewModel) {
        // Returns once the state leaves TYPE_LOADING, or after waitFor's 10 s limit, whichever
        // comes first; a timeout does not fail the test here.
        waitFor(() -> viewModel.getRequestTypeMutableLiveData().getValue() != RequestType.TYPE_LOADING);
    }

    /** The text the load-more footer shows now. */
    private static String footerText(BaseRvListFragment<?> page) {
        RecyclerView list = page.mRecyclerView;
        // Scrolls the footer, which is the adapter's last item, into view and lays it out so that
        // findViewByPosition finds it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        ViewGroup footer = (ViewGroup) list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < footer.getChildCount(); i++) {
            View child = footer.getChildAt(i);
            // The footer holds several text views, one per state, and only the visible one is
            // read; if none is visible the result is the empty string.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    private static ArrayList<VipUseHistoryData> rows(int count) {
        ArrayList<VipUseHistoryData> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            VipUseHistoryData row = new VipUseHistoryData();
            row.setCategory("use " + i);
            // Days cycle through 1 to 9: i = 9 gives day 1 again, which keeps the day a single
            // digit after the "0".
            row.setUsedTime("2026-01-0" + (i % 9 + 1));
            rows.add(row);
        }
        return rows;
    }

    private static Department department(String id, String name) {
        Department department = new Department();
        department.setDept_ID(id);
        department.setDept_Name(name);
        // The sort key is set equal to the id.
        department.setPx(id);
        return department;
    }

    private static boolean isInside(View view, View ancestor) {
        // Walks up the parents until it leaves the View hierarchy, since the root's parent is not
        // a View.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task that becomes due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Checks the condition, then idles the looper and sleeps 20 ms, repeating for at most 10
        // s. On timeout it simply returns and leaves the failure to the asserts that follow.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
