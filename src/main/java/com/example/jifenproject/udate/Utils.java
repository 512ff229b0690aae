package com.example.jifenproject.udate;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class Utils {
    /**
     * Turns on what the pages and the injected javascript: calls need to run.
     */
    public static void setWeb(WebView webView, Activity activity) {
        // Only this WebView's settings change. Call this before loading, so the first page already
        // runs its scripts.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
