/*
 * Base callback for string HTTP requests made through the zhy OkHttp wrapper. parseNetworkResponse
 * runs first: it saves any header whose name contains "authorization" into the "session"
 * preferences under "headers", then returns the body text. onResponse(String, int) then switches
 * on the JSON "code" field. On 200 it hands the text to the subclass's onResponse(String). On 400
 * it shows data.msg as a long toast, closes the loading dialog, and still forwards the text when
 * the message says the order is already paid. On 403 and on transport errors it only posts
 * LoadingDissmiss. Any other code, and any text that is not JSON, is dropped silently.
 */
package com.example.administrator.qixing.common;

import android.content.Context;
import android.util.Log;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.event.LoadingDissmiss;
import com.example.administrator.qixing.util.ToastUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyCallBack extends Callback<String> {
	@Override
	public String parseNetworkResponse(Response response, int id) throws IOException {
		Headers headers = response.headers();
		for (int i = 0; i < headers.size(); i++) {
			// The match uses a case-sensitive contains on the name as received, and a later
			// matching header overwrites an earlier saved one.
			if (headers.name(i).contains("authorization")) {
				if (headers.value(i) != null) {
					MyApplication
							.getInstance()
							.getSharedPreferences("session", Context.MODE_PRIVATE)
							.edit()
							.putString("headers", headers.value(i))
							.commit();
				}

			}
		}
		// The body can be read only once, and this string is what onResponse receives.
		return response.body().string();
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		EventBus.getDefault().post(new LoadingDissmiss());
	}

	@Override
	public void onResponse(String response, int id) {
		//实现处理返回的数据
		Log.e("接口返回数据", response);
		JSONObject json = null;
		try {
			json = new JSONObject(response);
			int code = json.optInt("code");
			switch (code) {
				case 200:
					//其他处理
					try {
						onResponse(response);
						Log.e("xtong", response);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("xtong", e.toString());
					}
					break;
				case 403:
					//接口验证未通过
					EventBus.getDefault().post(new LoadingDissmiss());
					break;
				case 400:
					//异常提示
					JSONObject dataJson = json.optJSONObject("data");
					// A reply without a data object has no message to show.
					String msg = dataJson == null ? "" : dataJson.optString("msg");
					ToastUtils.showLong(MyApplication.getInstance(), msg);
					EventBus.getDefault().post(new LoadingDissmiss());
					if (msg.equals("订单已支付"))
						try {
							onResponse(response);
						} catch (IOException e) {
							e.printStackTrace();
						}
					break;

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public abstract void onResponse(String response) throws IOException;
}
