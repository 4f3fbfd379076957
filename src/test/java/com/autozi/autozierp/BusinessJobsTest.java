/*
 * Drives business-app screens end to end under Robolectric: each test builds an activity, clicks
 * its views, waits for the server's answer and then checks both what the screen shows and the
 * request parameters the server recorded. Small helpers walk view trees depth-first (find,
 * firstOf, rowWith, row), follow the chain of started intents (started, open) and reach the latest
 * dialog or popup after idling the main looper. Tests that need a user call login through home()
 * before any screen is built, and the @After method logs out so every test starts logged out.
 * serverNowSays posts fields to the server's state endpoint so later answers change mid-test;
 * openSubOrder uses it between loading the order and opening a sub-order.
 */
package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.autozibusiness.module.askorder.view.AskOrderDetailActivity;
import com.elleto.autozibusiness.module.askorder.view.InquiryActivity;
import com.elleto.autozibusiness.module.home.view.GuideActivity;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.home.view.SplashActivity;
import com.elleto.autozibusiness.module.order.view.OrderInfoActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.InDetailActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutActivity;
import com.elleto.autozibusiness.module.workspc.depot.view.OutDetailActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DirectoryActivity;
import com.elleto.autozibusiness.module.workspc.directory.view.DistributionEditDialogFragment;
import com.elleto.autozibusiness.module.workspc.directory.view.RetailEditDialogFragment;
import com.elleto.autozibusiness.module.workspc.record.view.RecordOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.record.view.SaleRecordActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrderDetailActivity;
import com.elleto.autozibusiness.module.workspc.sale.view.SaleOrdersActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import base.lib.util.PreferencesUtils;

