/*
 * WebChromeClient middleware that forwards each received page title to an optional listener after
 * the base handling, and logs each console message under the "webview" tag before deferring to the
 * base implementation; progress changes pass straight through unchanged.
 */
package com.landetor.lt.common.weight.web;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class CommonWebChomeClient extends MiddlewareWebChromeBase {
	private ReWebChomeClient.OpenFileChooserCallBack mOpenFileChooserCallBack;
	
	/**
	 * The listener is typed as ReWebChomeClient's callback interface, so it is the same kind of
	 * object that client takes.
	 */
	public CommonWebChomeClient(ReWebChomeClient.OpenFileChooserCallBack openFileChooserCallBack) {
		this.mOpenFileChooserCallBack = openFileChooserCallBack;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// The listener may be null, in which case titles stop at the base class.
		if (mOpenFileChooserCallBack != null) {
			mOpenFileChooserCallBack.onReceivedTitle(view, title);
		}
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Log.d("webview", "onConsoleMessage: " + consoleMessage.message());
		return super.onConsoleMessage(consoleMessage);
	}
	
	public interface OpenFileChooserCallBack {
		void onReceivedTitle(WebView view, String title);
	}
}
