// Stands in for the Tencent IM SDK's TIMUserStatusListener.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    /** The account was logged in elsewhere or kicked by the relay; the login has ended. */
    void onForceOffline();
}
