/*
 * Extends WebViewClient without overriding anything, so it behaves like the base client.
 */
package iptv.iptv.tv;

import android.webkit.WebViewClient;

public class SimpleWebViewClient extends WebViewClient {
}
