/*
 * Requires a positive whole number with no leading zero, tested by ValidationHelper's TYPE_NUMBER
 * pattern. The three-argument constructor puts the name in front of the message.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class NumberValidate extends BaseValidate {
    public NumberValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_NUMBER;
    }

    public NumberValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_NUMBER;
    }
}
