/*
 * Builds a refund request screen for one order. It reads the order from the starting Intent, lists
 * its items with their summed sale price, lets the user pick a reason in a popup and up to nine
 * pictures, and submits. On confirm, each picked path is decoded and recompressed to a JPEG file
 * of about 500 KB or less, and all files are uploaded in one multipart POST. The server's returned
 * image paths are joined with commas and passed to sendRefund, which posts the refund form and
 * closes the screen. pictureList is shared by the grid adapter, the picker result handler and the
 * delete-event handler, while cancleReason carries the popup choice until confirm copies it into
 * tvApplyReson.
 */
package com.example.administrator.qixing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.ApplyPictureAdapter;
import com.example.administrator.qixing.adapter.OrderDetailAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.UpLoadBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.DeletePictureEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.InnerGridView;
import com.example.administrator.qixing.util.InnerListView;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRefundActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    InnerListView lvList;
    @BindView(R.id.gv_list)
    InnerGridView gvList;
    @BindView(R.id.tv_apply_reson)
    TextView tvApplyReson;
    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;
    @BindView(R.id.tv_top_money)
    TextView tvTopMoney;
    /**
     * Reason used when the popup is confirmed without changing the radio selection; each radio
     * change overwrites it, and the value carries over to later popups.
     */
    private String cancleReason = "不喜欢";
    @BindView(R.id.et_apply_desc)
    EditText etApplyDesc;

    private OrderBean.DataBean bean;
    private ArrayList<String> pictureList;
    private ApplyPictureAdapter applyPictureAdapter;
    /**
     * Ties the ImageSelector launch in the grid click handler to the result check in
     * onActivityResult.
     */
    private int REQUEST_CODE = 8888;
    private int aleardyChoisePictureNum = 0;
    @BindView(R.id.parent)
    AutoRelativeLayout mParent;
    /**
     * Holds the popup shown most recently, so the cancel and confirm listeners built before it is
     * assigned can dismiss it; it is assigned in the same click handler, before either of those
     * clicks can happen.
     */
    private PopupWindow popupWindow;


    @Override
    protected void initView() {
        // The starting Intent must carry a bundle extra "bundle" with a serializable
        // OrderBean.DataBean under "order"; without the bundle, getBundleExtra returns null and
        // this line throws.
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        OrderDetailAdapter adapter = new OrderDetailAdapter(bean.getItems(), this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches of the fast-click check open ShopDataDetailActivity for the tapped
                // item, passing its product id as a string.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ApplyRefundActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", "" + bean.getItems().get(position).getProductId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ApplyRefundActivity.this, ShopDataDetailActivity.class);
                    intent.putExtra("productId", "" + bean.getItems().get(position).getProductId());
                    startActivity(intent);
                }
            }
        });
        // Sums getSalePrice over every item as a float: prices 12.5 and 7.5 give 20.0, shown as "￥
        // 20.0" and in the cap text as "最多￥20.0元…". An empty item list shows 0.0.
        float money = 0.0f;
        for (int i = 0; i < bean.getItems().size(); i++) {
            money += bean.getItems().get(i).getSalePrice();
        }
        tvApplyMoney.setText("￥ " + money);
        tvTopMoney.setText("最多￥" + money + "元，含发货邮费￥0.00元");
        // The adapter gets this same list instance, so later edits to pictureList followed by
        // notifyDataSetChanged update the grid.
        pictureList = new ArrayList<>();
        applyPictureAdapter = new ApplyPictureAdapter(pictureList, this);
        gvList.setAdapter(applyPictureAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.isFastClick()) {
                    // Once nine paths are held, the picker is not opened; below that it opens with
                    // the current list preselected and a cap of nine. Both branches behave the
                    // same way.
                    if (pictureList.size() >= 9) {
                        ToastUtils.showLong(ApplyRefundActivity.this, "最多可选择9张图片！");
                        return;
                    }
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .setSelected(pictureList) // 把已选的图片传入默认选中。
                            .setViewImage(true) //是否点击放大图片查看
                            .start(ApplyRefundActivity.this, REQUEST_CODE); // 打开相册
                } else {
                    if (pictureList.size() >= 9) {
                        ToastUtils.showLong(ApplyRefundActivity.this, "最多可选择9张图片！");
                        return;
                    }
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .setSelected(pictureList) // 把已选的图片传入默认选中。
                            .setViewImage(true) //是否点击放大图片查看
                            .start(ApplyRefundActivity.this, REQUEST_CODE); // 打开相册
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE that carry non-null data change the list.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // With an empty list, the returned selection simply becomes the list.
                if (pictureList.size() == 0) {
                    pictureList.clear();
                    pictureList.addAll(data.getStringArrayListExtra("select_result"));
                } else {
                    // A camera shot returns its new path, which is appended after the existing
                    // ones.
                    if (data.getBooleanExtra("is_camera_image", false)) {
                        aleardyChoisePictureNum++;
                        pictureList.addAll(data.getStringArrayListExtra("select_result"));
                    } else {
                        // Otherwise the returned selection replaces the list after passing through
                        // a HashSet. This drops duplicate paths but does not keep the returned
                        // order, so the grid order may change.
                        Set set = new HashSet();
                        set.addAll(data.getStringArrayListExtra("select_result"));
                        ArrayList list = new ArrayList(set);
                        pictureList.clear();
                        pictureList.addAll(list);
                    }
                }
                applyPictureAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initTitle() {
        titleTV.setText("申请退款");
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_apply_refund;
    }

    @OnClick({R.id.title_back_iv, R.id.tv_apply_reson, R.id.brn_confirm})
    public void onViewClicked(View view) {
        // All three ids wired in ApplyRefundActivity_ViewBinding arrive here.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_apply_reson:
                if (ClickUtil.isFastClick()) {
                    // The popup is inflated fresh on every tap, so its radio group starts from the
                    // layout's state, while cancleReason still holds the last value chosen.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_apply_order, null, false);
                    ImageView iv_cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
                    RadioGroup rp_reason = (RadioGroup) contentView.findViewById(R.id.rp_reason);
                    TextView tv_confirm_reason = (TextView) contentView.findViewById(R.id.tv_confirm_reason);
                    iv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the popup without touching tvApplyReson, though any
                            // radio change made before it has already altered cancleReason.
                            popupWindow.dismiss();
                        }
                    });
                    rp_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Maps each radio id to its reason text; an id not listed leaves
                            // cancleReason unchanged.
                            if (checkedId == R.id.rb_no_like) {
                                cancleReason = "不喜欢";
                            } else if (checkedId == R.id.rb_no_buy) {
                                cancleReason = "我不想买了";
                            } else if (checkedId == R.id.rb_quality) {
                                cancleReason = "商品质量问题";
                            } else if (checkedId == R.id.rb_wrong_good) {
                                cancleReason = "商品错发，漏发";
                            } else if (checkedId == R.id.rb_wrong_renew) {
                                cancleReason = "拍错";
                            } else if (checkedId == R.id.rb_other) {
                                cancleReason = "其他原因";
                            }
                        }
                    });
                    // The chosen reason reaches tvApplyReson only on confirm, and sendRefund
                    // reads the reason from there.
                    tv_confirm_reason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvApplyReson.setText(cancleReason);
                            popupWindow.dismiss();
                        }
                    });
                    // The PopupWindow returned by showLocation, centred over mParent, is kept so
                    // the listeners above can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this, mParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_apply_order, null, false);
                    ImageView iv_cancle = (ImageView) contentView.findViewById(R.id.iv_cancle);
                    RadioGroup rp_reason = (RadioGroup) contentView.findViewById(R.id.rp_reason);
                    TextView tv_confirm_reason = (TextView) contentView.findViewById(R.id.tv_confirm_reason);
                    iv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    rp_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if (checkedId == R.id.rb_no_like) {
                                cancleReason = "不喜欢";
                            } else if (checkedId == R.id.rb_no_buy) {
                                cancleReason = "我不想买了";
                            } else if (checkedId == R.id.rb_quality) {
                                cancleReason = "商品质量问题";
                            } else if (checkedId == R.id.rb_wrong_good) {
                                cancleReason = "商品错发，漏发";
                            } else if (checkedId == R.id.rb_wrong_renew) {
                                cancleReason = "拍错";
                            } else if (checkedId == R.id.rb_other) {
                                cancleReason = "其他原因";
                            }
                        }
                    });
                    tv_confirm_reason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvApplyReson.setText(cancleReason);
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this, mParent, Gravity.CENTER);
                }
                break;
            case R.id.brn_confirm:
                if (ClickUtil.isFastClick()) {
                    // Submission is refused while the reason text still equals "请选择", so a reason
                    // must have been confirmed in the popup first.
                    if (tvApplyReson.getText().toString().equals("请选择")) {
                        ToastUtils.showLong(this, "请选择退款原因！");
                        return;
                    }
                    // position rises with i, giving part names files[0], files[1] and so on,
                    // matched by index with the files list.
                    int position = -1;
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<File> files = new ArrayList<>();
                    for (int i = 0; i < pictureList.size(); i++) {
                        position++;
                        names.add("files[" + position + "]");
                        // One missing or undecodable path aborts the whole submit with a toast;
                        // files already written for earlier pictures stay on disk.
                        Bitmap bitmap = getLoacalBitmap(pictureList.get(i));
                        if (bitmap == null) {
                            ToastUtils.showLong(this, "图片加载失败！");
                            return;
                        }
                        // compressImage recycles the bitmap, so only the returned File is used
                        // after this call.
                        File file = compressImage(bitmap);
                        files.add(file);
                    }
                    // With pictures the refund request is sent from the upload callback, without
                    // them it is sent at once with no image paths.
                    if (!files.isEmpty()) {
                        uploadImge(names, files);
                    } else {
                        sendRefund("");
                    }
                } else {
                    if (tvApplyReson.getText().toString().equals("请选择")) {
                        ToastUtils.showLong(this, "请选择退款原因！");
                        return;
                    }
                    int position = -1;
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<File> files = new ArrayList<>();
                    for (int i = 0; i < pictureList.size(); i++) {
                        position++;
                        names.add("files[" + position + "]");
                        Bitmap bitmap = getLoacalBitmap(pictureList.get(i));
                        if (bitmap == null) {
                            ToastUtils.showLong(this, "图片加载失败！");
                            return;
                        }
                        File file = compressImage(bitmap);
                        files.add(file);
                    }
                    if (!files.isEmpty()) {
                        uploadImge(names, files);
                    } else {
                        sendRefund("");
                    }
                }
                break;
        }
    }

    private void uploadImge(ArrayList<String> names, ArrayList<File> files) {
        // Each part uses its files[i] name and a file name made from the current time in
        // milliseconds plus ".png".
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < names.size(); i++) {
            builder.addFile(names.get(i), System.currentTimeMillis() + ".png", files.get(i));
        }
        builder.url(URL.UPLOAD);
        // The authorization header is the "headers" string in the private "session" preferences,
        // or an empty string when that key is absent; sendRefund sends the same header.
        builder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLoadBean bean = new Gson().fromJson(response, UpLoadBean.class);

                        String imgs = "";
                        // Joins the returned paths with commas and no trailing comma: data
                        // ["a.png","b.png"] gives "a.png,b.png", and an empty list gives "".
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (i == bean.getData().size() - 1) {
                                imgs = imgs + bean.getData().get(i);

                            } else {
                                imgs = imgs + bean.getData().get(i) + ",";
                            }
                        }
                        // The refund request starts only after the upload response reaches this
                        // callback.
                        sendRefund(imgs);
                    }
                });
    }

    private void sendRefund(String imgs) {
        // Posts the order id, the reason text as shown, the comma-joined image paths, the
        // free-text description and refundway "2".
        OkHttpUtils.post().url(URL.ORDERSSTATUSREFUND)
                .addParams("orderId", bean.getOrderId())
                .addParams("reason", tvApplyReson.getText().toString())
                .addParams("imgs", imgs)
                .addParams("desc", etApplyDesc.getText().toString())
                .addParams("refundway", "2")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The response body is not read; any call of onResponse shows the success
                        // toast and closes the screen.
                        ToastUtils.showLong(ApplyRefundActivity.this, "提交成功！");
                        finish();
                    }
                });
    }


    /**
     * 加载本地图片
     */

    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened; otherwise it returns the result of
        // BitmapFactory.decodeStream, which is itself null for data it cannot decode.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Recompresses the bitmap as JPEG, writes it to a uniquely named file in external storage and
     * recycles the bitmap, so callers must not use the bitmap afterwards.
     */
    public static File compressImage(Bitmap image) {
        // Quality starts at 100, and each pass of the loop below lowers it by 10.
        int options = 100;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Because of integer division, the loop continues while the output is at least 501 KB
        // (513024 bytes). For example, 700 KB at quality 100 is retried at 90, then 80, until the
        // size is 500 KB or less.
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            int i = baos.toByteArray().length;
        }
        // 保存图像. The random part keeps pictures saved within the same second apart.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        // The file goes in the root of external storage under the name yyyyMMddHHmmss_<random
        // UUID>.png.
        File tempPath = new File(Environment.getExternalStorageDirectory(), date + "_" + UUID.randomUUID() + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempPath);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        } catch (IOException er) {
            Log.e("s", er.getMessage());
            er.printStackTrace();
        }
        recycleBitmap(image);
        return tempPath;
    }

    /**
     * Accepts any number of bitmaps. A null array returns at once, and null or already recycled
     * entries are skipped, so repeat calls on the same bitmap do nothing more.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    /**
     * Runs on the main thread, so the list and adapter change on the UI thread. The event's
     * getTupianxiabiao value selects what is removed from pictureList, and setList hands the same
     * list back before the grid redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        pictureList.remove(event.getTupianxiabiao());
        applyPictureAdapter.setList(pictureList);
        applyPictureAdapter.notifyDataSetChanged();

    }

    /**
     * Answers BaseActicvity's needEventBus query with true; onEvent receives DeletePictureEvent
     * only through the event bus.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }


}
