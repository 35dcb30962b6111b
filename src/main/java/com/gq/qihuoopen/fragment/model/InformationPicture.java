/*
 * Gson model for the carousel response: a list of entries, each with an image URL, a title and a
 * target URL.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

/**
 * 首页轮播图接口返回的数据
 */
public class InformationPicture {

    /**
     * Gson leaves this null when the JSON has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String title;
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
