/*
 * Drives the shop app's buying flows in Robolectric: adding to the cart from a product page, cart
 * selection, quantity and delete rules, confirming orders with address and payment choices, and
 * managing addresses from the mine tab. Each test starts with the backend served, a member logged
 * in and MainActivity set up, then taps through real screens with the helpers at the bottom. It
 * checks both what the screens show and what the server reports through the test's own HTTP calls
 * (data, post, call), which carry the session token. Activities started by taps are built with
 * next or Screens.next. next also keeps their controllers for later pause and resume, and keeps
 * the start intent in started so a result can be fed back. The tall screen qualifier lets more
 * list rows be laid out, since row lookups go through getChildAt.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.qixing.activity.AddressActivity;
import com.example.administrator.qixing.activity.AddressManagerActivity;
import com.example.administrator.qixing.activity.ChangePayPasswordActivity;
import com.example.administrator.qixing.activity.ConfirmOrderActivity;
import com.example.administrator.qixing.activity.EditorAressActivity;
import com.example.administrator.qixing.activity.OrderActivity;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.common.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Buying (cart, confirm order and pay, addresses) from the main screen against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BuyTest {
    /**
     * The main screen built in setUp. Cart and mine tab flows run inside it, and tests pause and
     * resume it to make its screens reload.
     */
    private ActivityController<MainActivity> main;
    /**
     * Controllers of the activities built by next, keyed by activity, so resume can pause and
     * resume a screen that is known only through one of its views.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /**
     * The intent of the activity most recently started through next. The address test passes it to
     * receiveResult so the result is matched to that start.
     */
    private Intent started;

    @Before
    public void setUp() {
        Screens.serve();
        // Logs in before the main screen is built, so the session token is in place for its first
        // server calls and for the helpers' own calls.
        Screens.login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> true);
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    @Test
    public void addToCartFromDetailThenCheckOutFromTheCartTab() {
        ShopDataDetailActivity detail = product(0);
        tap(detail, R.id.tv_add_shop_car);
        View pop = popup();
        TextView price = pop.findViewById(R.id.tv_specifications_money);
        // Waits for the popup's price to be filled before choosing a value, so the later check
        // sees the change caused by the choice and not the first load.
        assertTrue(Screens.idleUntil(() -> price.length() > 0));
        AdapterView<?> values = ((ListView) pop.findViewById(R.id.lv_specifications_list)).getChildAt(0).findViewById(R.id.gv_value);
        // Picking value position 1 of the first specification row selects the SKU that the server
        // then records as 102, priced 69.90.
        values.performItemClick(null, 1, 1);
        assertTrue(Screens.idleUntil(() -> price.getText().toString().contains("69.90")));
        // Two taps on the plus raise the quantity from 1 to 3, which the server's cart line
        // confirms below.
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.brn_confirm));
        TextView badge = detail.findViewById(R.id.tv_need_pay_number);
        assertTrue(Screens.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        // The badge counts cart lines, not pieces: one line of quantity 3 shows 1.
        assertEquals("1", badge.getText().toString());
        // The server cart holds only this one line, so index 0 is it.
        JsonObject line = data("shop/MembersCart").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(102, line.get("skuId").getAsInt());
        assertEquals(3, line.get("quantity").getAsInt());
        // Tapping the cart icon finishes the detail screen, leaving the main screen to show the
        // cart.
        tap(detail, R.id.iv_shop_car);
        assertTrue(detail.isFinishing());
        ListView cart = cartRows(1);
        assertTrue(Screens.texts(cart).contains("赣南脐橙\n10斤装\n￥ 69.90"));
        tap(row(cart, 0, R.id.cb_check));
        // Selecting the only row gives 3 × 69.90 = 209.70.
        assertEquals("合计：209.70", text(main.get(), R.id.tv_money));
        tap(main.get(), R.id.tv_delete_pay);
        ConfirmOrderActivity confirm = Screens.next(main.get());
        // Checkout from the cart passes isDelete as -1. The default of 0 makes a missing extra
        // fail.
        assertEquals(-1, confirm.getIntent().getIntExtra("isDelete", 0));
        assertTrue(Screens.idleUntil(() -> text(confirm, R.id.tv_all_order_money).equals("实付：209.70")));
        // The confirm list row shows the spec, unit price, count, piece total and line total.
        assertTrue(Screens.texts(confirm.findViewById(R.id.lv_list)).contains("10斤装\n69.90\nx3\n共3件商品\n合计：209.70\n"));
    }

    @Test
    public void cartSelectionZonesQuantityBoundsAndDelete() {
        post("shop/MembersCart", "skuId", "101", "quantity", "1");
        post("shop/MembersCart", "skuId", "601", "quantity", "25");
        post("shop/MembersCart", "skuId", "301", "quantity", "1");
        post("shop/MembersCart", "skuId", "501", "quantity", "1");
        ListView cart = cartRows(4);
        // With nothing selected, checkout is refused with a toast.
        tap(main.get(), R.id.tv_delete_pay);
        assertEquals("至少选择一项！", toast());
        // Edit mode turns the bottom button into delete, which has its own empty-selection toast.
        tap(main.get(), R.id.tv_editor);
        tap(main.get(), R.id.tv_delete_pay);
        assertEquals("请选择需要删除的商品！", toast());
        tap(row(cart, 3, R.id.cb_check));
        tap(main.get(), R.id.tv_delete_pay);
        // Deleting row 3 removes it on the server too. The button reverts to checkout, so edit
        // mode ends after a delete.
        assertTrue(Screens.idleUntil(() -> cart.getChildCount() == 3));
        assertEquals(3, data("shop/MembersCart").getAsJsonArray().size());
        assertEquals("结算", text(main.get(), R.id.tv_delete_pay));

        // Select-all over rows from different zones is refused, and the box is left unchecked.
        tap(main.get(), R.id.cb_all_check);
        assertEquals("不同专区商品不能同时下单", toast());
        assertFalse(((CheckBox) main.get().findViewById(R.id.cb_all_check)).isChecked());
        tap(row(cart, 0, R.id.cb_check));
        tap(row(cart, 1, R.id.cb_check));
        // Rows 0 and 1 share a zone, so both can be selected together.
        assertEquals("合计：1739.90", text(main.get(), R.id.tv_money));
        tap(row(cart, 2, R.id.cb_check));
        assertEquals("不同专区商品不能同时下单", toast());
        // Adding row 2, from another zone, is refused: its box is unchecked again and the total
        // does not change.
        assertFalse(((CheckBox) row(cart, 2, R.id.cb_check)).isChecked());
        assertEquals("合计：1739.90", text(main.get(), R.id.tv_money));
        // Renders position 2 into the view recycled from position 0. The total must not move, so
        // rebinding a row leaves the selection sum alone.
        cart.getAdapter().getView(2, cart.getAdapter().getView(0, null, cart), cart);
        assertEquals("合计：1739.90", text(main.get(), R.id.tv_money));

        // One more of row 0 adds 1779.80 − 1739.90 = 39.90, its unit price.
        tap(row(cart, 0, R.id.tv_add));
        assertTrue(Screens.idleUntil(() -> quantity(0) == 2 && text(row(cart, 0, R.id.tv_number)).equals("2")));
        assertEquals("合计：1779.80", text(main.get(), R.id.tv_money));
        // Row 1 already holds 25. The final check expects it still at 25, so the plus does not
        // raise it here.
        tap(row(cart, 1, R.id.tv_add));
        tap(row(cart, 0, R.id.tv_reduction));
        assertTrue(Screens.idleUntil(() -> quantity(0) == 1 && text(row(cart, 0, R.id.tv_number)).equals("1")));
        // At quantity 1 the minus is refused with a toast, and the server keeps 1.
        tap(row(cart, 0, R.id.tv_reduction));
        assertTrue(Screens.idleUntil(() -> "数量不能少于1".equals(toast())));
        // Waits until no thread is still running CarFragment code, so the server quantities read
        // next are final.
        assertTrue(Screens.idleUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(t -> Arrays.toString(t).contains("CarFragment"))));
        assertEquals(1, quantity(0));
        assertEquals(25, quantity(1));
    }

    @Test
    public void selectAllBeforeTheCartLoadsAndOnComingBackThenCheckOutOfLaterEntries() {
        // Opens the empty cart and ticks select-all before any rows exist; later loading and
        // selection must still work.
        cartRows(0);
        tap(main.get(), R.id.cb_all_check);
        Screens.settle();
        // Lines added on the server appear only after the main screen is paused and resumed.
        post("shop/MembersCart", "skuId", "301", "quantity", "1");
        post("shop/MembersCart", "skuId", "101", "quantity", "1");
        post("shop/MembersCart", "skuId", "601", "quantity", "1");
        main.pause().resume();
        ListView cart = cartRows(3);
        // Ticks select-all in edit mode, resumes, then leaves edit mode; the rows must still be
        // selectable one by one afterwards.
        tap(main.get(), R.id.tv_editor);
        tap(main.get(), R.id.cb_all_check);
        main.pause().resume();
        tap(main.get(), R.id.tv_editor);
        Screens.settle();
        tap(row(cart, 1, R.id.cb_check));
        tap(row(cart, 2, R.id.cb_check));
        // Only rows 1 and 2 are selected, totalling 107.90, and checkout then starts the confirm
        // screen.
        assertEquals("合计：107.90", text(main.get(), R.id.tv_money));
        tap(main.get(), R.id.tv_delete_pay);
        assertEquals(ConfirmOrderActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkOutTheCartAndPayByBalance() {
        // A default address is seeded so the confirm screen fills in the receiver.
        address("张三", true);
        post("shop/MembersCart", "skuId", "101", "quantity", "2");
        post("shop/MembersCart", "skuId", "601", "quantity", "1");
        ListView cart = cartRows(2);
        // Select-all works here because both lines are in one zone.
        tap(main.get(), R.id.cb_all_check);
        assertTrue(((CheckBox) row(cart, 1, R.id.cb_check)).isChecked());
        tap(main.get(), R.id.tv_delete_pay);
        ConfirmOrderActivity confirm = Screens.next(main.get());
        // Waits for both the total and the address, since they load separately.
        assertTrue(Screens.idleUntil(() -> text(confirm, R.id.tv_all_order_money).equals("实付：147.80")
                && text(confirm, R.id.tv_user_name).length() > 0));
        assertEquals("张三", text(confirm, R.id.tv_user_name));
        // The address line joins the seeded province, city, area and detail fields.
        assertEquals("广东省广州市天河区天河路1号", text(confirm, R.id.tv_user_adress));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_no_address).getVisibility());
        payWay(confirm, "余额");
        tap(confirm, R.id.btn_confirm_order);
        // With balance chosen, the order button opens a password popup.
        assertTrue(Screens.idleUntil(() -> popup().findViewById(R.id.password) != null));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.password)).setText("123456");
        tap(pop.findViewById(R.id.tv_confim_password));
        assertTrue(Screens.idleUntil(confirm::isFinishing));
        assertEquals(OrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        JsonObject order = orders().get(0).getAsJsonObject();
        // A paid order has status 2, and the balance drops by the payment: 5000.00 − 147.80 =
        // 4852.20.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("147.80", order.get("payment").getAsString());
        assertEquals("4852.20", data("shop/Members").getAsJsonObject().get("balance").getAsString());
        // The bought lines leave the server cart after payment.
        assertTrue(Screens.idleUntil(() -> data("shop/MembersCart").getAsJsonArray().size() == 0));
    }

    @Test
    public void balancePaymentRefusesAWrongPasswordAndNeedsOneSet() {
        address("张三", true);
        // buyNow(2) buys the grid product at position 2, which goes straight to confirm, with
        // 59.00 payable.
        ConfirmOrderActivity confirm = buyNow(2);
        assertTrue(Screens.idleUntil(() -> text(confirm, R.id.tv_all_order_money).equals("实付：59.00")
                && text(confirm, R.id.tv_user_name).length() > 0));
        tap(confirm, R.id.btn_confirm_order);
        assertTrue(Screens.idleUntil(() -> popup().findViewById(R.id.password) != null));
        ((EditText) popup().findViewById(R.id.password)).setText("654321");
        tap(popup().findViewById(R.id.tv_confim_password));
        // A wrong password is refused, and the confirm screen stays open.
        assertTrue(Screens.idleUntil(() -> "支付密码错误".equals(toast())));
        assertFalse(confirm.isFinishing());
        // The order is still created, at status 0 (unpaid), and the balance is untouched.
        assertEquals(0, orders().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("5000.00", data("shop/Members").getAsJsonObject().get("balance").getAsString());

        // Registers a fresh member with the SMS code the server issued. This member has no payment
        // password.
        post("shop/MembersSms", "phone", "13800000009");
        post("shop/Members", "phone", "13800000009", "password", "123456", "code", ShopServer.smsCode("13800000009"));
        Screens.login("13800000009", "123456");
        address("李四", true);
        ConfirmOrderActivity other = buyNow(2);
        assertTrue(Screens.idleUntil(() -> text(other, R.id.tv_user_name).equals("李四")));
        tap(other, R.id.btn_confirm_order);
        // Without a payment password, the app points to setting one and places no order.
        assertEquals("请先设置支付密码！", toast());
        assertEquals(ChangePayPasswordActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, orders().size());
    }

    @Test
    public void weChatPaymentLeavesTheOrderUnpaid() {
        address("张三", true);
        ConfirmOrderActivity confirm = buyNow(2);
        assertTrue(Screens.idleUntil(() -> text(confirm, R.id.tv_user_name).equals("张三")));
        tap(confirm, R.id.rl_pay);
        // The payment popup offers balance and WeChat, in that order.
        assertEquals("余额\n微信\n", Screens.texts(popup().findViewById(R.id.lv)));
        payWay(confirm, "微信");
        assertEquals("微信", text(confirm, R.id.tv_pay));
        tap(confirm, R.id.btn_confirm_order);
        // Choosing WeChat still places the order and closes the screen, but leaves the order
        // unpaid and the balance unchanged.
        assertTrue(Screens.idleUntil(confirm::isFinishing));
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("59.00", order.get("payment").getAsString());
        assertEquals("5000.00", data("shop/Members").getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void pointsKeepTheGoodsTotalAndADoubleTapOrdersOnce() {
        address("张三", true);
        ShopDataDetailActivity detail = product(2);
        tap(detail, R.id.tv_shop_buy);
        tap(popup().findViewById(R.id.brn_confirm));
        // The confirm screen is only created here, so the points box can be ticked before the
        // screen starts and loads.
        ActivityController<ConfirmOrderActivity> c = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(detail).getNextStartedActivity()).create();
        CheckBox points = c.get().findViewById(R.id.cb_ispoen);
        points.setChecked(true);
        ConfirmOrderActivity confirm = c.start().resume().visible().get();
        assertTrue(Screens.idleUntil(() -> text(confirm, R.id.tv_all_order_money).equals("实付：59.00") && text(confirm, R.id.tv_user_name).length() > 0));
        // Loading resets the points box to unticked, so a tick set before load does not carry
        // over.
        assertFalse(points.isChecked());
        tap(points);
        // Ticking points takes the payable amount from 59.00 down to 39.00.
        assertEquals("实付：39.00", text(confirm, R.id.tv_all_order_money));
        payWay(confirm, "余额");
        // Choosing balance twice must not apply the points again, so the total stays 39.00.
        payWay(confirm, "余额");
        assertEquals("实付：39.00", text(confirm, R.id.tv_all_order_money));
        tap(points);
        assertEquals("实付：59.00", text(confirm, R.id.tv_all_order_money));
        tap(confirm, R.id.btn_confirm_order);
        // Turns Butter Knife's click debounce switch back on so the second click reaches the
        // handler. A single order afterwards means the screen itself blocks the repeat.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        confirm.findViewById(R.id.btn_confirm_order).performClick();
        Screens.settle();
        assertEquals(1, orders().size());
    }

    @Test
    public void confirmOrderAsksForAnAddressAndTakesTheChosenOne() {
        ConfirmOrderActivity confirm = buyNow(2);
        // With no address on file, the confirm screen shows the no-address prompt.
        assertTrue(Screens.idleUntil(() -> confirm.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE));
        tap(confirm, R.id.btn_confirm_order);
        assertEquals("请先选择收货地址！", toast());
        address("张三", true);
        address("王五", false);
        ListView list = addresses(confirm, R.id.tv_no_address, 2);
        AddressManagerActivity manager = (AddressManagerActivity) list.getContext();
        // Picking row 1 finishes the address list with a result.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertTrue(manager.isFinishing());
        // Feeds that result to the confirm screen as if the list had returned, matched by the
        // start intent that next kept.
        shadowOf(confirm).receiveResult(started, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        assertEquals("王五", text(confirm, R.id.tv_user_name));

        ListView again = addresses(confirm, R.id.ll_has_address, 2);
        // Deleting the chosen address sends the confirm screen back to the no-address prompt, and
        // ordering is refused again.
        tap(row(again, 1, R.id.tv_delete));
        assertTrue(Screens.idleUntil(() -> confirm.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE));
        tap(confirm, R.id.btn_confirm_order);
        assertEquals("请先选择收货地址！", toast());
        assertEquals(0, orders().size());
    }

    @Test
    public void addressesFromTheMineTab() {
        tap(main.get(), R.id.ll_mine);
        // The mine tab's address entry opens an empty list for this member.
        ListView list = addresses(main.get(), R.id.ll_dizhi, 0);
        Activity manager = (Activity) list.getContext();
        AddressActivity add = next(manager, manager.findViewById(R.id.tv_add_address));
        type(add, R.id.et_contact, "张三");
        type(add, R.id.et_phone, "13900000000");
        type(add, R.id.et_real_name, "深南大道1号");
        pick(add, R.id.tv_choise_province, "广东省");
        pick(add, R.id.tv_choise_city, "深圳市");
        pick(add, R.id.tv_choise_area, "南山区");
        tap(add, R.id.tv_confim);
        // Saving finishes the add screen.
        assertTrue(Screens.idleUntil(add::isFinishing));
        address("王五", false);
        // The list reloads only on resume, so it is paused and resumed to show both addresses.
        resume(list, 2);
        assertTrue(Screens.texts(list).contains("张三\n13900000000\n广东省深圳市南山区深南大道1号"));
        JsonObject first = addressList().get(0).getAsJsonObject();
        // JsonElement toString would quote string values, so this also requires the ids and the
        // default flag to be stored as numbers. The first address became the default.
        assertEquals("44/4403/440305/1", first.get("addrProvinceId") + "/" + first.get("addrCityId") + "/" + first.get("addrAreaId") + "/" + first.get("isDefault"));

        // Making row 1 the default clears the flag on row 0.
        tap(row(list, 1, R.id.iv_is_default));
        assertTrue(Screens.idleUntil(() -> addressList().get(1).getAsJsonObject().get("isDefault").getAsInt() == 1));
        assertEquals(0, addressList().get(0).getAsJsonObject().get("isDefault").getAsInt());

        EditorAressActivity edit = next(manager, row(list, 0, R.id.tv_editor));
        assertEquals("南山区", text(edit, R.id.tv_choise_area));
        pick(edit, R.id.tv_choise_province, "北京市");
        // A new province resets the city field to its prompt.
        assertEquals("选择市", text(edit, R.id.tv_choise_city));
        pick(edit, R.id.tv_choise_city, "北京市");
        pick(edit, R.id.tv_choise_area, "朝阳区");
        tap(edit, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> addressList().get(0).getAsJsonObject().get("addrArea").getAsString().equals("朝阳区")));
        first = addressList().get(0).getAsJsonObject();
        // The edited address keeps ids that match its new names.
        assertEquals("11/1101/110105", first.get("addrProvinceId") + "/" + first.get("addrCityId") + "/" + first.get("addrAreaId"));

        resume(list, 2);
        tap(row(list, 1, R.id.tv_delete));
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == 1));
        // Deleting row 1 shrinks the list, shows a toast, and leaves one address on the server.
        assertEquals("删除成功！", toast());
        assertEquals(1, addressList().size());
    }

    @Test
    public void editorPickerConfirmKeepsTheRegionIdWithItsName() {
        address("张三", true);
        tap(main.get(), R.id.ll_mine);
        ListView list = addresses(main.get(), R.id.ll_dizhi, 1);
        EditorAressActivity edit = next((Activity) list.getContext(), row(list, 0, R.id.tv_editor));
        pick(edit, R.id.tv_choise_province, "北京市");
        tap(edit, R.id.tv_choise_province);
        // Reopens the province picker and waits for its list.
        assertTrue(Screens.idleUntil(() -> popup().isShown() && ((ViewGroup) popup()).getChildAt(1) instanceof ListView));
        // Taps the popup's first child instead of a list entry. This sets the province to 广东省, and
        // the save must then store the id that goes with that name, not with the earlier 北京市
        // choice.
        tap(((ViewGroup) popup()).getChildAt(0));
        assertEquals("广东省", text(edit, R.id.tv_choise_province));
        pick(edit, R.id.tv_choise_city, "深圳市");
        pick(edit, R.id.tv_choise_area, "福田区");
        tap(edit, R.id.tv_confim);
        assertTrue(Screens.idleUntil(() -> addressList().get(0).getAsJsonObject().get("addrArea").getAsString().equals("福田区")));
        JsonObject a = addressList().get(0).getAsJsonObject();
        // Names are read with getAsString and ids are left as raw elements, so numeric ids appear
        // bare.
        assertEquals("广东省44/深圳市4403/福田区440304", a.get("addrProvince").getAsString() + a.get("addrProvinceId") + "/" + a.get("addrCity").getAsString()
                + a.get("addrCityId") + "/" + a.get("addrArea").getAsString() + a.get("addrAreaId"));
    }

    @Test
    public void editorShowsARejectedSaveAndStaysOpen() {
        address("张三", true);
        tap(main.get(), R.id.ll_mine);
        ListView list = addresses(main.get(), R.id.ll_dizhi, 1);
        EditorAressActivity edit = next((Activity) list.getContext(), row(list, 0, R.id.tv_editor));
        // Deletes the address on the server while the editor holds it, so the save fails.
        call(new Request.Builder().url(URL.URLBASEURL + "shop/membersaddress/" + addressList().get(0).getAsJsonObject().get("id").getAsString()).delete());
        tap(edit, R.id.tv_confim);
        // The server's message is shown, and the editor stays open.
        assertTrue(Screens.idleUntil(() -> "记录不存在".equals(toast())));
        assertFalse(edit.isFinishing());
        // No OkHttp thread may be left running a Looper loop after the failed save.
        assertFalse(Thread.getAllStackTraces().entrySet().stream()
                .anyMatch(t -> t.getKey().getName().startsWith("OkHttp") && Arrays.toString(t.getValue()).contains("Looper.loop")));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the home grid's product at the position and waits for its detail and specs. */
    private ShopDataDetailActivity product(int position) {
        AdapterView<?> grid = main.get().findViewById(R.id.hor_list);
        // Waits until the grid holds at least position + 1 items before clicking.
        assertTrue(Screens.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position));
        grid.performItemClick(null, position, position);
        ShopDataDetailActivity d = Screens.next(main.get());
        // Reads two private fields by reflection and waits until both detail loads have arrived.
        assertTrue(Screens.idleUntil(() -> field(d, "goodsDetailBean") != null && field(d, "specificationCountBeans") != null));
        return d;
    }

    /** Opens the address list from the view and waits for its rows. */
    private ListView addresses(Activity from, int id, int count) {
        // The tapped view must start AddressManagerActivity, or the cast fails.
        AddressManagerActivity manager = next(from, from.findViewById(id));
        ListView list = manager.findViewById(R.id.lv_list);
        // The count must match exactly; any other row count fails once the wait runs out.
        assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == count));
        return list;
    }

    /** Runs the list's screen through pause and resume, as on coming back to it, and waits for the rows. */
    private void resume(ListView list, int count) {
        Activity a = (Activity) list.getContext();
        // Works only for activities built by next; for any other activity the map has no
        // controller.
        controllers.get(a).pause().resume();
        assertTrue(Screens.idleUntil(() -> list.getChildCount() == count));
    }

    /** Taps the view and builds the activity that this started, keeping its controller. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from, View view) {
        tap(view);
        // Takes the start off the shadow's queue, so the next call sees the next start. The intent
        // is also kept in started.
        Intent intent = started = shadowOf(from).getNextStartedActivity();
        try {
            // setup runs create, start, resume and visible, so the screen loads as it would on a
            // real launch.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            controllers.put(c.get(), c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a region picker from the field and taps the named value. */
    private static void pick(Activity a, int field, String name) {
        // The popup from before the tap, so the wait can tell the new picker from an older one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(a, field);
        assertTrue(Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        // The picker's values are its second child; the first child is tapped directly in the
        // editor test.
        ListView values = (ListView) ((ViewGroup) popup()).getChildAt(1);
        for (int i = 0; i < values.getAdapter().getCount(); i++)
            if (values.getAdapter().getItem(i).equals(name)) {
                values.performItemClick(null, i, i);
                assertEquals(name, text(a, field));
                return;
            }
        // A name the picker does not offer fails the test.
        throw new AssertionError(name + " not offered");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static JsonArray addressList() {
        return data("shop/MembersAddress").getAsJsonArray();
    }

    /** Buy now on the home grid's product at the position (one without SKU choice). */
    private ConfirmOrderActivity buyNow(int position) {
        ShopDataDetailActivity detail = product(position);
        tap(detail, R.id.tv_shop_buy);
        // Confirming the spec popup without choosing anything starts the confirm screen.
        tap(popup().findViewById(R.id.brn_confirm));
        return Screens.next(detail);
    }

    private static void payWay(ConfirmOrderActivity confirm, String name) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Opens the payment popup only when it is not already showing, so repeated calls work
        // whether or not the last tap closed it.
        if (p == null || !p.isShowing() || p.getContentView().findViewById(R.id.lv) == null) tap(confirm, R.id.rl_pay);
        ListView ways = popup().findViewById(R.id.lv);
        for (int i = 0; i < ways.getChildCount(); i++)
            if (text(ways.getChildAt(i).findViewById(R.id.tv_pay_name)).equals(name)) tap(ways.getChildAt(i));
    }

    private static void address(String name, boolean isDefault) {
        // Every seeded address has the same place and ids; only the name and the default flag
        // vary.
        post("shop/MembersAddress", "receiverName", name, "receiverPhone", "13900000000", "zipCode", "", "addrProvince", "广东省",
                "addrCity", "广州市", "addrArea", "天河区", "addrDetail", "天河路1号", "addrProvinceId", "44", "addrCityId", "4401",
                "addrAreaId", "440106", "isDefault", isDefault ? "1" : "0");
    }

    private static JsonArray orders() {
        return data("shop/orders").getAsJsonArray();
    }

    private static int quantity(int position) {
        return data("shop/MembersCart").getAsJsonArray().get(position).getAsJsonObject().get("quantity").getAsInt();
    }

    /** Opens the cart tab and waits for its rows. */
    private ListView cartRows(int count) {
        // The cart list exists only once the cart tab has been opened; if it already exists, the
        // tab is left as it is.
        if (main.get().findViewById(R.id.lv_car_list) == null) tap(main.get(), R.id.ll_teach);
        ListView cart = main.get().findViewById(R.id.lv_car_list);
        assertTrue(Screens.idleUntil(() -> cart.getChildCount() == count));
        return cart;
    }

    private static View row(ListView list, int position, int id) {
        // getChildAt covers only laid-out rows, so position counts from the first visible row.
        return list.getChildAt(position).findViewById(id);
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The data of a server reply, asked with the session's token. */
    private static JsonElement data(String path) {
        return call(new Request.Builder().url(URL.URLBASEURL + path));
    }

    private static JsonElement post(String path, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        // Arguments alternate key and value, so an odd count throws.
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        return call(new Request.Builder().url(URL.URLBASEURL + path).post(b.build()));
    }

    private static JsonElement call(Request.Builder r) {
        // The token the app stored at login. With no login, the header is sent empty.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "");
        try (Response res = new OkHttpClient().newCall(r.header("authorization", token).build()).execute()) {
            JsonObject o = JsonParser.parseString(res.body().string()).getAsJsonObject();
            // Any reply code other than 200 fails, with the whole reply as the message; only the
            // data part is returned.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static View popup() {
        // The latest popup shown in the app, whether or not it is still showing. If no popup was
        // ever shown, p is null and this throws.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static Object field(Object o, String name) {
        try {
            // Looks only at fields declared on the runtime class itself, not inherited ones.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(View v) {
        Screens.tap(v);
    }

    private static String toast() {
        // The most recent toast of the test, which may come from an earlier step.
        return ShadowToast.getTextOfLatestToast();
    }
}
