// Stands in for the Tencent IM SDK's TIMImageElem (imageFormat is written by reflection, MessageUtil).
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private int imageFormat;

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
