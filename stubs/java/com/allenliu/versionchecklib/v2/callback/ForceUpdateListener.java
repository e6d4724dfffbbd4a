// Stand-in for the version checker's ForceUpdateListener: the user declined an update that is forced.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
