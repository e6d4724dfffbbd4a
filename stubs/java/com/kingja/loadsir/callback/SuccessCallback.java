// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir): the state that shows the registered view.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
