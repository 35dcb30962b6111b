/*
 * Gson model for one page of hot articles. Gson fills the fields from JSON keys matching their
 * names, and with no setters they are read-only after parsing.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

/**
 * 热门文章列表接口返回的一页数据
 */
public class HotList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String i_thumbnail;
        private String pageUrl;

        public String getTitle() {
            return title;
        }

        public String getI_thumbnail() {
            return i_thumbnail;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        @Override
        public String toString() {
            // Prints only title and pageUrl for logging, leaving out i_thumbnail.
            return "DataBean{title='" + title + "', pageUrl='" + pageUrl + "'}";
        }
    }
}
