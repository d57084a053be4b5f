/*
 * Shows the signed-in member's profile (avatar, nickname, masked phone, level) and lets the user
 * change the avatar, the nickname and the bound phone. getUserInfo fetches the profile on every
 * onResume and stores it in userInfoBean, which the nickname and phone clicks read. A new avatar
 * goes from camera or gallery to ClipImageActivity for cropping, then back to onActivityResult,
 * which shows the crop, uploads it with uploadImge and passes the returned URL to chengeUserInfo;
 * that call and chengeNickName both end by calling getUserInfo again. Each request sends the
 * authorization value saved under "headers" in the "session" preferences, or an empty string when
 * none is saved.
 */
package com.example.administrator.qixing.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.UpLoadBean;
import com.example.administrator.qixing.bean.UserInfoBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.event.PasswordEvent;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.FileUtil;
import com.example.administrator.qixing.util.PopWindowUtil;
import com.example.administrator.qixing.util.TextUtils;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActicvity {
    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult switch on these values, so each must stay distinct. The settings
     * page is opened with 123, which neither handler matches.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_shoujihaoma)
    TextView tvShoujihaoma;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    /**
     * Target file for the camera shot, set in gotoCamera and read back in onActivityResult,
     * because the camera writes the picture to this path instead of returning image data.
     */
    private File tempFile;
    /**
     * State of the nickname popup: the view, window and widgets are rebuilt on each nickname
     * click, and the save and close listeners and chengeNickName's response read popupWindow.
     */
    private View contentview;
    private PopupWindow popupWindow;
    private EditText etCheckCode;
    private RadioGroup rgSex;
    private RadioButton rbMan;
    private RadioButton rbWomen;
    private String gender;
    private TextView tvSaveChange, mChangeTitle;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen on first show and again after returning from
        // ChangeBindPhoneActivity or the system settings page.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("个人信息");
    }

    /**
     * Last parsed profile response, replaced wholesale on each getUserInfo reply.
     */
    private UserInfoBean userInfoBean;

    /**
     * userInfoBean is filled only by the getUserInfo response, so the nickname and phone branches
     * need that response to have arrived first; before that the field is null and they do nothing.
     */
    @OnClick({R.id.iv_user_icon, R.id.title_back_iv, R.id.tv_nicheng, R.id.tv_shoujihaoma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                uploadHeadImage();
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_nicheng:
                if (userInfoBean == null) {
                    break;
                }
                // The popup is inflated fresh on every click, so its text field always starts from
                // the nickname in the latest profile response.
                if (!ClickUtil.isFastClick()) {
                    //不是快速点击！
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                    mChangeTitle = (TextView) contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Prefills the field with the current nickname; when TextUtils.isEmpty reports
                    // it empty, the field starts blank.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getNickname())) {
                        etCheckCode.setText(userInfoBean.getData().getNickname());
                    } else {
                        etCheckCode.setText("");
                    }

                    mChangeTitle.setText("昵称设置");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // popupWindow is the field, read at click time; the showLocation call
                            // below has assigned it before the user can tap this button.
                            popupWindow.dismiss();
                        }
                    });
                    tvSaveChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a completely empty field is rejected; a nickname made of spaces
                            // is sent as typed.
                            if (etCheckCode.getText().toString().equals("")) {
                                ToastUtils.showLong(UserInfoActivity.this, "请输入昵称！");
                            } else {
                                chengeNickName(etCheckCode.getText().toString());
                                // Dismissing right away means the response handler in
                                // chengeNickName usually finds this popup already closed.
                                popupWindow.dismiss();

                            }
                        }
                    });
                    // The window returned by the chained builder is stored in the field so the
                    // listeners above can dismiss it; it is centered over rlParent.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, rlParent, Gravity.CENTER);

                } else {
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    tvSaveChange = (TextView) contentview.findViewById(R.id.tv_sure);
                    mChangeTitle = (TextView) contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (!TextUtils.isEmpty(userInfoBean.getData().getNickname())) {
                        etCheckCode.setText(userInfoBean.getData().getNickname());
                    } else {
                        etCheckCode.setText("");
                    }

                    mChangeTitle.setText("昵称设置");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    tvSaveChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (etCheckCode.getText().toString().equals("")) {
                                ToastUtils.showLong(UserInfoActivity.this, "请输入昵称！");
                            } else {
                                chengeNickName(etCheckCode.getText().toString());
                                popupWindow.dismiss();

                            }
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, rlParent, Gravity.CENTER);
                }

                break;

            case R.id.tv_shoujihaoma:
                if (userInfoBean == null) {
                    break;
                }

                if (!ClickUtil.isFastClick()) {
                    //不是快速点击！
                    Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
                    // Passes the full number from the profile response, not the masked text shown
                    // in tvShoujihaoma.
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }


                break;


        }
    }


    /**
     * Formats date with the given pattern, falling back to yyyy-MM-dd when format is null or
     * empty; for example the pattern HH:mm yields text such as 09:05. A new SimpleDateFormat in
     * the default locale is built on each call.
     */
    public static String getTime(Date date, String format) {
        String FORMAT = "yyyy-MM-dd";
        if (format != null && (!format.isEmpty())) {
            FORMAT = format;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);
        return sdf.format(date);
    }

    /**
     * 点击上传头像
     */
    private void uploadHeadImage() {
        // Builds a bottom sheet with camera, gallery and cancel buttons; this popupWindow is a
        // local that shadows the nickname popup field, so dismissing it leaves the field
        // untouched.
        View view = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.layout_popupwindow, null);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        PopupWindow popupWindow = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //点击其他地方消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Outside taps dismiss the sheet, which also runs the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        //popupWindow在弹窗的时候背景半透明
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the sheet is up; the dismiss
        // listener writes 1.0 into the same params object, so each button and an outside tap
        // restore full brightness.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        // The camera needs write, camera and read-storage permissions all granted; if any is
        // missing a toast is shown and the branch below either asks for all three or opens the
        // app's settings page.
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入相机
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ) {
                    //执行有权限之后的操作
                    gotoCamera();
                } else {
                    //动态申请权限
                    ToastUtils.showShort(UserInfoActivity.this, "请先获取权限");
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after "don't ask again", so the first tap always requests the dialog;
                    // later it is requested only when all three return true, and any other mix
                    // opens the app's settings page instead.
                    boolean xieru = ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean xiangji = ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.CAMERA);
                    boolean duqu = ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    // The "camera" flag lives in the "permission" preferences, survives restarts
                    // and is never reset here, so the unconditional first request happens once per
                    // app data.
                    SharedPreferences asked = getSharedPreferences("permission", MODE_PRIVATE);
                    if (xieru && xiangji && duqu || !asked.getBoolean("camera", false)) {
                        asked.edit().putBoolean("camera", true).commit();
                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {//权限拒绝之后，我们需要引导用户到设置页面手动打开权限
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // Code 123 matches no case in onActivityResult, so coming back from
                        // settings opens nothing by itself; the user taps the camera button again,
                        // now with the permissions granted.
                        startActivityForResult(intent, 123);
                    }


                }


                // The sheet is dismissed whichever branch ran, which restores the window alpha.
                popupWindow.dismiss();
            }
        });

        // The request branch runs only when both storage permissions are missing; if either one is
        // granted the gallery opens directly.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入相册

                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //动态申请权限
                    // As for the camera, the first tap always requests the dialog.
                    boolean xieru = ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean duqu = ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                    SharedPreferences asked = getSharedPreferences("permission", MODE_PRIVATE);
                    // Uses its own "photo" flag, so an earlier camera request does not count as
                    // having asked for gallery access.
                    if (xieru && duqu || !asked.getBoolean("photo", false)) {
                        asked.edit().putBoolean("photo", true).commit();

                        ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {//权限拒绝之后，我们需要引导用户到设置页面手动打开权限
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 123);
                    }
                } else {
                    gotoPhoto();
                }

                popupWindow.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //退出
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 去相册
     */
    private void gotoPhoto() {
        // Wraps an ACTION_PICK on external images in a chooser; the picked item comes back as the
        // data Uri under REQUEST_PICK.
        startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), REQUEST_PICK);
    }

    /**
     * 去相机
     */
    private void gotoCamera() {
        // The file sits in the Pictures folder of external storage, named after the current time
        // in milliseconds with a .jpg suffix; the folder path is passed through
        // FileUtil.checkDirPath first.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/Pictures/"), System.currentTimeMillis() + ".jpg");
        //创建intent
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //将拍照结果保存至tempFile的Uri中
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.example.administrator.qixing.fileprovider", tempFile));
        } else {
            // Older versions accept the plain file Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // onActivityResult reads tempFile, not the returned Intent, for this request code.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the array passed to requestPermissions: write, camera,
        // read for the camera and read, write for the gallery. An interrupted request delivers an
        // empty array; the index then throws inside the try and is swallowed, so nothing opens.
        try {
            //写相册 和相机权限回调
            if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
                // A partial grant opens nothing; the user has to tap the button again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        ) {
                    //执行有权限之后的操作
                    gotoCamera();
                }
            }
            //读相册权限回调
            if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera wrote to tempFile, so the Uri is built from that file and data is not
            // read.
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == RESULT_OK) {
                    // The chosen image Uri goes to the crop screen; a cancelled pick fails the
                    // RESULT_OK check and is ignored.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // ClipImageActivity returns the cropped image's Uri as the Intent data; a null
                    // Uri ends here without any upload.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }

                    // The Uri is turned into a filesystem path so Glide and the upload both read
                    // the cropped file; the avatar is shown locally before the server confirms it.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    //普通图片
                    RequestOptions options = new RequestOptions().error(R.mipmap.morentouxiang);
                    Glide.with(UserInfoActivity.this).load(cropImagePath).apply(options).into(ivUserIcon);
                    // Starts the upload, whose reply feeds chengeUserInfo and then a profile
                    // reload.
                    uploadImge(new File(cropImagePath));
                }
                break;
        }
    }


    /**
     * 跳转到图片裁剪页面
     */
    public void gotoClipActivity(Uri uri) {
        // Both camera and gallery results pass through here; a null Uri skips cropping.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        // The crop screen receives the source image as the Intent data and answers under
        // REQUEST_CROP_PHOTO.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 图片压缩
     */
    public static File compressImage(Bitmap image) {
        // Encodes the bitmap as JPEG at quality 100, then lowers quality by 10 per pass until the
        // output fits: a 1,200 KB first pass is retried at 90, 80 and so on, stopping at the first
        // quality whose size fits.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division means anything up to 513,023 bytes (500 KB plus 1,023 bytes) counts as
        // 500 and ends the loop.
        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            int length = baos.toByteArray().length;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String   time = sdf.format(curDate);
        // Output goes to the root of external storage, named with a timestamp to the second, so
        // two calls within the same second write the same file.
        File imageFile = new File(Environment.getExternalStorageDirectory(), time + ".png");
        //生成二进制文件
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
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
        // On a write failure the error is only logged and the File is still returned, so the
        // return value does not show whether it was written.
        return imageFile;
    }

    /**
     * 清理bitmap占用的内存
     */
    public static void recycleBitmap(Bitmap... bm) {
        // Accepts any number of bitmaps; a null array, null entries and already recycled bitmaps
        // are skipped, so calling it twice on the same bitmap does nothing the second time.
        if (bm == null) {
            return;
        }
        for (Bitmap b : bm) {
            if (b != null && !b.isRecycled()) {
                b.recycle();

            }
        }
    }


    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        SharedPreferences sessionSP = getSharedPreferences("session", Context.MODE_PRIVATE);
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", sessionSP.getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The whole response replaces userInfoBean, which the nickname and phone
                        // clicks read.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        RequestOptions options = new RequestOptions().error(R.mipmap.morentouxiang);
                        // Glide shows the default avatar when the headImg URL fails to load.
                        Glide.with(UserInfoActivity.this).load(userInfoBean.getData().getHeadImg()).apply(options).into(ivUserIcon);
                        // Masks the middle four digits, so the phone must have at least 11
                        // characters: 12345678901 shows as 123****8901, and a shorter value throws
                        // from substring.
                        String phone1 = userInfoBean.getData().getPhone().substring(0, 3);
                        String phone2 = userInfoBean.getData().getPhone().substring(7, 11);
                        tvShoujihaoma.setText(phone1 + "****" + phone2);
                        // A null or empty nickname shows the placeholder label instead.
                        if (userInfoBean.getData().getNickname() != null && (!userInfoBean.getData().getNickname().equals(""))) {
                            tvNicheng.setText(userInfoBean.getData().getNickname());
                        } else {
                            tvNicheng.setText("未设置");

                        }
                        // Levels 1 to 6 each replace the default label; any other value, including
                        // 0 or a negative number, keeps the default.
                        String type = "普通会员";

                        if ((userInfoBean.getData().getLevel() == 1)) {
                            type = "消费会员";
                        }
                        if ((userInfoBean.getData().getLevel() == 2)) {
                            type = "销售会员";
                        }
                        if ((userInfoBean.getData().getLevel() == 3)) {
                            type = "销售主任";
                        }
                        if ((userInfoBean.getData().getLevel() == 4)) {
                            type = "销售经理";
                        }
                        if ((userInfoBean.getData().getLevel() == 5)) {
                            type = "销售总监";
                        }
                        if ((userInfoBean.getData().getLevel() == 6)) {
                            type = "销售总裁";
                        }
                        tvDengji.setText(type);
                    }
                });
    }


    /**
     * 上传头像图片
     */
    private void uploadImge(File headImageFile) {

        // Sends the file as multipart part files[0] with a millisecond-timestamp .png filename;
        // the reply lists uploaded addresses and only the first is used.
        OkHttpUtils.post()//
                .url(URL.UPLOAD)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .addFile("files[0]", System.currentTimeMillis() + ".png", headImageFile)
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                        // The first entry of the upload reply becomes the new headImg value.
                        chengeUserInfo(upLoadBean.getData().get(0));
                    }
                });


    }


    /**
     * 修改头像
     */
    private void chengeUserInfo(String imgUrl) {
        // Saves only headImg on the member record; the success toast and the getUserInfo reload
        // then show the server's copy of the new avatar.
        OkHttpUtils.post()
                .url(URL.MEMBERSSAFE)
                .addParams("headImg", imgUrl)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                        getUserInfo();
                    }
                });
    }


    /**
     * 修改昵称
     */
    private void chengeNickName(String name) {
        // Same kind of authorized form post as chengeUserInfo, but carrying the nickname field.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(URL.MEMBERSSAFE);
        builder.addParams("nickname", name);
        builder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        builder.build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {


                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                        // The save button has usually dismissed the popup already, so this guard
                        // only closes one still on screen when the reply arrives.
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }

                        getUserInfo();

                    }
                });
    }

    /**
     * Any PasswordEvent posted on EventBus closes this screen, delivered on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(PasswordEvent event){
        finish();
    }
}
