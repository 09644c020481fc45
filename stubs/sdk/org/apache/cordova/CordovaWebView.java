/*
 * Stand-in for Apache Cordova's (PhoneGap 2.x) CordovaWebView, whose old API (a public
 * pluginManager field) no served package has: a plain WebView with a plug-in list.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
    public PluginManager pluginManager = new PluginManager();

    public CordovaWebView(Context context) {
        super(context);
    }
}
