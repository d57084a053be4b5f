// Stand-in for GridPasswordView (com.jungly.gridpasswordview): a hidden entry of up to 6 digits that returns what was typed.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class GridPasswordView extends EditText {
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length is fixed at 6 here, while GridPasswordView reads it from its
        // gpvPasswordLength attribute.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    public String getPassWord() {
        return getText().toString();
    }
}
