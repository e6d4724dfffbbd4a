/*
 * A single shared object connects the TIM SDK to the app. init registers it as the SDK's message
 * listener and signs in again when a login is cached. startChat records the open partner, which
 * onNewMessages checks together with chatOnShow. Outgoing custom messages carry a JSON state;
 * sendMessagebyState writes that JSON and customData/getAVCallState read it back. A state-0
 * message, sent or received, sets avUserId and avRoomId, which the call screens read through the
 * getters.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landetor.lt.base.utils.CacheUtil;
import com.landetor.lt.common.base.BaseApp;
import com.landetor.lt.common.callback.BaseCallBack;
import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.constants.Constants;
import com.tencent.qcloud.tim.uikit.listener.IMListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's IM: log in / out, the open chat, custom "state" messages (notes on the states in
 * ChatLayoutHelper), unread counts, notifications (type 1 chat, 2 video) and the pending call.
 */
public class IMHelper implements TIMMessageListener {
    private static IMHelper instance;

    /**
     * The receiver of call events; onNewMessages turns incoming states 0, 1/2/6 and 3 into the
     * actions 0, 2 and 3.
     */
    private IMListener listener;
    private AVKitInterface avKitInterface;
    private ChatInfo chatInfo;
    private String imAccount;
    /**
     * The personId passed to the last startChat; loginOut clears it.
     */
    private String persionId;
    private String avUserId;
    private String avRoomId;
    /**
     * Together with imAccount, this decides whether an incoming message counts as read at once or
     * is announced.
     */
    private boolean chatOnShow;

    public interface AVKitInterface {
        void AVKitNotification(String id);
    }

