// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary.android): there is no camera, so it scans nothing and,
// when left, returns no "codedContent" result.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No result is ever set, so the caller gets RESULT_CANCELED and null data.
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("没有可用的摄像头");
        setContentView(tv);
    }
}
