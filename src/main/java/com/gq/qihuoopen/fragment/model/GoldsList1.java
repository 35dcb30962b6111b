/*
 * Holds a result with an integer code, an integer count and a list of DataBean news items, each of
 * which may carry an AllPicsBean with a list of PicsBean images. Unlike the similar item records
 * in this package, the comment field here is an int. The setters store values as given and the
 * getters return them as stored. The nested toString methods combine into one dump of the whole
 * result.
 */
package com.gq.qihuoopen.fragment.model;

import java.util.List;

public class GoldsList1 {

    private int code;
    /**
     * Independent of data's length; nothing here keeps count and data.size() in step.
     */
    private int count;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declared after its getter, which has no effect on access; it stays null until setData runs
     * and keeps the caller's list object.
     */
    private List<DataBean> data;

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
     * Prints code and count as bare numbers and data through List.toString, so an unset list shows
     * as data=null.
     */
    @Override
    public String toString() {
        return "GoldsList1{" +
                "code=" + code +
                ", count=" + count +
                ", data=" + data +
                '}';
    }

    /**
     * One news item. Its string fields start null, but comment starts at 0, so a missing comment
     * value and a real zero cannot be told apart.
     */
    public static class DataBean {

        private String pc_url;
        /**
         * An int, so getComment never returns null, and text values do not fit here.
         */
        private int comment;
        private String stitle;
        private String _id;
        private String basetype;
        private String source;
        private String type;
        private String news_id;
        private String title;
        /**
         * Raw time text kept next to cdateTime; neither is parsed or checked against the other
         * here.
         */
        private String cTime;
        private String cdateTime;
        private String URL;
        private String summary;
        private String commentid;

        /**
         * Null until setAllPics runs; callers must check it before reading pictures.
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

        public int getComment() {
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
         * Declared below the getters but otherwise like the other string fields: it starts null
         * and is returned unchanged.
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

        public void setComment(int comment) {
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
         * comment is printed without quotes because it is an int, as in comment=0, while each
         * string field is single-quoted and shows 'null' when unset.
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
                    ", comment=" + comment +
                    '}';
        }

        /**
         * Picture group; total is stored on its own and is not computed from pics, so total 2 with
         * an empty list is possible.
         */
        public static class AllPicsBean {
            private int total;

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
             * One image entry, an address plus a note, both of which may be null.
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
                 * Prints note first, then imgurl, each inside single quotes.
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
