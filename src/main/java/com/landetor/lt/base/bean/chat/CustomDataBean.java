package com.landetor.lt.base.bean.chat;

import java.io.Serializable;

/**
 * The data of a custom chat message: type indexes BaseConstant.CUSTOM_MSG_EXTENSION (0 a video
 * application, 7 a goods link, ...); messageBody carries a JSON payload such as a GoodsInfo;
 * videoBody the call details.
 */
public class CustomDataBean implements Serializable {
    private int type;
    private String messageBody;
    private VideoBody videoBody;

    public int getType() {
        return type;
    }

    public String getMessageBody() {
        return messageBody == null ? "" : messageBody;
    }

    public VideoBody getVideoBody() {
        return videoBody;
    }

    public static class VideoBody implements Serializable {
        private String refuseReason;
        /** Seconds. */
        private String callDuration;

        public String getRefuseReason() {
            return refuseReason == null ? "" : refuseReason;
        }

        public String getCallDuration() {
            return callDuration == null ? "" : callDuration;
        }
    }
}
