/*
 * Holds one chat message as parsed from JSON, split into the message, its list of elements
 * (MsgBodyBean), each element's content (MsgContent) and, for images, the sizes of the image
 * (ImageInfoArray). Every String getter turns an absent field into "", so callers can compare or
 * display text without null checks. The list and object getters (MsgBody, MsgContent,
 * ImageInfoArray, Data) return the field as stored and so can return null. Numbers such as time,
 * seconds, size, width and height are kept as text and must be parsed by the caller.
 */
package com.landetor.lt.base.bean.chat;

import java.io.Serializable;
import java.util.List;

/**
 * A chat message in the IM service's JSON form; field names are its keys.
 */
public class IMBean implements Serializable {
    /**
     * Renaming any of these capitalised fields breaks the match with the JSON keys.
     */
    private String From_Account;
    private String MsgTime;
    private List<MsgBodyBean> MsgBody;

    public String getFrom_Account() {
        return From_Account == null ? "" : From_Account;
    }

    /** Epoch seconds. */
    public String getMsgTime() {
        return MsgTime == null ? "" : MsgTime;
    }

    public List<MsgBodyBean> getMsgBody() {
        // Null when the JSON has no MsgBody, so check it before iterating.
        return MsgBody;
    }

    /** One element of the message: MsgType is TIMTextElem, TIMImageElem, TIMSoundElem or TIMCustomElem. */
    public static class MsgBodyBean implements Serializable {
        private String MsgType;
        private MsgContent MsgContent;

        public String getMsgType() {
            return MsgType == null ? "" : MsgType;
        }

        public MsgContent getMsgContent() {
            // Null when the element came without content.
            return MsgContent;
        }
    }

    /** The element's content; which fields are set depends on its type. */
    public static class MsgContent implements Serializable {
        private String Text;
        private String ImageFormat;
        private List<ImageInfoArray> ImageInfoArray;
        private String Url;
        private String Second;
        private String Size;
        private String Download_Flag;
        private String UUID;
        /**
         * The custom message payload. Its getter is getDataBean, not getData.
         */
        private CustomDataBean Data;
        private String Desc;
        private String Ext;

        public String getText() {
            return Text == null ? "" : Text;
        }

        public String getImageFormat() {
            return ImageFormat == null ? "" : ImageFormat;
        }

        public List<ImageInfoArray> getImageInfoArray() {
            // Null unless the element is an image that carries this array.
            return ImageInfoArray;
        }

        public String getUrl() {
            return Url == null ? "" : Url;
        }

        public String getSecond() {
            // Numeric values such as the voice length and file size arrive as text; parse them and
            // allow for "".
            return Second == null ? "" : Second;
        }

        public String getSize() {
            return Size == null ? "" : Size;
        }

        public String getDownload_Flag() {
            return Download_Flag == null ? "" : Download_Flag;
        }

        public String getUUID() {
            return UUID == null ? "" : UUID;
        }

        public CustomDataBean getDataBean() {
            return Data;
        }

        public String getDesc() {
            return Desc == null ? "" : Desc;
        }

        public String getExt() {
            return Ext == null ? "" : Ext;
        }
    }

    public static class ImageInfoArray implements Serializable {
        private String URL;
        private String Width;
        private String Height;
        private String Type;

        /**
         * Width and Height below are also text and need parsing before any layout maths.
         */
        public String getURL() {
            return URL == null ? "" : URL;
        }

        public String getWidth() {
            return Width == null ? "" : Width;
        }

        public String getHeight() {
            return Height == null ? "" : Height;
        }

        public String getType() {
            return Type == null ? "" : Type;
        }
    }
}
