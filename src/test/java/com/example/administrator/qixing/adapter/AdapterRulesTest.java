/*
 * Robolectric tests of list and grid adapters on their own, each built over a plain Activity with
 * a ListView as parent. They check which item a tap reports through an adapter's listener or
 * callback, how the selection is drawn, and which indices picture deletes post on the default
 * EventBus. The test registers itself on that bus before each test and unregisters after it, so
 * onEvent collects every DeletePictureEvent posted during one test.
 */
package com.example.administrator.qixing.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.bean.GoodsSpecofocatiomsBean;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.PayWayBean;
import com.example.administrator.qixing.bean.SpecificationCountBean;
import com.example.administrator.qixing.event.DeletePictureEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private Activity activity;
    private ListView parent;
    /**
     * Filled by onEvent; EventBus delivers on the posting thread by default, so the list is
     * complete right after a click.
     */
    private final List<DeletePictureEvent> deleted = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DeletePictureEvent event) {
        deleted.add(event);
    }

    @Test
    public void specificationsReportTheTappedValueAndFillOnlyTheChosenOne() {
        // There are two attributes, one with two colour values and one with three size values;
        // counts holds the chosen value index per attribute, both starting at 0.
        GoodsSpecofocatiomsBean bean = new Gson().fromJson("{data:[{attributeId:3,attributeName:'颜色',values:"
                + "[{valueId:1,valueStr:'红'},{valueId:2,valueStr:'蓝'}]},{attributeId:5,attributeName:'尺码',values:"
                + "[{valueId:7,valueStr:'S'},{valueId:8,valueStr:'M'},{valueId:9,valueStr:'L'}]}]}", GoodsSpecofocatiomsBean.class);
        final ArrayList<SpecificationCountBean> counts = new ArrayList<>(Arrays.asList(
                new SpecificationCountBean(0, 0), new SpecificationCountBean(1, 0)));
        final ShopDetailSpecificationsAdapter adapter = new ShopDetailSpecificationsAdapter(bean.getData(), activity, counts);
        final int[] tapped = new int[2];
        // The listener stands in for the host screen: it records the tap, stores it in counts and
        // redraws.
        adapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
            @Override
            public void onSteeringWheelChanged(int positions, int value) {
                tapped[0] = positions;
                tapped[1] = value;
                counts.set(positions, new SpecificationCountBean(positions, value));
                adapter.notifyDataSetChanged();
            }
        });
        GridView values = values(adapter);
        // Tapping the third value of attribute 1 reports (1, 2), so the second number is the
        // value's index, not its valueId 9.
        values.performItemClick(values.getChildAt(2), 2, 2);
        assertEquals(1, tapped[0]);
        assertEquals(2, tapped[1]);
        // After the redraw, only the chosen value at index 2 has the main colour background.
        values = values(adapter);
        int main = activity.getResources().getColor(R.color.main);
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, ((ColorDrawable) values.getChildAt(i).getBackground()).getColor() == main);
        }
    }

    @Test
    public void payWaysHandOnTheTappedWayAndKeepOneChecked() {
        final List<PayWayBean> ways = Arrays.asList(new PayWayBean("余额", "1", false), new PayWayBean("微信", "2", false));
        final List<PayWayBean> picked = new ArrayList<>();
        PayAdapter adapter = new PayAdapter(ways, activity, new PayAdapter.ClickBack() {
            @Override
            public void onClickBack(PayWayBean payWayBean) {
                picked.add(payWayBean);
                // The callback only sets the tapped way and never clears the other.
                for (PayWayBean pb : ways) {
                    if (pb.getIndex().equals(payWayBean.getIndex())) {
                        pb.setSelect(true);
                    }
                }
            }
        });
        adapter.getView(0, null, parent).performClick();
        adapter.getView(1, null, parent).performClick();
        assertEquals(Arrays.asList(ways.get(0), ways.get(1)), picked);
        // So the first way showing unchecked after the second tap proves that the adapter itself
        // clears the earlier choice.
        assertFalse(((CheckBox) adapter.getView(0, null, parent).findViewById(R.id.cb_pay)).isChecked());
        assertTrue(((CheckBox) adapter.getView(1, null, parent).findViewById(R.id.cb_pay)).isChecked());
    }

    @Test
    public void pictureDeletesPostTheIndexAndTheAddCellHasNone() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("/a.png", "/b.png"));
        ApplyPictureAdapter apply = new ApplyPictureAdapter(pictures, activity);
        // With two pictures, position 2 is the add cell, and it hides its delete button.
        assertEquals(View.GONE, apply.getView(2, null, parent).findViewById(R.id.tv_delete).getVisibility());
        apply.getView(1, null, parent).findViewById(R.id.tv_delete).performClick();
        // The third constructor argument, 3, is posted as the review row index along with picture
        // index 0.
        new EvaluationOrderPictureAdapter(pictures, activity, 3).getView(0, null, parent).findViewById(R.id.tv_delete).performClick();
        assertEquals(2, deleted.size());
        assertEquals(1, deleted.get(0).getTupianxiabiao());
        assertEquals(3, deleted.get(1).getPingjialiebiaoxiabiao());
        assertEquals(0, deleted.get(1).getTupianxiabiao());
    }

    @Test
    public void reviewTextIsReportedOnlyForTheRowsCurrentPosition() {
        List<OrderBean.DataBean.ItemsBean> items = Arrays.asList(new OrderBean.DataBean.ItemsBean(), new OrderBean.DataBean.ItemsBean());
        CommentAdapter adapter = new CommentAdapter(items, activity, new ArrayList<>(Arrays.asList(new ArrayList<String>(), new ArrayList<String>())),
                new ArrayList<>(Arrays.asList(5, 5)));
        final List<String> typed = new ArrayList<>();
        adapter.setChangeListener((CommentAdapter.textListener) (position, text) -> typed.add(position + text));
        // One holder is bound to row 0 and then to row 1, as a recycled holder would be.
        CommentAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // Typing reports once, with the last bound position 1, and rebinding reported nothing.
        holder.edtContent.setText("好");
        assertEquals(Arrays.asList("1好"), typed);
    }

    private GridView values(ShopDetailSpecificationsAdapter adapter) {
        // Row 1 is measured at a width of 1080 with free height and then laid out, so the GridView
        // creates its child views before items are clicked or read.
        View row = adapter.getView(1, null, parent);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        return (GridView) row.findViewById(R.id.gv_value);
    }
}
