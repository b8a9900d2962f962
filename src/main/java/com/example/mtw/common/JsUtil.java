package com.example.mtw.common;

/**
 * Script for the help-video page: once the page at the given address has loaded, every video on it
 * reports its start to the page's Java bridge (named {@link #BRIDGE}), whose playing() turns the
 * screen to full screen.
 */
public class JsUtil {
    /** The name the activity gives its bridge with WebView.addJavascriptInterface. */
    public static final String BRIDGE = "mtwPlayer";

    /**
     * A javascript: URL that, while the page is still the one at url, adds a play listener to each
     * video element calling BRIDGE.playing().
     */
    public static String fullScreenByJs(String url) {
        String quoted = url == null ? "" : url.replace("\\", "\\\\").replace("'", "\\'");
        return "javascript:(function(){"
                + "if(location.href!='" + quoted + "')return;"
                + "var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){v[i].addEventListener('play',function(){window." + BRIDGE + ".playing();});}"
                + "})()";
    }
}
