package com.landetor.lt.common.weight.popup;

import java.util.List;

/**
 * Receives the choice made in a popup: the anchor's id, the popup's columns as chosen, and the
 * popup's tag.
 */
public interface PopupWindowListen {
    void popupWindowBack(int viewId, List<PickerListPopu.DataBean> list, int tag);
}
