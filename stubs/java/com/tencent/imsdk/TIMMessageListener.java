// Stands in for the Tencent IM SDK's TIMMessageListener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** New messages, on the main thread; true keeps them from the listeners added after this one. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
