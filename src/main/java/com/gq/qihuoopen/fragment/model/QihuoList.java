/*
 * Holds a result with an integer code, an integer count and a list of DataBean news items. Each
 * item may link to an AllPicsBean, which in turn lists PicsBean image entries. All classes here
 * only keep what their setters are given and hand it back unchanged. toString on the outer object
 * cascades through the list, each item, its picture group and every picture.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

public class QihuoList {

    private int code;
    /**
     * Separate from data and never reconciled with data.size() in this class; a count of 20 next
     * to a list of 5 is accepted as is.
     */
    private int count;
    /**
     * Null until setData runs; the list is stored by reference, so edits made by the caller after
     * the set are visible here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Output begins with the class name QihuoList and prints the list via List.toString, giving []
     * for an empty list and null when unset.
     */
    @Override
    public String toString() {
        return "QihuoList{" +
                "code=" + code +
                ", count=" + count +
                ", data=" + data +
                '}';
    }

    /**
     * A single news item whose fields are all text except allPics. Every field starts null and is
     * only ever changed through its setter, so each getter can return null.
     */
    public static class DataBean {

        private String pc_url;
        /**
         * Text here, so a numeric value from the data source has to be kept as a string.
         */
        private String comment;
        private String stitle;
        private String _id;
        private String basetype;
        private String source;
        private String type;
        private String news_id;
        private String title;
        private String cTime;
        /**
         * Paired with cTime as raw text; any date parsing or comparison must be done by the
         * caller.
         */
        private String cdateTime;
        private String URL;
        private String summary;
        private String commentid;

        /**
         * Null when the item has no picture group set, and toString then shows allPics=null.
         */
        private AllPicsBean allPics;

        public AllPicsBean getAllPics() {
            return allPics;
        }

        public String getBasetype() {
            return basetype;
        }

        public String getCTime() {
            return cTime;
        }

        public String getCdateTime() {
            return cdateTime;
        }

        public String getComment() {
            return comment;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getMediaTypes() {
            return mediaTypes;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getPc_url() {
            return pc_url;
        }

        public String getSource() {
            return source;
        }

        public String getStitle() {
            return stitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getURL() {
            return URL;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Placed below the getters, but it behaves like the other string fields.
         */
        private String mediaTypes;

        public void setAllPics(AllPicsBean allPics) {
            this.allPics = allPics;
        }

        public void setBasetype(String basetype) {
            this.basetype = basetype;
        }

        public void setCTime(String cTime) {
            this.cTime = cTime;
        }

        public void setCdateTime(String cdateTime) {
            this.cdateTime = cdateTime;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public void setMediaTypes(String mediaTypes) {
            this.mediaTypes = mediaTypes;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setPc_url(String pc_url) {
            this.pc_url = pc_url;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Strings are single-quoted and allPics is printed bare through its own toString; the
         * printed order is not the declaration order.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "_id='" + _id + '\'' +
                    ", title='" + title + '\'' +
                    ", stitle='" + stitle + '\'' +
                    ", URL='" + URL + '\'' +
                    ", basetype='" + basetype + '\'' +
                    ", news_id='" + news_id + '\'' +
                    ", pc_url='" + pc_url + '\'' +
                    ", mediaTypes='" + mediaTypes + '\'' +
                    ", cTime='" + cTime + '\'' +
                    ", cdateTime='" + cdateTime + '\'' +
                    ", type='" + type + '\'' +
                    ", allPics=" + allPics +
                    ", source='" + source + '\'' +
                    ", summary='" + summary + '\'' +
                    ", commentid='" + commentid + '\'' +
                    ", comment='" + comment + '\'' +
                    '}';
        }

        /**
         * Picture group in which total and pics are set independently, so total need not equal
         * pics.size(), for example total 4 with three entries.
         */
        public static class AllPicsBean {
            private int total;

            /**
             * Null until setPics runs; the getter returns the stored list itself, not a copy.
             */
            private List<PicsBean> pics;

            public int getTotal() {
                return total;
            }

            public List<PicsBean> getPics() {
                return pics;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPics(List<PicsBean> pics) {
                this.pics = pics;
            }

            @Override
            public String toString() {
                return "AllPicsBean{" +
                        "total=" + total +
                        ", pics=" + pics +
                        '}';
            }

            /**
             * An image entry holding an address and a note, either of which may be null.
             */
            public static class PicsBean {
                private String imgurl;
                private String note;

                public String getImgurl() {
                    return imgurl;
                }

                public String getNote() {
                    return note;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                /**
                 * Prints note before imgurl, as in PicsBean{note='n', imgurl='u'}.
                 */
                @Override
                public String toString() {
                    return "PicsBean{" +
                            "note='" + note + '\'' +
                            ", imgurl='" + imgurl + '\'' +
                            '}';
                }
            }
        }
    }
}
