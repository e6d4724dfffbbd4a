/*
 * Requires a mobile number accepted by RegexUtils.isMobileExact in ValidationHelper. The
 * three-argument constructor puts the name in front of the message.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class PhoneValidate extends BaseValidate {
    public PhoneValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_PHONE;
    }

    public PhoneValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_PHONE;
    }
}
