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

    public CustomDataBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getMessageBody() {
        return messageBody == null ? "" : messageBody;
    }

    public CustomDataBean setMessageBody(String messageBody) {
        this.messageBody = messageBody;
        return this;
    }

    public VideoBody getVideoBody() {
        return videoBody;
    }

    public CustomDataBean setVideoBody(VideoBody videoBody) {
        this.videoBody = videoBody;
        return this;
    }

    public static class VideoBody implements Serializable {
        private String refuseReason;
        /** Seconds. */
        private String callDuration;

        public String getRefuseReason() {
            return refuseReason == null ? "" : refuseReason;
        }

        public VideoBody setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
            return this;
        }

        public String getCallDuration() {
            return callDuration == null ? "" : callDuration;
        }

        public VideoBody setCallDuration(String callDuration) {
            this.callDuration = callDuration;
            return this;
        }
    }
}
