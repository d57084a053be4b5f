// Stand-in for ImageSelector's ImageSelector (com.donkingliang.imageselector.utils): the builder passes the options on
// and starts the picker activity, whose result carries the chosen paths under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * The builder stores each picker option as an intent extra, and start() opens
 * ImageSelectorActivity for a result under the given request code.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder useCamera(boolean useCamera) {
            intent.putExtra("use_camera", useCamera);
            return this;
        }

        public Builder setSingle(boolean single) {
            intent.putExtra("single", single);
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            intent.putExtra("max_select_count", maxSelectCount);
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            intent.putStringArrayListExtra("selected", selected);
            return this;
        }

        public Builder setViewImage(boolean viewImage) {
            intent.putExtra("view_image", viewImage);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, ImageSelectorActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
