// Stands in for the Tencent IM SDK's TIMImage (its fields are written by reflection, MessageUtil).
package com.tencent.imsdk;

public class TIMImage {
    private long height;
    private long width;
    private int type;
    private String url;
}
