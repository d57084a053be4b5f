/*
 * Reuses the add-and-delete picture grid of ApplyPictureAdapter and changes only the event that
 * its delete button posts.
 */
package com.example.administrator.qixing.adapter;

import android.content.Context;

import com.example.administrator.qixing.event.DeletePictureEvent;

import java.util.ArrayList;

/**
 * The pictures of one evaluation row; a delete names the row as well as the picture.
 */
public class EvaluationOrderPictureAdapter extends ApplyPictureAdapter {
    private int rowPosition;

    public EvaluationOrderPictureAdapter(ArrayList<String> list, Context mContext, int rowPosition) {
        super(list, mContext);
        this.rowPosition = rowPosition;
    }

    /**
     * The row is fixed when the adapter is built, so deleting picture 1 in row 2 posts
     * DeletePictureEvent(2, 1).
     */
    @Override
    DeletePictureEvent deleteEvent(int position) {
        return new DeletePictureEvent(rowPosition, position);
    }
}
