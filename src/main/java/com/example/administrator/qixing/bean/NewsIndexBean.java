/*
 * data holds NewsBean items directly, and is null if the reply omits it.
 */
package com.example.administrator.qixing.bean;

import java.util.List;

/**
 * Reply of GET shop/News.
 */
public class NewsIndexBean {

    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }
}
