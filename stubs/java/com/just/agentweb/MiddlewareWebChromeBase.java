// Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb): a WebChromeClient with the old file chooser hooks.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class MiddlewareWebChromeBase extends WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }
}
