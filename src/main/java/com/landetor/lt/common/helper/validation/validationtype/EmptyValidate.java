/*
 * Marks a field as required for ValidationHelper's empty-text check.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class EmptyValidate extends BaseValidate{
    public EmptyValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_EMPTY;
    }

    public EmptyValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        // Unlike the sibling validators, this stores emptyMsg without the name in front.
        // validateFail adds the name when the message does not already contain it.
        this.message = emptyMsg;
        this.name=name;
        this.type=TYPE_EMPTY;
    }
}
