/*
 * Holds one page of strategy articles: a status code, a message and a DataBeanX with the number of
 * the last page and the entries, each with an id, title, source, datetime text and an image.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of game strategies.
 */
public class GameStrategyResult {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page and the number of the last page.
     */
    public static class DataBeanX {

        /**
         * A page number, not an item count as in the post lists: when page 3 has been loaded and
         * last_page is 3, no further page exists.
         */
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One strategy.
         */
        public static class DataBean {

            private int id;
            private String title;
            private String source;
            /**
             * Held as text, unlike the long second counts the post types carry in create_time.
             */
            private String datetime;
            private String img;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
