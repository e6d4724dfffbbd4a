/*
 * Holds an EditText and its length bounds for the validator. The type TYPE_RANGE tells the checker
 * to read min and max.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

/**
 * Passes when the text length lies between min and max, both included.
 */
public class RangeValidate extends BaseValidate {
    private final int min;
    private final int max;

    public RangeValidate(EditText editText, String emptyMsg, String name, int min, int max) {
        this.editText = editText;
        // The message is the field name followed by emptyMsg.
        this.message = name + emptyMsg;
        this.name = name;
        this.type = TYPE_RANGE;
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
