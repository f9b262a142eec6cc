/*
 * Shows the terms-of-service screen with a themed status bar and toolbar and an Up arrow. A single
 * BackPressCallback handles both the system back button and the toolbar's home item.
 */
package com.taldavan.voicetranslator.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import app.callbacks.BackPressCallback;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ActivityTermsOfServiceBinding;

public final class TermsOfServiceActivity extends AppCompatActivity {
    public ActivityTermsOfServiceBinding binding;
    /**
     * Created in the constructor and registered in onCreate with this activity as lifecycle owner,
     * which removes it on destroy.
     */
    public final BackPressCallback backPressedCallback;

    public TermsOfServiceActivity() {
        backPressedCallback = new BackPressCallback(this, 8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same theme colour is read again for the toolbar below.
        getWindow().setStatusBarColor(AppHelpers.themeColor(4, this));
        final LayoutInflater inflater = getLayoutInflater();
        ActivityTermsOfServiceBinding binding = DataBindingUtil.inflate(inflater, com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.layout.activity_terms_of_service, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        setContentView(binding.getRoot());
        // Both checks read the field just assigned, so in practice the throw at the end is never
        // reached.
        binding = this.binding;
        if (binding != null) {
            binding.toolbar.setBackgroundColor(AppHelpers.themeColor(4, this));
            binding = this.binding;
            if (binding != null) {
                setSupportActionBar(binding.toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Routes Up to the back callback and returns false instead of calling super.
        if (item.getItemId() == android.R.id.home) {
            backPressedCallback.handleOnBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
