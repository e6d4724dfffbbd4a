// Stands in for the Tencent IM SDK's TIMSdkConfig.
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }
}
