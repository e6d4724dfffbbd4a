// Stands in for the Tencent IM SDK's TIMImageElem (imageFormat and imageList are written by reflection, MessageUtil).
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private int imageFormat;
    private ArrayList<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
