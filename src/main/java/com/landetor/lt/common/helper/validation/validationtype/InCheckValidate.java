/*
 * Leaves the pass-or-fail decision to a listener supplied by the caller. ValidationHelper reaches
 * it through check() for TYPE_CHECK, and the result is the isCheck field of the validator the
 * listener returns.
 */
package com.landetor.lt.common.helper.validation.validationtype;

import android.widget.EditText;

public class InCheckValidate extends BaseValidate {
    private InCheckListener listener;
    public InCheckValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        // This constructor sets TYPE_EMPTY, so ValidationHelper only tests for empty text and no
        // listener is ever consulted.
        this.type=TYPE_EMPTY;
    }
    public InCheckValidate(EditText editText, String emptyMsg, String name,InCheckListener listener) {
        this.editText = editText;
        this.message = emptyMsg;
        this.name=name;
        this.listener=listener;
        this.type=TYPE_CHECK;
    }

    @Override
    public boolean check() {
        if(listener!=null)
            return listener.inCheckForBack(this).isCheck;
        return super.check();
    }

    public interface InCheckListener
    {
        BaseValidate inCheckForBack(BaseValidate validate);
    }
}
