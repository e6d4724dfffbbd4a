// Stands in for the chat UI library's ChatLayout: a plain chat view over the IM stand-in (title bar, messages, input bar).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** The partner's history loads on setChatInfo; the partner's new messages are appended while the view is attached. */
public class ChatLayout extends LinearLayout implements TIMMessageListener {
    private static final int PAGE = 20;
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The defaults: the back text closes the Activity. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The partner (its id is the IM account): shows its name and loads the history. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        titleBar.setTitle(info.getName());
        loadChatMessages(null);
    }

    /** null: reloads the newest messages; else puts the ones before lastMessage on top. */
    public void loadChatMessages(final MessageInfo lastMessage) {
        final TIMConversation c = conversation;
        if (c == null) {
            return;
        }
        c.getMessage(PAGE, lastMessage == null ? null : lastMessage.getTIMMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                if (c != conversation) {
                    return;
                }
                List<MessageInfo> list = new ArrayList<>();
                for (TIMMessage m : newestFirst) {
                    list.add(0, MessageInfoUtil.fromTIMMessage(m));
                }
                if (lastMessage == null) {
                    messageLayout.setMessages(list);
                } else {
                    messageLayout.addOlderMessages(list);
                }
            }
        });
    }

    /** Sends the message's TIMMessage to the partner; once sent it is shown. retry: unused (failed messages are not kept). */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        final TIMConversation c = conversation;
        if (c == null || msg == null) {
            return;
        }
        c.sendMessage(msg.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                msg.setId(sent.getMsgId());
                msg.setMsgTime(sent.timestamp());
                msg.setFromUser(sent.getSender());
                if (c == conversation) {
                    // The sent message appears only after the send succeeds, and only while the
                    // same conversation is still set, whereas the library adds it to the list at
                    // once with a sending status.
                    messageLayout.addMessage(msg);
                }
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage m : msgs) {
            if (chatInfo != null && !m.isSelf() && m.getSender().equals(chatInfo.getId())) {
                messageLayout.addMessage(MessageInfoUtil.fromTIMMessage(m));
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }
}
