/*
 * Gson model for the Q&A list response. Each entry's title is what YiwenAdapter displays, and url
 * is that entry's link.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

/**
 * 疑闻解答列表接口返回的数据
 */
public class Yiwen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // Gives a readable form for logs, with only the two fields.
            return "DataBean{title='" + title + "', url='" + url + "'}";
        }
    }
}
