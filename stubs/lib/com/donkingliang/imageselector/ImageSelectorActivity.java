// Stand-in for ImageSelector's picker activity (com.donkingliang.imageselector): there is no gallery, so it picks
// nothing and, when left, returns no pictures.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No result is ever set, so the caller's onActivityResult gets RESULT_CANCELED and null
        // data.
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("没有可选的图片（最多" + getIntent().getIntExtra("max_select_count", 0) + "张）");
        setContentView(tv);
    }
}
