// Stands in for the Tencent IM SDK's TIMElem: the common type of a message's elements.
package com.tencent.imsdk;

public class TIMElem {
}
