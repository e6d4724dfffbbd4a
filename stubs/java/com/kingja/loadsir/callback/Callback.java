// Stand-in for LoadSir's Callback (com.kingja.loadsir): one page state, a layout shown over the registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    private View rootView;

    /** The layout of this state; 0 for the registered view itself. */
    protected abstract int onCreateView();

    public View obtainRootView(Context context, ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        }
        return rootView;
    }

    /** A copy for another registered view, since one view can only have one parent. */
    public Callback copy() {
        try {
            return getClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
