// Stand-in for App Inventor's runtime (not served): a web view that keeps links inside itself.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends WebView implements Component {
    private final Form form;

    public WebViewer(Form form) {
        super(form);
        this.form = form;
        setWebViewClient(new WebViewClient());
        getSettings().setJavaScriptEnabled(true);
        form.$add(this, true);
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }

    /** Sets the home page and opens it. */
    public void HomeUrl(String url) {
        loadUrl(url);
    }

    public void GoToUrl(String url) {
        loadUrl(url);
    }

    public boolean CanGoBack() {
        return canGoBack();
    }

    public void GoBack() {
        goBack();
    }

    public void Reload() {
        reload();
    }
}
