/*
 * Exercises MyCallBack without a network: each test calls its two-argument onResponse or
 * parseNetworkResponse directly, and the anonymous subclass records in delivered every reply
 * passed on to onResponse(String). For the length of each test this object subscribes to the
 * default EventBus, so every LoadingDissmiss post is counted in dismissed. The tests also read
 * state held outside the object: ShadowToast's latest toast and MyApplication's "session"
 * SharedPreferences. Each assertion checks a running total built up by the steps before it.
 */
package com.example.administrator.qixing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.administrator.qixing.MyApplication;
import com.example.administrator.qixing.event.LoadingDissmiss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class MyCallBackTest {
    private final List<String> delivered = new ArrayList<>();
    /**
     * Subscribers default to ThreadMode.POSTING, so a post reaches this count on the posting
     * thread before post returns.
     */
    private int dismissed;
    private final MyCallBack callBack = new MyCallBack() {
        @Override
        public void onResponse(String response) {
            delivered.add(response);
        }
    };

    @Subscribe
    public void onEvent(LoadingDissmiss event) {
        dismissed++;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering stops the shared default bus from holding this test instance after its
        // test ends.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void routesRepliesByTheirCode() {
        String ok = "{\"code\":200,\"data\":{}}";
        callBack.onResponse(ok, 0);
        assertEquals(1, delivered.size());

        callBack.onResponse("{\"code\":400,\"data\":{\"msg\":\"库存不足\"}}", 0);
        // Runs the work queued on the main looper before dismissed and the toast text are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        assertEquals(1, dismissed);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // This 400 reply is expected to reach onResponse(String) as its full JSON text, so
        // delivered grows to 2.
        String paid = "{\"code\":400,\"data\":{\"msg\":\"订单已支付\"}}";
        callBack.onResponse(paid, 0);
        assertEquals(paid, delivered.get(1));

        callBack.onResponse("{\"code\":403,\"data\":{}}", 0);
        callBack.onResponse("<html>", 0);
        assertEquals(2, delivered.size());
        // The 403 reply and the non-JSON reply each add one dismissal and deliver nothing, so
        // dismissed goes from 1 to 3.
        assertEquals(3, dismissed);
        // A 400 reply with no data object is still expected to dismiss rather than throw, which
        // takes the count to 4.
        callBack.onResponse("{\"code\":400}", 0);
        assertEquals(4, dismissed);
    }

    @Test
    public void keepsOnlyALowercaseAuthorizationHeader() throws Exception {
        // Cleared first so that the null check below cannot see a value left by an earlier test.
        MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().commit();
        // Response.Builder keeps a header name in the case it is given, so the two replies differ
        // only in that case.
        assertEquals("{}", callBack.parseNetworkResponse(reply("Authorization", "capital"), 0));
        assertNull(MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", null));

        callBack.parseNetworkResponse(reply("authorization", "token-1"), 0);
        assertEquals("token-1", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", null));
    }

    /**
     * OkHttp's Response.Builder.build throws unless request, protocol, code and message are all
     * set. The URL is never contacted.
     */
    private static Response reply(String header, String value) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header(header, value)
                .body(ResponseBody.create(MediaType.get("application/json"), "{}"))
                .build();
    }
}
