package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * One page of the message centre.
 */
public class MessageCenterResult {

    private int code;
    private String msg;
    private MessageResult data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MessageResult getData() {
        return data;
    }

    /**
     * The page.
     */
    public static class MessageResult {

        /**
         * Null when the response has no list, so check for null before iterating.
         */
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }

        /**
         * One message. type is a label such as "评论", "公告" or "提现"; ctype picks what a tap does: 5
         * opens the post forum_id of user contactid, 6 the user's posts, 1 the replies to comment
         * packet_id (0 for none), 9 copies the text after the last "：" of message.
         */
        public static class Message {

            private String type;
            /**
             * A missing key leaves 0, which is none of the ctype values listed above.
             */
            private int ctype;
            private String title;
            private String message;
            private String create_time;
            /**
             * forum_id and contactid are text, not numbers, so compare them with equals, never ==.
             */
            private String forum_id;
            private String contactid;
            /**
             * An absent key also reads as 0, the same as "no comment to open".
             */
            private int packet_id;
            private String gameid;
            private String gamename;

            public String getType() {
                return type;
            }

            public int getCtype() {
                return ctype;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getForum_id() {
                return forum_id;
            }

            public String getContactid() {
                return contactid;
            }

            public int getPacket_id() {
                return packet_id;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }
        }
    }
}
