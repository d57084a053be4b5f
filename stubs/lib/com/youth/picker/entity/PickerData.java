// Stand-in for PickerView's PickerData (com.youth.picker.entity): the values offered, the popup height and the selection.
package com.youth.picker.entity;

public class PickerData {
    private String[] firstDatas = new String[0];
    private int height;
    private String selectText;

    public String[] getFirstDatas() {
        return firstDatas;
    }

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInitSelectText(String selectText) {
        this.selectText = selectText;
    }

    public String getSelectText() {
        return selectText;
    }
}
