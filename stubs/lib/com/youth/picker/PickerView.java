// Stand-in for PickerView (com.youth.picker): a bottom popup listing the given values; a tap selects one and reports it,
// 确定 closes the popup and reports the selection.
package com.youth.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.util.Arrays;

public class PickerView extends PopupWindow {
    private OnPickerClickListener listener;

    public PickerView(Activity activity, final PickerData data) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setGravity(Gravity.END);
        confirm.setPadding(30, 20, 30, 20);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.OnPickerConfirmClick(data);
            }
        });
        root.addView(confirm);
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Only the first-level values are listed, while PickerView can also show linked second and
        // further columns.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, data.getFirstDatas()));
        int init = Arrays.asList(data.getFirstDatas()).indexOf(data.getSelectText());
        if (init >= 0) {
            list.setItemChecked(init, true);
            list.setSelection(init);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                data.setInitSelectText(data.getFirstDatas()[position]);
                if (listener != null) listener.OnPickerClick(data);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(data.getHeight() > 0 ? data.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
