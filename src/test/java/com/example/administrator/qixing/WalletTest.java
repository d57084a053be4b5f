/*
 * Robolectric tests that drive the wallet screens as a member would. Each test logs in a fixed
 * member through Screens, opens screens from the main screen's mine tab or builds them directly,
 * taps and types into views, and waits with Screens.idleUntil until server-loaded values appear.
 * The shared field main holds the current main screen: mineTab or main() sets it, and open reads
 * it. Some setup, such as addresses, orders and favourites, goes straight to the server through
 * call, using the session token the app stored. List contents are compared as the joined text of
 * every adapter row.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.qixing.activity.AddBankActivity;
import com.example.administrator.qixing.activity.BalanceActivity;
import com.example.administrator.qixing.activity.BindBankActivity;
import com.example.administrator.qixing.activity.ChoiseBankActivity;
import com.example.administrator.qixing.activity.CollectionActivity;
import com.example.administrator.qixing.activity.CommissionActivity;
import com.example.administrator.qixing.activity.CommissionDetailActivity;
import com.example.administrator.qixing.activity.CommunityCenterActivity;
import com.example.administrator.qixing.activity.ErCodeActivity;
import com.example.administrator.qixing.activity.OfficialAccountActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Balance, recharge and balance detail; commission, withdrawal, transfer and detail; bank cards;
 * points details; team and community center; favourites; invite QR code and the official account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class WalletTest {
    /**
     * Set by mineTab and by the QR and official account tests; the tests' open calls start screens
     * from it, so it must be assigned before use.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.serve();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    // ------------------------------------------------------------------ flows

    @Test
    public void balanceDetailListsTheAccountEntries() {
        // The asserted figures are this member's starting amounts: balance 5000.00 here, and in
        // later tests commission 300.00 and points 50.00 and 20.00.
        View mine = mineTab("13800000001");
        Activity detail = open(main, mine.findViewById(R.id.ll_shequn));
        ListView list = detail.findViewById(R.id.lv_list);
        // Waiting for an adapter keeps rows() from reading a list that has none yet.
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        assertEquals("￥ 5000.00", text(detail, R.id.tv_balance_money));
        assertTrue(rows(list), rows(list).contains("初始余额\n+5000.00"));
    }

    @Test
    public void rechargeIsHandedToWeChatAndLeavesTheBalanceUnpaid() {
        login("13800000001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> text(balance, R.id.tv_balance_money).equals("5000.00")));
        // Confirming with an empty amount must be refused with a toast.
        tap(balance.findViewById(R.id.tv_confirm_withdraw));
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        tap(balance.findViewById(R.id.tv_recharge_type));
        // The recharge type menu is a popup with btn_photo hidden, so btn_camera is the one choice
        // left, and it sets the type label.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, pay.getContentView().findViewById(R.id.btn_photo).getVisibility());
        tap(pay.getContentView().findViewById(R.id.btn_camera));
        assertEquals("微信", text(balance, R.id.tv_recharge_type));
        type(balance, R.id.et_withdraw_money, "100");
        // With amount 100 and the chosen type, confirming hands payment off and finishes the
        // screen.
        tap(balance.findViewById(R.id.tv_confirm_withdraw));
        assertTrue(Screens.idleUntil(balance::isFinishing));

        // A fresh screen still shows 5000.00, and the detail holds only the initial entry, because
        // the order was never paid.
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> text(again, R.id.tv_balance_money).equals("5000.00")));
        Activity detail = open(again, again.findViewById(R.id.tv_check_detail));
        ListView list = detail.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        // The replaceAll drops everything from a four-digit run followed by a dash to the end of
        // that line, so only the label and amount lines are compared.
        assertEquals("初始余额\n+5000.00\n", rows(list).replaceAll("\\d{4}-.*\n", ""));
    }

    @Test
    public void aSecondQuickTapOnRechargeCreatesNoSecondOrder() {
        login("13800000001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        type(balance, R.id.et_withdraw_money, "100");
        // tap waits a frame before clicking; the direct performClick right after it does not, so
        // the second click comes straight after the first with no idle time between them.
        tap(balance.findViewById(R.id.tv_confirm_withdraw));
        balance.findViewById(R.id.tv_confirm_withdraw).performClick();
        Screens.settle();
        // Exactly one logged reply under that tag mentions prepayid, so the two clicks created
        // only one recharge order.
        assertEquals(1, ShadowLog.getLogsForTag("接口返回数据").stream().filter(l -> l.msg.contains("prepayid")).count());
    }

    @Test
    public void commissionWithdrawsToTheChosenCard() {
        CommissionActivity commission = commission("13800000001");
        // This member's team total starts at 0.00, and the withdraw note opens with the 10-yuan
        // minimum.
        assertEquals("团队业绩：0.00", text(commission, R.id.tv_left_btn));
        assertTrue(text(commission, R.id.tv_withdraw_desc).startsWith("提现最低限额10元。"));
        tap(commission.findViewById(R.id.tv_recharge_type));
        // The result-request intent is captured here because receiveResult below must be given
        // that same intent to route the chosen card back.
        Intent pick = shadowOf(commission).peekNextStartedActivityForResult().intent;
        ChoiseBankActivity choise = Screens.next(commission);
        addCard(choise, "张三", "工商银行", "6222021234567890");
        addCard(choise, "张三", "建设银行", "6217001234561234");
        ListView cards = choise.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2));
        assertTrue(rows(cards), rows(cards).contains("建设银行\n尾号1234"));
        // Item 1 is the second card added, tail 1234; choosing it finishes the picker with a
        // result.
        shadowOf(cards).performItemClick(1);
        assertTrue(choise.isFinishing());
        // The picker's result code and intent are handed back to the commission screen by hand,
        // and resume then makes that screen reload.
        shadowOf(commission).receiveResult(pick, shadowOf(choise).getResultCode(), shadowOf(choise).getResultIntent());
        resume(commission);
        assertEquals("建设银行(1234)", text(commission, R.id.tv_recharge_type));

        type(commission, R.id.et_withdraw_money, "50");
        tap(commission.findViewById(R.id.tv_confirm_withdraw));
        // Withdrawing 50 from 300.00 leaves ¥ 250.00, and the newest detail row names the card by
        // bank and last four digits.
        assertTrue(Screens.idleUntil(() -> text(commission, R.id.tv_balance_money).equals("¥ 250.00")));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        Activity detail = open(commission, commission.findViewById(R.id.tv_check_detail));
        ListView list = detail.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        assertTrue(rows(list), rows(list).startsWith("提现至建设银行(尾号1234)\n-50.00\n"));
    }

    @Test
    public void commissionTransfersToTheBalanceAndShowsItsDetail() {
        CommissionActivity commission = commission("13800000001");
        // The transfer popup takes the amount in et_check_code; moving 100 out of the 300.00
        // commission leaves ¥ 200.00.
        tap(commission.findViewById(R.id.tv_zhuanyue));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_check_code)).setText("100");
        tap(pop.findViewById(R.id.tv_sure));
        assertTrue(Screens.idleUntil(() -> text(commission, R.id.tv_balance_money).equals("¥ 200.00")));
        assertEquals("转到余额成功！", ShadowToast.getTextOfLatestToast());

        Activity detail = open(commission, commission.findViewById(R.id.tv_check_detail));
        ListView list = detail.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        assertEquals("200.00", text(detail, R.id.tv_balance_money));
        assertTrue(rows(list), rows(list).startsWith("佣金转到余额\n-100.00\n"));
        // The detail lists the newest entry first: the -100.00 transfer at the top and the +300.00
        // starting commission further down.
        assertTrue(rows(list), rows(list).contains("初始佣金\n+300.00\n"));

        // The balance screen then shows 5000.00 plus the 100 transferred, which gives 5100.00.
        login("13800000001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> text(balance, R.id.tv_balance_money).equals("5100.00")));
    }

    @Test
    public void teamTotalAndPendingCommissionComeFromTheDownlinesPaidOrder() throws Exception {
        login("13800000001");
        // Member 13800000001 orders through the server directly: an address is added, its id is
        // read back from the address list, an order is made for one unit of sku 301, and that
        // order is paid with payType 1 and the trade password.
        call("POST", "shop/MembersAddress", "receiverName", "李四", "receiverPhone", "13800000001", "addrProvince", "北京市",
                "addrCity", "北京市", "addrArea", "东城区", "addrDetail", "一号");
        String address = call("GET", "shop/MembersAddress").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        String order = call("POST", "shop/Orders", "addressId", address, "skuAndNum", "[[301,1]]").getAsString();
        call("POST", "shop/OrdersStatusPay", "payType", "1", "orderId", order, "tradePassword", "123456");

        // Member 13800000002 is the upline. The team total shows the 59.00 order, and the pending
        // commission is 5.90, a tenth of it.
        CommissionActivity commission = commission("13800000002");
        assertEquals("团队业绩：59.00", text(commission, R.id.tv_left_btn));
        assertEquals("¥ 150.00", text(commission, R.id.tv_balance_money));
        Activity detail = open(commission, commission.findViewById(R.id.tv_check_detail));
        ListView list = detail.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        // tv_need_send switches the detail to pending entries: one row naming the order id, with
        // the header total at 5.90.
        tap(detail.findViewById(R.id.tv_need_send));
        assertTrue(Screens.idleUntil(() -> rows(list).startsWith("下级订单" + order + "佣金（待结算）\n+5.90\n")));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("5.90", text(detail, R.id.tv_balance_money));
    }

    @Test
    public void bankCardsAreListedAddedMadeDefaultAndDeleted() {
        View mine = mineTab("13800000001");
        // Card numbers are shown masked as the first six digits, six stars and the last four, so
        // 6222021234567890 becomes 622202******7890.
        BindBankActivity banks = open(main, mine.findViewById(R.id.ll_yinhangka));
        addCard(banks, "张三", "工商银行", "6222021234567890");
        addCard(banks, "张三", "建设银行", "6217001234561234");
        ListView list = banks.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertTrue(rows(list), rows(list).contains("622202******7890"));
        assertTrue(rows(list), rows(list).contains("621700******1234"));

        // Setting a default replaces the list's adapter, so a change in adapter identity shows
        // that the reload has happened.
        Object before = list.getAdapter();
        tap(row(list, 1).findViewById(R.id.iv_set_defult));
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != before));
        // The commission screen then preselects the new default card, tail 1234.
        CommissionActivity commission = commission(null);
        assertTrue(Screens.idleUntil(() -> text(commission, R.id.tv_recharge_type).equals("建设银行(1234)")));

        // Deleting row 0 removes the 7890 card and leaves one.
        tap(row(list, 0).findViewById(R.id.tv_delete));
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getCount() == 1));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(list).contains("7890"));
    }

    @Test
    public void pointsDetailsShowTheirOwnKind() {
        View mine = mineTab("13800000001");
        // The two points screens use the same view ids but differ in title, balance and entries;
        // the first opens from ll_my_zhanghu and the second from ll_integral.
        Activity gift = open(main, mine.findViewById(R.id.ll_my_zhanghu));
        ListView giftList = gift.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> giftList.getAdapter() != null));
        assertEquals("配套积分", text(gift, R.id.title_tv));
        assertEquals("50.00", text(gift, R.id.tv_balance_money));
        assertEquals("初始积分\n+50.00\n", rows(giftList).replaceAll("\\d{4}-.*\n", ""));

        Activity points = open(main, mine.findViewById(R.id.ll_integral));
        ListView pointList = points.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> pointList.getAdapter() != null));
        assertEquals("结余积分", text(points, R.id.title_tv));
        assertEquals("20.00", text(points, R.id.tv_balance_money));
        assertEquals("初始积分\n+20.00\n", rows(pointList).replaceAll("\\d{4}-.*\n", ""));
    }

    @Test
    public void myTeamListsReferredMembersAndCommunityCenterCountsThem() {
        // Member 13800000002 has one referred member, 13800000001, in the team list.
        View mine = mineTab("13800000002");
        Activity team = open(main, mine.findViewById(R.id.ll_xueyuan));
        ListView list = team.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list), rows(list).contains("示例会员\n13800000001"));

        login("13800000001");
        // For member 13800000001, the center waits until counts appear in brackets, then shows
        // zero direct members and one managed.
        Activity center = Robolectric.buildActivity(CommunityCenterActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> text(center, R.id.tv_zhishu).contains("(")));
        assertEquals("直属社群(0)", text(center, R.id.tv_zhishu));
        assertEquals("VIP(0),代言人(0)", text(center, R.id.tv_zhishu_desc));
        assertEquals("管理社群(1)", text(center, R.id.tv_guanli));
    }

    @Test
    public void favouritesAreListedAndDeletedOneOrSeveral() throws Exception {
        login("13800000001");
        // Three favourites, products 1 to 3, are added on the server before the screen opens, and
        // mineTab(null) keeps this login.
        for (String id : new String[]{"1", "2", "3"}) call("POST", "shop/MembersFarvirate", "productId", id);
        View mine = mineTab(null);
        CollectionActivity fav = open(main, mine.findViewById(R.id.ll_shoucang));
        ListView list = fav.findViewById(R.id.lv_list);
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(rows(list), rows(list).contains("赣南脐橙\n￥ 39.90"));

        // title_right_tv toggles edit mode, and deleting with nothing checked is refused with a
        // toast.
        tap(fav.findViewById(R.id.title_right_tv));
        tap(fav.findViewById(R.id.tv_delete));
        assertEquals("请选择需要删除的商品！", ShadowToast.getTextOfLatestToast());
        // row() builds a fresh view for row 0; checking its box marks that item, and deleting then
        // drops it and leaves edit mode.
        tap(row(list, 0).findViewById(R.id.cb_all_check));
        tap(fav.findViewById(R.id.tv_delete));
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getCount() == 2));
        assertFalse(rows(list).contains("赣南脐橙"));
        assertEquals("编辑", text(fav, R.id.title_right_tv));

        tap(fav.findViewById(R.id.title_right_tv));
        // The select-all box in rl_editor checks every remaining item, so one delete empties the
        // list.
        tap(fav.findViewById(R.id.rl_editor).findViewById(R.id.cb_all_check));
        tap(fav.findViewById(R.id.tv_delete));
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getCount() == 0));
    }

    @Test
    public void inviteQrCodeIsSharedWithTheMembersLink() throws Exception {
        login("13800000002");
        // Member 13800000002's invite screen is checked for its name and level labels, then for
        // the QR image itself.
        main = main();
        tap(main.findViewById(R.id.iv_code));
        assertTrue(Screens.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        ErCodeActivity code = Screens.next(main);
        assertEquals("示例代理", text(code, R.id.iv_user_nickname));
        assertEquals("销售主任", text(code, R.id.iv_user_level));
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's pixels feed ZXing's luminance source, and the decoded text must be the
        // server base URL plus share/reg.html with the member's phone.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Read as the pure code it is: the finder-pattern search misses some of these codes (it depends on the port).
        assertEquals(System.getProperty("qixing.baseurl") + "share/reg.html?phone=13800000002", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
        tap(code.findViewById(R.id.btn_share));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // ShareAction.SHARED grows by one entry per share; the new entry names WEIXIN and carries
        // a register/index.html link with the same phone.
        int before = ShareAction.SHARED.size();
        tap(pop.findViewById(R.id.weixinghaoyou));
        assertEquals(before + 1, ShareAction.SHARED.size());
        assertTrue(ShareAction.SHARED.get(before), ShareAction.SHARED.get(before).matches("WEIXIN .*register/index\\.html\\?phone=13800000002 .*"));
    }

    @Test
    public void officialAccountCopiesItsNameAndSavesItsQrCode() {
        main = main();
        // Opening the screen copies the account name to the clipboard with no further tap.
        tap(main.findViewById(R.id.iv_message));
        OfficialAccountActivity account = Screens.next(main);
        ClipboardManager clip = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例科技", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号复制成功", ShadowToast.getTextOfLatestToast());
        // The start time bounds the file search: a saved qx_<digits>.jpg must hold a number no
        // earlier than this moment and be non-empty, so an older file cannot satisfy the count.
        long start = System.currentTimeMillis();
        account.findViewById(R.id.img_code).performLongClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(
                f -> f.getName().matches("qx_\\d+\\.jpg") && Long.parseLong(f.getName().replaceAll("\\D", "")) >= start && f.length() > 0);
        assertEquals(1, saved.length);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void tapsThatNeedLoadedDataDoNothingWhenTheSessionHasExpired() {
        // Storing "expired" as the session token sets up the expired session; the taps below must
        // then start no screen and leave favourites out of edit mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", "expired").commit();
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        CommissionActivity commission = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        Activity detail = Robolectric.buildActivity(CommissionDetailActivity.class).setup().get();
        CollectionActivity fav = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        tap(balance.findViewById(R.id.tv_check_detail));
        tap(commission.findViewById(R.id.tv_check_detail));
        tap(detail.findViewById(R.id.tv_need_send));
        tap(fav.findViewById(R.id.title_right_tv));
        assertNull(shadowOf(balance).getNextStartedActivity());
        assertNull(shadowOf(commission).getNextStartedActivity());
        assertEquals("编辑", text(fav, R.id.title_right_tv));
    }

    @Test
    public void withdrawalIsRefusedWithoutAmountOrCardOrAboveTheCommissionOrBelowTheMinimum() {
        // Refusals come in order: no amount, then no card, then above the 300.00 commission
        // (300.01), then below the 10 minimum (9).
        CommissionActivity commission = commission("13800000001");
        tap(commission.findViewById(R.id.tv_confirm_withdraw));
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        type(commission, R.id.et_withdraw_money, "50");
        tap(commission.findViewById(R.id.tv_confirm_withdraw));
        assertEquals("请选择提现银行卡！", ShadowToast.getTextOfLatestToast());

        // Once a card is added, a fresh commission screen picks it up as the card, tail 7890.
        BindBankActivity banks = Robolectric.buildActivity(BindBankActivity.class).setup().get();
        addCard(banks, "张三", "工商银行", "6222021234567890");
        CommissionActivity again = commission(null);
        assertTrue(Screens.idleUntil(() -> text(again, R.id.tv_recharge_type).equals("工商银行(7890)")));
        // Each toast is awaited rather than read at once.
        for (String[] c : new String[][]{{"300.01", "可提现佣金不足"}, {"9", "提现最低限额10元"}}) {
            type(again, R.id.et_withdraw_money, c[0]);
            tap(again.findViewById(R.id.tv_confirm_withdraw));
            assertTrue(Screens.idleUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast())));
        }
        // With both withdrawals refused, the commission stays at ¥ 300.00.
        CommissionActivity after = commission(null);
        assertEquals("¥ 300.00", text(after, R.id.tv_balance_money));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in (unless phone is null), opens the main screen's mine tab and waits for the member's data. */
    private View mineTab(String phone) {
        // A null phone keeps the current login.
        if (phone != null) login(phone);
        main = main();
        tap(main.findViewById(R.id.ll_mine));
        View mine = main.getSupportFragmentManager().findFragmentByTag("set").getView();
        // tv_level turning visible is taken as the sign that the member's data has loaded.
        assertTrue(Screens.idleUntil(() -> mine.findViewById(R.id.tv_level).getVisibility() == View.VISIBLE));
        return mine;
    }

    /** The commission screen from the mine tab's row, once its load chain has ended. */
    private CommissionActivity commission(String phone) {
        View mine = mineTab(phone);
        // The balance label is blanked first, so the wait below passes only on text written after
        // this point, not on stale text.
        CommissionActivity c = open(main, mine.findViewById(R.id.ll_tequan));
        ((TextView) c.findViewById(R.id.tv_balance_money)).setText("");
        assertTrue(Screens.idleUntil(() -> text(c, R.id.tv_balance_money).startsWith("¥")));
        return c;
    }

    private static void login(String phone) {
        Screens.login(phone, "123456");
    }

    /** The app's main screen, past the permission request it starts. */
    private static MainActivity main() {
        // MainActivity starts a permission request screen on setup; the empty loop drains every
        // started intent, so Screens.next later sees only screens the test opens.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(m).getNextStartedActivity() != null) ;
        return m;
    }

    private void addCard(Activity list, String holder, String bank, String number) {
        // Opens the add screen from the list screen, fills in holder, bank and number, confirms,
        // waits for it to finish, then resumes the list so it reloads.
        AddBankActivity add = open(list, list.findViewById(R.id.tv_add_bank));
        type(add, R.id.et_cardholder, holder);
        type(add, R.id.et_bank_name, bank);
        type(add, R.id.et_bank_card, number);
        tap(add.findViewById(R.id.tv_confim));
        assertTrue(Screens.idleUntil(add::isFinishing));
        resume(list);
    }

    /** Back to the front, as after a started screen closes; waits for what onResume loads. */
    private static void resume(Activity a) {
        // Screens without tv_balance_money skip the blank-and-wait; those with it wait until the
        // load in onResume writes the label again.
        TextView money = a.findViewById(R.id.tv_balance_money);
        if (money != null) money.setText("");
        // Pause followed by resume reproduces the lifecycle of returning from a closed screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        if (money != null) assertTrue(Screens.idleUntil(() -> money.getText().length() > 0));
    }

    /**
     * Screens.next returns the screen started from "from", typed as the caller expects.
     */
    private static <T extends Activity> T open(Activity from, View button) {
        tap(button);
        return Screens.next(from);
    }

    /** A tap as a person makes it, a frame after what came before. */
    private static void tap(View v) {
        // Waiting on an always-true condition gives queued work a turn before the click.
        Screens.idleUntil(() -> true);
        Screens.tap(v);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passing a null convertView makes the adapter build a new row each call, so it reflects the
     * adapter's current data.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Joins Screens.texts of each row in order into the one string that tests compare.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(Screens.texts(row(list, i)));
        return out.toString();
    }

    /** A request to the shop server as the app sends it, with the logged-in member's token; returns the reply's data. */
    private static JsonElement call(String method, String path, String... form) throws Exception {
        // form holds name/value pairs: GET puts them in the query string, and other methods put
        // them in a form body. An odd count would read past the array's end.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("qixing.baseurl") + path).newBuilder();
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            if (method.equals("GET")) url.addQueryParameter(form[i], form[i + 1]);
            else body.add(form[i], form[i + 1]);
        }
        // The token the app stored under "headers", or an empty one if none, is sent as the
        // authorization header.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "");
        Request request = new Request.Builder().url(url.build()).addHeader("authorization", token)
                .method(method, method.equals("GET") ? null : body.build()).build();
        try (Response reply = new OkHttpClient().newCall(request).execute()) {
            // Returns only the reply's data member, so the body must be a JSON object.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject().get("data");
        }
    }
}
