/*
 * Runs the review screen for an order taken from the intent. It keeps three lists indexed by order
 * item: picture paths, star ratings and review texts. The adapter callbacks, the image selector
 * result in onActivityResult and DeletePictureEvent all update these lists. On submit, each item
 * whose pictures decode has them compressed and uploaded first, and the returned paths go into its
 * review post. An item with no usable pictures is posted directly. Every review response
 * increments jumpPosition, and when it reaches the item count the activity opens the success
 * screen and finishes.
 */
package com.example.administrator.qixing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.adapter.CommentAdapter;
import com.example.administrator.qixing.adapter.EvaluationOrderAdapter;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.OrderBean;
import com.example.administrator.qixing.bean.UpLoadBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.DeletePictureEvent;
import com.example.administrator.qixing.util.ActivityCollector;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.LoadingCustom;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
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
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateOrderActivity extends BaseActicvity {

    @BindView(R.id.lv_comments)
    RecyclerView lvList;


    /**
     * The order being reviewed. Its item list sets the size and order of the three per-item lists.
     */
    private OrderBean.DataBean bean;
    /**
     * Passed to the image selector and checked in onActivityResult, so both must use the same
     * value.
     */
    private int REQUEST_CODE = 8888;
    /**
     * Index of the item whose pictures the selector is editing. It stays -1 until the first
     * selector launch.
     */
    private int changeListPosition = -1;

    /**
     * One path list per order item, in the same order as bean.getItems(), starList and textList.
     */
    private ArrayList<ArrayList<String>> pictureList;
    private ArrayList<Integer> starList;
    private ArrayList<String> textList;

    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    private int aleardyChoisePictureNum = 0;

    private CommentAdapter commentAdapter;
    /**
     * Counts review responses across all items. It is reset to 0 once all have arrived.
     */
    private int jumpPosition = 0;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_comments;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The caller must put the order as a Serializable "order" inside a "bundle" extra. Without
        // it, getBundleExtra returns null and this line throws.
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        pictureList = new ArrayList<>();

        // Empty lists rather than null, so the adapter and later size checks work for items
        // without pictures.
        for (int i = 0; i < bean.getItems().size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            pictureList.add(list);
        }
        starList = new ArrayList<>();
        // Every item starts at 5 stars until the rating listener changes it.
        for (int i = 0; i < bean.getItems().size(); i++) {
            starList.add(5);
        }

        textList = new ArrayList<>();
        // Texts start empty, so submit is rejected until every item has text.
        for (int i = 0; i < bean.getItems().size(); i++) {
            textList.add("");
        }
        initAdapter();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("订单评价");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(manager);

        commentAdapter = new CommentAdapter(bean.getItems(), this, pictureList, starList);
        lvList.setAdapter(commentAdapter);
        // The three setChangeListener calls are separate overloads chosen by listener type:
        // pictures, stars and text.
        commentAdapter.setChangeListener(new EvaluationOrderAdapter.ChangeListener() {
            @Override
            public void onChange(int position) {
                // Reads the list of the tapped item, which the selector below would fill.
                if (changeListPosition != -1) {
                    // Because changeListPosition starts at -1, the 9-picture limit is not checked
                    // on the very first selector launch. After that, an item that already holds 9
                    // paths shows a toast instead.
                    if (pictureList.get(position).size() >= 9) {
                        ToastUtils.showLong(EvaluateOrderActivity.this, "最多可选择9张图片！");
                        return;
                    }
                }

                // Stored before the selector starts because onActivityResult has only this field
                // to know which item's list to update. The current paths are passed to the
                // selector as already selected, with at most 9.
                changeListPosition = position;
                //总共的张数虽然是定为9张，但是不同list的图片张数要做单独计算
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .setMaxSelectCount(9)
                        .setSelected(pictureList.get(position))
                        .setViewImage(true)
                        .start(EvaluateOrderActivity.this, REQUEST_CODE);
            }
        });
        commentAdapter.setChangeListener(new CommentAdapter.starListener() {
            @Override
            public void onChange(int position, float star) {
                // The rating float is truncated. For example, 3.5 stars is stored as 3.
                starList.set(position, (int) star);
            }
        });

        commentAdapter.setChangeListener(new CommentAdapter.textListener() {
            @Override
            public void onChange(int position, String text) {
                textList.set(position, text);
            }
        });
    }

    /**
     * Both the back icon and the submit button land here and are told apart by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_submit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                this.finish();
                break;
            case R.id.tv_submit_evaluate:
                // 结果不影响提交，两种情况都会继续提交评价
                ClickUtil.isFastClick();

                //1.判断评论内容是否为空
                for (int i = 0; i < textList.size(); i++) {
                    // Only an exactly empty string blocks submit. Text made of spaces passes.
                    if (textList.get(i).equals("")) {
                        ToastUtils.showLong(EvaluateOrderActivity.this, "评价内容不能为空！");
                        return;
                    }
                }

                //1.先提交图片
                // k runs over all items, so the field names are continuous. For example, 2
                // pictures then 1 gives files[0], files[1], files[2].
                int k = -1;
                // Upload and review requests are started for each item inside this loop without
                // waiting for earlier ones, so their responses may arrive in any order.
                for (int i = 0; i < pictureList.size(); i++) {//i是订单项的下标
                    ArrayList<String> fieldNames = new ArrayList<>();
                    ArrayList<File> files = new ArrayList<>();
                    for (int j = 0; j < pictureList.get(i).size(); j++) {//j是图片的下标
                        // A picture whose file is gone or cannot be decoded is left out.
                        Bitmap bitmap = getLoacalBitmap(pictureList.get(i).get(j));
                        if (bitmap == null) {
                            continue;
                        }
                        // k advances only for pictures that decoded, so skipped files leave no
                        // gaps in the field names.
                        k++;
                        fieldNames.add("files[" + k + "]");

                        // compressImage also recycles the bitmap, so it must not be used after
                        // this call.
                        files.add(compressImage(bitmap));
                    }


                    // An item with no decodable pictures is reviewed with an empty imgs value and
                    // no upload.
                    if (files.size() != 0) {
                        uploadImge(fieldNames, files, i);
                    } else {
                        sendEvaluate(textList.get(i), starList.get(i), (bean.getItems().get(i)).getId(), "");
                    }


                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {

                //判断东西加进去的时候，先判断list里面有多少张图
                if (pictureList.get(changeListPosition).size() == 0) {
                    pictureList.get(changeListPosition).clear();
                    pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
                } else {
                    //相机拍的图片直接追加
                    boolean isCamearm = data.getBooleanExtra("is_camera_image", false);
                    // A camera result is appended to the pictures already held for the item.
                    if (isCamearm) {
                        aleardyChoisePictureNum++;
                        pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
                    } else {//解决重复选择同一照片的问题
                        // A gallery result replaces the list with its unique paths. The HashSet
                        // drops duplicates but not their order, so [a, b, a] may come back as [b,
                        // a].
                        Set hashSet = new HashSet<>();
                        hashSet.addAll(data.getStringArrayListExtra("select_result"));
                        ArrayList<String> list = new ArrayList<>(hashSet);
                        pictureList.get(changeListPosition).clear();
                        pictureList.get(changeListPosition).addAll(list);
                    }
                }

                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null when the file is missing. BitmapFactory also returns null when the file cannot
     * be decoded, and submit skips both cases.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Starts at JPEG quality 100 and lowers it in steps of 10 until the result is 500 KB or
     * smaller. For example, 900 KB at 100 leads to tries at 90, 80 and so on.
     */
    public static File compressImage(Bitmap bitmap) {


        //压缩代码。。。
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division means the loop stops below 513024 bytes. For example, 513023 bytes
        // gives 501, which is still too large? No: 513023 / 1024 is 500, so it is accepted.
        while (baos.toByteArray().length / 1024 > 500) { //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }
        // Time to the second forms the first part of the file name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String imgage_name = formatter.format(curDate);
        // The name is the current time to the second plus a random UUID, so pictures compressed
        // within the same second get their own files. The bytes are JPEG despite the .png
        // extension.
        File file = new File(Environment.getExternalStorageDirectory(), imgage_name + "_" + UUID.randomUUID() + ".png");
        // Write errors are only logged. The File is returned either way, so it may be empty or
        // missing.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("s", e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        }
        //记得释放资源，Bitmap这东西很费内存的。
        recycleBitmap(bitmap);
        return file;
    }

    //释放位图方法
    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array returns at once. Null or already-recycled entries are skipped, so calling
        // it twice on the same bitmap does nothing extra.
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
     * Delivered on the main thread because it changes pictureList and refreshes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event) {
        pictureList.get(event.getPingjialiebiaoxiabiao()).remove(event.getTupianxiabiao());
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress dialog, which only the last sendEvaluate response closes.
     */
    private void uploadImge(ArrayList<String> fieldNames, ArrayList<File> files, final int position) {
        LoadingCustom.showprogress(this, "正在加载", false);
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < fieldNames.size(); i++) {
            // currentTimeMillis() and nextInt are added as numbers before being joined to ".png".
            // For example, 1000 + 42 gives "1042.png".
            builder.addFile(fieldNames.get(i), System.currentTimeMillis() + new Random().nextInt(10000) + ".png", files.get(i));
        }
        builder.url(URL.UPLOAD);
        builder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        builder
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The returned paths are joined with commas and no trailing comma. For
                        // example, [a, b] becomes "a,b", and an empty data list gives "".
                        UpLoadBean bean = new Gson().fromJson(response, UpLoadBean.class);
                        String imgs = "";
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (i == bean.getData().size() - 1) {
                                imgs += bean.getData().get(i);
                            } else {
                                imgs += bean.getData().get(i) + ",";
                            }
                        }

                        // The outer class name is needed because the local UpLoadBean variable is
                        // also called bean.
                        sendEvaluate(textList.get(position), starList.get(position), (EvaluateOrderActivity.this.bean.getItems().get(position)).getId(), imgs);
                    }
                });
    }

    /**
     * 发送评价
     */
    private void sendEvaluate(String content, int mark, int itemsId, String imgs) {
        // Posts one item's review with the mark and item id sent as strings. imgs is either the
        // comma-joined upload paths or "".
        OkHttpUtils.post().
                url(URL.GOODSCOMMENTS)
                .addParams("reviewContent", content)
                .addParams("reviewMark", mark + "")
                .addParams("itemId", itemsId + "")
                .addParams("imgs", imgs)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Completion is counted by responses, not by order. With 3 items, the
                        // third response to arrive triggers the success screen whichever item it
                        // belongs to.
                        jumpPosition++;
                        if (jumpPosition == pictureList.size()) {
                            LoadingCustom.dismissprogress();
                            // Reset so that a later round of submits counts from zero again.
                            jumpPosition = 0;
                            ToastUtils.showLong(EvaluateOrderActivity.this, "发表成功！");
                            ActivityCollector.removeActivity1(OrderDetailActivity.class);
                            startActivity(new Intent(EvaluateOrderActivity.this, EvaluateSuccessActivity.class));
                            EvaluateOrderActivity.this.finish();

                        }
                    }
                });
    }
}
