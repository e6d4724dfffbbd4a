/*
 * Provides a search field with the same layout and focus behaviour as SearchBar. Focus hides the
 * hint panel and opens the keyboard, and losing focus with empty text restores the hint. It
 * differs in what it reports. Only the search panel and the keyboard's search action start a
 * search, and edits are not reported one by one. SearchBtnClick fires on an explicit search and
 * also whenever the text becomes empty, so a caller can treat an empty report as a reset.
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

public class SearchLeftBar extends LinearLayout implements View.OnClickListener {

    private EditText et_search;
    private ImageView iv_search;
    private ImageView iv_hint_search;
    private TextView tv_hint;
    private View ll_main;
    private View ll_search;
    private LinearLayout ll_hint;

    private ImageView iv_del;
    private SearchInterface searchInterface;
    /**
     * Gates only the focus listener; when false, focus changes leave the panels and keyboard
     * alone.
     */
    private boolean enabled = true;

    public void setSearchInterface(SearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    public SearchLeftBar(Context context) {
        super(context);
    }

    public SearchLeftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Uses the same layout resource as SearchBar, so both bars share view ids and appearance.
        View.inflate(context, R.layout.common_search_bar, this);
        ll_main = findViewById(R.id.ll_main);
        ll_search = findViewById(R.id.ll_search);
        ll_hint = findViewById(R.id.ll_hint);
        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        iv_hint_search = findViewById(R.id.iv_hint_search);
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
                    // Only an empty field goes back to the hint panel.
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
                // Returning false keeps the editor's default handling after the search is
                // reported.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the field has text.
                iv_del.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Only a change that leaves the field empty is reported, for example after the
                // delete icon or setContent(""). SearchBtnClick then receives "", just as for a
                // search with nothing typed.
                if (s.length() == 0) {
                    if (searchInterface != null) {
                        searchInterface.SearchBtnClick(et_search.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These three views route to onClick; the delete icon was registered above.
        ll_search.setOnClickListener(this);
        ll_main.setOnClickListener(this);
        et_search.setOnClickListener(this);
    }

    private void search() {
        // Clearing focus first runs the focus listener, which hides the keyboard before the
        // callback.
        setFocusable(false);
        if (searchInterface != null) {
            searchInterface.SearchBtnClick(et_search.getText().toString());
        }
    }

    @Override
    public void setFocusable(boolean flag) {
        // Compares with the focusable flag, not actual focus; setContent clears the flag directly,
        // so a later setFocusable(true) still runs.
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
        // setText runs onTextChanged, so empty content also fires SearchBtnClick with "".
        et_search.setText(content);
        ll_hint.setVisibility(GONE);
        ll_search.setVisibility(VISIBLE);
        // Panels are set before focus is dropped. If the field was focused, the focus listener
        // then restores the hint when the content is empty.
        et_search.setFocusable(false);
        et_search.clearFocus();
    }

    public void setHintText(String content) {
        tv_hint.setText(content);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_search) {
            // search() drops focus and reports, then the call below takes focus back.
            search();
        } else if (v.getId() == R.id.iv_del) {
            // Emptying the text reaches onTextChanged with length 0, which hides the icon and
            // reports "" through SearchBtnClick.
            et_search.setText("");
        }
        // Runs after every click, so tapping the main area or the field itself just focuses the
        // field.
        setFocusable(true);
    }

    public void setHintPosition(int gravity) {
        // Expects Gravity constants such as Gravity.CENTER.
        ll_hint.setGravity(gravity);
    }

    public EditText getEt_search() {
        return et_search;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the flag for the focus listener; the inherited enabled state stays as it
        // was.
        this.enabled = enabled;
    }

    /**
     * Separate from SearchBar.SearchInterface and holds only the search callback.
     */
    public interface SearchInterface {
        void SearchBtnClick(String content);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }
}
