/*
 * Abstract binding for the privacy-policy screen, holding the toolbar, progress bar and web view
 * that a subclass supplies once through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityPrivacyPolicyBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;

    public ActivityPrivacyPolicyBinding(Object obj, View root, MaterialToolbar toolbar, ProgressBar progressBar, WebView webView) {
        // The 0 is the count of observable local fields, so none are tracked for this layout.
        super(obj, root, 0);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
