/*
 * Renders each order as a list row: a status label, up to two action buttons, the order number, a
 * nested list of its items and totals summed from those items. getView picks labels and button
 * visibility from the order's numeric status. The click handlers read the status again at click
 * time and either open a detail, evaluate or refund screen, ask to confirm receipt, show a
 * cancel-reason popup or fetch logistics. The network helpers send the "authorization" header
 * taken from the "session" preferences. After a confirm or cancel succeeds they post a
 * RefreshEvent on EventBus. The popup and the confirm dialog live in adapter fields, so callbacks
 * reach only the most recently opened one.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.activity.ApplyRefundActivity;
import com.example.administrator.qixing.activity.EvaluateOrderActivity;
import com.example.administrator.qixing.activity.OrderDetailActivity;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.OrderExpressBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.dialog.LogisticsDialog;
import com.example.administrator.qixing.dialog.LogisticsDialog2;
import com.example.administrator.qixing.event.RefreshEvent;
import com.example.administrator.qixing.util.AlertDialog;
import com.example.administrator.qixing.util.InnerListView;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows, so getView, which indexes it with no null
     * check, is never asked for a row.
     */
    private List<OrderBean.DataBean> list;
    /**
     * Used to inflate rows and popups, read colours, start screens and read the session
     * preferences for every request.
     */
    private Context mContext;
    /**
     * The latest cancel popup; the close icon and a successful cancel both dismiss whatever this
     * field refers to when they run.
     */
    private PopupWindow popupWindow;
    /**
     * The reason last confirmed in the cancel popup, which is the value passed to cancleOrder.
     */
    private String cancleReason = "我不想买了";
    /**
     * Holds the radio choice while the cancel popup is open. It is copied into cancleReason only
     * when confirm is tapped. Both fields start as the first option's text, and each new popup
     * resets the choice to it, so confirming without touching the group sends that reason.
     */
    private String temporaryCancleReason = "我不想买了";
    private String payType = "1";
    private TextView tvBalancePay;
    private TextView tvWechatPay;
    private TextView tvAliPay;
    private ImageView ivBalancePay;
    private ImageView ivWechatPay;
    private ImageView ivAliPay;
    private GridPasswordView gridPasswordView;
    /**
     * Rebuilt on each confirm-receipt tap; the dialog's own button handlers dismiss it through
     * this field.
     */
    private AlertDialog myDialog;
    /**
     * The anchor the cancel popup is shown over, centred.
     */
    private AutoLinearLayout mParent;
    /**
     * The list is kept by reference, so changes the caller makes to it show up the next time rows
     * are drawn.
     */
    public OrderAdapter(List<OrderBean.DataBean> list, Context context,AutoLinearLayout mParent) {
        this.list = list;
        this.mContext=context;
        this.mParent = mParent;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the order; handlers here reach the
        // order through list instead.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids do not stay with an order when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Rows are recycled: a holder is created once per inflated view and stored as its tag, and
        // every later call reuses it. Each branch below must therefore set all state a previous
        // row may have changed.
        if (view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_order,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        // Status map: 0 or 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting
        // evaluation, 5 cancelled, 6 after-sale in progress, 8 completed. A value outside these,
        // such as 7, matches no branch, so a recycled view keeps the previous row's labels and
        // visibility.
        if (list.get(position).getStatus()==0||list.get(position).getStatus()==1){
            viewHolder.tvOrderStatu.setText("待付款");
            viewHolder.tvRightBtn.setText("确认付款");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setText("取消订单");
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tvLeftBtn.setVisibility(View.VISIBLE);
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==2){
            viewHolder.tvOrderStatu.setText("待发货");
            viewHolder.tvRightBtn.setText("查看详情");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            // The left button's text is not set for this status because the button is hidden; only
            // its visibility matters here.
            viewHolder.tvLeftBtn.setVisibility(View.GONE);
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==3){
            viewHolder.tvOrderStatu.setText("待收货");
            viewHolder.tvRightBtn.setText("确认收货");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setText("查看物流");
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tvLeftBtn.setVisibility(View.VISIBLE);
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);

            viewHolder.tvAlignLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvAlignLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
        }else if (list.get(position).getStatus()==4){
            viewHolder.tvOrderStatu.setText("待评价");
            viewHolder.tvRightBtn.setText("评价");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
            viewHolder.tvLeftBtn.setVisibility(View.VISIBLE);
            viewHolder.tvLeftBtn.setText("查看物流");
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
        }else if (list.get(position).getStatus()==5){
            viewHolder.tvOrderStatu.setText("已取消");
            viewHolder.tvRightBtn.setText("查看详情");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
            viewHolder.tvLeftBtn.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==6){
            viewHolder.tvOrderStatu.setText("售后进行中");
            viewHolder.tvRightBtn.setText("查看详情");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
            viewHolder.tvLeftBtn.setVisibility(View.GONE);
        }else if (list.get(position).getStatus()==8){
            viewHolder.tvOrderStatu.setText("已完成");
            viewHolder.tvRightBtn.setText("查看详情");
            viewHolder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
            viewHolder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
            viewHolder.tvLeftBtn.setText("查看物流");
            viewHolder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            viewHolder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tvAlignLeftBtn.setVisibility(View.GONE);
            viewHolder.tvLeftBtn.setVisibility(View.VISIBLE);
        }
        // Listeners are attached on every bind and capture this call's position, so a recycled
        // view acts on the row it now shows. The status is read again on click, so the action
        // follows whatever order sits at that index at that moment.
        viewHolder.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses 0, 1, 2, 5, 6 and 8 all open the detail screen, with the order
                // serialized under "order" inside a Bundle passed as the "bundle" extra. Status 3
                // asks for confirmation first, and 4 opens evaluation with the same extras.
                if (list.get(position).getStatus()==0||list.get(position).getStatus()==1){
                    Intent intent=new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==2){
                    Intent intent=new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==3){
                    // A fresh dialog is stored in myDialog before the buttons are wired, because
                    // both button handlers dismiss it through that field.
                    myDialog = new AlertDialog(mContext).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("您是否确认收货").setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                myDialog.dismiss();
                            }
                        }).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The id is sent as its decimal string. The dialog closes right
                                // after the request starts, without waiting for a reply.
                                confirmReceive(list.get(position).getOrderId()+"");

                                myDialog.dismiss();

                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if (list.get(position).getStatus()==4){
                    Intent intent=new Intent(mContext, EvaluateOrderActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==5){
                    Intent intent=new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==6){
                    Intent intent=new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==8){
                    Intent intent=new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        viewHolder.tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button starts a cancel for statuses 0 and 1, a refund request for 2 and
                // a logistics lookup for 3, 4 and 8. For 5 and 6 it is hidden and has no branch.
                if (list.get(position).getStatus()==0||list.get(position).getStatus()==1){
                    // The popup is inflated anew on each tap, and its handlers capture this row's
                    // position.
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancle_order, null, false);
                    temporaryCancleReason = "我不想买了";// 新弹窗从第一项开始
                    ImageView ivCancle=popView.findViewById(R.id.iv_cancle);
                    RadioGroup rpReason=popView.findViewById(R.id.rp_reason);
                    TextView tvConfirmReason=popView.findViewById(R.id.tv_confirm_reason);
                    ivCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    // Maps the three radio ids to reason texts. Any other id leaves the previous
                    // choice in place.
                    rpReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                            if (checkedId==R.id.rb_no_buy){
                                temporaryCancleReason ="我不想买了";
                            }else if (checkedId==R.id.rb_wrong_renew){
                                temporaryCancleReason ="信息填写错误，重新拍";
                            }else if (checkedId==R.id.rb_other){
                                temporaryCancleReason ="其他原因";
                            }
                        }
                    });
                    tvConfirmReason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The choice is committed only here, so closing with the icon discards
                            // it. The popup stays open until the cancel request succeeds and
                            // cancleOrder dismisses it.
                            cancleReason=temporaryCancleReason;
                            cancleOrder(cancleReason,list.get(position).getOrderId()+"");
                        }
                    });
                    // Assigned after the handlers are wired but before any of them can fire. The
                    // close handler reads the field at click time and so finds this popup.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(popView).showLocation(mContext, mParent, Gravity.CENTER);
                }else if (list.get(position).getStatus()==2){
                    Intent intent=new Intent(mContext, ApplyRefundActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("order",list.get(position));
                    intent.putExtra("bundle",bundle);
                    mContext.startActivity(intent);
                }else if (list.get(position).getStatus()==3||
                        list.get(position).getStatus()==4||
                        list.get(position).getStatus()==8){
                   checkLogistics(list.get(position).getOrderId()+"");
                }
            }
        });
        // Every status branch above hides this button; its listener would still fetch logistics
        // for the row if it were shown.
        viewHolder.tvAlignLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogistics(list.get(position).getOrderId()+"");
            }
        });
        // Tapping any item in the nested list opens the whole order's detail. The tapped item
        // index position2 is ignored, and the outer row position picks the order.
        viewHolder.innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long l) {
                Intent intent=new Intent(mContext, OrderDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("order",list.get(position));
                intent.putExtra("bundle",bundle);
                mContext.startActivity(intent);
            }
        });

        viewHolder.tvOrderNumber.setText("订单号："+list.get(position).getOrderId());
        // A new item adapter is built on every bind, so the nested list always shows this row's
        // items.
        OrderItemAdapter adapter=new OrderItemAdapter(list.get(position).getItems(),mContext);
        viewHolder.innerList.setAdapter(adapter);
        // Totals are summed per row from its items as quantity times salePrice. For example, 2 ×
        // 10.5 + 1 × 3.0 gives "合计：￥24.0" and "共3件商品", summed with BigDecimal so no float
        // noise shows. A row with no items shows 0 and 0.
        BigDecimal allGoodMoney=new BigDecimal(0);
        int allGoodNumber=0;
        for (int i=0;i<list.get(position).getItems().size();i++){
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 10.5 stays
            // exactly 10.5. The total therefore prints with at least one decimal once any item is
            // added, e.g. 1 × 5.0 gives "5.0".
            allGoodMoney=allGoodMoney.add(BigDecimal.valueOf(list.get(position).getItems().get(i).getSalePrice()).multiply(new BigDecimal(list.get(position).getItems().get(i).getQuantity())));
            // The item count is summed in an int alongside the money total, in the same pass.
            allGoodNumber+=list.get(position).getItems().get(i).getQuantity();
        }
        viewHolder.tvGoodsMoney.setText("合计：￥"+allGoodMoney);
        viewHolder.tvGoodsNumber.setText("共"+allGoodNumber+"件商品");
        return view;
    }

    /**
     * Only swaps the reference and does not notify observers of the adapter.
     */
    public void setDataList(List<OrderBean.DataBean> data) {
        this.list = data;
    }

    /**
     * Package-private fields let the binding class assign the views by id when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_statu)
        TextView tvOrderStatu;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.inner_list)
        InnerListView innerList;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_right_btn)
        TextView tvRightBtn;
        @BindView(R.id.tv_left_btn)
        TextView tvLeftBtn;
        @BindView(R.id.tv_align_left_btn)
        TextView tvAlignLeftBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 订单物流
     */
    public void openLogisticsDialog(OrderExpressBean.DataBean data){
        // Shown centred. checkLogistics uses this dialog when the lookup reports is_big as 0,
        // passing the parsed express data.
        LogisticsDialog logisticsDialog=new LogisticsDialog(mContext,data);
        logisticsDialog.getWindow().setGravity(Gravity.CENTER);
        logisticsDialog.show();
    }
    /**
     * Takes no order data. checkLogistics shows it for any nonzero is_big.
     */
    public void openLogisticsDialog2(){
        LogisticsDialog2 logisticsDialog2=new LogisticsDialog2(mContext);
        logisticsDialog2.getWindow().setGravity(Gravity.CENTER);
        logisticsDialog2.show();
    }
    /**
     * 确认收货
     */
    private void confirmReceive(String orderID){
        // Posts orderId with the stored "headers" value as authorization, or an empty string if
        // none is saved. The body is not examined: reaching onResponse is treated as success,
        // which shows a toast and posts a RefreshEvent.
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSEXPRESS)
                .addParams("orderId",orderID)
                .addHeader("authorization",mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String json) throws IOException {
                        ToastUtils.showLong(mContext,"已确认收货");
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
    }
    /**
     * 取消订单
     */
    private void cancleOrder(String reason,String orderID){
        // Sends the reason and orderId with the same header. On success it shows a toast,
        // dismisses the popup held in popupWindow and posts a RefreshEvent so the list can reload.
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSCANCLE)
                .addParams("reason",reason)
                .addParams("orderId",orderID)
                .addHeader("authorization",mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String json) throws IOException {
                        ToastUtils.showLong(mContext,"取消订单成功！");
                        popupWindow.dismiss();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
    }
    /**
     * 订单物流
     */
    private void checkLogistics(String orderID){
        // A GET keyed by orderId. The JSON is parsed with Gson; when data is null nothing is
        // shown, otherwise is_big picks which of the two dialogs opens.
        OkHttpUtils.get()
                .url(URL.ADMIN_EXPRESS)
                .addParams("orderId",orderID)
                .addHeader("authorization",mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String json) throws IOException {
                        OrderExpressBean bean = new Gson().fromJson(json, OrderExpressBean.class);
                        if (bean.getData()!=null){
                            if (bean.getData().getIs_big()==0){
                                openLogisticsDialog(bean.getData());
                            }else {
                                openLogisticsDialog2();
                            }
                        }
                    }
                });
    }
}
