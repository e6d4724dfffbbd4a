// Stand-in for LoadSir's LoadService (com.kingja.loadsir): shows one state of a registered view at a time.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final View target;
    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback.copy());
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showCallback(defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * Views are switched on the calling thread here, while LoadSir posts the change to the main
     * thread when it is called from another thread, so call this from the main thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View shown = callback == SuccessCallback.class ? target : stateView(callback);
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), callback == SuccessCallback.class ? target : stateView(callback));
        return this;
    }

    private View stateView(Class<? extends Callback> callback) {
        Callback state = callbacks.get(callback);
        if (state == null) {
            throw new IllegalArgumentException(callback.getSimpleName() + " was not added to LoadSir");
        }
        View view = state.obtainRootView(loadLayout.getContext(), loadLayout);
        if (view.getParent() == null) {
            view.setOnClickListener(v -> {
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
            loadLayout.addView(view);
        }
        return view;
    }
}
