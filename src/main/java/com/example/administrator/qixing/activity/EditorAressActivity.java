/*
 * Lets the user edit an existing shipping address passed in through the launching intent and save
 * it back with an HTTP PUT. initView copies the address into the form and into the three id
 * fields. The province, city and area taps each fetch one level of the region list with a GET and
 * parse it into the shared choiseBean. Each then opens a PickerView whose selection writes the
 * name into its TextView and the matching id into provinceId, cityId or areaId. City and area
 * lookups need the parent id chosen before them, so those taps refuse to go on while the parent
 * still shows its placeholder, and confirm checks the required fields before addAdress sends
 * everything.
 */
package com.example.administrator.qixing.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.AddressManagerBean;
import com.example.administrator.qixing.bean.ChoiseBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.AutoUiUtils;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EditorAressActivity extends BaseActicvity {
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.tv_choise_province)
    TextView tvChoiseProvince;
    @BindView(R.id.tv_choise_city)
    TextView tvChoiseCity;
    @BindView(R.id.tv_choise_area)
    TextView tvChoiseArea;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Replaced by each init*Picker call; the listener dismisses whichever picker was built last,
     * which is the one shown by the fetch that built it.
     */
    private PickerView pickerView;
    /**
     * Holds the last region list fetched, of whichever level; the picker listeners read it again
     * at click time, so every fetch replaces the list they search by name.
     */
    private ChoiseBean choiseBean;
    /**
     * Toggled by the iv_is_default tap and sent as "isDefault" by addAdress.
     */
    private int isDefault = 0;//=0时不为默认地址，=1时为默认地址

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("新增地址");
    }

    @Override
    protected void initView() {
        // The launching intent must carry a Bundle extra "bundle" holding a Serializable
        // "address"; if either is missing the chained call throws a NullPointerException before
        // any view is filled.
        bean = (AddressManagerBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("address");
        etContact.setText(bean.getReceiverName());
        etPhone.setText(bean.getReceiverPhone());
        etZipCode.setText(bean.getZipCode());
        tvChoiseProvince.setText(bean.getAddrProvince());
        tvChoiseCity.setText(bean.getAddrCity());
        tvChoiseArea.setText(bean.getAddrArea());
        etRealName.setText(bean.getAddrDetail());
        // The ids are copied so that an address saved without touching the pickers is sent back
        // with its original province, city and area ids.
        provinceId = bean.getAddrProvinceId();
        cityId = bean.getAddrCityId();
        areaId = bean.getAddrAreaId();
        // Any stored value other than 1 is shown and kept as 0, so the flag only ever holds 0 or
        // 1.
        if (bean.getIsDefault() == 1) {
            isDefault = 1;
            ivIsDefault.setBackgroundResource(R.mipmap.dizhi_kai);
        } else {
            isDefault = 0;
            ivIsDefault.setBackgroundResource(R.mipmap.dizhi_guan);
        }
    }

    /**
     * The address being edited: its id forms the PUT path in addAdress and its original names are
     * passed as each picker's initial selection.
     */
    private AddressManagerBean.DataBean bean;
    @BindView(R.id.iv_is_default)
    ImageView ivIsDefault;

    /**
     * One handler for all six clickable views, dispatched on the view id; the same views are wired
     * to it in EditorAressActivity_ViewBinding.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_choise_province, R.id.tv_choise_city, R.id.tv_choise_area, R.id.iv_is_default, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_is_default:
                // Both outcomes of ClickUtil.isFastClick run the same toggle, so the flag flips on
                // every tap that reaches here: 0 becomes 1 with dizhi_kai, 1 becomes 0 with
                // dizhi_guan.
                if (ClickUtil.isFastClick()) {
                    if (isDefault == 0) {
                        isDefault = 1;
                        ivIsDefault.setBackgroundResource(R.mipmap.dizhi_kai);
                    } else {
                        isDefault = 0;
                        ivIsDefault.setBackgroundResource(R.mipmap.dizhi_guan);

                    }
                } else {
                    if (isDefault == 0) {
                        isDefault = 1;
                        ivIsDefault.setBackgroundResource(R.mipmap.dizhi_kai);
                    } else {
                        isDefault = 0;
                        ivIsDefault.setBackgroundResource(R.mipmap.dizhi_guan);

                    }
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_choise_province:
                if (ClickUtil.isFastClick()) {
                    // The keyboard is hidden before the request so the picker opened in the
                    // response callback is not left under it; peekDecorView returns null while the
                    // window has no decor yet, hence the null checks.
                    if (isSoftShowing()) {
                        //获取当前窗口的根视图
                        View decorView = getWindow().peekDecorView();
                        if (decorView != null && decorView.getWindowToken() != null) {
                            //如果软键盘显示，则隐藏
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        }
                    }
                    getProvince();
                } else {
                    if (isSoftShowing()) {
                        //获取当前窗口的根视图
                        View decorView = getWindow().peekDecorView();
                        if (decorView != null && decorView.getWindowToken() != null) {
                            //如果软键盘显示，则隐藏
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        }
                    }
                    getProvince();
                }

                break;
            case R.id.tv_choise_city:
                if (ClickUtil.isFastClick()) {
                    // Getting cities needs provinceId, so the tap is refused while the province
                    // view still shows its placeholder text.
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前窗口的根视图
                            View decorView = getWindow().peekDecorView();
                            if (decorView != null && decorView.getWindowToken() != null) {
                                //如果软键盘显示，则隐藏
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                            }
                        }
                        getCity();
                    }
                } else {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前窗口的根视图
                            View decorView = getWindow().peekDecorView();
                            if (decorView != null && decorView.getWindowToken() != null) {
                                //如果软键盘显示，则隐藏
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                            }
                        }
                        getCity();
                    }
                }

                break;
            case R.id.tv_choise_area:
                if (ClickUtil.isFastClick()) {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前窗口的根视图
                            View decorView = getWindow().peekDecorView();
                            if (decorView != null && decorView.getWindowToken() != null) {
                                //如果软键盘显示，则隐藏
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                            }
                        }
                        // The area list is keyed by cityId, so it also waits for a city; this
                        // check comes after the keyboard is hidden, so a refused tap still closes
                        // the keyboard.
                        if (tvChoiseCity.getText().equals("选择市")) {
                            ToastUtils.showLong(EditorAressActivity.this, "请先选择市！");
                        } else getArea();
                    }
                } else {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前窗口的根视图
                            View decorView = getWindow().peekDecorView();
                            if (decorView != null && decorView.getWindowToken() != null) {
                                //如果软键盘显示，则隐藏
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                            }
                        }
                        if (tvChoiseCity.getText().equals("选择市")) {
                            ToastUtils.showLong(EditorAressActivity.this, "请先选择市！");
                        } else getArea();
                    }
                }
                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()) {
                    // The zip code is the only field left out of this check; an empty one is still
                    // sent, as an empty value.
                    if (etContact.getText().toString().equals("") || etPhone.getText().toString().equals("") ||
                            etRealName.getText().toString().equals("") ||
                            tvChoiseProvince.getText().equals("选择省") || tvChoiseCity.getText().equals("选择市") || tvChoiseArea.getText().equals("选择区")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请补全信息！");
                    } else
                        addAdress();
                } else if (etContact.getText().toString().equals("") || etPhone.getText().toString().equals("") ||
                        etRealName.getText().toString().equals("") ||
                        tvChoiseProvince.getText().equals("选择省") || tvChoiseCity.getText().equals("选择市") || tvChoiseArea.getText().equals("选择区")) {
                    ToastUtils.showLong(EditorAressActivity.this, "请补全信息！");
                } else
                    addAdress();

                break;

        }
    }

    /**
     * 判断软键盘是否弹出
     */
    private boolean isSoftShowing() {

        //窗口高度
        int screenHeight = getWindow().getDecorView().getHeight();

        //软件可显示区域高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: a decor view 1920 px tall gives 2*1920/3 = 1280; with the keyboard up the
        // visible frame may end at bottom 1100, below 1280, so the result is true, and without it
        // bottom is near 1920 and the result is false.
        return 2 * screenHeight / 3 > rect.bottom;

    }

    /**
     * Region ids sent with the address; each starts from the edited address and changes only when
     * a picker selection finds a list entry with the same name.
     */
    private int provinceId, cityId, areaId;

    private void getProvince() {
        // Level 1 has no parentId, so this fetches the whole province list; the authorization
        // header is read from the "session" preferences and is empty when nothing is stored under
        // "headers".
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        // The initial selection is the address's original province name, not the
                        // text now shown, even after another province has been picked.
                        initProvincePicker(tvChoiseProvince, bean.getAddrProvince());
                        pickerView.show(tvChoiseProvince);

                    }

                });
    }

    private void getCity() {
        // parentId is the current provinceId, which stays the edited address's own id until a new
        // province is picked.
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "2")
                .addParams("parentId", provinceId + "")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initCityPicker(tvChoiseCity, bean.getAddrCity());
                        pickerView.show(tvChoiseCity);

                    }

                });
    }

    /**
     * Same request as getCity one level down, keyed by cityId; because all three fetches overwrite
     * choiseBean, only the list of the picker opened last is kept.
     */
    private void getArea() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                .addParams("level", "3")
                .addParams("parentId", cityId + "")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initAreaPicker(tvChoiseArea, bean.getAddrArea());
                        pickerView.show(tvChoiseArea);

                    }

                });
    }

    /**
     * Sends every field as form data in a PUT to URLBASEURL + "shop/membersaddress/" + the address
     * id; names come from the TextViews and ids from the int fields, so the picker listeners must
     * keep the two in step.
     */
    private void addAdress() {
        // A separate OkHttpClient is built for each save, apart from the OkHttpUtils client used
        // for the region lookups.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("receiverName", etContact.getText().toString())
                .add("receiverPhone", etPhone.getText().toString())
                .add("zipCode", etZipCode.getText().toString())
                .add("addrProvince", tvChoiseProvince.getText().toString())
                .add("addrCity", tvChoiseCity.getText().toString())
                .add("addrArea", tvChoiseArea.getText().toString())
                .add("addrProvinceId", provinceId + "")
                .add("addrCityId", cityId + "")
                .add("addrAreaId", areaId + "")
                .add("addrDetail", etRealName.getText().toString())
                .add("isDefault", isDefault + "")
                .build();
        final Request request = new Request.Builder().url(URL.URLBASEURL + "shop/membersaddress/" + bean.getId()).addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(body).build();
        Call call = okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // enqueue delivers onResponse on a background thread, so the reply is handed to
                // the main thread and routed by its code as the other requests are: only a 200
                // reports success and closes the screen, an error shows the server's message.
                final String s = response.body().string();
                // The body is read above, on the network thread, because string() does blocking
                // I/O; only the finished String crosses into this Runnable, where the toast and
                // finish() need the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MyCallBack() {
                            @Override
                            public void onResponse(String response) throws IOException {
                                ToastUtils.showLong(EditorAressActivity.this, "修改成功！");
                                finish();
                            }
                        }.onResponse(s, 0);
                    }
                });
            }
        });
    }

    /**
     * Builds a one-column picker whose rows are the areaName of each choiseBean entry in list
     * order; an empty list gives an empty array and a picker with no rows.
     */
    private void initProvincePicker(TextView tv, String initSelectText) {
//        选择器的数据
        String[] arr = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }

