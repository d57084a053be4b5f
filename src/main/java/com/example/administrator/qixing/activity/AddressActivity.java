/*
 * Builds a new delivery address. The user types the contact, phone, optional zip code and detail
 * text, toggles the default flag, and picks a province, city and area in turn from lists fetched
 * one level at a time. Each pick sends a GET for its level and fills a picker with the returned
 * names. On selection, the picker writes the name into its text view and the matching id into
 * provinceId, cityId or areaId. Confirm checks that nothing is empty or still a placeholder before
 * addAdress posts the names, ids and flag, and the screen finishes on success.
 */
package com.example.administrator.qixing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.qixing.R;
import com.example.administrator.qixing.base.BaseActicvity;
import com.example.administrator.qixing.bean.ChoiseBean;
import com.example.administrator.qixing.common.MyCallBack;
import com.example.administrator.qixing.common.URL;
import com.example.administrator.qixing.util.AutoUiUtils;
import com.example.administrator.qixing.util.ClickUtil;
import com.example.administrator.qixing.util.KeyboardUtils;
import com.example.administrator.qixing.util.ToastUtils;
import com.google.gson.Gson;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;

/**
 * 新增地址: the form of EditorAressActivity, started empty; confirm POSTs it to URL.MEMBERSADDRESS.
 */
public class AddressActivity extends BaseActicvity {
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
    @BindView(R.id.iv_is_default)
    ImageView ivIsDefault;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Rebuilt by each initPicker call; the listener dismisses whichever picker is current.
     */
    private PickerView pickerView;
    /**
     * Holds the list from the most recent fetch; the picker listener reads it at click time to
     * turn the chosen name into an id.
     */
    private ChoiseBean choiseBean;
    private int isDefault = 0;//=0时不为默认地址，=1时为默认地址
    /**
     * Zero until a pick is made at that level. A new province or city leaves the lower ids as they
     * were but returns the lower text views to placeholders, so confirm forces those levels to be
     * picked again.
     */
    private int provinceId, cityId, areaId;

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
        // Starts with the off image to match isDefault = 0.
        ivIsDefault.setBackgroundResource(R.mipmap.dizhi_guan);
    }

    @OnClick({R.id.title_back_iv, R.id.tv_choise_province, R.id.tv_choise_city, R.id.tv_choise_area, R.id.iv_is_default, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_is_default:
                // Flips 0 to 1 and back, and the icon follows the new value.
                isDefault = isDefault == 0 ? 1 : 0;
                ivIsDefault.setBackgroundResource(isDefault == 1 ? R.mipmap.dizhi_kai : R.mipmap.dizhi_guan);
                break;
            case R.id.tv_choise_province:
                KeyboardUtils.hideKeyboard(view);
                getAddress(1, 0, tvChoiseProvince);
                break;
            case R.id.tv_choise_city:
                // The city list needs provinceId, so the request is refused while the province
                // text is still the placeholder, the same string OnPickerClick writes back.
                if (tvChoiseProvince.getText().toString().equals("选择省")) {
                    ToastUtils.showLong(this, "请先选择省！");
                } else {
                    KeyboardUtils.hideKeyboard(view);
                    getAddress(2, provinceId, tvChoiseCity);
                }
                break;
            case R.id.tv_choise_area:
                if (tvChoiseProvince.getText().toString().equals("选择省")) {
                    ToastUtils.showLong(this, "请先选择省！");
                } else if (tvChoiseCity.getText().toString().equals("选择市")) {
                    ToastUtils.showLong(this, "请先选择市！");
                } else {
                    KeyboardUtils.hideKeyboard(view);
                    // Areas are fetched with cityId as the parent.
                    getAddress(3, cityId, tvChoiseArea);
                }
                break;
            case R.id.tv_confim:
                // A fast second tap returns before validation, so no second POST is sent.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The zip code is optional, as in EditorAressActivity.
                if (etContact.getText().toString().equals("") || etPhone.getText().toString().equals("") ||
                        etRealName.getText().toString().equals("") ||
                        tvChoiseProvince.getText().toString().equals("选择省") || tvChoiseCity.getText().toString().equals("选择市") || tvChoiseArea.getText().toString().equals("选择区")) {
                    ToastUtils.showLong(this, "请补全信息！");
                } else {
                    addAdress();
                }
                break;
        }
    }

    /**
     * Level 1 lists provinces, level 2 the cities of parentId, level 3 its areas.
     */
    private void getAddress(final int level, int parentId, final TextView tv) {
        GetBuilder builder = OkHttpUtils.get().url(URL.ADDRESS).addParams("level", level + "");
        // Provinces are the top level, so parentId is sent only for levels 2 and 3; for example,
        // getAddress(2, 11, tv) adds level=2 and parentId=11.
        if (level > 1) {
            builder.addParams("parentId", parentId + "");
        }
        builder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The parsed list replaces choiseBean before the picker is built, so
                        // initPicker and the later click both see this level's list.
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initPicker(level, tv);
                        pickerView.show(tv);
                    }
                });
    }

    private void initPicker(final int level, final TextView tv) {
        // One entry per returned item, in the same order, so an empty list gives an empty picker.
        String[] arr = new String[choiseBean.getData().getList().size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) (AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600)));
        // Passes the view's current text as the initial selection.
        pickerData.setInitSelectText(tv.getText().toString());
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                // A new province or city resets the levels below it to their placeholders.
                tv.setText(pickerData.getSelectText());
                // For example, picking a new province clears both the city and area texts, picking
                // a city clears only the area, and picking an area clears nothing.
                if (level == 1) {
                    tvChoiseCity.setText("选择市");
                }
                if (level < 3) {
                    tvChoiseArea.setText("选择区");
                }
                // The id is found by comparing names against the list without a break, so if two
                // entries share a name the last one's id is kept; a name found nowhere leaves the
                // old id in place.
                for (int j = 0; j < choiseBean.getData().getList().size(); j++) {
                    if (choiseBean.getData().getList().get(j).getAreaName().equals(pickerData.getSelectText())) {
                        int id = choiseBean.getData().getList().get(j).getAreaId();
                        if (level == 1) {
                            provinceId = id;
                        } else if (level == 2) {
                            cityId = id;
                        } else {
                            areaId = id;
                        }
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                // The confirm button applies the selection the same way as a direct pick.
                OnPickerClick(pickerData);
            }
        });
    }

    private void addAdress() {
        // Both the visible names and their ids are sent; zipCode may be an empty string, and
        // isDefault goes out as "0" or "1".
        OkHttpUtils.post().url(URL.MEMBERSADDRESS)
                .addParams("receiverName", etContact.getText().toString())
                .addParams("receiverPhone", etPhone.getText().toString())
                .addParams("zipCode", etZipCode.getText().toString())
                .addParams("addrProvince", tvChoiseProvince.getText().toString())
                .addParams("addrCity", tvChoiseCity.getText().toString())
                .addParams("addrArea", tvChoiseArea.getText().toString())
                .addParams("addrProvinceId", provinceId + "")
                .addParams("addrCityId", cityId + "")
                .addParams("addrAreaId", areaId + "")
                .addParams("addrDetail", etRealName.getText().toString())
                .addParams("isDefault", isDefault + "")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Runs when MyCallBack delivers the response; the screen closes after the toast.
                ToastUtils.showLong(AddressActivity.this, "添加成功！");
                finish();
            }
        });
    }
}
