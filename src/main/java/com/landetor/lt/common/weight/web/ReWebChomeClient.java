/*
 * Chrome client middleware that routes the WebView's file-chooser requests to a listener given at
 * construction, and also forwards page titles and logs progress and console messages. The three
 * legacy openFileChooser overloads all end in the two-argument one, which stores the single-URI
 * callback in mUploadMessage and hands it to the listener. onShowFileChooser instead passes a
 * multi-URI callback with the first accepted MIME type. Both file-chooser paths call the listener
 * without a null check, so it must be non-null before a page asks for a file.
 */
package com.landetor.lt.common.weight.web;

import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class ReWebChomeClient extends MiddlewareWebChromeBase {
	/**
	 * Public so the host can later complete or clear the pending single-file upload; each new
	 * chooser request overwrites it.
	 */
	public ValueCallback<Uri> mUploadMessage;
	private ReWebChomeClient.OpenFileChooserCallBack mOpenFileChooserCallBack;
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (mOpenFileChooserCallBack != null) {
			mOpenFileChooserCallBack.onReceivedTitle(view, title);
		}
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		Log.d("webview", "onProgressChanged: " + newProgress);
		super.onProgressChanged(view, newProgress);
	}
	
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		super.onConsoleMessage(message, lineNumber, sourceID);
		Log.d("webview", "onConsoleMessage: " + message);
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		Log.d("webview", "onConsoleMessage: " + consoleMessage.message());
		return super.onConsoleMessage(consoleMessage);
	}
	
	public ReWebChomeClient(ReWebChomeClient.OpenFileChooserCallBack openFileChooserCallBack) {
		this.mOpenFileChooserCallBack = openFileChooserCallBack;
	}
	
	@Override
	public void openFileChooser(ValueCallback valueCallback, String acceptType) {
		mUploadMessage = valueCallback;
		mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);
	}
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// An empty accept type is passed when the page gave none.
		openFileChooser(uploadMsg, "");
	}
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}
	
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}
	
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
	                                 WebChromeClient.FileChooserParams fileChooserParams) {
		String acceptType = "*/*";
		if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
			acceptType = fileChooserParams.getAcceptTypes()[0];
		}
		mOpenFileChooserCallBack.openFileChooserListCallBack(filePathCallback, acceptType);
		// Returning true tells the WebView the request is being handled, so the listener is
		// responsible for invoking filePathCallback.
		return true;
	}
	
	public interface OpenFileChooserCallBack {
		void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String acceptType);
		
		void openFileChooserListCallBack(ValueCallback<Uri[]> uriCallback, String acceptType);
		
		void onReceivedTitle(WebView view, String title);
	}
}