//        实例化数据选择器
        final PickerData pickerData = new PickerData();
//        添加父级数据
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) (AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600)));
        pickerData.setInitSelectText(initSelectText);
//        实例化PickerView
        pickerView = new PickerView(this, pickerData);
//        选择后更新文本和所选的省ID
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                // Picking a province puts the city and area views back to their placeholders, so
                // the city and area taps and the confirm check demand a fresh choice under the new
                // province.
                tv.setText(pickerData.getSelectText());
                tvChoiseCity.setText("选择市");
                tvChoiseArea.setText("选择区");
                // The id is found by name: the scan runs to the end, so the last entry with an
                // equal name wins, and if none matches provinceId keeps its earlier value.
                for (int j = 0; j < choiseBean.getData().getList().size(); j++) {
                    if (choiseBean.getData().getList().get(j).getAreaName().equals(pickerData.getSelectText())) {
                        provinceId = choiseBean.getData().getList().get(j).getAreaId();
                    }
                }
                pickerView.dismiss();

            }

            // Confirm takes the same path as a row click, so either one sets the text and id and
            // dismisses the picker.
            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                OnPickerClick(pickerData);
            }
        });
    }

    /**
     * Same shape as initProvincePicker for cities; a city choice resets only the area view, since
     * the province stays valid.
     */
    private void initCityPicker(TextView tv, String initSelectText) {
//        选择器的数据
        String[] arr = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }

