/*
 * Shows one conversation in the stock chat layout, configured from the ChatInfo passed in its
 * arguments under "chatInfo". onCreateView inflates the view and runs initView, which hides the
 * layout's title bar, applies the default and custom setup, binds the conversation and wires the
 * back button to finish the host activity. It registers on the event bus only after chat info is
 * found, and reloads messages when a "Chat" event of type 5 arrives.
 */
package com.tencent.qcloud.tim.uikit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landetor.lt.common.eventbus.ActivityEvent;
import com.landetor.lt.common.eventbus.BusManager;
import com.landetor.lt.common.eventbus.IEvent;
import com.landetor.lt.common.eventbus.Subscribe;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatFragment extends Fragment {
    private View mBaseView;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;

    private ChatInfo mChatInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_chat, container, false);
        initView(savedInstanceState);
        return mBaseView;
    }

    public void initView(Bundle savedInstanceState) {
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        // With no chat info the view stays blank and the fragment never registers on the bus.
        if (mChatInfo == null) {
            return;
        }

        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.initDefault();
        ChatLayoutHelper.customizeChatLayout(getActivity(), mChatLayout);
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();

        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // For one-to-one chats the right button gets a listener that does nothing; the right group
        // is hidden above in any case.
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The position is reduced by one before the pop menu is shown, e.g. a long press
                // at position 3 opens the menu for item 2.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        BusManager.getBus().register(this);
    }

    public void refreshMessage() {
        mChatLayout.loadChatMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        if (iEvent != null && iEvent instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) iEvent;
            // Any other route or type is ignored; refreshMessage relies on mChatLayout, which is
            // set only when chat info was present, the same condition under which the fragment
            // registers.
            if (event.getRouterValue().equals("Chat") && event.getType() == 5) {
                refreshMessage();
            }
        }
    }
}
