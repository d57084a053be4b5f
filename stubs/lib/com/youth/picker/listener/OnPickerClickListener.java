// Stand-in for PickerView's OnPickerClickListener (com.youth.picker.listener): told of a tapped value and of confirm.
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    void OnPickerClick(PickerData pickerData);

    void OnPickerConfirmClick(PickerData pickerData);
}
