/*
 * Holds the state every validator shares: a display name, a failure message, the EditText under
 * test, and the type code that ValidationHelper switches on. Its default check() always passes.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class BaseValidate {
    /**
     * ValidationHelper puts EMPTY_MSG before the name to build empty-field prompts. It puts
     * ERROR_MSG after the name when there is no usable message.
     */
    public static final String EMPTY_MSG="请输入";
    public static final String ERROR_MSG="输入错误，请重新输入";
    public static final int TYPE_BASE=0;
    public static final int TYPE_EMPTY=1;
    public static final int TYPE_NUMBER=2;
    public static final int TYPE_PHONE=3;
    public static final int TYPE_ID_NUMBER=4;
    public static final int TYPE_RANGE=5;
    public static final int TYPE_REGEX=6;
    public static final int TYPE_DEFAUT=9;
    public static final int TYPE_EDIT_DEFAUT=10;
    public static final int TYPE_CHECK=11;
    /**
     * State codes choose the comparison in DefautValidate and DefautEditValidate. STATE_BASE
     * matches no case there, so the check passes.
     */
    public static final int STATE_BASE=0;
    public static final int STATE_EQUALS=1;
    public static final int STATE_UN_EQUALS=2;
    public static final int STATE_CONTAINS=3;
    public static final int STATE_UN_CONTAINS=4;
    protected String name;
    protected String message;
    protected EditText editText;
    protected int type;
    /**
     * Read only by InCheckValidate.check, on the object its listener returns; a listener sets it
     * to false to make that check fail.
     */
    public boolean isCheck=true;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getMessage() {
        return message;
    }
    public BaseValidate setMessage(String message) {
        this.message = message;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public BaseValidate setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public int getType() {
        return type;
    }

    public BaseValidate setType(int type) {
        this.type = type;
        return this;
    }
    public boolean check()
    {
        return true;
    }
}
