/*
 * Shows a fixed privacy policy web page in a WebView under a toolbar tinted with the theme color;
 * the toolbar Up arrow and the system back button both go through one back callback.
 */
package com.taldavan.voicetranslator.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import app.callbacks.BackPressCallback;

import app.util.AppHelpers;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityPrivacyPolicyBinding;

import web.WebViewClientImpl;

import java.util.Objects;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;
    public final BackPressCallback onBackPressedCallback = new BackPressCallback(this, 6);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setStatusBarColor(AppHelpers.themeColor(4, this));
        this.binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_privacy_policy, null, false, null);
        this.setContentView(this.binding.getRoot());

        int themeColor = AppHelpers.themeColor(4, this);
        this.binding.toolbar.setBackgroundColor(themeColor);

        this.setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // Throws when the theme gives no action bar, rather than skipping the Up arrow as the
        // camera screen does.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Set before loadUrl so the custom client already handles the first page load.
        this.binding.webView.setWebViewClient(new WebViewClientImpl(1, this));
        this.binding.webView.loadUrl("https://privacy.example/home");

        // Tied to this activity's lifecycle, so it is active only while started and removed on
        // destroy.
        this.getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            // Same callback as system back; this branch returns false.
            this.onBackPressedCallback.handleOnBackPressed();
            handled = false;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
