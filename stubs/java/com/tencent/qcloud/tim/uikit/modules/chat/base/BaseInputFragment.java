// Stands in for the chat UI library's BaseInputFragment: a Fragment of the input area and its ChatLayout (none here: nothing attaches one).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class BaseInputFragment extends Fragment {
    /** Nothing here attaches an input fragment to a chat, so it has none. */
    public ChatLayout getChatLayout() {
        return null;
    }
}
