/*
 * Shows the full-screen splash: it starts consent handling if needed, registers two
 * subscription-state observers, calls createDatabase on a DatabaseHelper, and after one second
 * posts SplashDelayedRunnable to the main thread. The Get Started button repeats the connectivity
 * test also used in MenuActivity. When online it launches MainActivity after 500 ms through
 * DelayedStartRunnable, first showing a loading overlay if no ad is loaded yet; when offline it
 * shows a no-internet dialog. onResume requests review info whenever reviewManager is set, and
 * onDestroy tears down the dialog and the app-open ad manager.
 */
package com.telmetia.speakandtranslate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.application.MainApplication;

import com.google.android.gms.ads.AdLoader;

import ads.AppOpenAdManager;

import callbacks.SplashDelayedRunnable;

import consent.ConsentHelper;

import database.DatabaseHelper;

import listeners.DelayedStartRunnable;
import listeners.DismissDialogListener;
import listeners.SplashCallback;
import listeners.SubscriptionObserver;

import review.ReviewClient;

import tasks.MainThreadExecutor;
import tasks.PendingTask;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    public ReviewClient reviewManager;

    public static final int DEFAULT_FLAGS = 0;

    public ProgressBar progressBar;
    public MaterialButton getStartedButton;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing when the activity
     * goes away.
     */
    public AlertDialog noInternetDialog;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout nativeAdLayout;
    public RelativeLayout adContainer;
    public RelativeLayout adLoadingLayout;
    /**
     * Checked on Get Started; while false, the loading overlay is made visible before MainActivity
     * starts.
     */
    public boolean adLoaded = false;

    public AdLoader adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Hides the status bar for the splash; the flag is passed as both value and mask, so only
        // that bit changes.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ConsentHelper consentHelper = new ConsentHelper(this);

        // Initialization is skipped if the helper already reports itself initialized.
        if (!consentHelper.initialized) {
            consentHelper.initialize();
        }

        ((MainApplication) getApplicationContext()).subscriptionState.observe(this, new SplashCallback(this, 1));

        LinearLayout shimmerLinearLayout = findViewById(R.id.ll_native_ad_splash);
        shimmerLayout = shimmerLinearLayout.findViewById(R.id.sl_native_ad);
        adContainer = findViewById(R.id.rl_ad_container);
        nativeAdLayout = shimmerLinearLayout.findViewById(R.id.rl_native_ad);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);

        progressBar = findViewById(R.id.pb_content);
        getStartedButton = findViewById(R.id.btn_get_started);
        DatabaseHelper db = new DatabaseHelper(this);
        // A failure while creating the database is only printed, and the splash continues as if it
        // had succeeded.
        try {
            db.createDatabase();
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        MainApplication mainApplication = (MainApplication) getApplicationContext();
        // This is the second observer on the same state, with a different callback than the
        // SplashCallback registered above; both stop with this activity's lifecycle.
        mainApplication.subscriptionState.observe(this, new SubscriptionObserver(this, 0));

        // Runs on the main looper one second (1000 ms) after onCreate.
        new Handler(getMainLooper()).postDelayed(new SplashDelayedRunnable(this), 1000);

        getStartedButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No review request is made until reviewManager has been set.
        if (reviewManager != null) {
            PendingTask managerInfoTask = reviewManager.requestReviewInfo();
            // The completion goes to a SplashCallback built with 0, while the observer in onCreate
            // uses 1.
            managerInfoTask.addOnCompleteListener(MainThreadExecutor.INSTANCE, new SplashCallback(this, 0));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the Get Started button is handled; other views routed here are ignored.
        if (view.getId() == getStartedButton.getId()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) {
                    isConnected = false;
                } else {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    if (nc == null) {
                        isConnected = false;
                    } else if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    ) {
                        isConnected = false;
                    }
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    isConnected = false;
                }
            }


            if (isConnected) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                // If the ad has not loaded, the overlay covers the 500 ms wait before MainActivity
                // is launched.
                if (!adLoaded) {
                    adLoadingLayout.setVisibility(View.VISIBLE);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(this, mainIntent), 500);
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                View dialogView = View.inflate(SplashActivity.this, R.layout.layout_no_internet_dialog, null);
                dialogBuilder.setView(dialogView);
                ImageView noInternetImage = dialogView.findViewById(R.id.iv_no_internet);
                MaterialButton dismissButton = dialogView.findViewById(R.id.btn_dismiss);
                Glide.with(SplashActivity.this)
                        .load(Integer.valueOf(R.drawable.gif_no_network))
                        .into(noInternetImage);
                noInternetDialog = dialogBuilder.create();
                Window dialogWindow = noInternetDialog.getWindow();
                // A transparent window background lets only the inflated layout show, not the
                // dialog's default frame.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                noInternetDialog.show();

                // The listener receives the activity, not the dialog, so it can reach the dialog
                // through the noInternetDialog field.
                dismissButton.setOnClickListener(new DismissDialogListener(this));
            }
        }
    }

    public final void showStartButton() {
        progressBar.setVisibility(View.GONE);
        getStartedButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 reveals the start button; any other result leaves the screen as
        // it is.
        if (requestCode == 1000) {
            showStartButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before dropping it keeps its window from
        // outliving the activity.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetDialog.dismiss();
        }
        noInternetDialog = null;
        if (appOpenAdManager != null) {
            // Destroys the ad manager and clears the reference, so a repeated onDestroy skips this
            // block.
            appOpenAdManager.destroy();
            appOpenAdManager = null;
        }


    }
}
