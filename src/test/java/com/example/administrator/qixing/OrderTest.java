/*
 * Drives the app's order screens under Robolectric against the shop server. Helpers create orders
 * and move them through payment, shipping and receipt by calling the server's HTTP API directly.
 * The tests then open the list, detail, refund and evaluation screens, tap them as a user would,
 * and check both the texts shown and the server's own copy of the order. Every test runs after
 * setUp has served and logged in, and ends with tearDown settling outstanding work. The statuses
 * asserted here are 0 unpaid, 2 paid, 4 received and awaiting evaluation, 5 cancelled, 6 refund in
 * progress and 8 evaluated.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.qixing.activity.ApplyRefundActivity;
import com.example.administrator.qixing.activity.BackDetailActivity;
import com.example.administrator.qixing.activity.EvaluateOrderActivity;
import com.example.administrator.qixing.activity.EvaluateSuccessActivity;
import com.example.administrator.qixing.activity.OrderActivity;
import com.example.administrator.qixing.activity.OrderDetailActivity;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.CarEvent;
import com.example.administrator.qixing.event.RefreshEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

/**
 * The order list and detail from the mine tab, refunds and evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Runs before every test, so each one starts with the same signed-in member.
     */
    @Before
    public void setUp() {
        // The server must be served before login, because login and every api() call go to it.
        Screens.serve();
        // Makes sure the external storage directory exists before any test code runs, in case app
        // code writes beneath it.
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        // The member whose token api() sends; order() also reuses this phone number as the
        // receiver phone when it creates an address.
        Screens.login("13800000001", "123456");
    }

    /**
     * Runs after every test.
     */
    @After
    public void tearDown() {
        // Lets work still in flight finish, so one test's replies and toasts don't leak into the
        // next.
        Screens.settle();
    }

    // ---------------------------------------------------------------- helpers

    /** Calls the shop server as the app does, with the session's token; returns the reply's data. */
    private static JsonElement api(String method, String path, String... kv) throws Exception {
        // kv holds alternating key and value strings. An odd count makes kv[i + 1] throw out of
        // bounds.
        FormBody.Builder form = new FormBody.Builder();
        // HttpUrl.parse returns null for an unparsable URL, so a bad base or path fails here with
        // a NullPointerException.
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.parse(URL.URLBASEURL + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // GET sends the pairs as query parameters. Every other method sends them as a form
            // body, which stays empty when no pairs are given.
            if (method.equals("GET")) url.addQueryParameter(kv[i], kv[i + 1]);
            else form.add(kv[i], kv[i + 1]);
        }
        // Reads the token from the same preferences the app uses. Before any login it is empty,
        // and the header is sent blank.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "");
        // OkHttp forbids a body on GET, hence the null there; any other method always carries the
        // form, even an empty one.
        Request r = new Request.Builder().url(url.build()).header("authorization", token)
                .method(method, method.equals("GET") ? null : form.build()).build();
        // try-with-resources closes the response and so frees its connection, even when the
        // assertion below fails.
        try (okhttp3.Response res = new OkHttpClient().newCall(r).execute()) {
            // The reply must be a JSON object; a non-JSON or array body throws here rather than
            // failing an assertion.
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            // Any code other than 200 fails the test, and the whole reply becomes the failure
            // message. Callers therefore never see error replies.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            // Returns only the data member, which may be an object, an array or a plain string
            // such as the new order id.
            return o.get("data");
        }
    }

    /** Orders sku×qty pairs to a new address; returns the order id. */
    private static String order(String skuAndNum) throws Exception {
        // A limit of -1 is passed on every listing call here so that all entries come back at
        // once. An address is created only when the member has none.
        if (api("GET", "shop/MembersAddress", "limit", "-1").getAsJsonArray().size() == 0) {
            api("POST", "shop/MembersAddress", "receiverName", "张三", "receiverPhone", "13800000001", "addrProvince", "广东省",
                    "addrCity", "深圳市", "addrArea", "南山区", "addrDetail", "科技园1号");
        }
        // Always uses the first address in the list, so every order shares it once one exists.
        String address = api("GET", "shop/MembersAddress", "limit", "-1").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        // skuAndNum is a JSON array of [sku, quantity] pairs, for example [[101,2],[203,1]] for
        // two of sku 101 and one of 203. The reply's data is the new order's id.
        return api("POST", "shop/orders", "addressId", address, "skuAndNum", skuAndNum).getAsString();
    }

    /**
     * Pays with payType 1 and the member's trade password. Success is known only from the 200 code
     * that api() asserts.
     */
    private static String paid(String skuAndNum) throws Exception {
        String id = order(skuAndNum);
        api("POST", "shop/OrdersStatusPay", "payType", "1", "orderId", id, "tradePassword", "123456");
        return id;
    }

    /**
     * Shipping isn't done through the member API; the server object is asked directly, and it must
     * report success.
     */
    private static String shipped(String skuAndNum) throws Exception {
        String id = paid(skuAndNum);
        assertTrue(ShopServer.ship(id));
        return id;
    }

    /**
     * Confirms receipt as the member, which moves the order to status 4 (see the list test).
     */
    private static String received(String skuAndNum) throws Exception {
        String id = shipped(skuAndNum);
        api("POST", "shop/OrdersStatusExpress", "orderId", id);
        return id;
    }

    /** The server's copy of the order. */
    private static JsonObject server(String orderId) throws Exception {
        // Linear scan of every order of the member. A missing id fails with an AssertionError
        // instead of returning null.
        for (JsonElement e : api("GET", "shop/orders", "limit", "-1").getAsJsonArray())
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        throw new AssertionError("no order " + orderId);
    }

    /**
     * The numeric status from the server's copy, not from what any screen shows.
     */
    private static int status(String orderId) throws Exception {
        return server(orderId).get("status").getAsInt();
    }

    /** A click as a person makes it: a frame after the previous one and not within its fast-click window. */
    private static void click(View v) {
        // Runs everything already posted to the main looper first, so the click lands on a screen
        // that has finished its previous step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.calm();
        v.performClick();
    }

    /** The mine tab of the main screen, then the given order row: the order list it opens, loaded. */
    private static OrderActivity orders(int row) {
        // A fresh main screen for each call. setup() takes it through create, start, resume and
        // visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        // The mine tab builds its rows after the click, so the test waits until the requested row
        // view exists.
        Screens.idleUntil(() -> main.findViewById(row) != null);
        click(main.findViewById(row));
        // Screens.next gives the activity that main started, cast to the list type; a different
        // screen would fail the cast.
        OrderActivity list = Screens.next(main);
        // The adapter is set only after the first page arrives, so this wait stands for "the list
        // has loaded".
        Screens.idleUntil(() -> ((ListView) list.findViewById(R.id.lv_list)).getAdapter() != null);
        return list;
    }

    /** The row the list's adapter makes for the order, as the list shows it when scrolled to it. */
    private static View row(ListView lv, String orderId) {
        // Each row is built anew with a null convertView, so the row is found even when the
        // ListView has not laid it out on screen.
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, lv);
            // Matches on any text in the row containing the id. Returns null when no row matches,
            // which later calls turn into a NullPointerException.
            if (Screens.texts(v).contains(orderId)) return v;
        }
        return null;
    }

    private static String rows(OrderActivity list) {
        ListView lv = list.findViewById(R.id.lv_list);
        StringBuilder b = new StringBuilder();
        // Joins every row's texts with "|". With no adapter the loop never runs and the result is
        // "", so contains checks simply fail.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) b.append(Screens.texts(lv.getAdapter().getView(i, null, lv))).append("|");
        return b.toString();
    }

    private static boolean shows(View row, int id) {
        // Throws a NullPointerException if the view has no child with that id.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static PopupWindow popup() {
        // The popup most recently shown anywhere in the app, so it must be read right after the
        // click that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The order goes in as a Serializable under "order", inside a Bundle stored under "bundle".
     * setup() then brings the screen up with it.
     */
    private static <T extends Activity> T start(Class<T> type, OrderBean.DataBean order) {
        Bundle b = new Bundle();
        b.putSerializable("order", order);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bundle", b)).setup().get();
    }

    private static OrderBean.DataBean bean(String orderId) throws Exception {
        // Builds the bean the screens take from the server's JSON of the order, so the screens see
        // the current server state.
        return new Gson().fromJson(server(orderId), OrderBean.DataBean.class);
    }

    /** A picture file as the gallery hands it back. */
    private static String picture(String name) throws Exception {
        // Uses a fixed name in the cache directory, so a second call with the same name overwrites
        // the file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Always writes an 8×8 black PNG. Two calls therefore give files with identical bytes, and
        // the tests rewrite one at 16×16 when they need two different pictures.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    private static void pick(Activity a, String... paths) {
        // Answers the next activity the screen started for a result. If the screen started none,
        // this returns null and the call throws, so a tap on the grid must come first.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> l = new ArrayList<>(java.util.Arrays.asList(paths));
        // Replies RESULT_OK with the paths under "select_result", in the order given. Paths that
        // don't exist are passed through untouched.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", l));
    }

    // ---------------------------------------------------------------- order list

    @Test
    public void orderListCancelsLogisticsAndConfirmsReceipt() throws Exception {
        // Each order holds two lines so that a row's total sums several items. The test then
        // asserts that this order's total reads 115.7.
        String unpaid = order("[[101,2],[203,1]]");
        String sent = shipped("[[201,2]]");
        OrderActivity list = orders(R.id.ll_all_order);
        String all = rows(list);
        // The all tab shows the unpaid order and the shipped one side by side, each with its own
        // status text.
        assertTrue(all, all.contains("订单号：" + unpaid) && all.contains("待付款") && all.contains("待收货"));

        View r = row(list.findViewById(R.id.lv_list), unpaid);
        assertEquals("合计：￥115.7", text(r, R.id.tv_goods_money));
        assertEquals("取消订单", text(r, R.id.tv_left_btn));
        click(r.findViewById(R.id.tv_left_btn));
        View pop = popup().getContentView();
        // Picks a specific reason radio before confirming, so the cancel reason saved on the
        // server can be checked.
        click(pop.findViewById(R.id.rb_other));
        click(pop.findViewById(R.id.tv_confirm_reason));
        // The list refreshes on its own after the cancel; the wait ends when a cancelled row
        // appears.
        Screens.idleUntil(() -> rows(list).contains("已取消"));
        assertEquals(5, status(unpaid));
        assertEquals("其他原因", server(unpaid).get("cancelReason").getAsString());
        assertTrue(rows(list).contains("已取消"));

        r = row(list.findViewById(R.id.lv_list), sent);
        assertEquals("查看物流", text(r, R.id.tv_left_btn));
        click(r.findViewById(R.id.tv_left_btn));
        // The logistics dialog appears only after its reply arrives, hence the wait rather than a
        // direct read.
        Screens.idleUntil(() -> dialog() != null && dialog().isShowing());
        String logistics = Screens.texts(dialog().getWindow().getDecorView());
        assertTrue(logistics, logistics.contains("顺丰速运") && logistics.contains("商家已发货"));
        dialog().dismiss();

        // r was built before the dialog, yet its right button still confirms receipt, because it
        // is a row the adapter made for this order.
        assertEquals("确认收货", text(r, R.id.tv_right_btn));
        click(r.findViewById(R.id.tv_right_btn));
        // btn_pos is the positive button of the confirm dialog, which is now the latest one shown.
        click(dialog().findViewById(R.id.btn_pos));
        Screens.idleUntil(() -> rows(list).contains("待评价"));
        assertEquals(4, status(sent));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(list).contains("待评价"));
    }

    // ---------------------------------------------------------------- order detail

    /** Opens the order's detail from its row: the pay button of an unpaid order, else the goods line. */
    private static OrderDetailActivity detail(OrderActivity list, String orderId) {
        // Unpaid rows open the detail through their pay button; every other status opens it
        // through the first line of the inner goods list.
        View r = row(list.findViewById(R.id.lv_list), orderId);
        if (text(r, R.id.tv_order_statu).equals("待付款")) {
            click(r.findViewById(R.id.tv_right_btn));
        } else {
            ListView goods = r.findViewById(R.id.inner_list);
            // performItemClick goes to the inner list's click listener directly, without a touch.
            goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
        }
        // The detail is whatever activity the list started.
        return Screens.next(list);
    }

    /** The number of rows the list shows once the replies in flight are in. */
    private static int settled(ListView lv) {
        // Waits for in-flight replies, so the count reflects the last load rather than an earlier
        // page.
        Screens.settle();
        return lv.getAdapter().getCount();
    }

    @Test
    public void listPagesStartAgainAndAFastSecondTabTapIsDropped() throws Exception {
        // Twelve orders in all: eleven unpaid and one paid. A page of 10 shows 10, and one more
        // page brings 12.
        for (int i = 0; i < 11; i++) order("[[101,1]]");
        paid("[[201,1]]");
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", "all")).setup();
        OrderActivity list = c.get();
        ListView lv = list.findViewById(R.id.lv_list);
        // Reaches into the pull-to-refresh view for its listener and calls loadMore directly,
        // because a drag gesture isn't simulated.
        Runnable more = () -> ((BaseRefreshListener) ReflectionHelpers.getField(list.findViewById(R.id.refresh), "listener")).loadMore();
        assertEquals(10, settled(lv));
        more.run();
        assertEquals(12, settled(lv));
        click(list.findViewById(R.id.tv_send));
        // The paid order is the only one shown on the tv_send tab.
        assertEquals(1, settled(lv));
        // Switching tabs restarts paging, so after one loadMore the all tab again shows 12.
        click(list.findViewById(R.id.tv_all));
        more.run();
        assertEquals(12, settled(lv));
        // A pause and resume reloads from page one: 12 drops back to 10.
        c.pause().resume();
        assertEquals(10, settled(lv));
        more.run();
        assertEquals(12, settled(lv));
        // A RefreshEvent also reloads from page one. After the CarEvent that follows, the count is
        // asserted to still be 10.
        EventBus.getDefault().post(new RefreshEvent());
        assertEquals(10, settled(lv));
        EventBus.getDefault().post(new CarEvent());
        assertEquals(10, settled(lv));
        click(list.findViewById(R.id.tv_pay));
        // Switches butterknife's click debounce on, then taps tv_send at once without click().
        // That second tap arrives too soon and is dropped.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        list.findViewById(R.id.tv_send).performClick();
        // Still 10, the eleven unpaid orders paged to 10. Had the send tap gone through, the count
        // would be 1.
        assertEquals(10, settled(lv));
    }

    private static void password(String pw) {
        // Reads the latest popup, so the pay-password popup must be the most recent one shown.
        View pop = popup().getContentView();
        ((EditText) pop.findViewById(R.id.password)).setText(pw);
        click(pop.findViewById(R.id.tv_confim_password));
    }

    @Test
    public void orderDetailPaysCancelsShowsLogisticsAndConfirmsReceipt() throws Exception {
        String pay = order("[[101,2]]");
        String cancel = order("[[301,1]]");
        String sent = shipped("[[401,1]]");
        // The need-pay entry opens the list filtered to unpaid orders, so the shipped order's id
        // is absent.
        OrderActivity list = orders(R.id.ll_need_pay);
        assertFalse(rows(list).contains(sent));

        OrderDetailActivity d = detail(list, pay);
        String shown = Screens.texts(d.getWindow().getDecorView());
        // The detail shows status, receiver, the address joined province-first, the amount, a
        // goods name and the order id. All come from order() and the server's catalogue.
        assertTrue(shown, shown.contains("等待付款") && shown.contains("张三") && shown.contains("广东省深圳市南山区科技园1号")
                && shown.contains("订单金额：￥79.80") && shown.contains("赣南脐橙") && shown.contains("订单号：" + pay));
        click(d.findViewById(R.id.tv_right_btn));
        ListView ways = popup().getContentView().findViewById(R.id.lv);
        // The first pay method the popup offers is expected to be balance.
        View balance = ways.getAdapter().getView(0, null, ways);
        assertEquals("余额", text(balance, R.id.tv_pay_name));
        click(balance);
        password("123456");
        // The detail closes itself once payment succeeds, so its finishing marks the end of the
        // reply.
        Screens.idleUntil(d::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status(pay));
        // The member's balance after paying is read back from the server to show the deduction was
        // really made.
        assertEquals("4831.20", api("GET", "shop/Members").getAsJsonObject().get("balance").getAsString());

        d = detail(list, cancel);
        click(d.findViewById(R.id.tv_left_btn));
        // Confirms without picking a radio, so the popup's default reason is the one that gets
        // saved.
        click(popup().getContentView().findViewById(R.id.tv_confirm_reason));
        Screens.idleUntil(d::isFinishing);
        assertEquals(5, status(cancel));
        assertEquals("我不想买了", server(cancel).get("cancelReason").getAsString());

        // Switches the open list to the receive tab. The shipped order wasn't in the unpaid view,
        // so the test waits for it to load.
        click(list.findViewById(R.id.tv_receive));
        Screens.idleUntil(() -> rows(list).contains(sent));
        d = detail(list, sent);
        assertEquals("等待收货", text(d, R.id.tv_order_statu));
        click(d.findViewById(R.id.tv_left_btn));
        Screens.idleUntil(() -> dialog() != null && dialog().isShowing());
        // The detail's logistics dialog labels the carrier differently from the list's dialog,
        // hence the longer expected text.
        assertTrue(Screens.texts(dialog().getWindow().getDecorView()).contains("快递公司：顺丰速运"));
        dialog().dismiss();
        click(d.findViewById(R.id.tv_right_btn));
        click(dialog().findViewById(R.id.btn_pos));
        Screens.idleUntil(d::isFinishing);
        assertEquals(4, status(sent));
    }

    @Test
    public void wrongPayPasswordLeavesTheOrderUnpaid() throws Exception {
        String pay = order("[[601,1]]");
        OrderDetailActivity d = detail(orders(R.id.ll_need_pay), pay);
        click(d.findViewById(R.id.tv_right_btn));
        ListView ways = popup().getContentView().findViewById(R.id.lv);
        click(ways.getAdapter().getView(0, null, ways));
        // Five digits are rejected on the spot with the prompt toast, with no wait, before any
        // request is sent.
        password("12345");
        assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
        password("111111");
        // Six digits that are wrong go to the server, and its error arrives as a toast later on.
        Screens.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        // The failure leaves both the screen open and the order at status 0.
        assertEquals(0, status(pay));
    }

    // ---------------------------------------------------------------- refund

    @Test
    public void refundWithReasonAndPhotosThenItsDetail() throws Exception {
        String id = paid("[[501,1]]");
        ApplyRefundActivity a = start(ApplyRefundActivity.class, bean(id));
        // The refund amount is taken from the order bean passed in at start.
        assertEquals("￥ 25.0", text(a, R.id.tv_apply_money));
        click(a.findViewById(R.id.tv_apply_reson));
        View pop = popup().getContentView();
        click(pop.findViewById(R.id.rb_quality));
        click(pop.findViewById(R.id.tv_confirm_reason));
        assertEquals("商品质量问题", text(a, R.id.tv_apply_reson));
        AdapterView<?> grid = a.findViewById(R.id.gv_list);
        // Tapping the first cell of an empty grid opens the picture picker; pick() then answers
        // it.
        grid.performItemClick(null, 0, 0);
        String b16 = picture("b.png");
        // Rewrites b.png at 16×16, so the two uploads differ in bytes and the server check below
        // can tell them apart.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(b16));
        pick(a, picture("a.png"), b16);
        // Two pictures give three cells; the extra one is the add cell.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) a.findViewById(R.id.et_apply_desc)).setText("有破损");
        click(a.findViewById(R.id.brn_confirm));
        Screens.idleUntil(a::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // Submitting the refund moves the order to status 6.
        assertEquals(6, status(id));

        BackDetailActivity b = start(BackDetailActivity.class, bean(id));
        // Refund details load after the screen opens, so the test waits for the in-progress status
        // text.
        Screens.idleUntil(() -> text(b, R.id.tv_order_statu).equals("退款进行中"));
        String shown = Screens.texts(b.getWindow().getDecorView());
        assertTrue(shown, shown.contains("退款进行中") && shown.contains("退款原因：商品质量问题") && shown.contains("退款金额：￥ 25.00")
                && shown.contains("退款编号：" + id) && shown.contains("纯棉毛巾三条装"));
        JsonObject refund = api("GET", "shop/OrdersStatusRefund", "orderId", id).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("有破损", refund.get("desc").getAsString());
        // The server keeps the uploaded picture URLs as one comma-separated string.
        String[] imgs = refund.get("imgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        OkHttpClient http = new OkHttpClient();
        // Fetches both stored pictures and requires different bytes, which shows each upload kept
        // its own file.
        assertFalse(java.util.Arrays.equals(http.newCall(new Request.Builder().url(imgs[0]).build()).execute().body().bytes(),
                http.newCall(new Request.Builder().url(imgs[1]).build()).execute().body().bytes()));
    }

    @Test
    public void refundNeedsAReasonButNoPhoto() throws Exception {
        String id = paid("[[501,1]]");
        ApplyRefundActivity a = start(ApplyRefundActivity.class, bean(id));
        AdapterView<?> grid = a.findViewById(R.id.gv_list);
        grid.performItemClick(null, 0, 0);
        // One readable picture and one path that doesn't exist. The missing one is caught only at
        // submit.
        pick(a, picture("a.png"), "/no/such.png");
        click(a.findViewById(R.id.brn_confirm));
        // The reason is checked before the pictures, so this toast comes first.
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_apply_reson));
        // Confirming with no radio picked saves the default reason shown next.
        click(popup().getContentView().findViewById(R.id.tv_confirm_reason));
        assertEquals("不喜欢", text(a, R.id.tv_apply_reson));
        click(a.findViewById(R.id.brn_confirm));
        // Submitting with an unreadable picture in the grid is refused with a picture-load toast.
        assertEquals("图片加载失败！", ShadowToast.getTextOfLatestToast());
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_delete));
        // Each delete drops one cell: 3 to 2, then 2 to 1, leaving only the add cell.
        Screens.idleUntil(() -> grid.getAdapter().getCount() == 2);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_delete));
        Screens.idleUntil(() -> grid.getAdapter().getCount() == 1);
        click(a.findViewById(R.id.brn_confirm));
        Screens.idleUntil(a::isFinishing);
        assertEquals(6, status(id));
        // Submitted with no pictures, the refund's imgs is stored as an empty string.
        assertEquals("", api("GET", "shop/OrdersStatusRefund", "orderId", id).getAsJsonArray().get(0).getAsJsonObject().get("imgs").getAsString());
    }

    // ---------------------------------------------------------------- evaluate

    @Test
    @Config(qualifiers = "h1000dp")
    public void evaluateAnOrderWithStarsTextAndPhotos() throws Exception {
        // Two goods in one received order give two items to evaluate.
        String id = received("[[701,1],[102,1]]");
        OrderActivity list = orders(R.id.ll_alerdy_finish);
        View r = row(list.findViewById(R.id.lv_list), id);
        assertEquals("评价", text(r, R.id.tv_right_btn));
        click(r.findViewById(R.id.tv_right_btn));
        EvaluateOrderActivity e = Screens.next(list);
        RecyclerView items = e.findViewById(R.id.lv_comments);
        Screens.idleUntil(() -> items.getChildCount() == 2);
        View first = items.getChildAt(0), second = items.getChildAt(1);
        View star = first.findViewById(R.id.star_view);
        // A touch at 55% of the star bar's width is stored as a mark of 3, as asserted below. The
        // untouched second item keeps the 5 asserted for it.
        star.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, star.getWidth() * 0.55f, 1, 0));
        ((EditText) first.findViewById(R.id.edt_content)).setText("音质很好");
        AdapterView<?> grid = first.findViewById(R.id.gv_list);
        grid.performItemClick(null, 0, 0);
        pick(e, picture("c.png"));

        click(e.findViewById(R.id.tv_submit_evaluate));
        // Submit is refused while any item lacks text. Only the first has text so far.
        assertEquals("评价内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.edt_content)).setText("很甜");
        click(e.findViewById(R.id.tv_submit_evaluate));
        Screens.idleUntil(e::isFinishing);
        assertEquals("发表成功！", ShadowToast.getTextOfLatestToast());
        // After success the screen opens the success screen.
        Activity done = Screens.next(e);
        assertTrue(done instanceof EvaluateSuccessActivity);
        assertTrue(Screens.texts(done.getWindow().getDecorView()).contains("订单晒单"));
        assertEquals(8, status(id));

        // Comments are looked up per product id, so product 7's list must hold the text just sent.
        JsonObject c = comment("7", "音质很好");
        assertEquals(3, c.get("reviewMark").getAsInt());
        assertEquals(1, c.getAsJsonArray("imgs").size());
        c = comment("1", "很甜");
        assertEquals(5, c.get("reviewMark").getAsInt());
        assertEquals(0, c.getAsJsonArray("imgs").size());
    }

    @Test
    public void evaluationSendsEachReadablePictureOnce() throws Exception {
        EvaluateOrderActivity e = start(EvaluateOrderActivity.class, bean(received("[[701,1]]")));
        RecyclerView items = e.findViewById(R.id.lv_comments);
        Screens.idleUntil(() -> items.getChildCount() == 1);
        ((EditText) items.getChildAt(0).findViewById(R.id.edt_content)).setText("好");
        ((AdapterView<?>) items.getChildAt(0).findViewById(R.id.gv_list)).performItemClick(null, 0, 0);
        String big = picture("d.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new File(big));
        // Two distinct readable files and one path that doesn't exist. The missing one is not
        // uploaded.
        pick(e, picture("c.png"), "/nowhere.png", big);
        click(e.findViewById(R.id.tv_submit_evaluate));
        Screens.idleUntil(e::isFinishing);
        java.util.Set<String> sent = new java.util.HashSet<>();
        // Collects the stored pictures by content. A set of 2 means the two readable files
        // arrived, each with different bytes, and nothing else.
        for (JsonElement u : comment("7", "好").getAsJsonArray("imgs"))
            sent.add(new OkHttpClient().newCall(new Request.Builder().url(u.getAsString()).build()).execute().body().string());
        assertEquals(2, sent.size());
    }

    /** The product's evaluation with the given text, as the product's evaluation list gets it. */
    private static JsonObject comment(String productId, String content) throws Exception {
        // Finds the comment by exact text in the product's full list. An AssertionError fires if
        // it is absent.
        for (JsonElement c : api("GET", "shop/GoodsComments", "productId", productId, "limit", "-1").getAsJsonObject().getAsJsonArray("list"))
            if (c.getAsJsonObject().get("reviewContent").getAsString().equals(content)) return c.getAsJsonObject();
        throw new AssertionError("no evaluation " + content);
    }

    // ---------------------------------------------------------------- rules: buttons by status, tabs

    /** "status text/left button/right button", a hidden button as "-". */
    private static String buttons(View v) {
        // A hidden button reads as "-" whatever text it holds.
        String left = shows(v, R.id.tv_left_btn) ? text(v, R.id.tv_left_btn) : "-";
        String right = shows(v, R.id.tv_right_btn) ? text(v, R.id.tv_right_btn) : "-";
        // "/+" is appended only when tv_align_left_btn is visible. None of the expected strings
        // below have it, so they require it hidden.
        return text(v, R.id.tv_order_statu) + "/" + left + "/" + right + (shows(v, R.id.tv_align_left_btn) ? "/+" : "");
    }

    @Test
    public void eachStatusShowsItsButtonsAndTab() throws Exception {
        // One order per status, each built through the same helpers the other tests use.
        String s0 = order("[[101,1]]"), s2 = paid("[[201,1]]"), s3 = shipped("[[301,1]]"), s4 = received("[[401,1]]");
        String s5 = order("[[501,1]]");
        // Cancelling through the API gives status 5 without going through any screen.
        api("POST", "shop/OrdersStatusCancle", "orderId", s5, "reason", "其他原因");
        String s6 = paid("[[601,1]]");
        // A refund with no pictures or description moves s6 to status 6.
        api("POST", "shop/OrdersStatusRefund", "orderId", s6, "reason", "拍错", "imgs", "", "desc", "", "refundway", "2");
        String s8 = received("[[701,1]]");
        // Evaluating the order's first item directly takes s8 to the finished state.
        api("POST", "shop/GoodsComments", "itemId", server(s8).getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString(),
                "reviewMark", "5", "reviewContent", "好", "imgs", "");
        // Each entry holds the order id, then the list row's buttons, then the detail screen's.
        // The detail hides its right button wherever the list row offers to view details.
        String[][] expect = {
                {s0, "待付款/取消订单/确认付款", "等待付款/取消订单/确认付款"},
                {s2, "待发货/-/查看详情", "等待发货/-/-"},
                {s3, "待收货/查看物流/确认收货", "等待收货/查看物流/确认收货"},
                {s4, "待评价/查看物流/评价", "等待评价/查看物流/评价"},
                {s5, "已取消/-/查看详情", "订单已取消/-/-"},
                {s6, "售后进行中/-/查看详情", "售后进行中/-/-"},
                {s8, "已完成/查看物流/查看详情", "已完成/查看物流/-"}};
        OrderActivity list = orders(R.id.ll_all_order);
        ListView lv = list.findViewById(R.id.lv_list);
        for (String[] e : expect) {
            assertEquals(e[0], e[1], buttons(row(lv, e[0])));
            // Each detail is started fresh from the server's bean and not from the list, so both
            // views are checked on their own.
            assertEquals(e[0], e[2], buttons(start(OrderDetailActivity.class, bean(e[0])).getWindow().getDecorView()));
        }
        // Each tab's index points into expect. -1 marks the all tab.
        int[][] tabs = {{R.id.tv_pay, 0}, {R.id.tv_send, 1}, {R.id.tv_receive, 2}, {R.id.tv_finish, 3}, {R.id.tv_all, -1}};
        for (int[] t : tabs) {
            click(list.findViewById(t[0]));
            // Each status tab holds exactly one of these orders, and the all tab shows all 7.
            Screens.idleUntil(() -> lv.getAdapter().getCount() == (t[1] < 0 ? 7 : 1));
            assertEquals(t[1] < 0 ? 7 : 1, lv.getAdapter().getCount());
            // Checks that the tab's single row is the order of that status, not just any order.
            if (t[1] >= 0) assertNotNull(row(lv, expect[t[1]][0]));
        }
    }
}
