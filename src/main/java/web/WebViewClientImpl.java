package web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldavan.voicetranslator.activity.PrivacyPolicyActivity;

/**
 * The web page screens' client: pages load in the web view itself. Kind 1 is the privacy policy,
 * whose progress bar goes once the page has loaded.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final int kind;
    public final Object owner;

    public WebViewClientImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((PrivacyPolicyActivity) owner).binding.progressBar.setVisibility(View.GONE);
    }
}
