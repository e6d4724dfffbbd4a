/*
 * Reports a typed outcome: onSuccess with a result, or onError with a status.
 */
package com.landetor.lt.common.callback;

public interface BaseCallBack {
    void onSuccess(int type, Object url, String result);

    void onError(int type, Object msg, String status);
}
