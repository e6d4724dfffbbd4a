/*
 * ValidationHelper calls check() for both TYPE_DEFAUT and TYPE_EDIT_DEFAUT, and check() compares
 * the two fields according to the state code. Only the five-argument constructor sets
 * TYPE_EDIT_DEFAUT and a state. The other two constructors leave state at STATE_BASE, so check()
 * passes until setState and setOtherEditText are called.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

/**
 * Compares the text of editText with the text of a second field, otherEditText.
 */
public class DefautEditValidate extends BaseValidate {
    private EditText otherEditText;
    private int state=STATE_BASE;
    public DefautEditValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_DEFAUT;
    }

    public DefautEditValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        // With name "Password" and emptyMsg "mismatch", the message is "Passwordmismatch".
        // validateFail shows it unchanged because it contains the name.
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_DEFAUT;
    }

    public DefautEditValidate(EditText editText, String emptyMsg, String name, EditText otherEditText,int state) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_EDIT_DEFAUT;
        this.otherEditText=otherEditText;
        this.state=state;
    }

    @Override
    public boolean check() {
        // With no field to test, the check passes.
        if(editText==null)
            return true;
        boolean passes=true;
        String text="";
        if(otherEditText!=null)
            text=otherEditText.getText().toString();
        // Each state fails on the condition its name describes: STATE_EQUALS fails when the texts
        // match, and STATE_UN_CONTAINS fails when editText lacks the other text. With no
        // otherEditText the other text is "", which every string contains, so STATE_CONTAINS
        // always fails and STATE_UN_CONTAINS always passes.
        switch (state)
        {
            case STATE_EQUALS:
                passes=!editText.getText().toString().equals(text);
                break;
            case STATE_UN_EQUALS:
                passes=editText.getText().toString().equals(text);
                break;
            case STATE_CONTAINS:
                passes=!editText.getText().toString().contains(text);
                break;
            case STATE_UN_CONTAINS:
                passes=editText.getText().toString().contains(text);
                break;
        }
        return passes;
    }

    public int getState() {
        return state;
    }

    public DefautEditValidate setState(int state) {
        this.state = state;
        return this;
    }


    public EditText getOtherEditText() {
        return otherEditText;
    }

    public DefautEditValidate setOtherEditText(EditText otherEditText) {
        this.otherEditText = otherEditText;
        return this;
    }
}
