/*
 * data is a plain list of address strings, and the i-th address belongs to the i-th part.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of POST shop/upload: the stored file addresses, in part order.
 */
public class UpLoadBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
