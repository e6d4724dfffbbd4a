/*
 * Builds a search field that switches between a hint panel and an editing panel, both inflated
 * from one layout. Gaining focus on the edit text hides the hint, shows the editing panel and
 * opens the soft keyboard. Losing focus closes the keyboard and, if the text is empty, brings the
 * hint back. A search starts from the keyboard's search action or a tap on the search panel or
 * search text, and reports the current text through SearchBtnClick. Every edit is reported through
 * SearchChange.
 */
package com.landetor.lt.common.weight.searchbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.landetor.lt.common.R;

public class SearchBar extends LinearLayout implements View.OnClickListener {

    private EditText et_search;
    private ImageView iv_search;
    private ImageView iv_hint_search;
    private TextView tv_search;
    private TextView tv_hint;
    private View ll_main;
    private View ll_search;
    private LinearLayout ll_hint;

    private ImageView iv_del;
    private SearchInterface searchInterface;
    /**
     * Gates only the focus listener; when false, focus changes leave the panels and keyboard as
     * they are.
     */
    private boolean enabled = true;

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below resolve inside this bar.
        View.inflate(context, R.layout.common_search_bar, this);

        ll_main = findViewById(R.id.ll_main);
        ll_search = findViewById(R.id.ll_search);
        ll_hint = findViewById(R.id.ll_hint);

        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        iv_hint_search = findViewById(R.id.iv_hint_search);
        tv_search = findViewById(R.id.tv_search);
        tv_hint = findViewById(R.id.tv_hint);
        iv_del = findViewById(R.id.iv_del);
        iv_del.setOnClickListener(this);
        et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!enabled) {
                    return;
                }
                if (hasFocus) {
                    ll_hint.setVisibility(GONE);
                    ll_search.setVisibility(VISIBLE);
                    KeyboardUtils.showSoftInput(et_search);
                } else {
                    // Only an empty field returns to the hint panel; typed text stays visible
                    // after focus is lost.
                    if (StringUtils.isEmpty(et_search.getText().toString())) {
                        ll_hint.setVisibility(VISIBLE);
                        ll_search.setVisibility(GONE);
                    }
                    KeyboardUtils.hideSoftInput(et_search);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor's default handling of the action in place
                // after the search is reported.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while there is text; clearing through it arrives
                // here with length 0 and hides it.
                iv_del.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (searchInterface != null) {
                    // Called for every change, including the empty string after a clear or after
                    // setContent.
                    searchInterface.SearchChange(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All of these views route to onClick, which ends by requesting focus again.
        ll_search.setOnClickListener(this);
        ll_main.setOnClickListener(this);
        et_search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    private void search() {
        // Dropping focus first runs the focus listener, which hides the keyboard before the result
        // is reported.
        setFocusable(false);
        if (searchInterface != null) {
            searchInterface.SearchBtnClick(et_search.getText().toString());
        }
    }

    @Override
    public void setFocusable(boolean flag) {
        // The guard compares against the edit text's focusable flag, not actual focus; setContent
        // clears that flag directly, so a later setFocusable(true) is not skipped.
        if (et_search.isFocusable() == flag) {
            return;
        }
        if (flag) {
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
            et_search.requestFocus();
            et_search.findFocus();
        } else {
            et_search.setFocusable(false);
            et_search.clearFocus();
        }
    }

    public String getContent() {
        return et_search.getText().toString();
    }

    public void setContent(String content) {
        // setText fires onTextChanged, so SearchChange also receives the new content.
        et_search.setText(content);
        ll_hint.setVisibility(GONE);
        ll_search.setVisibility(VISIBLE);
        // The editing panel is forced visible first. If the field held focus, dropping it here
        // runs the focus listener, which turns the hint back on when the content is empty.
        et_search.setFocusable(false);
        et_search.clearFocus();
    }

    public void setHintText(String content) {
        tv_hint.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_search) {
            // search() clears focus and reports, then the setFocusable(true) below takes focus
            // back and reopens the keyboard.
            search();
        } else if (v.getId() == R.id.iv_del) {
            // Emptying the text triggers onTextChanged, which hides the delete icon and reports an
            // empty SearchChange.
            et_search.setText("");
        } else if (v.getId() == R.id.tv_search) {
            search();
        }
        // Runs after every click, including taps on the main area and the edit text, which match
        // no branch.
        setFocusable(true);
    }

    public void setHintPosition(int gravity) {
        // Takes Gravity constants, for example Gravity.CENTER to center the hint content.
        ll_hint.setGravity(gravity);
    }

    public EditText getEt_search() {
        return et_search;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the flag read by the focus listener is stored; the inherited enabled state is left
        // as it was.
        this.enabled = enabled;
    }

    /**
     * SearchBtnClick receives the text on an explicit search; SearchChange receives the full text
     * after each edit.
     */
    public interface SearchInterface {
        void SearchBtnClick(String content);

        void SearchChange(String content);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }
}
