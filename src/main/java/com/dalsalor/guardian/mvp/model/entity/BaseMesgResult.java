package com.dalsalor.guardian.mvp.model.entity;

/**
 * Response to a gift claim; getGiftVo holds the claimed gift code.
 */
public class BaseMesgResult {

    private int code;
    /**
     * The text is under message here, not msg as in most other results.
     */
    private String message;
    /**
     * Stays null unless filled, so check it before reading the gift code.
     */
    private GetGiftVoBean getGiftVo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GetGiftVoBean getGetGiftVo() {
        return getGiftVo;
    }

    /**
     * The claimed gift.
     */
    public static class GetGiftVoBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
