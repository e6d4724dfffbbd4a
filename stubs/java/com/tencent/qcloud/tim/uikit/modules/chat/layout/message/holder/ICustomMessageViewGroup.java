// Stands in for the chat UI library's ICustomMessageViewGroup: a message row's bubble that custom content is added to.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
