/*
 * Turns server-side IMInfo records into MessageInfo objects that wrap Tencent IM SDK TIMMessage
 * elements. getMessageInfoByIMInfo checks the first body entry and picks a builder by type
 * keyword. Each builder starts from buildBaseMessage for time, sender, self flag and id. It then
 * creates the matching element, attaches it to a new TIMMessage, and sets a preview text (not for
 * custom messages) and a numeric message type. Element fields that lack setters are written by
 * field name through ClassUtil.setFieldValue. Only the first body entry is ever read.
 * buildCustomFaceMessage instead builds an outgoing face message for the logged-in user.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.base.bean.chat.IMBean;
import com.landetor.lt.base.bean.chat.IMInfo;
import com.landetor.lt.common.util.ClassUtil;
import com.landetor.lt.common.util.ConvertUtils;
import com.landetor.lt.common.util.GsonUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

public class MessageUtil {
    /**
     * A null or empty user returns false before the comparison. Otherwise the result is true only
     * when the user equals TIMManager's current login user.
     */
    public static boolean isSelf(String user) {
        return !StringUtils.isEmpty(user) && user.equals(TIMManager.getInstance().getLoginUser());
    }

    /**
     * Returns null when the body list is missing or empty, when the first entry has no content, or
     * when its type contains none of the four keywords.
     */
    public static MessageInfo getMessageInfoByIMInfo(IMInfo info){
        if(info.getMsgBody()!=null&&info.getMsgBody().getMsgBody()!=null&&info.getMsgBody().getMsgBody().size()>0){
            if(info.getMsgBody().getMsgBody().get(0).getMsgContent()!=null){
                //具体消息内容获取
                // Types are matched with contains() in this order, so a type string holding more
                // than one keyword goes to the earliest branch: Custom, then Text, Image, Sound.
                if(info.getMsgBody().getMsgBody().get(0).getMsgType().contains("Custom")){
                    return buildCustomMessage(info);
                }else if(info.getMsgBody().getMsgBody().get(0).getMsgType().contains("Text")){
                    return buildTextMessage(info);
                }else if(info.getMsgBody().getMsgBody().get(0).getMsgType().contains("Image")){
                    return buildImageMessage(info);
                }
                else if(info.getMsgBody().getMsgBody().get(0).getMsgType().contains("Sound")){
                    return buildAudioMessage(info);
                }

            }
        }
        return null;
    }

    /**
     * Repeats the dispatcher's checks, so each public builder returns null for empty input even
     * when called directly. A message time that cannot be parsed becomes 0; for example "123"
     * gives 123 and "abc" gives 0.
     */
    private static MessageInfo buildBaseMessage(IMInfo info){
        IMBean imBean=info.getMsgBody();
        if(imBean.getMsgBody() == null
                || (imBean.getMsgBody().size() <= 0 || imBean.getMsgBody().get(0).getMsgContent() == null)
                ){
            return null;
        }
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setMsgTime(ConvertUtils.string2long(imBean.getMsgTime(),0L));
        msgInfo.setSelf(isSelf(imBean.getFrom_Account()));
        msgInfo.setFromUser(imBean.getFrom_Account());
        msgInfo.setId(info.getId());
        return msgInfo;
    }

    /**
     * The text goes both into the element and into the extra preview, and the message is tagged
     * type 0.
     */
    public static MessageInfo buildTextMessage(IMInfo info){
        IMBean imBean=info.getMsgBody();
        MessageInfo msgInfo =buildBaseMessage(info);
        if(msgInfo==null)  return null;
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(imBean.getMsgBody().get(0).getMsgContent().getText());
        msg.addElement(elem);
        msgInfo.setTIMMessage(msg);
        msgInfo.setElement(elem);
        msgInfo.setExtra(imBean.getMsgBody().get(0).getMsgContent().getText());
        msgInfo.setMsgType(0);
        return msgInfo;
    }

    /**
     * The time is stored in seconds: 12345678 ms divided by 1000 gives 12345. data must be
     * non-null because getBytes is called on it.
     */
    public static MessageInfo buildCustomFaceMessage(int index, String data) {
        MessageInfo msgInfo = new MessageInfo();
        TIMMessage msg = new TIMMessage();
        TIMFaceElem elem = new TIMFaceElem();
        elem.setIndex(index);
        elem.setData(data.getBytes());
        msg.addElement(elem);

        msgInfo.setExtra("[自定义表情]");
        msgInfo.setMsgTime(System.currentTimeMillis() / 1000);
        msgInfo.setElement(elem);
        msgInfo.setSelf(true);
        msgInfo.setTIMMessage(msg);
        msgInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        msgInfo.setMsgType(112);
        return msgInfo;
    }

    /**
     * The first image entry supplies the element path, the data path and the width and height,
     * each defaulting to 0 when unparsable. Unlike text and custom messages, the TIMMessage here
     * also gets its sender and timestamp.
     */
    public static MessageInfo buildImageMessage(IMInfo info){
        IMBean imBean=info.getMsgBody();
        MessageInfo msgInfo =buildBaseMessage(info);
        if(msgInfo==null)  return null;
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getURL());
        msgInfo.setDataPath(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getURL());
        msgInfo.setImgWidth(ConvertUtils.string2int(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getWidth(),0));
        msgInfo.setImgHeight(ConvertUtils.string2int(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getHeight(),0));

        TIMMessage msg = new TIMMessage();
        msg.setSender(imBean.getFrom_Account());
        msg.setTimestamp(ConvertUtils.string2long(imBean.getMsgTime(),0L));
        elem.setLevel(1);

        // An unparsable image format falls back to 1.
        ClassUtil.setFieldValue(elem,"imageFormat",ConvertUtils.string2int(imBean.getMsgBody().get(0).getMsgContent().getImageFormat(),1));
        if(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray()!=null&&imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().size()>0){
            List<TIMImage> images=new ArrayList<>();
            // Each entry becomes a TIMImage. Height and width are parsed as long with default 0,
            // so "640" gives 640 and "" gives 0. The type defaults to 1.
            for(IMBean.ImageInfoArray imageInfo:imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray()){
                TIMImage timImage=new TIMImage();
                ClassUtil.setFieldValue(timImage,"height",ConvertUtils.string2long(imageInfo.getHeight(),0L));
                ClassUtil.setFieldValue(timImage,"width",ConvertUtils.string2long(imageInfo.getWidth(),0L));
                ClassUtil.setFieldValue(timImage,"type",ConvertUtils.string2int(imageInfo.getType(),1));
                ClassUtil.setFieldValue(timImage,"url",imageInfo.getURL());
                images.add(timImage);
            }
            // The built list is written over the element's imageList field by name.
            ClassUtil.setFieldValue(elem,"imageList",images);
        }
        msg.addElement(elem);
        msgInfo.setTIMMessage(msg);
        msgInfo.setElement(elem);
        msgInfo.setExtra("[图片]");
        msgInfo.setMsgType(32);
        return msgInfo;
    }


    /**
     * The duration comes from the content's second field and is set both through the setter and by
     * field name. The size and download flag default to 0 when unparsable.
     */
    public static MessageInfo buildAudioMessage(IMInfo info){
        IMBean imBean=info.getMsgBody();
        MessageInfo messageInfo =buildBaseMessage(info);
        if(messageInfo==null)  return null;
        messageInfo.setDataPath(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        TIMMessage message = new TIMMessage();
        message.setSender(imBean.getFrom_Account());
        message.setTimestamp(ConvertUtils.string2long(imBean.getMsgTime(),0L));
        TIMSoundElem elem = new TIMSoundElem();
        elem.setDuration(ConvertUtils.string2long(imBean.getMsgBody().get(0).getMsgContent().getSecond(),0L));
        elem.setPath(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        ClassUtil.setFieldValue(elem,"dataSize",ConvertUtils.string2long( imBean.getMsgBody().get(0).getMsgContent().getSize(),0L));
        ClassUtil.setFieldValue(elem,"duration",ConvertUtils.string2long( imBean.getMsgBody().get(0).getMsgContent().getSecond(),0L));
        ClassUtil.setFieldValue(elem,"downloadFlag",ConvertUtils.string2int( imBean.getMsgBody().get(0).getMsgContent().getDownload_Flag(),0));
        ClassUtil.setFieldValue(elem,"uuid", imBean.getMsgBody().get(0).getMsgContent().getUUID());

        // A one-item list holding the same URL as the element path.
        List<String> urls=new ArrayList<>();
        urls.add(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        ClassUtil.setFieldValue(elem,"urls",urls);
        message.addElement(elem);
        messageInfo.setTIMMessage(message);
        messageInfo.setElement(elem);
        messageInfo.setExtra("[语音]");
        messageInfo.setMsgType(48);
        return messageInfo;
    }


    /**
     * The data bean is serialized to JSON with Gson and stored as bytes. The ext value must be
     * non-null for getBytes. No preview text, sender or timestamp is set here.
     */
    public static MessageInfo buildCustomMessage(IMInfo info){
        IMBean imBean=info.getMsgBody();
        MessageInfo msgInfo =buildBaseMessage(info);
        if(msgInfo==null)  return null;
        TIMMessage msg = new TIMMessage();
        //创建自定义消息要用的元素类TimCustomElem
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GsonUtil.gson().toJson(imBean.getMsgBody().get(0).getMsgContent().getDataBean()).getBytes());
        elem.setDesc(imBean.getMsgBody().get(0).getMsgContent().getDesc());
        elem.setExt(imBean.getMsgBody().get(0).getMsgContent().getExt().getBytes());
        msg.addElement(elem);
        msgInfo.setTIMMessage(msg);
        msgInfo.setElement(elem);
        msgInfo.setMsgType(128);
        return msgInfo;
    }

}
