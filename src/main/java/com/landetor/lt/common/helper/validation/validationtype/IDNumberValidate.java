/*
 * Requires the field to hold an ID card number accepted by RegexUtils.isIDCard18 in
 * ValidationHelper. The three-argument constructor puts the name in front of the message.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class IDNumberValidate extends BaseValidate {
    public IDNumberValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_ID_NUMBER;
    }

    public IDNumberValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_ID_NUMBER;
    }
}
