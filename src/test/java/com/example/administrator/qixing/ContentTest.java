/*
 * Checks the message, news, content, complaint, evaluation, academy and banner screens against a
 * served backend. Setup serves the backend and clears the recorded shares. Tests that need a
 * member log in themselves, and some first seed server state through api, which sends form calls
 * with the session token. start walks the launcher's consent dialog into MainActivity, so tab and
 * banner flows begin as they would on a real launch. Lists are read through rows, which renders
 * every adapter position, and started activities are followed with Screens.next.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.qixing.activity.AnnouncementActivity;
import com.example.administrator.qixing.activity.BalanceActivity;
import com.example.administrator.qixing.activity.BannerWebActivity;
import com.example.administrator.qixing.activity.BindBankActivity;
import com.example.administrator.qixing.activity.ComplaintRecordActivity;
import com.example.administrator.qixing.activity.FriendEvaluationActivity;
import com.example.administrator.qixing.activity.FullContentActivity;
import com.example.administrator.qixing.activity.GameWebActivity;
import com.example.administrator.qixing.activity.GuideActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.activity.MessageActivity;
import com.example.administrator.qixing.activity.MessageDetailActivity;
import com.example.administrator.qixing.activity.MessageNoticeActivity;
import com.example.administrator.qixing.activity.MessagePromotionActivity;
import com.example.administrator.qixing.activity.NewsDetailActivity;
import com.example.administrator.qixing.activity.NewsListActivity;
import com.example.administrator.qixing.activity.OrderActivity;
import com.example.administrator.qixing.activity.ShopContentActivity;
import com.example.administrator.qixing.activity.TeachEvaluationActivity;
import com.example.administrator.qixing.activity.UserAgreementActivity;
import com.example.administrator.qixing.activity.YinsiActivity;
import com.example.administrator.qixing.common.URL;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/** Messages, news and content pages, complaints, evaluations, academy and banner web pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    @Before
    public void setUp() {
        Screens.serve();
        // SHARED collects shares across tests; clearing it lets the academy test read its own
        // share at index 0.
        ShareAction.SHARED.clear();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    // ------------------------------------------------------------ flows

    @Test
    public void systemMessagesNewestFirstOpenOrderLists() throws Exception {
        Screens.login("13800000001", "123456");
        deliveredOrder();
        MainActivity main = start().get();
        tap(main.findViewById(R.id.iv_to_message));
        MessageActivity messages = Screens.next(main);
        ListView lv = messages.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> lv.getAdapter() != null));
        List<String> rows = rows(lv);
        // Five messages, newest first: receipt, shipment, balance payment, then older ones.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("已确认收货"));
        assertTrue(rows.get(1), rows.get(1).contains("已发货"));
        assertTrue(rows.get(2), rows.get(2).contains("余额支付"));

        lv.performItemClick(null, 2, 2);
        // A payment message opens nothing.
        assertNull(shadowOf(messages).getNextStartedActivity());
        lv.performItemClick(null, 1, 1);
        // A shipment message opens the orders screen on "receive", and a receipt message opens it
        // on "finish".
        assertEquals("receive", shadowOf(messages).getNextStartedActivity().getStringExtra("type"));
        lv.performItemClick(null, 0, 0);
        OrderActivity orders = Screens.next(messages);
        assertEquals("finish", orders.getIntent().getStringExtra("type"));
        assertTrue(Screens.idleUntil(() -> Screens.texts(orders.getWindow().getDecorView()).contains("赣南脐橙")));
    }

    @Test
    public void noticeMessagesMarkReadThenOpenByType() throws Exception {
        Screens.login("13800000001", "123456");
        deliveredOrder();
        // Binding a card and withdrawing 100 adds a withdrawal notice above the order messages.
        JsonObject bank = JsonParser.parseString(api("POST", "shop/MembersBanks", "bankName", "工商银行",
                "bankCard", "6222020200000000001", "cardholder", "张三", "cardType", "DC")).getAsJsonObject();
        assertEquals(200, bank.get("code").getAsInt());
        String bankId = data("shop/MembersBanks?limit=-1").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        api("POST", "shop/MembersCash", "money", "100", "bankId", bankId);

        ActivityController<MessageNoticeActivity> c = Robolectric.buildActivity(MessageNoticeActivity.class).setup();
        MessageNoticeActivity notice = c.get();
        ListView lv = notice.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> lv.getAdapter() != null));
        List<String> rows = rows(lv);
        assertEquals(4, rows.size());
        for (String row : rows) assertTrue(row, row.startsWith("未读") || row.contains("\n未读"));
        assertTrue(rows.get(0), rows.get(0).contains("提现"));

        // An unread message is marked read on the server, then its screen opens.
        lv.performItemClick(null, 0, 0);
        // The screen opens only after the read call returns, so the test waits for the start.
        assertTrue(Screens.idleUntil(() -> shadowOf(notice).peekNextStartedActivity() != null));
        assertEquals(BindBankActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        JsonArray list = data("shop/MembersMessage?isDiscounts=0").getAsJsonObject().getAsJsonArray("list");
        // Only the tapped message is marked read on the server.
        assertEquals(1, list.get(0).getAsJsonObject().get("read").getAsInt());
        assertEquals(0, list.get(1).getAsJsonObject().get("read").getAsInt());

        c.pause().resume();
        // The list reloads on resume and drops the unread mark from row 0 only.
        assertTrue(Screens.idleUntil(() -> !rows(lv).get(0).contains("未读")));
        assertTrue(rows(lv).get(1).contains("未读"));

        // Read messages open directly: 3 bank binding, 5 finished orders, 4 orders to receive, 2 balance.
        lv.performItemClick(null, 0, 0);
        assertEquals(BindBankActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        // Each entry gives the list position, the expected activity and the expected type extra.
        // Null means the balance screen gets no type extra.
        String[][] opens = {{"1", OrderActivity.class.getName(), "finish"}, {"2", OrderActivity.class.getName(), "receive"},
                {"3", BalanceActivity.class.getName(), null}};
        for (String[] o : opens) {
            int i = Integer.parseInt(o[0]);
            lv.performItemClick(null, i, i);
            assertTrue(Screens.idleUntil(() -> shadowOf(notice).peekNextStartedActivity() != null));
            Intent next = shadowOf(notice).getNextStartedActivity();
            assertEquals(o[1], next.getComponent().getClassName());
            assertEquals(o[2], next.getStringExtra("type"));
        }
    }

    @Test
    public void promotionMessageMarkedReadOpensDetail() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityController<MessagePromotionActivity> c = Robolectric.buildActivity(MessagePromotionActivity.class).setup();
        MessagePromotionActivity promotions = c.get();
        ListView lv = promotions.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> lv.getAdapter() != null));
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(rows(lv).get(0).contains("会员日"));

        lv.performItemClick(null, 0, 0);
        assertTrue(Screens.idleUntil(() -> shadowOf(promotions).peekNextStartedActivity() != null));
        MessageDetailActivity detail = Screens.next(promotions);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("每月18日会员日，折扣专区商品再享优惠。"));

        c.pause().resume();
        assertTrue(Screens.idleUntil(() -> !rows(lv).get(0).contains("未读")));
        assertTrue(rows(lv).get(1).contains("未读"));
    }

    @Test
    public void newsTickerListAndArticle() throws Exception {
        MainActivity main = start().get();
        TextView ticker = main.findViewById(R.id.tv_news);
        assertTrue(Screens.idleUntil(() -> ticker.getText().toString().equals("示例商城春季促销开始啦")));
        tap(main.findViewById(R.id.rl_news));
        NewsListActivity news = Screens.next(main);
        ListView lv = news.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> lv.getAdapter().getCount() == 3));
        assertTrue(rows(lv).get(1).contains("会员积分抵现规则说明"));

        // The row view's own click listener opens the article, not the list's item click.
        lv.getAdapter().getView(1, null, lv).performClick();
        NewsDetailActivity article = Screens.next(news);
        String shown = Screens.texts(article.getWindow().getDecorView());
        assertTrue(shown, shown.contains("会员积分抵现规则说明") && shown.contains("2024-03-10 09:00:00"));
        WebView web = article.findViewById(R.id.webView);
        // The article body is loaded as HTML data rather than from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("1积分抵1元"));
    }

    @Test
    public void announcementAndFullContentShowTheirExtras() {
        Activity a = Robolectric.buildActivity(AnnouncementActivity.class, new Intent()
                .putExtra("title", "系统公告").putExtra("content", "<p>五一期间<b>正常发货</b></p>")).setup().get();
        String shown = Screens.texts(a.getWindow().getDecorView());
        // The extras are HTML. Finding the text without its tags shows it is rendered, not shown
        // raw.
        assertTrue(shown, shown.contains("系统公告") && shown.contains("五一期间正常发货"));
        Activity f = Robolectric.buildActivity(FullContentActivity.class, new Intent()
                .putExtra("title", "全文").putExtra("fullText", "<p>第一段</p><p>第二段</p>")).setup().get();
        shown = Screens.texts(f.getWindow().getDecorView());
        assertTrue(shown, shown.contains("全文") && shown.contains("第一段") && shown.contains("第二段"));
    }

    @Test
    public void helpAgreementAndPrivacyFromMineTab() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity main = c.get();
        tap(main.findViewById(R.id.ll_mine));
        // Runs queued main-thread work so the mine tab is built before its rows are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(R.id.ll_bangzhu));
        // While logged out, help leads to the login screen first.
        LoginActivity login = Screens.next(main);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        assertTrue(Screens.idleUntil(login::isFinishing));
        // Resuming the main screen after login lets the tab pick up the session, so the same tap
        // then opens help.
        c.pause().resume();
        tap(main.findViewById(R.id.ll_bangzhu));
        ShopContentActivity help = Screens.next(main);
        WebView web = help.findViewById(R.id.webView);
        assertTrue(Screens.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("待发货订单可申请退款"));

        tap(main.findViewById(R.id.ll_useragressment));
        UserAgreementActivity agreement = Screens.next(main);
        assertTrue(Screens.idleUntil(() -> text(agreement).contains("妥善保管账号和密码")));
        tap(main.findViewById(R.id.ll_yinsi));
        YinsiActivity privacy = Screens.next(main);
        assertTrue(Screens.idleUntil(() -> text(privacy).contains("不会向第三方出售您的个人信息")));
    }

    @Test
    public void consentLinksOpenAgreementAndPrivacy() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView says = ShadowDialog.getLatestDialog().findViewById(R.id.showshwo);
        ClickableSpan[] links = ((Spanned) says.getText()).getSpans(0, says.getText().length(), ClickableSpan.class);
        // The consent text carries two links: the agreement first and privacy second.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", says.getText().subSequence(((Spanned) says.getText()).getSpanStart(links[0]),
                ((Spanned) says.getText()).getSpanEnd(links[0])).toString());
        assertEquals("《隐私协议》", says.getText().subSequence(((Spanned) says.getText()).getSpanStart(links[1]),
                ((Spanned) says.getText()).getSpanEnd(links[1])).toString());

        links[0].onClick(says);
        // The agreement opens for a result with request code 7890.
        assertEquals(7890, shadowOf(guide).peekNextStartedActivityForResult().requestCode);
        UserAgreementActivity agreement = Screens.next(guide);
        assertTrue(Screens.idleUntil(() -> text(agreement).contains("欢迎使用示例商城")));
        agreement.findViewById(R.id.brn_confirm).performClick();
        // Confirming returns 7890 as the result code, with check set to true.
        assertEquals(7890, shadowOf(agreement).getResultCode());
        assertTrue(shadowOf(agreement).getResultIntent().getBooleanExtra("check", false));

        links[1].onClick(says);
        YinsiActivity privacy = Screens.next(guide);
        assertTrue(Screens.idleUntil(() -> text(privacy).contains("仅收集提供服务所必需的信息")));
    }

    @Test
    public void complaintRecordsAreTheMembersOwn() {
        Screens.login("13800000001", "123456");
        ComplaintRecordActivity mine = Robolectric.buildActivity(ComplaintRecordActivity.class).setup().get();
        ListView lv = mine.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> lv.getAdapter() != null));
        // Only this member's single complaint is listed.
        assertEquals("橙子三天才到\n2024-03-02 12:00:00\n", String.join("", rows(lv)));

        Screens.login("13800000002", "123456");
        ComplaintRecordActivity other = Robolectric.buildActivity(ComplaintRecordActivity.class).setup().get();
        ListView none = other.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> none.getAdapter() != null));
        // Another member sees none.
        assertEquals(0, none.getAdapter().getCount());
    }

    @Test
    public void friendAndTeacherEvaluationsArePosted() {
        Screens.login("13800000001", "123456");
        for (Class<? extends Activity> type : List.of(FriendEvaluationActivity.class, TeachEvaluationActivity.class)) {
            // Both evaluation screens take pid and publish the same way.
            Activity a = Robolectric.buildActivity(type, new Intent().putExtra("pid", "5")).setup().get();
            TextView publish = a.findViewById(R.id.title_right_tv);
            assertEquals("发表", publish.getText().toString());
            publish.performClick();
            // Empty content is refused, and the screen stays open.
            assertTrue(Screens.idleUntil(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(a.isFinishing());
            ((EditText) a.findViewById(R.id.et_send)).setText("讲得很清楚");
            publish.performClick();
            assertTrue(Screens.idleUntil(a::isFinishing));
            assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void academyPageLoadsAndShareLinkOpensSharePopup() throws Exception {
        GameWebActivity academy = Robolectric.buildActivity(GameWebActivity.class).setup().get();
        WebView web = academy.findViewById(R.id.webView);
        String page = URL.URLBASEURL + "/h5/dist/#/";
        // The academy page is loaded on create.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        String html = get(page);
        assertTrue(html, html.contains("示例学院"));
        // Finds a share link in the page HTML to feed to the web client.
        Matcher share = Pattern.compile("href=\"([^\"]*share\\.html\\?id=[^\"]*)\"").matcher(html);
        assertTrue(share.find());

        // Other links load in the same view; a share link opens the share popup instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL.URLBASEURL + "h5/spring.html"));
        assertEquals(URL.URLBASEURL + "h5/spring.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, share.group(1)));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A share link does not navigate: the last loaded URL is still the spring page.
        assertEquals(URL.URLBASEURL + "h5/spring.html", shadowOf(web).getLastLoadedUrl());
        popup.getContentView().findViewById(R.id.pengyouquan).performClick();
        assertFalse(popup.isShowing());
        assertEquals("WEIXIN_CIRCLE " + URL.URLBASEURL + "/h5/dist/#/share?id=1 摩境商城", ShareAction.SHARED.get(0));
        // The share to moments is recorded, and the test expects the failure toast afterwards.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAndAdOpenTheBannerWebPage() throws Exception {
        MainActivity main = start().get();
        View banner = main.findViewById(R.id.banner);
        View ad = main.findViewById(R.id.iv_advertising);
        // The advert gets its listener only after its data arrives.
        assertTrue(Screens.idleUntil(() -> ad.hasOnClickListeners()));
        // Advances main-thread time by three seconds before the banner is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(banner);
        BannerWebActivity web = Screens.next(main);
        assertEquals(URL.URLBASEURL + "h5/spring.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(get(URL.URLBASEURL + "h5/spring.html").contains("春季促销"));

        tap(ad);
        BannerWebActivity rich = Screens.next(main);
        // The advert opens the same screen, but with HTML data instead of a URL.
        assertTrue(shadowOf((WebView) rich.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("新人专享"));
    }

    // ------------------------------------------------------------ helpers

    /** The app's start: the launcher activity, consent agreed, the main screen with the home tab. */
    private static ActivityController<MainActivity> start() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Agreeing in the consent dialog starts the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        while (shadowOf(guide).getNextStartedActivity() != null) ; // the permission request
        return main;
    }

    /** Taps a view as a person does, past the app's tap guards. */
    private static void tap(View v) {
        Screens.calm();
        v.performClick();
    }

    private static String text(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        // Builds a fresh view for every adapter position, so rows off screen are included.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(Screens.texts(lv.getAdapter().getView(i, null, lv)));
        return out;
    }

    /** Places, pays by balance, ships and receives an order: messages of types 2, 4 and 5. */
    private static void deliveredOrder() throws Exception {
        api("POST", "shop/MembersAddress", "receiverName", "张三", "receiverPhone", "13800000001", "addrProvince", "北京市",
                "addrCity", "北京市", "addrArea", "东城区", "addrDetail", "长安街1号");
        String addressId = data("shop/MembersAddress?limit=-1").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        String orderId = JsonParser.parseString(api("POST", "shop/orders", "addressId", addressId, "skuAndNum", "[[101,1]]"))
                .getAsJsonObject().get("data").getAsString();
        api("POST", "shop/OrdersStatusPay", "orderId", orderId, "payType", "1", "tradePassword", "123456");
        // The server ships the order directly, and the test fails if it refuses.
        assertTrue(ShopServer.ship(orderId));
        // Confirms receipt, the last of the three order messages.
        api("POST", "shop/OrdersStatusExpress", "orderId", orderId);
    }

    private static com.google.gson.JsonElement data(String path) throws Exception {
        // Returns the data part without checking the reply code.
        return JsonParser.parseString(api("GET", path)).getAsJsonObject().get("data");
    }

    /** A call to the shop server with the logged-in member's token. */
    private static String api(String method, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        Request r = new Request.Builder().url(URL.URLBASEURL + path).header("authorization", session.getString("headers", ""))
                .method(method, method.equals("GET") ? null : form.build()).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            // Returns the raw body whatever the status.
            return res.body().string();
        }
    }

    private static String get(String url) throws Exception {
        // Sent without a token.
        try (Response res = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return res.body().string();
        }
    }
}