import static com.autozi.autozierp.BusinessHomeJobsTest.decor;
import static com.autozi.autozierp.BusinessHomeJobsTest.login;
import static com.autozi.autozierp.BusinessLoginTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Jobs of the business app (catalogue section 1) driven through their screens. */
public class BusinessJobsTest extends StandInJobTest {
    /** The first view under root showing the text (or with the id when text is null). */
    private static View find(View root, String text, int id) {
        // The match rule switches on text: with null text only the id is compared, otherwise only
        // a TextView whose current text equals the string matches and the id is ignored, which is
        // why text lookups pass 0.
        if (text == null ? root.getId() == id : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Pre-order walk over children in index order, so the match inside the lowest-indexed
        // child subtree wins over any later one.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the tree matches; rejectingAnInquiryRemovesIt relies on this to
        // prove a row has gone.
        return null;
    }

    @After
    public void logout() {
        // Clears the user that login() set, so a test such as the logged-out message tab sees no
        // user whatever ran before it.
        YYUser.getInstance().onLogout();
    }

    /** The intent that started the screen from the activity (or the app, via NavigateUtils). */
    private Intent started(Class<?> screen, Activity from) {
        // Each pass asks nextStarted for another intent; intents started for other screens are
        // passed over, so the loop body is empty and all the work sits in the condition.
        Intent next;
        while ((next = nextStarted(from)) != null && !screen.getName().equals(next.getComponent().getClassName())) {
        }
        // Next is null only once the intents ran out, so the message names the screen that was
        // never started.
        assertTrue(screen.getSimpleName() + " not started", next != null);
        return next;
    }

    /** The screen the activity started, set up. */
    private <T extends Activity> T open(Class<T> screen, Activity from) {
        // Builds the screen from the very intent the source started, so extras the source put on
        // it reach the new activity; setup takes it through create, start and resume.
        return Robolectric.buildActivity(screen, started(screen, from)).setup().get();
    }

    /** The row view at the position of the first list under root, laid out. */
    private static View row(View root, int position) {
        // Rows exist only after layout, hence laidOut first; findViewHolderForAdapterPosition
        // gives a holder only for a laid-out position. In the order detail, position 1 holds the
        // first sub-order, which is why the tests pass 1 there.
        RecyclerView list = (RecyclerView) firstOf(laidOut(root), RecyclerView.class);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row showing the text. */
    private static View rowWith(View root, String text) {
        // Matches by text (id 0 is ignored), then climbs until the parent is the RecyclerView,
        // yielding the item view that carries the row's click listener; the text must sit inside a
        // list row.
        View view = find(root, text, 0);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Same pre-order walk as find, but by class; isInstance also accepts subclasses, so asking for
     * EditText returns the first view that is any kind of EditText.
     */
    private static View firstOf(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialog() {
        // A click posts the dialog's creation to the main looper, so the looper is idled before
        // asking for the most recently created dialog.
        shadowMainLooper().idle();
        // Always the latest dialog: calling this again after a new dialog opens returns the new
        // one, while two calls with no dialog in between return the same one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static FragmentActivity home() {
        // The user must exist before HomeActivity is built, so the screen starts in the logged-in
        // state.
        login();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private String launchAfterSplash() {
        // The splash moves on only after a delay on the main looper; idling four seconds of looper
        // time lets that step run, after which the splash must be finishing.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowMainLooper().idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        // The class name of the intent the splash started, so the caller can compare it with the
        // screen expected.
        return nextStarted(splash).getComponent().getClassName();
    }

    // The first launch opens the guide, every later one the home screen.
    @Test
    public void splashOpensGuideOnFirstUseThenHome() {
        // First launch: the firstUse preference is unset and read with default true, so the guide
        // opens.
        assertEquals(GuideActivity.class.getName(), launchAfterSplash());
        // Reading with default true and getting false proves the splash stored the flag, which is
        // what makes the second launch below go home; the two launches must run in this order.
        assertFalse(PreferencesUtils.getBoolean("firstUse", true));
        assertEquals(HomeActivity.class.getName(), launchAfterSplash());
    }

    // The message tab needs a login; logged out it opens login and keeps the last tab.
    @Test
    public void messageTabWhenLoggedOutOpensLoginAndKeepsHomeTab() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Takes one started intent off before the tab click, so the one checked below is the one
        // the click caused.
        nextStarted(home);
        ((RadioButton) home.findViewById(R.id.rb_msg)).setChecked(true);
        shadowMainLooper().idle();
        // The tab group must fall back to the main tab, not stay on the message tab just checked.
        assertEquals(R.id.rb_main, ((RadioGroup) home.findViewById(R.id.rg_bottom)).getCheckedRadioButtonId());
        Intent next = nextStarted(home);
        assertEquals("com.elleto.autozibusiness.module.user.login.view.LoginActivity", next.getComponent().getClassName());
    }

    // The first Back on a root screen only warns, the second within 2.5 s exits.
    @Test
    public void doubleBackExits() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The same event object serves both presses; the clock is not advanced between them, so
        // the second press falls inside the exit window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        // The first press only shows the warning toast; the activity keeps running.
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    // The dashboard's "to review" entry lists the sale orders awaiting review.
    @Test
    public void dashboardOpensTheSaleOrdersAwaitingReview() throws Exception {
        FragmentActivity home = home();
        home.findViewById(R.id.layout_order_check).performClick();
        Activity orders = open(SaleOrdersActivity.class, home);
        // Waits for the list to render the order number, which also means the list request has
        // been answered.
        await(() -> shows(laidOut(decor(orders)), "销售单号：H1001"));
        StandInServer.Request sent = request("listOrder.mpi");
        // Order type 10 with status 110 is the query behind the dashboard's review entry.
        assertEquals("10", sent.params.get("orderType"));
        assertEquals("110", sent.params.get("orderStatus"));
        assertTrue(shows(decor(orders), "张记汽修"));
    }

    // A search sends the keyword typed; clearing it reloads without one.
    @Test
    public void reviewListSearchesAndClears() throws Exception {
        // These extras select the return-order review list: its rows show return numbers and its
        // requests carry status 210, unlike openOrderToReview's index 0, order true and
        // returnOrder false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleOrdersActivity.class)
                .putExtra("index", 1).putExtra("order", false).putExtra("returnOrder", true);
        Activity orders = Robolectric.buildActivity(SaleOrdersActivity.class, intent).setup().get();
        await(() -> shows(laidOut(decor(orders)), "退单号：H1001"));
        EditText search = orders.findViewById(R.id.et_sale);
        // The hint names return numbers, confirming the extras picked the return list.
        assertEquals("搜索退单号/客户名称", search.getHint().toString());
        search.setText("张记");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searches every recorded request because the list may load more than once; requiring both
        // the keyword and status 210 proves the search kept the return filter.
        await(() -> server.requests().stream().anyMatch(r -> "张记".equals(r.params.get("keyWords")) && "210".equals(r.params.get("orderStatus"))));
        // Snapshot of the request count so the check below looks only at the first request sent
        // after the clear.
        int sent = server.requests().size();
        orders.findViewById(R.id.iv_clear).performClick();
        // The reload sends keyWords as an empty string, not an absent field.
        await(() -> server.requests().size() > sent && "".equals(server.requests().get(sent).params.get("keyWords")));
        assertEquals("", search.getText().toString());
    }

    /** The first order awaiting review, opened from the review list. */
    private Activity openOrderToReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleOrdersActivity.class)
                .putExtra("index", 0).putExtra("order", true).putExtra("returnOrder", false);
        Activity orders = Robolectric.buildActivity(SaleOrdersActivity.class, intent).setup().get();
        await(() -> shows(laidOut(decor(orders)), "销售单号：H1001"));
        // Position 0 of the review list is the order H1001.
        row(decor(orders), 0).performClick();
        Activity detail = open(SaleOrderDetailActivity.class, orders);
        // Waits for the second sub-order so both sub-orders are loaded before any test acts on
        // them.
        await(() -> shows(laidOut(decor(detail)), "子订单号：S2002"));
        return detail;
    }

    private static void bottom(Activity detail, int id) {
        // Looks inside layout_bottom because rows carry views with the same ids (row agree buttons
        // use tv_agree too), and a search over the whole activity could hit a row first.
        detail.findViewById(R.id.layout_bottom).findViewById(id).performClick();
    }

    // Approving the order sends each sub-order with its warehouse and quantity.
    @Test
    public void approvingAnOrderSendsEachSubOrderWithWarehouseAndQuantity() throws Exception {
        Activity detail = openOrderToReview();
        // The order detail request carries the awaiting-review status 110.
        assertEquals("orderStatus", "110", request("orderHeaderView.mpi").params.get("orderStatus"));
        bottom(detail, R.id.tv_agree);
        // Nothing is sent until the confirm dialog is confirmed.
        dialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowToast.showedToast("操作成功！"));
        StandInServer.Request sent = request("b2rOrderConfirms.mpi");
        assertEquals("confirm", sent.params.get("confirmType"));
        // One JSON object per sub-order, in list order, each with its default warehouse and full
        // ordered quantity: S2001 from W1 with 2, S2002 from W2 with 1.
        assertEquals("[{\"orderId\":\"S2001\",\"wareHouseId\":\"W1\",\"confirmQuantity\":\"2\"},"
                + "{\"orderId\":\"S2002\",\"wareHouseId\":\"W2\",\"confirmQuantity\":\"1\"}]", sent.params.get("orderConfirms"));
    }

    // A warehouse picked in the drawer and a lowered quantity go with that sub-order.
    @Test
    public void warehousePickedInTheDrawerAndLoweredQuantityAreSent() throws Exception {
        Activity detail = openOrderToReview();
        // Row 1 is sub-order S2001, ordered 2 as the approval test shows.
        View first = row(decor(detail), 1);
        // Minus lowers the quantity from 2 to 1.
        first.findViewById(R.id.tv_minus).performClick();
        // The warehouse entry opens a drawer, filled into flayout_container once the looper runs.
        first.findViewById(R.id.layout_ware_house1).performClick();
        shadowMainLooper().idle();
        View drawer = detail.findViewById(R.id.flayout_container);
        assertTrue(shows(laidOut(drawer), "二号仓"));
        // Row 1 of the drawer list is the second warehouse, W2.
        row(drawer, 1).performClick();
        assertTrue(shows(laidOut(decor(detail)), "5/二号仓"));
        // The row's own agree button approves only this sub-order, so the array below holds one
        // object: W2 with quantity 1.
        row(decor(detail), 1).findViewById(R.id.tv_agree).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> requested("b2rOrderConfirms.mpi"));
        assertEquals("[{\"orderId\":\"S2001\",\"wareHouseId\":\"W2\",\"confirmQuantity\":\"1\"}]",
                request("b2rOrderConfirms.mpi").params.get("orderConfirms"));
        // The answer comes two seconds later and closes the screen in front: let it land in this test.
        await(() -> ShadowToast.showedToast("操作成功！"));
    }