//        实例化数据选择器
        final PickerData pickerData = new PickerData();
//        添加父级数据
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) (AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600)));
        pickerData.setInitSelectText(initSelectText);
//        实例化PickerView
        pickerView = new PickerView(this, pickerData);
//        选择后更新文本和所选的市ID
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                tv.setText(pickerData.getSelectText());
                tvChoiseArea.setText("选择区");
                // As for provinces, the last entry whose name matches sets cityId, and no match
                // leaves it unchanged.
                for (int j = 0; j < choiseBean.getData().getList().size(); j++) {
                    if (choiseBean.getData().getList().get(j).getAreaName().equals(pickerData.getSelectText())) {
                        cityId = choiseBean.getData().getList().get(j).getAreaId();
                    }
                }
                pickerView.dismiss();

            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                OnPickerClick(pickerData);
            }
        });
    }

    /**
     * Area is the last level, so its listener resets no other view and only writes the text and
     * areaId.
     */
    private void initAreaPicker(TextView tv, String initSelectText) {
//        选择器的数据
        String[] arr = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }

//        实例化数据选择器
        final PickerData pickerData = new PickerData();
//        添加父级数据
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) (AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600)));
        pickerData.setInitSelectText(initSelectText);
//        实例化PickerView
        pickerView = new PickerView(this, pickerData);
//        选择后更新文本和所选的区ID
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                tv.setText(pickerData.getSelectText());
                for (int j = 0; j < choiseBean.getData().getList().size(); j++) {
                    if (choiseBean.getData().getList().get(j).getAreaName().equals(pickerData.getSelectText())) {
                        areaId = choiseBean.getData().getList().get(j).getAreaId();
                    }
                }
                pickerView.dismiss();

            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                OnPickerClick(pickerData);
            }
        });
    }
}
