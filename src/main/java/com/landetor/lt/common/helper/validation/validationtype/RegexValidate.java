/*
 * Requires the field to match a pattern supplied by the caller. ValidationHelper reads the pattern
 * through getRegex and tests the field text with RegexUtils.isMatch. The four-argument constructor
 * puts the name in front of the message.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class RegexValidate extends BaseValidate {
    private String regex;
    public RegexValidate(EditText editText, String message, String regex) {
        this.editText = editText;
        this.message = message;
        this.regex=regex;
        this.type=TYPE_REGEX;
    }

    public RegexValidate(EditText editText, String emptyMsg, String name, String regex) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.regex=regex;
        this.type=TYPE_REGEX;
    }

    public String getRegex() {
        return regex;
    }

    /**
     * A new pattern takes effect on the next validate() call, because ValidationHelper reads the
     * pattern each time it checks.
     */
    public void setRegex(String regex) {
        this.regex = regex;
    }
}