    // Check: a quantity above the ordered one is capped; with nothing selected nothing is sent.
    @Test
    public void approvalChecksQuantityAndSelection() throws Exception {
        Activity detail = openOrderToReview();
        ((EditText) row(decor(detail), 1).findViewById(R.id.tv_number)).setText("5");
        assertEquals("发货数量不能大于订货量", ShadowToast.getTextOfLatestToast());
        shadowMainLooper().idle();
        assertEquals("2", ((EditText) row(decor(detail), 1).findViewById(R.id.tv_number)).getText().toString());
        // The rows start selected (the plain approval sends both), so select-all here toggles
        // every row off.
        bottom(detail, R.id.tv_select_all);
        bottom(detail, R.id.tv_agree);
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择操作的订单！", ShadowToast.getTextOfLatestToast());
        // With nothing selected the confirm only warns and no confirmation request is recorded.
        assertFalse(requested("b2rOrderConfirms.mpi"));
    }

    // Refusing the order sends every sub-order with the reason typed.
    @Test
    public void refusingAnOrderSendsTheReason() throws Exception {
        Activity detail = openOrderToReview();
        bottom(detail, R.id.tv_refuse);
        View box = dialog();
        ((EditText) box.findViewById(R.id.et_reason)).setText("缺货");
        box.findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowToast.showedToast("操作成功！"));
        StandInServer.Request sent = request("b2rOrderConfirms.mpi");
        // Refusal uses confirmType cancel where approval uses confirm, on the same endpoint.
        assertEquals("cancel", sent.params.get("confirmType"));
        assertEquals("[{\"orderId\":\"S2001\",\"cancelRemark\":\"缺货\"},{\"orderId\":\"S2002\",\"cancelRemark\":\"缺货\"}]",
                sent.params.get("orderConfirms"));
    }

    // A sub-order opened from the order shows its detail and can be approved alone.
    @Test
    public void subOrderOpenedFromTheOrderIsApprovedAlone() throws Exception {
        Activity detail = openOrderToReview();
        // The goods area of row 1 opens S2001's own detail screen.
        row(decor(detail), 1).findViewById(R.id.layout_good).performClick();
        Activity info = open(OrderInfoActivity.class, detail);
        await(() -> shows(decor(info), "张记汽修"));
        // The sub-order detail request names the sub-order in its query string, not in form
        // fields.
        assertEquals("S2001", request("b2rOrderDetails.mpi").query.get("orderId"));
        assertTrue(shows(decor(info), "订单详情"));
        ((EditText) info.findViewById(R.id.tv_number)).setText("0"); // a typed zero counts as one
        // With the default status 110 the title's right button approves this sub-order alone.
        info.findViewById(R.id.text_right_btn).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        // The screen finishes after the answer; the toast is read only once it has.
        await(() -> info.isFinishing());
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        // The typed zero went out as quantity 1, with the sub-order's default warehouse W1.
        assertEquals("[{\"orderId\":\"S2001\",\"wareHouseId\":\"W1\",\"confirmQuantity\":\"1\"}]",
                request("b2rOrderConfirms.mpi").params.get("orderConfirms"));
    }

    /** Sets what the stand-in answers from now on for the fields named (as if posted by another client). */
    private void serverNowSays(String form) throws Exception {
        // The fields are posted to the server's state path and take effect for later answers.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "state").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form is written as given, so callers pass an already encoded string such as
        // orderStatus=220&orderDirection=50.
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code completes the request, so the new state is set before the
        // method returns.
        assertEquals(200, post.getResponseCode());
    }

    /** The detail of the order's first sub-order, opened from the order, once the server says its status. */
    private Activity openSubOrder(String state) throws Exception {
        // The order is opened before the state changes, so it still loads as awaiting review and
        // row 1 is there to click.
        Activity detail = openOrderToReview();
        // Only requests made after this line, such as the sub-order detail below, see the new
        // status.
        serverNowSays(state);
        row(decor(detail), 1).findViewById(R.id.layout_good).performClick();
        Activity info = open(OrderInfoActivity.class, detail);
        await(() -> shows(decor(info), "张记汽修"));
        return info;
    }

    // A sub-order awaiting shipment is shipped with the driver and freight typed.
    @Test
    public void subOrderAwaitingShipmentIsShipped() throws Exception {
        Activity info = openSubOrder("orderStatus=120");
        // With status 120 the right button turns into the shipment action.
        assertEquals("确认发货", ((TextView) info.findViewById(R.id.text_right_btn)).getText().toString());
        info.findViewById(R.id.text_right_btn).performClick();
        View box = dialog();
        ((EditText) box.findViewById(R.id.et_company)).setText("王司机");
        ((EditText) box.findViewById(R.id.et_money)).setText("15");
        box.findViewById(R.id.tv_confirm).performClick();
        await(() -> info.isFinishing());
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = request("addMobileSalesOrder.mpi");
        // Shipment sends the sub-order id, the driver name and the freight as typed, all in the
        // query string.
        assertEquals("S2001", sent.query.get("orderIds"));
        assertEquals("王司机", sent.query.get("otherName"));
        assertEquals("15", sent.query.get("freight"));
    }

    // A returned sub-order handed over (status 220, direction 50) is confirmed as received.
    @Test
    public void returnedSubOrderIsConfirmedReceived() throws Exception {
        // Status 220 with direction 50 turns the right button into receipt, which needs no dialog.
        Activity info = openSubOrder("orderStatus=220&orderDirection=50");
        assertEquals("确认收货", ((TextView) info.findViewById(R.id.text_right_btn)).getText().toString());
        info.findViewById(R.id.text_right_btn).performClick();
        await(() -> info.isFinishing());
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = request("addMobileReturnOrder.mpi");
        assertEquals("S2001", sent.query.get("orderIds"));
        // Receipt reports zero imperfect items.
        assertEquals("0", sent.query.get("imperfections"));
    }

    // A warehouse picked in the sub-order's drawer is shown and sent with the approval.
    @Test
    public void warehousePickedInTheSubOrderDrawerIsSent() throws Exception {
        OrderInfoActivity info = (OrderInfoActivity) openSubOrder("orderStatus=110");
        // Opens the drawer through the activity's own method rather than a click, with the
        // arguments as given.
        info.openDrawer(2, "W1");
        shadowMainLooper().idle();
        // Row 1 of the drawer is W2; the quantity stays the ordered 2.
        row(info.findViewById(R.id.flayout_container), 1).performClick();
        info.findViewById(R.id.text_right_btn).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> requested("b2rOrderConfirms.mpi"));
        assertEquals("[{\"orderId\":\"S2001\",\"wareHouseId\":\"W2\",\"confirmQuantity\":\"2\"}]",
                request("b2rOrderConfirms.mpi").params.get("orderConfirms"));
        // The answer comes two seconds later and closes the screen in front: let it land in this test.
        await(() -> ShadowToast.showedToast("操作成功！"));
    }

    /** The list page the pager of the screen shows. */
    private static View page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The view of the fragment the adapter returns for the pager's current item.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The sales records, opened from the dashboard's sales-record tile. */
    private Activity openSalesRecords() throws Exception {
        FragmentActivity home = home();
        ((ViewGroup) home.findViewById(R.id.gl_tool)).getChildAt(1).performClick();
        Activity records = open(SaleRecordActivity.class, home);
        await(() -> shows(laidOut(decor(records)), "销售单号：H1001"));
        return records;
    }

    // The records list the orders; a status filter and a search go with the request.
    @Test
    public void salesRecordsFilterByStatusAndSearch() throws Exception {
        Activity records = openSalesRecords();
        // The first list request carries the default timeRange value.
        assertEquals("s001", request("listOrder.mpi").params.get("timeRange"));
        page(records).findViewById(R.id.tv_status).performClick();
        // The status view opens a popup; it is laid out so its rows exist before rowWith searches
        // them.
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        rowWith(popup, "待审核").performClick();
        // The records list filters through orderHeaderStatus, where the review list used
        // orderStatus.
        await(() -> server.requests().stream().anyMatch(r -> "110".equals(r.params.get("orderHeaderStatus"))));
        assertEquals("待审核", ((TextView) page(records).findViewById(R.id.tv_status)).getText().toString());
        ((SearchView) page(records).findViewById(R.id.search_view)).setQuery("H1001", true);
        await(() -> server.requests().stream().anyMatch(r -> "H1001".equals(r.params.get("keyWords"))
                && "110".equals(r.params.get("orderHeaderStatus"))));
    }

    // The detail view lists the sub-orders; one opens read-only.
    @Test
    public void recordsDetailViewOpensASubOrderReadOnly() throws Exception {
        Activity records = openSalesRecords();
        // The right button switches the records to the sub-order view, after which its label
        // offers the summary back.
        records.findViewById(R.id.tv_right).performClick();
        await(() -> shows(laidOut(decor(records)), "子订单号：S2002"));
        assertEquals("汇总", ((TextView) records.findViewById(R.id.tv_right)).getText().toString());
        row(page(records), 0).performClick();
        Activity info = open(OrderInfoActivity.class, records);
        await(() -> shows(decor(info), "张记汽修"));
        // Opened from records, the detail is fetched by headId, and the right button is hidden, so
        // nothing can be approved there.
        assertEquals("H1001", request("b2rOrderDetails.mpi").query.get("headId"));
        assertFalse(info.findViewById(R.id.text_right_btn).isShown());
    }

    // A record's order shows its header and sub-orders.
    @Test
    public void recordOrderDetailShowsTheSubOrders() throws Exception {
        Activity records = openSalesRecords();
        row(page(records), 0).performClick();
        Activity detail = open(RecordOrderDetailActivity.class, records);
        await(() -> shows(laidOut(decor(detail)), "曼牌 空气滤清器"));
        assertTrue(shows(decor(detail), "销售订单详情"));
        // The record detail asks for the order with an empty status, unlike the review path's 110.
        assertEquals("", request("orderHeaderView.mpi").params.get("orderStatus"));
    }

    /** The retail catalogue (home tile mLsCommand), showing goods on the shelf. */
    private FragmentActivity openRetailCatalogue() throws Exception {
        // directory_status 1 opens the retail catalogue on the goods on the shelf.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class).putExtra("directory_status", 1);
        FragmentActivity directory = (FragmentActivity) Robolectric.buildActivity(DirectoryActivity.class, intent).setup().get();
        await(() -> shows(decor(directory), "博世 机油滤清器"));
        return directory;
    }

    // The row button of goods on the shelf takes them off the shelf.
    @Test
    public void retailGoodsAreTakenOffTheShelf() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        // The row button is found by its label; the first such button belongs to the first row
        // shown.
        find(decor(directory), "下架", 0).performClick();
        await(() -> ShadowToast.showedToast("下架成功！"));
        // Takes the shown row's goods off the shelf by its attribute id.
        assertEquals("G6001", request("editGoodsStatusDownLS.mpi").params.get("ggcGoodsAttrIds"));
    }

    private DialogFragment openRetailPriceDialog() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        // Found by id (null text); the dialog fragment is looked up only after idling, because the
        // fragment transaction commits through the looper.
        find(decor(directory), null, R.id.tv_edit_retail_price).performClick();
        shadowMainLooper().idle();
        return (DialogFragment) directory.getSupportFragmentManager().findFragmentByTag(RetailEditDialogFragment.TAG);
    }

    // The retail catalogue lists goods; a new retail price is sent for the row.
    @Test
    public void retailPriceEditIsSentForTheRow() throws Exception {
        View dialog = openRetailPriceDialog().getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_tax_price)).setText("70");
        dialog.findViewById(R.id.tv_submit).performClick();
        // Waits for both the recorded request and the success toast, so the answer has landed
        // before the asserts.
        await(() -> request("editGoodsPriceLS.mpi") != null && ShadowToast.showedToast("修改成功！"));
        StandInServer.Request sent = request("editGoodsPriceLS.mpi");
        assertEquals("G6001", sent.params.get("ggcGoodsAttrId"));
        assertEquals("70", sent.params.get("salePrice"));
    }

    // A retail price dialog open when the screen is recreated comes back with the row's price.
    @Test
    public void retailPriceDialogOutlivesRecreation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class).putExtra("directory_status", 1);
        ActivityController<DirectoryActivity> controller = Robolectric.buildActivity(DirectoryActivity.class, intent).setup();
        await(() -> shows(decor(controller.get()), "博世 机油滤清器"));
        find(decor(controller.get()), null, R.id.tv_edit_retail_price).performClick();
        shadowMainLooper().idle();
        // recreate destroys and rebuilds the activity; the fragment manager restores the open
        // dialog fragment, so it is found again by its tag.
        FragmentActivity directory = controller.recreate().get();
        shadowMainLooper().idle();
        View dialog = ((DialogFragment) directory.getSupportFragmentManager().findFragmentByTag(RetailEditDialogFragment.TAG))
                .getDialog().getWindow().getDecorView();
        // The restored dialog still shows the row's retail price, with two decimals.
        assertEquals("68.00", ((EditText) dialog.findViewById(R.id.et_tax_price)).getText().toString());
    }

    // Check: a settle price above the retail price is refused and nothing is sent.
    @Test
    public void retailPriceBelowSettlePriceIsRefused() throws Exception {
        View dialog = openRetailPriceDialog().getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_tax_price)).setText("40");
        // 40 lies below the row's settle price, so the submit is refused with a toast.
        dialog.findViewById(R.id.tv_submit).performClick();
        shadowMainLooper().idle();
        assertEquals("结算价不能大于零售价！", ShadowToast.getTextOfLatestToast());
        // request returns null when no such request was recorded.
        assertEquals(null, request("editGoodsPriceLS.mpi"));
    }

    // The shelf filter lists the goods off the shelf; their row button puts them on.
    @Test
    public void goodsOffTheShelfAreListedAndPutOn() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        directory.findViewById(R.id.tv_shelf_status).performClick();
        // The shelf filter opens a popup whose row picks the goods taken off the shelf.
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        rowWith(popup, "已下架").performClick();
        await(() -> shows(laidOut(decor(directory)), "曼牌 空气滤清器"));
        assertEquals("已下架", ((TextView) directory.findViewById(R.id.tv_shelf_status)).getText().toString());
        // On this list the row button puts goods back on, sending the shown row's id G6002.
        find(decor(directory), "上架", 0).performClick();
        await(() -> ShadowToast.showedToast("上架成功！"));
        assertEquals("G6002", request("editGoodsStatusUpLS.mpi").params.get("ggcGoodsAttrIds"));
    }

    // A search sends the keyword typed.
    @Test
    public void catalogueSearchSendsTheKeyword() throws Exception {
        FragmentActivity directory = openRetailCatalogue();
        EditText search = directory.findViewById(R.id.et_search);
        search.setText("机油");
        // The search is fired from the keyboard action, as the review list does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> server.requests().stream().anyMatch(r -> "机油".equals(r.params.get("keyWords"))));
    }

    // The dashboard's distribution catalogue sends a new distribution price, also from a dialog
    // that outlived a recreation, and keeps the row's store price; an empty price is refused.
    @Test
    public void distributionPriceEditIsSent() throws Exception {
        FragmentActivity home = home();
        ((ViewGroup) home.findViewById(R.id.gl_tool)).getChildAt(7).performClick();
        // A controller is kept, not just the activity, so the screen can be recreated with the
        // dialog open.
        ActivityController<DirectoryActivity> controller = Robolectric.buildActivity(DirectoryActivity.class, started(DirectoryActivity.class, home)).setup();
        await(() -> shows(laidOut(decor(controller.get())), "博世 机油滤清器"));
        find(decor(controller.get()), null, R.id.tv_edit_distribution_price).performClick();
        shadowMainLooper().idle();
        FragmentActivity directory = controller.recreate().get();
        shadowMainLooper().idle();
        View box = ((DialogFragment) directory.getSupportFragmentManager().findFragmentByTag(DistributionEditDialogFragment.TAG))
                .getDialog().getWindow().getDecorView();
        EditText price = box.findViewById(R.id.et_distributionPrice);
        // An empty price is refused at once, so the toast is read without waiting and nothing is
        // sent.
        price.setText("");
        box.findViewById(R.id.tv_submit).performClick();
        assertEquals("分销价不能为空", ShadowToast.getTextOfLatestToast());
        price.setText("60");
        box.findViewById(R.id.tv_submit).performClick();
        await(() -> ShadowToast.showedToast("修改成功！"));
        StandInServer.Request sent = request("editGoodsPriceFX.mpi");
        assertEquals("G7001", sent.params.get("ggcGoodsAttrId"));
        assertEquals("60", sent.params.get("distributionPrice"));
        // Only the distribution price changes; the settle and store prices are taken unchanged
        // from the row.
        assertEquals("45.00", sent.params.get("distributionSettlePrice"));
        assertEquals("50.00", sent.params.get("storePrice"));
    }

    /** The quotes screen, opened from the dashboard's "to quote" entry. */
    private Activity openInquiriesToQuote() throws Exception {
        FragmentActivity home = home();
        home.findViewById(R.id.layout_order_price).performClick();
        Activity inquiries = open(InquiryActivity.class, home);
        // Waits for the inquiry row, which shows the workshop's name.
        await(() -> shows(decor(inquiries), "王师傅修理厂"));
        return inquiries;
    }

    // The "to quote" inquiries list loads tab 0 and shows the inquiries.
    @Test
    public void inquiriesToQuoteAreListed() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        // The to-quote list is tab 0, sent as selectId.
        assertEquals("0", request("listAskOrder.mpi").params.get("selectId"));
        assertTrue(shows(decor(inquiries), "VIN：LSVAA4180E2000001"));
    }

    // Rejecting an inquiry after confirming sends its id and removes the row.
    @Test
    public void rejectingAnInquiryRemovesIt() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        // The reject button of the first row opens a confirm dialog, found by its button text.
        find(decor(inquiries), null, R.id.tv_refuse).performClick();
        shadowMainLooper().idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定", 0).performClick();
        await(() -> ShadowToast.showedToast("驳回成功"));
        assertEquals("A5001", request("cancleQuoteGoods.mpi").params.get("orderId"));
        // The row removal lands through the looper, so it is idled before checking that the row
        // has gone.
        shadowMainLooper().idle();
        assertEquals(null, find(decor(inquiries), "王师傅修理厂", 0));
    }

    // An inquiry opened from the list is quoted with the price typed for a goods.
    @Test
    public void inquiryIsQuotedWithTheTypedPrice() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        find(decor(inquiries), null, R.id.tv_askorder).performClick();
        Activity detail = open(AskOrderDetailActivity.class, inquiries);
        await(() -> shows(laidOut(decor(detail)), "曼牌"));
        assertEquals("A5001", request("fillInOrder.mpi").params.get("orderId"));
        // Clicking the goods row opens a price dialog; its first EditText takes the price.
        rowWith(decor(detail), "博世").performClick();
        ((EditText) firstOf(dialog(), EditText.class)).setText("52.5");
        // dialog() idles again and returns the same latest dialog, now holding the typed price.
        find(dialog(), "确定", 0).performClick();
        shadowMainLooper().idle();
        find(decor(detail), "报价", 0).performClick();
        await(() -> detail.isFinishing());
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = request("vQuoteGoods.mpi");
        assertEquals("1", sent.params.get("saveStatus"));
        // The typed text goes out unchanged as the price, with saveStatus 1 and one object per
        // priced goods.
        assertEquals("[{\"goodsId\":\"G8001\",\"price\":\"52.5\"}]", sent.params.get("formDataStr"));
    }

    // Check: quoting with no price typed is refused and nothing is sent.
    @Test
    public void quoteWithoutPricesIsRefused() throws Exception {
        Activity inquiries = openInquiriesToQuote();
        find(decor(inquiries), null, R.id.tv_askorder).performClick();
        Activity detail = open(AskOrderDetailActivity.class, inquiries);
        await(() -> shows(laidOut(decor(detail)), "曼牌"));
        // With no price typed the quote is refused at once, so no wait is needed before the toast
        // check.
        find(decor(detail), "报价", 0).performClick();
        assertEquals("请先报价！", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("vQuoteGoods.mpi"));
    }

    // The dashboard's "to receive" entry lists the returned sale orders; receiving one sends its goods.
    @Test
    public void returnedGoodsAreReceived() throws Exception {
        FragmentActivity home = home();
        home.findViewById(R.id.layout_order_recive).performClick();
        Activity in = open(InActivity.class, home);
        await(() -> shows(laidOut(page(in)), "李氏汽配"));
        // The receiving list loads the current warehouse W1's return orders.
        assertEquals("W1", request("listMobileReturnOrder.mpi").query.get("wareHouseId"));
        // The row's receive button opens that order's receipt detail.
        row(page(in), 0).findViewById(R.id.tv_receive).performClick();
        Activity detail = open(InDetailActivity.class, in);
        await(() -> shows(laidOut(decor(detail)), "退货量："));
        detail.findViewById(R.id.tv_confirm).performClick();
        await(() -> detail.isFinishing());
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = request("addMobileReturnOrder.mpi");
        assertEquals("S3003", sent.query.get("orderIds"));
        // Receipt from here sends the order id S3003 and zero imperfect items, like the sub-order
        // receipt.
        assertEquals("0", sent.query.get("imperfections"));
    }

    // The title lists the other warehouses; picking one closes the list and loads its orders.
    @Test
    public void anotherWarehouseIsPickedFromTheTitle() throws Exception {
        FragmentActivity home = home();
        home.findViewById(R.id.layout_order_recive).performClick();
        Activity in = open(InActivity.class, home);
        await(() -> shows(laidOut(page(in)), "李氏汽配"));
        // The title opens a popup that lists the other warehouses.
        in.findViewById(R.id.tv_title).performClick();
        PopupWindow warehouses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rowWith(laidOut(warehouses.getContentView()), "二号仓").performClick();
        // The popup is dismissed at once on the pick, before any answer arrives.
        assertFalse(warehouses.isShowing());
        // Checks the path as well, since other requests also carry a wareHouseId.
        await(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("listMobileReturnOrder.mpi") && "W2".equals(r.query.get("wareHouseId"))));
    }

    // A sale order is dispatched from the "to send" entry's sale tab with the freight typed.
    @Test
    public void saleOrderIsDispatchedWithFreight() throws Exception {
        FragmentActivity home = home();
        home.findViewById(R.id.layout_order_send).performClick();
        Activity out = open(OutActivity.class, home);
        // The sale tab is chosen before the list is awaited, so the rows belong to sale orders.
        out.findViewById(R.id.layout_sale).performClick();
        await(() -> shows(laidOut(decor(out)), "发货"));
        row(page(out), 0).findViewById(R.id.tv_receive).performClick();
        Activity detail = open(OutDetailActivity.class, out);
        await(() -> shows(laidOut(decor(detail)), "发货量："));
        detail.findViewById(R.id.tv_confirm).performClick();
        View box = dialog();
        ((EditText) box.findViewById(R.id.et_money)).setText("1.2.3");
        box.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确格式的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.et_company)).setText("顺丰");
        ((EditText) box.findViewById(R.id.et_money)).setText("10");
        box.findViewById(R.id.tv_confirm).performClick();
        await(() -> detail.isFinishing());
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = request("addMobileSalesOrder.mpi");
        assertEquals("S3004", sent.query.get("orderIds"));
        assertEquals("顺丰", sent.query.get("otherName"));
        assertEquals("10", sent.query.get("freight"));
    }

    // The workbench tab: its entries open without a login, receiving at the purchase tab.
    @Test
    public void workbenchTabOpensReceiving() {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_work)).setChecked(true);
        shadowMainLooper().idle();
        home.findViewById(R.id.item_room_in).performClick();
        // The extra defaults to -1 when absent, so 0 proves the purchase tab was asked for.
        assertEquals(0, started(InActivity.class, home).getIntExtra("depot_index", -1));
    }

    // Once logged in, the message tab lists the order reminders.
    @Test
    public void messageTabListsOrderReminders() throws Exception {
        // Logged in before the screen is built, so the message tab is allowed to stay selected.
        login();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_msg)).setChecked(true);
        await(() -> shows(decor(home), "您有一笔新的销售订单待审核"));
        // The reminder list starts from page 1.
        assertEquals("1", request("orderReminder.mpi").query.get("pageNo"));
    }
}
