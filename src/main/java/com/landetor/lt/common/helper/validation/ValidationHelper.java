/*
 * Runs a list of field validators in the order they were added and stops at the first one that
 * fails. Callers chain addValidation calls and then call validate(). Each BaseValidate carries a
 * type code that selects the test here; the DEFAUT, EDIT_DEFAUT and CHECK types hand the decision
 * to the validator's own check(). On failure, validateFail builds a message from the validator's
 * name and message, can show it as a toast through ToastImgUtil, and can clear the field.
 */
package com.landetor.lt.common.helper.validation;

import android.view.Gravity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.common.R;
import com.landetor.lt.common.helper.validation.validationtype.BaseValidate;
import com.landetor.lt.common.helper.validation.validationtype.RangeValidate;
import com.landetor.lt.common.helper.validation.validationtype.RegexValidate;
import com.landetor.lt.common.util.ToastImgUtil;

import java.util.ArrayList;
import java.util.List;

public class ValidationHelper {
    private int resId= R.mipmap.ic_error_popup;
    private int gravity= Gravity.CENTER;
    private List<BaseValidate> validateList=new ArrayList<>();
    /**
     * Returns this so calls can be chained. List order is the checking order, and checking stops
     * at the first failure, so whichever field should be reported first has to be added first.
     */
    public ValidationHelper addValidation(BaseValidate validate)
    {
        validateList.add(validate);
        return this;
    }
    public boolean validate()
    {
        return validate(true,true);
    }
    /**
     * Returns true when the list is empty or every validator passes. Only the first failing
     * validator is reported, so a call shows at most one toast. TYPE_BASE, or any code with no
     * case below, passes silently.
     */
    public boolean validate(boolean isShowMessage,boolean isClearEdit)
    {
        if(validateList!=null&&validateList.size()>0)
        {
            RangeValidate rangeValidate;
            for(BaseValidate validate:validateList)
            {
                // A validator without an EditText is tested against the empty string, so a
                // TYPE_EMPTY or TYPE_NUMBER validator with no field always fails.
                String text="";
                if(validate.getEditText()!=null)
                    text=validate.getEditText().getText().toString();
                switch (validate.getType())
                {
                    case BaseValidate.TYPE_EMPTY:
                        if(StringUtils.isEmpty(text))
                        {
                            // The default prompt (EMPTY_MSG followed by the name) is written onto
                            // the validator itself, so it stays in place for later calls.
                            if(StringUtils.isEmpty((validate.getMessage())))
                                validate.setMessage(BaseValidate.EMPTY_MSG+validate.getName());
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_NUMBER:
                        // Accepts only positive integers without a leading zero: "120" passes,
                        // while "0", "012", "1.5" and "" fail.
                        if(!RegexUtils.isMatch("^[1-9]\\d*$",text))
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_PHONE:
                        if(!RegexUtils.isMobileExact(text))
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_ID_NUMBER:
                        if(!RegexUtils.isIDCard18(text))
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_RANGE:
                        rangeValidate = (RangeValidate) validate;
                        // Bounds count characters and include both ends: with min 6 and max 12, a
                        // 5-character text fails and a 6-character text passes.
                        if(text.length()<rangeValidate.getMin()||text.length()>rangeValidate.getMax())
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_REGEX:
                        RegexValidate regexValidate=(RegexValidate) validate;
                        if(!RegexUtils.isMatch(regexValidate.getRegex(),text))
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_DEFAUT:
                    case BaseValidate.TYPE_EDIT_DEFAUT:
                        if(!validate.check())
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                    case BaseValidate.TYPE_CHECK:
                        if(!validate.check())
                        {
                            validateFail(validate,isShowMessage,isClearEdit);
                            return false;
                        }
                        break;
                }
            }
        }

        return true;
    }
    private boolean validateEmpty(BaseValidate validate,String text)
    {
        if(StringUtils.isEmpty(text))
        {
            validate.setMessage(BaseValidate.EMPTY_MSG+validate.getName());
            validateFail(validate);
            return false;
        }
        return true;
    }
    private void validateFail(BaseValidate validate)
    {
        showMessage(validate.getMessage());
    }
    private void validateFail(BaseValidate validate,boolean isShowMessage,boolean isClearEdit)
    {
        if(validate==null)
            return;
        if(isShowMessage)
        {
            String msg="";
            // How the message is chosen, with name "Phone": no message, or a message equal to the
            // name, gives "Phone" followed by ERROR_MSG. A message that already contains "Phone"
            // is shown as it is. A message of "format wrong" becomes "Phoneformat wrong", with no
            // separator added.
            if(StringUtils.isEmpty(validate.getMessage())||validate.getMessage().equals(validate.getName()))
                msg= validate.getName()+BaseValidate.ERROR_MSG;
            else if(validate.getName()==null||validate.getMessage().contains(validate.getName()))
                msg=validate.getMessage();
            else
                msg=validate.getName()+validate.getMessage();
            showMessage(msg);
        }
        // Clearing does not depend on whether a message was shown, so validate(false, true)
        // empties the failing field without telling the user.
        if(isClearEdit&&validate.getEditText()!=null)
            validate.getEditText().setText("");
    }
    private void showMessage(String message){
        ToastImgUtil.showShort(message);
    }
}
