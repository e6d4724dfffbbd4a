// Stands in for the Tencent IM SDK's TIMSoundElem (dataSize, duration, downloadFlag, uuid, urls are written by reflection, MessageUtil).
package com.tencent.imsdk;

import java.util.List;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long dataSize;
    private long duration;
    private int downloadFlag;
    private String uuid;
    private List<String> urls;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
