package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

/**
 * Compares the text of editText with the text of a second field, beditText.
 */
public class DefautEditValidate extends BaseValidate {
    private EditText beditText;
    private int state=STATE_BASE;
    /**
     * Leaves name null and state at STATE_BASE, so check() passes unless setState is called.
     */
    public DefautEditValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type=TYPE_DEFAUT;
    }

    public DefautEditValidate(EditText editText, String emptyMsg, String name) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_DEFAUT;
    }

    /**
     * This is the only constructor typed TYPE_EDIT_DEFAUT. The helper shows a message that starts
     * with name unchanged, unless emptyMsg is empty.
     */
    public DefautEditValidate(EditText editText, String emptyMsg, String name, EditText edittext,int state) {
        this.editText = editText;
        this.message = name+emptyMsg;
        this.name=name;
        this.type=TYPE_EDIT_DEFAUT;
        this.beditText=edittext;
        this.state=state;
    }

    @Override
    public boolean check() {
        if(editText==null)
            return true;
        boolean bCheck=true;
        String text="";
        if(beditText!=null)
            text=beditText.getText().toString();
        switch (state)
        {
            case STATE_EQUALS:
                bCheck=!editText.getText().toString().equals(text);
                break;
            case STATE_UN_EQUALS:
                bCheck=editText.getText().toString().equals(text);
                break;
            case STATE_CONTAINS:
                bCheck=!editText.getText().toString().contains(text);
                break;
            case STATE_UN_CONTAINS:
                bCheck=editText.getText().toString().contains(text);
                break;
        }
        return bCheck;
    }

    public int getState() {
        return state;
    }

    public DefautEditValidate setState(int state) {
        this.state = state;
        return this;
    }


    public EditText getBeditText() {
        return beditText;
    }

    public DefautEditValidate setBeditText(EditText beditText) {
        this.beditText = beditText;
        return this;
    }
}
