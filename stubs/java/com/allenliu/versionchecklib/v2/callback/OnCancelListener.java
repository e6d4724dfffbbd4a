// Stand-in for the version checker's OnCancelListener: the user declined the update.
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
