/*
 * Holds a result made of an integer code and a list of DataBean entries, where each entry is a
 * flat record of text fields plus a keyword list. Values pass through the setters and getters
 * unchanged, with no checks or conversion, and toString nests each entry's own toString inside the
 * outer one.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

public class BaiYinList {

    /**
     * Defaults to 0 until setCode runs; this class gives no value any meaning.
     */
    private int code;
    /**
     * Stays null until setData runs, and setData keeps the caller's list object itself, so later
     * edits to that list show through getData.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The list is printed through List.toString, which calls DataBean.toString on each element, so
     * a null list prints as null and an empty one as [].
     */
    @Override
    public String toString() {
        return "BaiYinList{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * One entry, in which every field starts as null and may stay that way, so callers must check
     * each value first; id and category_id are held as text, not numbers.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String uniqid;
        private String category_id;
        private String thumb;
        private String catename;
        private String ldir;
        private String adir;
        private String create_time;
        private String url;
        /**
         * Held by reference like the outer list, and null when never set.
         */
        private List<String> keywords;

        public String getAdir() {
            return adir;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCatename() {
            return catename;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLdir() {
            return ldir;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUniqid() {
            return uniqid;
        }

        public String getUrl() {
            return url;
        }

        public void setAdir(String adir) {
            this.adir = adir;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setLdir(String ldir) {
            this.ldir = ldir;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUniqid(String uniqid) {
            this.uniqid = uniqid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Each string is wrapped in single quotes, so a null field shows as 'null' and an empty
         * one as ''; keywords is printed unquoted via List.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", uniqid='" + uniqid + '\'' +
                    ", category_id='" + category_id + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", catename='" + catename + '\'' +
                    ", ldir='" + ldir + '\'' +
                    ", adir='" + adir + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", url='" + url + '\'' +
                    ", keywords=" + keywords +
                    '}';
        }
    }
}