    public static IMHelper getInstance() {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper();
                }
            }
        }
        return instance;
    }

    public void init(boolean isDebug) {
        // A forced offline (the same account signed in elsewhere) sends the app to its login
        // screen with reason 2.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                BaseApp.instance.goLogin(2);
            }
        }));
        // Removing before adding keeps a repeated init from registering this listener twice, which
        // would handle every message twice.
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
        // A cold start with a saved login signs in to IM again.
        if (CacheUtil.Companion.isLogin()) {
            login();
        }
    }

    public void setListener(IMListener listener) {
        this.listener = listener;
    }

    public void setAvKitInterface(AVKitInterface avKitInterface) {
        this.avKitInterface = avKitInterface;
    }

    /**
     * Signs in as the doctor's IM account, with the session token as the signature.
     */
    public void login() {
        TIMManager.getInstance().login(CacheUtil.Companion.getDoctorIMAccount(), CacheUtil.Companion.getToken(), null);
    }

    public void loginOut() {
        TIMManager.getInstance().logout(null);
        chatInfo = null;
        imAccount = null;
        persionId = null;
    }

    public void startChat(String account, String name, String sex, String headImg, String personId) {
        chatInfo = new ChatInfo();
        chatInfo.setId(account);
        chatInfo.setName(name);
        chatInfo.setSex(sex);
        chatInfo.setHeadImg(headImg);
        imAccount = account;
        persionId = personId;
        // With no activity in front, the application context is used to start the chat screen.
        Context context = ActivityUtils.getTopActivity();
        ChatActivity.startChatAcitivity(context != null ? context : BaseApp.instance);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public String getIMAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public String getPersionId() {
        return persionId == null ? "" : persionId;
    }

    public String getAvUserId() {
        return avUserId == null ? "" : avUserId;
    }

    public String getAvRoomId() {
        return avRoomId == null ? "" : avRoomId;
    }

    public void setChatOnShow(boolean chatOnShow) {
        this.chatOnShow = chatOnShow;
    }

    public int getNotificationId(String id, int type) {
        // The sender and type are joined, hashed and masked to a non-negative int, so each sender
        // has one id per type. For example, a null id with type 1 hashes "#1" to 35*31+49 = 1134;
        // a negative hash such as -5 becomes 2147483643.
        return ((id == null ? "" : id) + "#" + type).hashCode() & 0x7fffffff;
    }

    public void cancelNotivication(String id, int type) {
        NotificationUtils.cancel(getNotificationId(id, type));
    }

    public long getIMMsgCount(String conversationId) {
        // Both this and clearIMMsgCount look up the one-to-one (C2C) conversation whose id is the
        // partner's account.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId).getUnreadMessageNum();
    }

    public void clearIMMsgCount(String id) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, id).setReadMessage(null, null);
    }

    /**
     * The state of a custom message (its data's "type"), or -1 when it carries none.
     */
    public int getAVCallState(TIMMessage message) {
        JsonObject data = customData(message);
        try {
            // Any failure gives -1: a data type that is missing or not a number, or a message that
            // is not custom. A string type that holds a number still parses, so {"type":"3"} gives
            // 3.
            return data != null && data.has("type") ? data.get("type").getAsInt() : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public void sendMessagebyState(String account, int state, BaseCallBack callBack) {
        sendMessagebyState(account, state, null, callBack);
    }

    /**
     * content is the refusal reason (state 1), the call's seconds (3) or the message body (7, 8).
     */
    public void sendMessagebyState(String account, int state, String content, final BaseCallBack callBack) {
        if (state == 0) {
            // The doctor starts (or accepts) a call: its room is the application's, else a new one.
            if (!account.equals(avUserId) || avRoomId == null) {
                // The room number is the current time in seconds modulo 10^8, at most 8 digits;
                // for example 1234567890 s gives 34567890. A room that arrived with the patient's
                // state-0 message is kept when the same account is called back.
                avRoomId = String.valueOf(System.currentTimeMillis() / 1000 % 100000000);
            }
            avUserId = account;
        }
        JsonObject videoBody = new JsonObject();
        // The sent JSON is
        // {"type":state,"messageBody":…,"videoBody":{"roomId","refuseReason","callDuration"}}.
        // Only state 0 carries the room, only 1 the reason and only 3 the duration; every other
        // field is "".
        videoBody.addProperty("roomId", state == 0 ? avRoomId : "");
        videoBody.addProperty("refuseReason", state == 1 && content != null ? content : "");
        videoBody.addProperty("callDuration", state == 3 && content != null ? content : "");
        JsonObject data = new JsonObject();
        data.addProperty("type", state);
        data.addProperty("messageBody", state != 1 && state != 3 && content != null ? content : "");
        data.add("videoBody", videoBody);

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.toString().getBytes(StandardCharsets.UTF_8));
        // The offline label comes from the array indexed by state; a state past its end gets an
        // empty label.
        elem.setDesc(state < Constants.CUSTOM_MSG_EXTENSION.length ? Constants.CUSTOM_MSG_EXTENSION[state] : "");
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, account).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    // Errors report the recipient's account in the middle argument, while success
                    // reports the state sent.
                    callBack.onError(code, account, desc == null ? "" : desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (callBack != null) {
                    callBack.onSuccess(state, timMessage, "");
                }
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            // The doctor's own messages, as synced to this device, are skipped, so they never
            // trigger calls or notifications.
            if (msg.isSelf()) {
                continue;
            }
            String from = msg.getSender();
            int state = getAVCallState(msg);
            if (state == 0) {
                // This is not null here, because state 0 can only come from parsed custom data.
                JsonObject videoBody = customData(msg).getAsJsonObject("videoBody");
                avUserId = from;
                // With no roomId in the message, the sender's account is used as the room.
                avRoomId = videoBody != null && videoBody.has("roomId") ? videoBody.get("roomId").getAsString() : from;
                if (listener != null) {
                    listener.callVideo(0);
                }
                if (avKitInterface != null) {
                    avKitInterface.AVKitNotification(from);
                }
            } else if (state == 1 || state == 2 || state == 6) {
                // The patient refused, cancelled or did not answer: the call is hung up.
                if (listener != null) {
                    listener.callVideo(2);
                }
            } else if (state == 3) {
                if (listener != null) {
                    listener.callVideo(3);
                }
            }
            // Only a message from the partner of the chat last started, while that chat is
            // showing, is marked read; every other message is posted on the bus and, unless it is
            // a call request, also notified.
            boolean inOpenChat = chatOnShow && from.equals(imAccount);
            if (!inOpenChat) {
                BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(1).setId(from));
                if (state != 0) {
                    notifyChat(from, msg);
                }
            } else {
                clearIMMsgCount(from);
            }
        }
        return false;
    }

    /**
     * The tap opens the app as its launcher icon does (the chat is picked from 患者消息), since the
     * open chat's state belongs to the chat last started.
     */
    private void notifyChat(String from, TIMMessage msg) {
        // The PendingIntent's request code is the sender's notification id, so each sender keeps
        // its own intent, and FLAG_UPDATE_CURRENT refreshes it. Because the notification id is
        // also per sender, a newer message replaces that sender's earlier notification.
        Intent intent = BaseApp.instance.getPackageManager().getLaunchIntentForPackage(BaseApp.instance.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        final PendingIntent contentIntent = PendingIntent.getActivity(BaseApp.instance, getNotificationId(from, 1), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        final String text = (String) MessageInfoUtil.fromTIMMessage(msg).getExtra();
        NotificationUtils.notify(getNotificationId(from, 1), builder -> builder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle("患者消息")
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent));
    }

    private static JsonObject customData(TIMMessage message) {
        // Only the first element is read: a message whose first element is not custom has no data,
        // even if a later one is custom.
        if (message == null || message.getElementCount() == 0 || !(message.getElement(0) instanceof TIMCustomElem)) {
            return null;
        }
        try {
            // Bytes that are not JSON, or JSON that is not an object, throw a runtime exception,
            // which becomes null.
            return JsonParser.parseString(new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
