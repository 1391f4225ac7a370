/*
 * Mirrors the WebView callbacks a screen needs to follow a page load: start, progress, finish, and
 * resource or HTTP errors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** A page's loading events, as JLWebView reports them to its screen. */
public interface WebLoadingListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * newProgress runs from 0 to 100, as the WebView reports it.
     */
    void onProgressChanged(WebView view, int newProgress);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
}
