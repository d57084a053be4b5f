/*
 * Drives the app through Robolectric and checks the texts, list item names and started intents
 * each step produces. The flow tests pass through the guide and consent dialog into MainActivity,
 * then reach home, member zone, categories, search, recommendations, product detail and
 * evaluations by tapping. The rule tests build single activities directly from intents and stored
 * preferences. Every test runs between Screens.serve and Screens.settle. The private helpers call
 * Screens.calm before each click, item click or pull and Screens.idleUntil after it, and read
 * results back through Screens.texts.
 */
package com.example.administrator.qixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.qixing.activity.BannerWebActivity;
import com.example.administrator.qixing.activity.EvaluationActivity;
import com.example.administrator.qixing.activity.GuideActivity;
import com.example.administrator.qixing.activity.LoginActivity;
import com.example.administrator.qixing.activity.NewsListActivity;
import com.example.administrator.qixing.activity.RecommendGoodsActivity;
import com.example.administrator.qixing.activity.SearchActivity;
import com.example.administrator.qixing.activity.SearchDataListActivity;
import com.example.administrator.qixing.activity.ShopDataDetailActivity;
import com.example.administrator.qixing.activity.ShopDataListActivity;
import com.example.administrator.qixing.activity.ShopTypeListActivity;
import com.example.administrator.qixing.util.ClickUtil;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Browsing, each from the app's start against the stand-in shop server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Runs before each test, so Screens.serve has been called before any activity here is built.
     */
    @Before
    public void setUp() {
        Screens.serve();
    }

    /**
     * JUnit runs this after each test, even a failed one, so Screens.settle always precedes the
     * next test's setUp.
     */
    @After
    public void tearDown() {
        Screens.settle();
    }

    // ---------------------------------------------------------------- flows

    @Test
    public void homeShowsBannersNewsPhoneAndProducts() {
        MainActivity main = start();
        String home = texts(main);
        assertTrue(home, home.contains("示例商城春季促销开始啦"));

        // The first banner tap only records an intent for productId 1; the class and extra are
        // read from the shadow, and no activity is built.
        tap(main.findViewById(R.id.banner));
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDataDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("productId"));
        // Advancing the main looper by 3000 ms between the two taps makes the same banner view
        // start BannerWebActivity with an h5 url instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        tap(main.findViewById(R.id.banner));
        BannerWebActivity web = Screens.next(main);
        assertTrue(web.getIntent().getStringExtra("webUrl").endsWith("h5/spring.html"));

        // The webUrl extra carries rich text rather than an address, which is why it is checked
        // with contains and not with a URL ending.
        tap(main.findViewById(R.id.iv_advertising));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals("RICHTEXT", ad.getStringExtra("type"));
        assertTrue(ad.getStringExtra("webUrl").contains("新人专享"));

        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in, so the test
        // needs no call permission.
        tap(main.findViewById(R.id.img_phone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // Title and price arrive after the page has loaded, hence the wait on tv_context before
        // tv_money is read; the price shows as "￥ 29.90", with a space.
        tapItem(main.findViewById(R.id.hor_list), 1);
        ShopDataDetailActivity detail = Screens.next(main);
        Screens.idleUntil(() -> text(detail, R.id.tv_context).equals("红富士苹果"));
        assertEquals("￥ 29.90", text(detail, R.id.tv_money));

        tap(main.findViewById(R.id.rl_news));
        NewsListActivity news = Screens.next(main);
        Screens.idleUntil(() -> texts(news).contains("关于清明节发货安排的公告"));
        assertTrue(texts(news), texts(news).contains("会员积分抵现规则说明"));
    }

    @Test
    public void memberZoneShowsEachZonesProducts() {
        // Screens.login runs before start, so every screen in this test is created after the
        // member has logged in.
        login("13800000001");
        MainActivity main = start();
        tap(main.findViewById(R.id.ll_vip));
        AdapterView<?> grid = main.findViewById(R.id.gv_good);
        Screens.idleUntil(() -> grid.getCount() > 0);
        assertEquals("[赣南脐橙, 红富士苹果, 不锈钢保温杯]", names(grid).toString());
        tap(main.findViewById(R.id.tv_discounts));
        // The wait looks for 蓝牙耳机, which the first zone's list lacks, so it ends only once the
        // grid shows the second zone.
        Screens.idleUntil(() -> names(grid).contains("蓝牙耳机"));
        assertEquals("[五常大米 5kg, 压榨花生油 5L, 蓝牙耳机]", names(grid).toString());
        // A downward pull of 400 refreshes. The loading dialog must show at once and be gone
        // afterwards, and the second zone must still be listed.
        pull(main.findViewById(R.id.pr), 400);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Screens.idleUntil(() -> !loading.isShowing());
        assertEquals("[五常大米 5kg, 压榨花生油 5L, 蓝牙耳机]", names(grid).toString());
        tapItem(grid, 2);
        assertEquals("7", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void categoriesShowEachCategorysProducts() {
        MainActivity main = start();
        tap(main.findViewById(R.id.ll_copy));
        AdapterView<?> types = main.findViewById(R.id.lv_type);
        AdapterView<?> goods = main.findViewById(R.id.gv_recommend_brand);
        // The type list is full once it holds all four categories. The first category is then
        // selected without a tap, as the header name and the goods grid show.
        Screens.idleUntil(() -> types.getCount() == 4);
        assertEquals("[生鲜水果, 粮油副食, 家居日用, 数码家电]", names(types).toString());
        assertEquals("生鲜水果", ((TextView) main.findViewById(R.id.tv_type_fragment_name)).getText().toString());
        assertEquals("[赣南脐橙, 红富士苹果]", names(goods).toString());
        // Tapping category 1 changes the header and the goods by the time tapItem's idle has
        // finished, so no further wait is needed.
        tapItem(types, 1);
        assertEquals("粮油副食", ((TextView) main.findViewById(R.id.tv_type_fragment_name)).getText().toString());
        assertEquals("[五常大米 5kg, 压榨花生油 5L]", names(goods).toString());
        tapItem(goods, 1);
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void searchFindsProductsSortsAndFiltersAndKeepsHistory() {
        MainActivity main = start();
        tap(main.findViewById(R.id.et_search));
        SearchActivity search = Screens.next(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("果");
        tap(search.findViewById(R.id.iv_search));
        SearchDataListActivity list = Screens.next(search);
        AdapterView<?> grid = list.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> grid.getCount() > 0);
        assertEquals("[赣南脐橙, 红富士苹果]", names(grid).toString());

        ((EditText) list.findViewById(R.id.et_search)).setText("");
        tap(list.findViewById(R.id.iv_search));
        Screens.idleUntil(() -> grid.getCount() == 9);
        // The first price tap sorts ascending (towel, then the 29.90 apple); the second reverses
        // it, putting 商用冰柜 first.
        tap(list.findViewById(R.id.ll_price));
        Screens.idleUntil(() -> names(grid).get(0).equals("纯棉毛巾三条装"));
        assertEquals("红富士苹果", names(grid).get(1));
        tap(list.findViewById(R.id.ll_price));
        Screens.idleUntil(() -> names(grid).get(0).startsWith("商用冰柜"));
        tap(list.findViewById(R.id.ll_number));
        Screens.idleUntil(() -> names(grid).get(0).equals("五常大米 5kg"));
        tap(list.findViewById(R.id.ll_comprehensive));
        // The comprehensive popup's new-time row sorts newest first and renames the tab to 新品.
        tap(popup().findViewById(R.id.rl_new_time));
        Screens.idleUntil(() -> names(grid).get(0).equals("蓝牙耳机"));
        assertEquals("新品", ((TextView) list.findViewById(R.id.tv_comprehensive_text)).getText().toString());

        tap(list.findViewById(R.id.ll_screen));
        View screen = popup();
        ((EditText) screen.findViewById(R.id.et_min_money)).setText("30");
        ((EditText) screen.findViewById(R.id.et_max_money)).setText("90");
        // rl_all_type opens the category grid inside the filter popup. Category 1 together with
        // the 30–90 bound leaves only the two 粮油副食 products.
        tap(screen.findViewById(R.id.rl_all_type));
        tapItem(screen.findViewById(R.id.gv_type), 1);
        tap(screen.findViewById(R.id.btn_confirm));
        Screens.idleUntil(() -> grid.getCount() == 2);
        assertEquals("[五常大米 5kg, 压榨花生油 5L]", names(grid).toString());

        // Sorting by price afterwards keeps the filter, so the count stays at 2 and only the order
        // changes.
        tap(list.findViewById(R.id.ll_price));
        Screens.idleUntil(() -> names(grid).get(0).equals("五常大米 5kg"));
        assertEquals(2, grid.getCount());

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The history holds only "果". The empty search above was not recorded.
        assertEquals("果\n", Screens.texts(again.findViewById(R.id.cs_layout)));
        // Tapping a history entry searches that term again and puts it back in the search box.
        tap(((ViewGroup) again.findViewById(R.id.cs_layout)).getChildAt(0));
        SearchDataListActivity byHistory = Screens.next(again);
        AdapterView<?> g2 = byHistory.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> g2.getCount() == 2);
        assertEquals("果", text(byHistory, R.id.et_search));
    }

    @Test
    public void recommendedGoodsPageToTheEnd() {
        MainActivity main = start();
        tap(main.findViewById(R.id.rl_parent));
        RecommendGoodsActivity rec = Screens.next(main);
        AdapterView<?> grid = rec.findViewById(R.id.gv_good);
        // A full first page is nine items; pulling up by 400 then asks for more and gets the
        // end-of-list toast, with the count unchanged.
        Screens.idleUntil(() -> grid.getCount() == 9);
        pull(rec.findViewById(R.id.pr), -400);
        Screens.idleUntil(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        assertEquals(9, grid.getCount());
        // a request that cannot go out fails as a lost network does
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", "\n").commit();
        pull(rec.findViewById(R.id.pr), -400);
        Screens.idleUntil(() -> "服务器开小差了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load, the grid's translationY is back at 0, so the pulled content has
        // returned to its place.
        assertEquals(0, grid.getTranslationY(), 0);
        // A refresh under the same broken headers also fails, and it leaves the grid empty.
        pull(rec.findViewById(R.id.pr), 400);
        Screens.idleUntil(() -> true);
        assertEquals(0, grid.getCount());
    }

    @Test
    public void productDetailShowsSkuPriceCommentsRecommendationsAndFavourite() {
        MainActivity main = start();
        tapItem(main.findViewById(R.id.hor_list), 1);
        // The ActivityController is kept so that the page can be paused and resumed after the
        // login screen finishes.
        ActivityController<ShopDataDetailActivity> shown = Robolectric.buildActivity(ShopDataDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ShopDataDetailActivity detail = shown.get();
        AdapterView<?> rec = detail.findViewById(R.id.gv_recommend);
        // tv_specifications first lists the attribute names, 果径 and 重量; once values are picked, it
        // shows name:value pairs.
        Screens.idleUntil(() -> text(detail, R.id.tv_specifications).equals("选择果径,重量"));
        assertEquals("选择果径,重量", text(detail, R.id.tv_specifications));
        assertEquals("赣南脐橙", names(rec).get(0));
        ViewGroup pictures = detail.findViewById(R.id.tv_goods_detail);
        Screens.idleUntil(() -> pictures.getChildCount() == 1);
        assertEquals(1, pictures.getChildCount());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.banner)).getChildCount());

        tap(detail.findViewById(R.id.rl_specifications));
        View pop = popup();
        Screens.idleUntil(() -> text(pop, R.id.tv_specifications_money).contains("29.90"));
        // Picking value 1 of row 1 moves the popup price from 29.90 to 45.90, and the page label
        // to 果径:75mm,重量:5斤. Value 1 of row 0 then gives 55.90.
        choose(pop, 1, 1);
        Screens.idleUntil(() -> text(pop, R.id.tv_specifications_money).contains("45.90"));
        assertEquals("果径:75mm,重量:5斤", text(detail, R.id.tv_specifications));
        choose(pop, 0, 1);
        Screens.idleUntil(() -> text(pop, R.id.tv_specifications_money).contains("55.90"));

        assertEquals("(0)", text(detail, R.id.tv_evaluatopn_num));
        // Without a session, the favourite button opens LoginActivity instead of toggling
        // anything.
        tap(detail.findViewById(R.id.ll_collection));
        LoginActivity login = Screens.next(detail);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        Screens.idleUntil(login::isFinishing);
        // The pause and resume bring the page back the way a return from login would; the wait
        // lets it load again before the next tap.
        shown.pause().resume();
        Screens.idleUntil(() -> text(detail, R.id.tv_specifications).equals("选择果径,重量"));
        tap(detail.findViewById(R.id.ll_collection));
        Screens.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Each new page for the same intent starts from the state the previous tap left, so taps
        // alternate 收藏成功, 取消成功, 收藏成功 across the three pages.
        ShopDataDetailActivity later = Robolectric.buildActivity(ShopDataDetailActivity.class, detail.getIntent()).setup().get();
        Screens.idleUntil(() -> text(later, R.id.tv_specifications).equals("选择果径,重量"));
        tap(later.findViewById(R.id.ll_collection));
        Screens.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        ShopDataDetailActivity third = Robolectric.buildActivity(ShopDataDetailActivity.class, detail.getIntent()).setup().get();
        Screens.idleUntil(() -> text(third, R.id.tv_specifications).equals("选择果径,重量"));
        tap(third.findViewById(R.id.ll_collection));
        Screens.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailPicturesKeepTheirPathsWhenOneFailsToDownload() {
        // Product 9 is opened directly, with no home screen, and its detail pictures are read once
        // any have been added.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDataDetailActivity.class).putExtra("productId", "9");
        ViewGroup pictures = Robolectric.buildActivity(ShopDataDetailActivity.class, i).setup().get().findViewById(R.id.tv_goods_detail);
        Screens.idleUntil(() -> pictures.getChildCount() > 0);
        assertEquals(1, pictures.getChildCount());
        // The tag under glide_custom_view_target_tag holds the Glide target for the view; its
        // model field is the path that was requested, and it is read through reflection.
        Object shown = ReflectionHelpers.getField(pictures.getChildAt(0).getTag(R.id.glide_custom_view_target_tag), "model");
        assertTrue(String.valueOf(shown).endsWith("/img/p9_d1.png"));
    }

    @Test
    public void allEvaluationsWithPictureTab() {
        MainActivity main = start();
        // Item 0 of hor_list has two evaluations; the wait is on one of their texts, and the count
        // label then reads "(2)".
        tapItem(main.findViewById(R.id.hor_list), 0);
        ShopDataDetailActivity detail = Screens.next(main);
        Screens.idleUntil(() -> texts(detail).contains("个头均匀，物流快"));
        assertEquals("(2)", text(detail, R.id.tv_evaluatopn_num));
        tap(detail.findViewById(R.id.tv_evaluation_more));
        EvaluationActivity all = Screens.next(detail);
        AdapterView<?> list = all.findViewById(R.id.lv_list);
        Screens.idleUntil(() -> list.getCount() == 2);
        assertEquals("全部(2)", text(all, R.id.tv_type_all));
        // The picture tab narrows the two evaluations to the one with a picture; its row is drawn
        // fresh from the adapter to read its text.
        tap(all.findViewById(R.id.tv_type_image));
        Screens.idleUntil(() -> list.getCount() == 1);
        assertTrue(Screens.texts(list.getAdapter().getView(0, null, list)).contains("很甜，包装完好"));
    }

    @Test
    public void categoryListAndHeaderListStartedDirectly() {
        // The category screen takes its id and title from the extras, so it can be opened without
        // the categories tab.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopTypeListActivity.class)
                .putExtra("productId", "3").putExtra("categoryName", "家居日用");
        ShopTypeListActivity type = Robolectric.buildActivity(ShopTypeListActivity.class, i).setup().get();
        AdapterView<?> grid = type.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> grid.getCount() == 2);
        assertEquals("[纯棉毛巾三条装, 不锈钢保温杯]", names(grid).toString());
        assertTrue(texts(type).contains("家居日用"));

        Intent h = new Intent(RuntimeEnvironment.getApplication(), ShopDataListActivity.class).putExtra("type", "2");
        ShopDataListActivity header = Robolectric.buildActivity(ShopDataListActivity.class, h).setup().get();
        AdapterView<?> hg = header.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> hg.getCount() == 2);
        assertEquals("[五常大米 5kg, 压榨花生油 5L]", names(hg).toString());
        tapItem(hg, 0);
        assertEquals("3", shadowOf(header).getNextStartedActivity().getStringExtra("productId"));

        // putExtra replaces "type" on the same intent. Type "1" lists the fruit and type "2" lists
        // the grain and oil.
        h.putExtra("type", "1");
        ShopDataListActivity combination = Robolectric.buildActivity(ShopDataListActivity.class, h).setup().get();
        AdapterView<?> cg = combination.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> cg.getCount() == 2);
        assertEquals("[赣南脐橙, 红富士苹果]", names(cg).toString());
        tapItem(cg, 1);
        assertEquals("2", shadowOf(combination).getNextStartedActivity().getStringExtra("productId"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void searchHistoryKeepsWholeTermsMovesRepeatsFirstAndHoldsTen() {
        // The record stays whole terms: "果" is added as its own entry even though "苹果" contains
        // it, and repeating "苹果" adds no second copy.
        assertEquals("苹果\n", history("苹果"));
        assertEquals("苹果\n果\n", history("果"));
        assertEquals("苹果\n果\n", history("苹果"));
        // The record is stored as comma-terminated terms under "record" in "qweqwe". Ten entries
        // is the limit.
        RuntimeEnvironment.getApplication().getSharedPreferences("qweqwe", Context.MODE_PRIVATE).edit().putString("record", "a,b,c,d,e,f,g,h,i,j,").commit();
        // A new term goes last and the first entry drops out: a…j plus k gives b…k. A term already
        // in the list moves to the front instead: e goes first, and the rest keep their order.
        assertEquals("b\nc\nd\ne\nf\ng\nh\ni\nj\nk\n", history("k"));
        assertEquals("e\nb\nc\nd\nf\ng\nh\ni\nj\nk\n", history("e"));
        SearchActivity quick = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) quick.findViewById(R.id.et_search)).setText("f");
        Screens.calm();
        // ClickUtil.isFastClick is called just before performClick, so the click meets the
        // quick-tap check; "f" is still moved to the front.
        ClickUtil.isFastClick(); // a tap just before, so this one takes the quick-tap branch
        quick.findViewById(R.id.iv_search).performClick();
        assertEquals("f\ne\nb\nc\nd\ng\nh\ni\nj\nk\n", history(null));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searching with an empty box only shows a toast and records nothing.
        tap(search.findViewById(R.id.iv_search));
        assertEquals("请输入商品关键字", ShadowToast.getTextOfLatestToast());
        tap(search.findViewById(R.id.iv_delete));
        // Confirming the delete dialog stores an empty string, not a missing key, and the screen
        // then shows no history.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("qweqwe", Context.MODE_PRIVATE).getString("record", null));
        assertEquals("", history(null));
    }

    @Test
    public void priceFilterTakesEachBoundAsTypedAndResetClearsIt() {
        ActivityController<SearchDataListActivity> shown = Robolectric.buildActivity(SearchDataListActivity.class,
                new Intent().putExtra("searchText", "")).create();
        // The filter popup is opened when the activity has only been created; start, resume and
        // visible follow afterwards.
        tap(shown.get().findViewById(R.id.ll_screen));
        SearchDataListActivity list = shown.start().resume().visible().get();
        AdapterView<?> grid = list.findViewById(R.id.gv_shop_data_list);
        Screens.idleUntil(() -> grid.getCount() == 9);
        // the filter popup lists the categories, which load after the products
        long end = System.currentTimeMillis() + 300;
        Screens.idleUntil(() -> System.currentTimeMillis() > end);
        // Bounds are not swapped: 90 as minimum and 30 as maximum match nothing.
        assertEquals(0, filter(list, "90", "30").getCount());
        // An empty minimum means no lower bound. The maximum is inclusive: the towel and the 29.90
        // apple make 2.
        assertEquals(2, filter(list, "", "29.9").getCount());
        assertEquals("[蓝牙耳机, 商用冰柜（大宗）, 智能手表]", names(filter(list, "100", "")).toString());
        tap(list.findViewById(R.id.ll_screen));
        // Reopening the popup shows the minimum last confirmed, 100; reset then returns all nine
        // products.
        assertEquals("100", text(popup(), R.id.et_min_money));
        tap(popup().findViewById(R.id.btn_reset));
        Screens.idleUntil(() -> grid.getCount() == 9);
        assertEquals(9, grid.getCount());
    }

    @Test
    public void agentSeesTheDiscountOnNonSaleProducts() {
        // 13800000002 is logged in here, and it is the account that gets the discount line on
        // product 3.
        login("13800000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDataDetailActivity.class).putExtra("productId", "3");
        ShopDataDetailActivity detail = Robolectric.buildActivity(ShopDataDetailActivity.class, i).setup().get();
        Screens.idleUntil(() -> text(detail, R.id.tv_fugou).startsWith("享"));
        assertEquals("享8.50折", text(detail, R.id.tv_fugou));
    }

    // ---------------------------------------------------------------- helpers

    /** Searches the word from a new search screen (null: none) and returns the history it then shows. */
    private static String history(String word) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With null, nothing is searched and the history is read from this screen as built.
        if (word == null) return Screens.texts(search.findViewById(R.id.cs_layout));
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        tap(search.findViewById(R.id.iv_search));
        // The history is read from a newly built search screen rather than from the one the search
        // was made on.
        return Screens.texts(Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.cs_layout));
    }

    /** Confirms the price range in the filter popup; returns the result grid once it has answered. */
    private static AdapterView<?> filter(SearchDataListActivity list, String min, String max) {
        tap(list.findViewById(R.id.ll_screen));
        View screen = popup();
        ((EditText) screen.findViewById(R.id.et_min_money)).setText(min);
        ((EditText) screen.findViewById(R.id.et_max_money)).setText(max);
        // The adapter object before confirming is kept. The wait ends only when the grid holds a
        // different adapter, so a result that reused the same adapter would not end it.
        AdapterView<?> grid = list.findViewById(R.id.gv_shop_data_list);
        Object before = grid.getAdapter();
        tap(screen.findViewById(R.id.btn_confirm));
        Screens.idleUntil(() -> grid.getAdapter() != before);
        return grid;
    }

    /** The app's start: splash, consent agreed, main screen with the home tab loaded. */
    private static MainActivity start() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesyesyes).performClick();
        MainActivity main = Screens.next(guide);
        // Home counts as loaded once hor_list has all four products and the news line has text.
        Screens.idleUntil(() -> ((AdapterView<?>) main.findViewById(R.id.hor_list)).getCount() == 4
                && text(main, R.id.tv_news).length() > 0);
        return main;
    }

    private static void login(String phone) {
        Screens.login(phone, "123456");
    }

    private static String texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps as a person does, past the app's tap guards. */
    private static void tap(View v) {
        Screens.calm();
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails the test.
        assertTrue(v.performClick());
        Screens.idleUntil(() -> true);
    }

    private static void tapItem(AdapterView<?> v, int position) {
        Screens.calm();
        // The item view is built fresh, with no convert view, and the position is passed as both
        // position and id.
        v.performItemClick(v.getAdapter().getView(position, null, v), position, position);
        Screens.idleUntil(() -> true);
    }

    /** The first line of each shown item, as the list draws it. */
    private static List<String> names(AdapterView<?> v) {
        List<String> out = new ArrayList<>();
        // The texts are split into lines; for an item with no text, split yields a single empty
        // string, so the item still gets a name.
        for (int i = 0; i < v.getCount(); i++) out.add(Screens.texts(v.getAdapter().getView(i, null, v)).split("\n")[0]);
        return out;
    }

    private static View popup() {
        // The popup is the latest one the application's shadow recorded, and it must still be
        // showing.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Picks value i of attribute row in the specification popup. */
    private static void choose(View pop, int row, int i) {
        AdapterView<?> rows = pop.findViewById(R.id.lv_specifications_list);
        // The row view comes fresh from the adapter, so the tap reaches the value grid that the
        // adapter set up for that row.
        View r = rows.getAdapter().getView(row, null, rows);
        tapItem(r.findViewById(R.id.gv_value), i);
    }

    /** Drags the pull-to-refresh content by dy (down refreshes, up loads more). */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top at y 10 and an upward one at y 500. For dy -400, the
        // moves go to 300 and then 100, and the events are 10 ms apart.
        float y0 = dy > 0 ? 10 : 500;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y0 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y0 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y0 + dy, 0));
    }
}
