/*
 * True for null or zero length; a string of spaces counts as non-empty.
 */
package com.example.administrator.qixing.util;

public class TextUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
