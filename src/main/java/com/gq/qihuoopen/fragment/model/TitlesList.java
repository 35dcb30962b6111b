/*
 * Holds a result whose data is a single DataBean object rather than a list; that object carries an
 * int id and a list of ListBean news entries. Each entry mixes int counters with text and
 * addresses. All values pass through the setters and getters unchanged, and toString nests the
 * three levels into one dump.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

public class TitlesList {

    private int code;
    /**
     * A single object that stays null until setData runs, so getData().getList() throws
     * NullPointerException if either level was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TitlesList{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * An int that defaults to 0, kept apart from each ListBean's own id.
         */
        private int id;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", list=" + list +
                    '}';
        }

        /**
         * One news entry. Its int fields default to 0 and its string fields to null, so an unset
         * click count reads as 0 rather than missing.
         */
        public static class ListBean {

            private int id;
            private String newsTitle;
            /**
             * Stored as text with no parsing, so ordering by time needs the caller to parse it.
             */
            private String publishTime;
            private String newsUrl;
            /**
             * Kept independently of newsUrl; neither address is derived from the other here.
             */
            private String appNewsUrl;
            /**
             * hotType and clickNum are plain ints with no range checks here, so any value a setter
             * receives is kept.
             */
            private int hotType;
            private int clickNum;
            private String image;

            public String getAppNewsUrl() {
                return appNewsUrl;
            }

            public int getClickNum() {
                return clickNum;
            }

            public int getHotType() {
                return hotType;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setAppNewsUrl(String appNewsUrl) {
                this.appNewsUrl = appNewsUrl;
            }

            public void setClickNum(int clickNum) {
                this.clickNum = clickNum;
            }

            public void setHotType(int hotType) {
                this.hotType = hotType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            /**
             * Int fields print bare and string fields in single quotes, as in id=0,
             * newsTitle='null' for an empty entry.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "id=" + id +
                        ", newsTitle='" + newsTitle + '\'' +
                        ", publishTime='" + publishTime + '\'' +
                        ", newsUrl='" + newsUrl + '\'' +
                        ", appNewsUrl='" + appNewsUrl + '\'' +
                        ", hotType=" + hotType +
                        ", clickNum=" + clickNum +
                        ", image='" + image + '\'' +
                        '}';
            }
        }
    }
}
