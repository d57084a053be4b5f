/*
 * Shows the member's shopping cart as a list with a check flag per row, a running total and a
 * select-all box, and lets checked rows be sent to an order screen or deleted. Each onResume
 * reloads the cart through setShopCar, which builds a fresh flag list and adapter, fetches stock
 * through getGoodsKuc and installs the row-check and quantity listeners. A quantity change goes to
 * changeShopCar, whose success message on the handler makes setRefreshShopCar reload the rows in
 * place while keeping the flags. carBean's data, cars and clickPositionList are kept
 * index-aligned, and the edit mode lives only in the text of tvEditor and tvDeletePay. Entries of
 * different product types, or type 2 entries with different is_big, are refused at checkout.
 */
package com.example.administrator.qixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.ConfirmOrderActivity;
import com.example.administrator.qixing.adapter.CarAdapter;
import com.example.administrator.qixing.base.BaseFragment;
import com.example.administrator.qixing.bean.CarBean;
import com.example.administrator.qixing.bean.OrderIntentBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.CarFinishEvent;
import com.example.administrator.qixing.event.DeleteCarEvent;
import com.example.administrator.qixing.event.ShopEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarFragment extends BaseFragment {
    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_v)
    AutoRelativeLayout titleV;
    @BindView(R.id.lv_car_list)
    ListView lvCarList;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    /**
     * Entries checked in pay mode, in the order they were checked; the row listener compares each
     * new one against the first. Checkout does not read it and builds its own list from the flags.
     */
    private List<CarBean.DataBean> list = new ArrayList<>();

    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_delete_pay)
    TextView tvDeletePay;
    @BindView(R.id.rl_none_data)
    AutoRelativeLayout rlNoneData;
    @BindView(R.id.ll_money)
    AutoLinearLayout llMoney;

    /**
     * Last parsed cart response; index i of its data is row i in cars and flag i in
     * clickPositionList, which the row, total and checkout code all rely on.
     */
    private CarBean carBean;

    /**
     * Backing list handed to CarAdapter; reloads clear and refill this object so the adapter sees
     * new data after notifyDataSetChanged.
     */
    private List<CarBean.DataBean> cars;
    private CarAdapter carAdapter;


    /**
     * Raw body of the last quantity update response, written on the OkHttp callback thread.
     */
    private String answer;
    /**
     * One check flag per cart entry, shared with the adapter; setShopCar sizes it to the cart with
     * every flag false.
     */
    private ArrayList<Boolean> clickPositionList;

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the fragment; changeShopCar uses it to leave the OkHttp callback thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0, sent after a successful quantity update, triggers the in-place reload;
            // other messages are ignored.
            if (msg.what == 0) {
                setRefreshShopCar();//查询购物车数据
            }
        }
    };


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_car;
    }

    @Override
    protected void initView(View view) {
        titleTv.setText("购物车");
        cars = new ArrayList<>();
        titleBackIv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is only logged, so super.onDestroy still runs.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类没有销毁eventbus");
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the request is sent here; its response handler later clears and refills cars and
        // builds a fresh clickPositionList and adapter.
        setShopCar();//查询购物车数据
        cars = new ArrayList<>();
        list = new ArrayList<>();
        clickPositionList = new ArrayList<>();
        // Unchecking runs the listener still attached from the previous resume, if any; with
        // clickPositionList just emptied its guard returns early unless the last cart was empty,
        // and then the loops have nothing to set.
        cbAllCheck.setChecked(false);

        // Replaced on every resume. Checking verifies zones over the whole cart and then sets
        // every flag; unchecking clears every flag. Only the flags and the adapter change here,
        // not list or the total text.
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Until the cart has loaded with its entries (also when the old listener fires on
                // resume, after the lists were emptied) there are no flags to set.
                if (carAdapter == null || clickPositionList.size() != carBean.getData().size()) {
                    return;
                }
                if (isChecked) {
                    // In delete mode, or with a single entry, zones are not compared and every
                    // flag is set.
                    if (tvDeletePay.getText().toString().equals("删除") || carBean.getData().size() <= 1) {//删除状态全选

                    } else {  //不是删除状态全选
                        for (int i = 0; i < carBean.getData().size(); i++) {  //商品类型判断

                            // Example: types [1,1,2] fail at i = 2; types [2,2] with is_big [0,1]
                            // fail at i = 1 through the is_big test below. Index 0 compares with
                            // itself and passes.
                            if (carBean.getData().get(0).getProductType() != carBean.getData().get(i).getProductType()) { //判断至少1个不一样就吐司不能同时下单
                                // This fires the listener again with isChecked == false, which clears
                                // every flag and refreshes the adapter before the toast.
                                cbAllCheck.setChecked(false);
                                showToastShort("不同专区商品不能同时下单");
                                return;
                            } else {
                                if (carBean.getData().get(0).getProductType() == 2) {// 类型为2时还需比较is_big
                                    if (carBean.getData().get(0).getIs_big() != carBean.getData().get(i).getIs_big()) {
                                        cbAllCheck.setChecked(false);
                                        showToastShort("不同专区商品不能同时下单");
                                        return;
                                    }
                                }

                            }

                        }

                    }

                    for (int i = 0; i < carBean.getData().size(); i++) {
                        clickPositionList.set(i, true);
                    }
                } else {
                    for (int i = 0; i < carBean.getData().size(); i++) {
                        clickPositionList.set(i, false);
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.tv_delete_pay, R.id.tv_editor, R.id.tv_go_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_pay:
                // Taps inside the ClickUtil fast-click window are dropped.
                if (ClickUtil.isFastClick()) return;

                // The label of tvDeletePay is the mode: the settle text submits checked entries,
                // the delete text removes them.
                if (tvDeletePay.getText().equals("结算")) {
                    //跳转结算页面
                    ArrayList<OrderIntentBean> list = new ArrayList<>();
                    for (int i = 0; i < clickPositionList.size(); i++) {
                        if (clickPositionList.get(i)) {


                            // Each checked index is read from carBean at the same index, so the
                            // flags and the data must still be aligned.
                            list.add(new OrderIntentBean(carBean.getData().get(i).getSkuId(),
                                    carBean.getData().get(i).getSkuImg(),
                                    carBean.getData().get(i).getSkuName(),
                                    carBean.getData().get(i).getProductName(),
                                    carBean.getData().get(i).getSalePrice(),
                                    carBean.getData().get(i).getQuantity() + "",
                                    carBean.getData().get(i).getId(),
                                    carBean.getData().get(i).getProductType(),
                                    carBean.getData().get(i).getIs_big()
                            ));
                        }
                    }


                    if (list.size() == 0) {
                        ToastUtils.showLong(MyApplication.getInstance(), "至少选择一项！");
                        return;
                    }


                    // Same zone rule as the select-all box, applied to the entries about to be
                    // submitted; the first entry sets the zone.
                    if (list.size() > 1) { //判断选择的商品是否同一分类

                        for (int i = 0; i < list.size(); i++) {

                            if (i == 0) {
                            } else {
                                if (list.get(0).getProductType() != list.get(i).getProductType()) { //判断至少1个不一样就吐司不能同时下单
                                    showToastShort("不同专区商品不能同时下单");
                                    return;

                                } else {
                                    if (list.get(0).getProductType() == 2) {// 类型为2时还需比较is_big
                                        if (list.get(0).getIs_big() != list.get(i).getIs_big()) {
                                            showToastShort("不同专区商品不能同时下单");
                                            return;
                                        }
                                    }

                                }
                            }
                        }
                    }


                    Intent intent = new Intent(MyApplication.getInstance(), ConfirmOrderActivity.class);
                    intent.putExtra("bean", list);
                    intent.putExtra("isDelete", -1);
                    startActivity(intent);
                } else if (tvDeletePay.getText().equals("删除")) {
                    // Example: checked ids 5 and 9 give "5,9,", and the trailing comma is cut
                    // before sending. With nothing checked ids has no comma and a toast shows
                    // instead.
                    String ids = "";
                    for (int i = 0; i < clickPositionList.size(); i++) {
                        if (clickPositionList.get(i)) {
                            ids = ids + carBean.getData().get(i).getId() + ",";
                        }
                    }
                    if (ids.contains(",")) {
                        deleteShopCar(ids.substring(0, ids.length() - 1));
                    } else {
                        ToastUtils.showLong(MyApplication.getInstance(), "请选择需要删除的商品！");
                    }
                }
                break;

            case R.id.tv_editor:
                if (ClickUtil.isFastClick()) return;
                // Edit mode hides the total and turns the action into delete; done switches back.
                // Flags are kept across the switch, so rows checked for paying stay checked for
                // deleting.
                if (tvEditor.getText().equals("编辑")) {
                    tvEditor.setText("完成");
                    llMoney.setVisibility(View.GONE);
                    tvDeletePay.setText("删除");
                } else if (tvEditor.getText().equals("完成")) {
                    tvEditor.setText("编辑");
                    llMoney.setVisibility(View.VISIBLE);
                    tvDeletePay.setText("结算");
                }
                break;
            case R.id.tv_go_shopping:
                // Posts a ShopEvent to its subscribers and does nothing else here.
                EventBus.getDefault().post(new ShopEvent());
                break;
        }
    }




    /**
     * 查询商品库存
     */
    private void getGoodsKuc(String skuIds) {

        // Receives skuIds as the callers build them, with a trailing comma such as "12,34,". A
        // response entry's id is matched to a cart entry's skuId and its stock copied across; a
        // code other than 200 changes nothing.
        OkHttpUtils
                .post()
                .url(URL.SHOPSKU)
                .addParams("skuIds", skuIds)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismisses the loading dialog and reports the failure; stock values stay
                        // as they were.
                        super.onError(call, e, id);

                        LoadingCustom.dismissprogress();
                        showToastShort("商品规格加载失败");
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        Gson gson = new Gson();
                        CarBean bean = gson.fromJson(response, CarBean.class);
                        if (bean.getCode() == 200) {


                            for (CarBean.DataBean sku : bean.getData()) {
                                // Each returned sku is tested against every cart entry, so all
                                // entries sharing that sku get its stock.
                                for (CarBean.DataBean car : cars) {
                                    if (sku.getId() == car.getSkuId()) {//同一规格则更新库存
                                        car.setStock(sku.getStock());
                                    }
                                }


                            }

                            carAdapter.notifyDataSetChanged();


                        }

                    }

                });
    }


    /**
     * 查询购物车
     */
    private void setShopCar() {
        // Fetches the cart with limit -1 and rebuilds all row state, adapter and listeners from
        // the response.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSCART)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        Gson gson = new Gson();
                        carBean = gson.fromJson(response, CarBean.class);
                        // Fresh flag list with every flag false, one per entry, so any earlier
                        // selection is dropped on a full reload.
                        clickPositionList = new ArrayList<>();
                        for (int i = 0; i < carBean.getData().size(); i++) {
                            clickPositionList.add(i, false);
                        }


                        // Cleared even when the cart is now empty; an adapter from an earlier load
                        // still points at this list.
                        cars.clear();
                        if (carBean.getData().size() > 0) {
                            cars.addAll(carBean.getData());
                            rlNoneData.setVisibility(View.GONE);
                            tvGoodsNumber.setText("商品：" + carBean.getData().size());


                            // Adapter and fragment share the same cars and flag objects; when
                            // clickPositionList is later replaced, setClickListData passes the new
                            // object to the adapter.
                            carAdapter = new CarAdapter(cars, MyApplication.getInstance(), clickPositionList);
                            lvCarList.setAdapter(carAdapter);

                            StringBuffer stringBuffer = new StringBuffer();

                            for (CarBean.DataBean dataBean : carBean.getData()) {
                                // Example: skuIds 12 and 34 give "12,34," with the trailing comma
                                // kept.
                                stringBuffer.append(dataBean.getSkuId() + ",");

                            }


                            getGoodsKuc(stringBuffer.toString());



                            //初始化监听
                            carAdapter.setSingleRudderListener(new CarAdapter.SingleRudderListener() {
                                @Override
                                public void onSteeringWheelChanged(final int position, boolean isChecked) {

                                    if(tvDeletePay.getText().toString().equals("删除")){
                                        //删除状态

                                    }else { //非删除状态

                                        if (isChecked) {
                                            // A re-shown row reports its check again; the entry is kept once.
                                            if (!list.contains(cars.get(position))) list.add(cars.get(position));

                                            // Each new check is compared with the first entry in
                                            // list. On a mismatch the entry leaves list, the flag
                                            // is set back to false and the method returns before
                                            // the total is recomputed.
                                            if (list.size() > 1) { //判断勾选的是否同一分类
                                                for (int i = 0; i < list.size(); i++) {

                                                    if (i == 0) {
                                                        continue;
                                                    } else {

                                                        if (list.get(0).getProductType() != list.get(i).getProductType()) {
                                                            //当前列表第1与现在的不一致
                                                            showToastShort("不同专区商品不能同时下单");
                                                            list.remove(cars.get(position));
                                                            clickPositionList.set(position, false);
                                                            carAdapter.setClickListData(clickPositionList);
                                                            carAdapter.notifyDataSetChanged();
                                                            return;
                                                        } else {
                                                            if (list.get(0).getProductType() == 2) {// 类型为2时还需比较is_big
                                                                if (list.get(0).getIs_big() != list.get(i).getIs_big()) {
                                                                    showToastShort("不同专区商品不能同时下单");
                                                                    list.remove(cars.get(position));
                                                                    clickPositionList.set(position, false);
                                                                    carAdapter.setClickListData(clickPositionList);
                                                                    carAdapter.notifyDataSetChanged();
                                                                    return;
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        } else {
                                            list.remove(cars.get(position));
                                        }


                                    }




                                    clickPositionList.set(position, isChecked);




                                    // The total is salePrice times quantity summed over checked
                                    // rows, in BigDecimal built from the price string. Example:
                                    // "12.50" times 2 plus "3" times 1 gives 28.00.
                                    boolean isall = true;
                                    BigDecimal bigDecimal = new BigDecimal(0);
                                    for (int i = 0; i < clickPositionList.size(); i++) {
                                        if (clickPositionList.get(i)) {
                                            int number = carBean.getData().get(i).getQuantity();
                                            bigDecimal = bigDecimal.add(new BigDecimal(carBean.getData().get(i).getSalePrice()).multiply(new BigDecimal(number)));
                                        }

                                    }
                                    tvMoney.setText("合计：" + bigDecimal.toString());


                                    for (int i = 0; i < clickPositionList.size(); i++) {
                                        if (clickPositionList.get(i) == false) {
                                            isall = false;
                                        }
                                    }
                                    // Copy taken before touching the select-all box: unchecking it
                                    // while it is checked runs its listener, which clears every
                                    // flag, and the copy brings the row choices back afterwards.
                                    ArrayList<Boolean> snapshot = new ArrayList<>();
                                    snapshot.addAll(clickPositionList);
                                    if (isall) {
                                        // Checking the box runs the select-all listener with isChecked ==
                                        // true. That listener repeats the zone check over the
                                        // whole cart and sets every flag.
                                        cbAllCheck.setChecked(true);
                                    } else {
                                        cbAllCheck.setChecked(false);
                                        // The field now points at the copy, so the copy is handed
                                        // to the adapter to keep both on the same list.
                                        clickPositionList = snapshot;
                                        carAdapter.setClickListData(clickPositionList);
                                        carAdapter.notifyDataSetChanged();
                                    }


                                }
                            });


                            // Every flag was just set false above, so this total comes to 0 after
                            // a full reload.
                            BigDecimal money = new BigDecimal(0);
                            for (int i = 0; i < clickPositionList.size(); i++) {
                                if (clickPositionList.get(i)) {
                                    int number = carBean.getData().get(i).getQuantity();
                                    money = money.add(new BigDecimal(carBean.getData().get(i).getSalePrice()).multiply(new BigDecimal(number)));
                                }
                            }
                            tvMoney.setText("合计：" + money.toString());


                            //初始化监听
                            carAdapter.setReductionListener(new CarAdapter.ReductionListener() {
                                @Override
                                public void onReduction(int position, int number) {
                                    // The row's current flag is sent as checked "1" or "0", and
                                    // number is sent as the quantity.
                                    boolean choose = false;
                                    if (clickPositionList.get(position)) choose = true;
                                    changeShopCar("" + carBean.getData().get(position).getId(), number, carBean.getData().get(position).getSkuId() + "", choose ? 1 + "" : 0 + "");//改变购物车中商品数量

                                }
                            });
                        } else {
                            rlNoneData.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * 查询购物车
     */
    private void setRefreshShopCar() {
        // Reloads after a quantity update without rebuilding the adapter or flags, so the
        // selection is kept: cars is refilled in place, stock refetched and the total recomputed
        // for rows still checked. Flags are matched by index, so the response must list entries in
        // the same order and number.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSCART)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        Gson gson = new Gson();
                        carBean = gson.fromJson(response, CarBean.class);
                        cars.clear();
                        cars.addAll(carBean.getData());
                        carAdapter.notifyDataSetChanged();
                        StringBuffer stringBuffer = new StringBuffer();

                        for (CarBean.DataBean dataBean : carBean.getData()) {
                            stringBuffer.append(dataBean.getSkuId() + ",");

                        }


                        getGoodsKuc(stringBuffer.toString());
                        // Summed with BigDecimal from the price strings, as in setShopCar.
                        BigDecimal money = new BigDecimal(0);
                        for (int i = 0; i < clickPositionList.size(); i++) { //算价格

                            if (clickPositionList.get(i)) {
                                money = money.add(new BigDecimal(carBean.getData().get(i).getSalePrice()).multiply(new BigDecimal(carBean.getData().get(i).getQuantity())));
                            }
                        }
                        tvMoney.setText("合计：" + money);

                    }
                });
    }

    /**
     * 更新购物车数据
     */
    private void changeShopCar(String shopId, int quantity, String skuId, String checked) {
        // A plain OkHttpClient PUT to the cart line's URL, with quantity, skuId and checked as a
        // form body; its callbacks run off the main thread.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("quantity", quantity + "")
                .add("skuId", skuId)
                .add("checked", checked)
                .build();
        Request request = new Request.Builder()
                .url(URL.URLBASEURL + "shop/memberscart/" + shopId)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .put(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer = response.body().string();
                try {
                    JSONObject object = new JSONObject(answer);
                    if (object.optInt("code") == 200) {
                        // Only the empty message crosses threads; the reload itself runs on the
                        // handler's looper.
                        handler.sendEmptyMessage(0);
                    } else {
                        // 回调运行在子线程，吐司交给主线程的handler弹出
                        // On a non-200 code the server message is read from data.msg.
                        final String msg = object.optJSONObject("data").optString("msg");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong(MyApplication.getInstance(), msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged; no reload or toast follows.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除购物车商品
     */
    private void deleteShopCar(String ids) {
        // ids is a comma list such as "5,9". Any response that reaches onResponse is treated as
        // success: the view returns to pay mode and the cart is fully reloaded.
        OkHttpUtils
                .post()
                .url(URL.MEMBERSCARTDELETES)
                .addParams("ids", ids)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(MyApplication.getInstance(), "删除成功！");

                        tvEditor.setText("编辑");
                        llMoney.setVisibility(View.VISIBLE);
                        tvDeletePay.setText("结算");

                        setShopCar();//查询购物车数据
                    }


                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCarEvent event) {
        // Each id from the event is deleted with its own request, and each response resets to pay
        // mode and reloads the whole cart, so n ids lead to n reloads.
        String[] ids = event.getIds().split(",");

        for (int i = 0; i < ids.length; i++) {
            OkHttpUtils
                    .post()
                    .url(URL.MEMBERSCARTDELETES)
                    .addParams("ids", ids[i])
                    .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                    .build()
                    .execute(new MyCallBack() {

                        @Override
                        public void onResponse(String response) throws IOException {

                            tvEditor.setText("编辑");
                            llMoney.setVisibility(View.VISIBLE);
                            tvDeletePay.setText("结算");

                            setShopCar();//查询购物车数据

                        }


                    });

        }

    }


    /**
     * Subscribed on the main thread, but the event causes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarFinishEvent event) {
    }
}
