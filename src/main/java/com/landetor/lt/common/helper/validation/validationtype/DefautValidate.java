/*
 * Compares a field's text against a fixed string, oprStr, on ValidationHelper's TYPE_DEFAUT path,
 * which calls check(). All three constructors set TYPE_DEFAUT. Only the five-argument constructor
 * sets oprStr and a state; with the other two, state stays STATE_BASE and check() passes.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class DefautValidate extends BaseValidate {
    private String oprStr;
    private int state=STATE_BASE;
    public DefautValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_DEFAUT;
    }

    public DefautValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_DEFAUT;
    }

    public DefautValidate(EditText editText, String emptyMsg, String name, String oprStr,int state) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_DEFAUT;
        this.oprStr=oprStr;
        this.state=state;
    }

    @Override
    public boolean check() {
        if(editText==null)
            return true;
        boolean passes=true;
        // The state names the condition that fails. With oprStr "admin", STATE_EQUALS fails for
        // "admin" and passes for "admin1". STATE_CONTAINS fails for both, and STATE_UN_CONTAINS
        // passes for both.
        switch (state)
        {
            case STATE_EQUALS:
                passes=!editText.getText().toString().equals(this.oprStr);
                break;
            case STATE_UN_EQUALS:
                passes=editText.getText().toString().equals(this.oprStr);
                break;
            case STATE_CONTAINS:
                passes=!editText.getText().toString().contains(this.oprStr);
                break;
            case STATE_UN_CONTAINS:
                passes=editText.getText().toString().contains(this.oprStr);
                break;
        }
        return passes;
    }

    public int getState() {
        return state;
    }

    public DefautValidate setState(int state) {
        this.state = state;
        return this;
    }

    /**
     * Returns "" when oprStr is missing, but check() reads the field directly and does not go
     * through this getter.
     */
    public String getOprStr() {
        return oprStr==null?"":oprStr;
    }

    public DefautValidate setOprStr(String oprStr) {
        this.oprStr = oprStr;
        return this;
    }
}
