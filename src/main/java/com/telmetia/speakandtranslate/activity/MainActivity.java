/*
 * The main screen of a speech and translation app: it shows a horizontal grid menu, a
 * quick-translate box and share, rate and subscribe buttons, and on first creation it schedules
 * two daily notification alarms. Each creation opens MenuActivity on the translator entry, passing
 * a walkthrough flag when the "first_run" preference is still true. Ad state is shared across the
 * lifecycle: interstitialAd is static, onResume queues the native-ad refresh task on the
 * main-thread handler, and the first back press loads an interstitial before later presses open
 * the exit dialog. The isSubscribed flag gates every ad step, and onDestroy releases ads and
 * dismisses any open dialog.
 */
package com.telmetia.speakandtranslate.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.application.MainApplication;
import com.telmetia.speakandtranslate.notification.AlarmReceiver;

import adapters.MenuListAdapter;

import analytics.AnalyticsLogger;

import billing.BillingManager;

import callbacks.AdRefreshTask;
import callbacks.BackPressAdListener;
import callbacks.DialogClickListener;
import callbacks.DialogCloseListener;
import callbacks.RatingChangeListener;

import helpers.AdAdvertiserView;
import helpers.AdAssetViews;
import helpers.AdBodyView;
import helpers.AdCallToAction;
import helpers.AdDetailViews;
import helpers.AdHeadlineView;
import helpers.AdIconView;
import helpers.AdMediaAndStoreViews;
import helpers.AdMediaContent;
import helpers.AdPriceStoreVisibility;
import helpers.AdPriceView;
import helpers.AdStarRatingView;
import helpers.AdStoreView;
import helpers.SubscriptionObserver;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound to the main looper, so the ad refresh task posted from onResume runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Six entries, in the same order as menuTitles, so index i of each array describes one menu
     * item.
     */
    public final int[] menuIcons = new int[]{R.drawable.selector_menu_conversation, R.drawable.selector_menu_history, R.drawable.selector_menu_translator, R.drawable.selector_menu_speech_to_text, R.drawable.selector_menu_notifications, R.drawable.selector_menu_real_time};

    public final String[] menuTitles = new String[]{"Conversation", "History", "Translator", "Speech to Text", "Notifications", "Real Time"};

    /**
     * Static, so one loaded interstitial is shared by every MainActivity instance and by the
     * static showInterstitialAd, which any Activity may call.
     */
    public static InterstitialAd interstitialAd = null;

    public EditText quickTranslateField;

    public RecyclerView menuList;

    public ImageButton subscribeButton, rateUsButton, shareAppButton, quickTranslateButton;

    public RelativeLayout nativeAdLayout, adLoadingLayout;

    public ShimmerFrameLayout shimmerLayout;

    public AnalyticsLogger analytics;

    public BillingManager billingManager;

    public NativeAd nativeAd, exitNativeAd;

    public AlertDialog exitDialog, subscribeDialog;

    /**
     * Starts false, and every ad path here checks it: the interstitial preloads, the native ad
     * refresh in onResume, the back-press ad and the exit-dialog ad.
     */
    public boolean isSubscribed = false;

    /**
     * Set false by the first back press so the next press shows the exit dialog, and set true
     * again after each quick translation.
     */
    public boolean shouldShowBackAd = true;

    /**
     * Removed and re-posted on each onResume, so at most one pending copy sits in the handler
     * queue.
     */
    public final Runnable adRefreshRunnable = new AdRefreshTask(this, 0);

    /**
     * Decides whether showExitDialog fills its ad slot from exitNativeAd.
     */
    public boolean nativeAdLoaded = false;

    public InterstitialAd pendingInterstitialAd;

    /**
     * Builds the screen, starts billing if needed, schedules alarms once, wires the buttons and
     * menu, then immediately opens MenuActivity on the translator and begins observing
     * subscription state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        analytics = new AnalyticsLogger(this, 20);
        billingManager = new BillingManager(this);

        // Connects only when not already connected, so a second connection attempt is not started.
        if (!billingManager.isConnected) {
            billingManager.startConnection();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("speech_and_translate_preference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        quickTranslateField = findViewById(R.id.quick_translate_field);

        subscribeButton = findViewById(R.id.subscribe_button);
        rateUsButton = findViewById(R.id.rate_us_button);
        shareAppButton = findViewById(R.id.share_app_button);
        quickTranslateButton = findViewById(R.id.quick_translate_button);

        LinearLayout adLayout = findViewById(R.id.layout_native_main);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        nativeAdLayout = adLayout.findViewById(R.id.rl_native_ad);
        shimmerLayout = adLayout.findViewById(R.id.sl_native_ad);

        menuList = findViewById(R.id.menu_list);

        // With HORIZONTAL orientation the span count of 2 is the number of rows, so the six items
        // fill three columns that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        menuList.setLayoutManager(layoutManager);

        // The "is_alarm_set_v1" flag makes this block run only until the alarms have been
        // scheduled once for this app's stored data.
        if (!sharedPreferences.getBoolean("is_alarm_set_v1", false)) {


            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 11);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // If the target time has already passed today, the first trigger moves to tomorrow; at
            // 14:30 the 11:00 alarm starts tomorrow while the 21:00 one below still fires today.
            if (Calendar.getInstance().after(calendar)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            Intent morningIntent = new Intent(this, AlarmReceiver.class);
            // The two request codes differ, so the morning and night PendingIntents stay separate
            // even though their intents are equal; with the same code the second would replace the
            // first.
            PendingIntent morningPendingIntent = PendingIntent.getBroadcast(this, 10000, morningIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager morningAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP fires at wall-clock time and wakes the device, repeating every
            // INTERVAL_DAY from the first trigger.
            morningAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, morningPendingIntent);

            Calendar nightCalendar = Calendar.getInstance();
            nightCalendar.set(Calendar.HOUR_OF_DAY, 21);
            nightCalendar.set(Calendar.MINUTE, 0);
            nightCalendar.set(Calendar.SECOND, 0);
            nightCalendar.set(Calendar.MILLISECOND, 0);

            if (Calendar.getInstance().after(nightCalendar)) {
                nightCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            Intent nightIntent = new Intent(this, AlarmReceiver.class);
            PendingIntent nightPendingIntent = PendingIntent.getBroadcast(this, 20000, nightIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            AlarmManager nightAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            nightAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nightCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, nightPendingIntent);

            SharedPreferences preferences = getSharedPreferences("speech_and_translate_preference", MODE_PRIVATE);
            SharedPreferences.Editor alarmEditor = preferences.edit();
            // Written only after both alarms are set, so an exception before this point leaves the
            // flag false and the alarms are scheduled again on the next launch.
            alarmEditor.putBoolean("is_alarm_set_v1", true);
            alarmEditor.apply();
        }

        subscribeButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        quickTranslateButton.setOnClickListener(this);

        MenuListAdapter menuListAdapter = new MenuListAdapter(this, menuTitles, menuIcons);
        menuList.setAdapter(menuListAdapter);

        analytics.logScreen("MainActivity", "Main Screen");

        // This translator screen is opened on every onCreate, so the main screen stays beneath it
        // in the back stack.
        Intent intent = new Intent(MainActivity.this, MenuActivity.class);
        intent.putExtra("menu_index", R.id.translator);

        // Preloads before leaving the screen, so an interstitial may already be ready when
        // showInterstitialAd is called.
        if (!isSubscribed) {
            loadInterstitialAd();
        }
        // Both branches start the same activity; only the first branch adds the walkthrough flag.
        if (sharedPreferences.getBoolean("first_run", true)) {
            intent.putExtra("show_walkthrough", true);
            startActivity(intent);
        } else {
            startActivity(intent);
        }

        MainApplication mainApplication = (MainApplication) getApplicationContext();
        // Tied to this activity's lifecycle, so the observer receives updates only while the
        // activity is active and is removed when it is destroyed.
        mainApplication.subscriptionState.observe(this, new SubscriptionObserver(this));
    }

    /**
     * Handles the four buttons. Only these ids set eventName, and any other id returns early, so
     * analytics logs just those taps.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        String eventName;
        switch (v.getId()) {
            case R.id.quick_translate_button:
                eventName = "quick_translate_button";

                // Translation needs a connection, so the extra check here avoids opening the
                // translator offline.
                if (isNetworkAvailable()) {
                    // Only the empty string is rejected; the text is not trimmed, so input made
                    // only of spaces still opens the translator.
                    if (!quickTranslateField.getText().toString().isEmpty()) {
                        shouldShowBackAd = true;
                        Intent intent = new Intent(MainActivity.this, MenuActivity.class);
                        intent.putExtra("menu_index", R.id.translator);
                        intent.putExtra("show_walkthrough", false);
                        intent.putExtra("translating_text", quickTranslateField.getText().toString());
                        // Animates the text field into the view that has the transition name
                        // "translation_text" in the launched screen.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, quickTranslateField, "translation_text");
                        startActivity(intent, options.toBundle());

                        // Starts another load after navigating; loadInterstitialAd does nothing
                        // while an ad is already held.
                        if (!isSubscribed) {
                            loadInterstitialAd();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Please type something in order to translate", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "No internet, please connect to a network in order to translate", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.subscribe_button:
                eventName = "subscribe_button";
                // Purchasing needs the store connection, so the dialog opens only when a network
                // is available.
                if (isNetworkAvailable()) {
                    showSubscribeDialog();
                } else {
                    Toast.makeText(this, "Please connect to internet before trying to purchase", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rate_us_button:
                eventName = "rate_button";
                final String appPackageName = getPackageName();
                try {
                    // Opens this app's page in a store app via the market scheme; the tap is still
                    // logged when no app handles the URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    // No store app: nothing opens.
                }
                break;
            case R.id.share_app_button:
                eventName = "share_app_button";
                // Uses the package name at runtime, so the shared link follows the installed
                // application id.
                String link = "Speak & Translate - Download here: https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Speak & Translate");
                sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
                break;
            // Returning here skips the analytics call below, which would otherwise read an
            // unassigned eventName.
            default:
                return;
        }

        // Every handled tap is logged as a "tapped" event, whether or not its action went ahead.
        analytics.logEvent(eventName, "tapped");
    }

    /**
     * Loads only when the static slot is empty, so repeated calls do not stack requests while an
     * ad is held. The result arrives asynchronously in the callback.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            {
                AdRequest adRequest = new AdRequest.Builder().build();

                // On failure the slot is cleared so a later call will try again. On success the ad
                // is stored and given a full-screen callback before any show.
                InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                    }
                });
            }
        }
    }


    /**
     * Only one subscribe dialog is on screen at a time: an open one is dismissed before a new one
     * is built.
     */
    @SuppressLint("InflateParams")
    public final void showSubscribeDialog() {
        if (subscribeDialog != null && subscribeDialog.isShowing()) {
            subscribeDialog.dismiss();
            subscribeDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.layout_subscribe_dialog, null);
        builder.setView(view);

        TextView priceText = view.findViewById(R.id.price_text);

        // Shows the "price" field of the first product, or an empty label while the product list
        // is empty.
        priceText.setText(billingManager.productList.size() > 0 ? billingManager.productList.get(0).b.optString("price") : "");
        ImageButton closeButton = view.findViewById(R.id.close_button);
        ImageButton subscribeButton = view.findViewById(R.id.subscribe_button);

        subscribeDialog = builder.create();
        subscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        subscribeDialog.show();

        // Listeners are attached after show(); they act on views of the inflated layout, which
        // already exist.
        closeButton.setOnClickListener(new DialogCloseListener(this, 0));
        subscribeButton.setOnClickListener(new DialogClickListener(this, 0));

        // Set the desired width and height of the dialog
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        // Width and height are 90% of the screen; on a 1080 x 2400 px display that gives 972 x
        // 2160 px.
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);

        // Apply the width and height to the dialog window
        Window window = subscribeDialog.getWindow();
        // Set after show() so the size applies to the displayed window and is not replaced by the
        // dialog's default layout.
        window.setLayout(dialogWidth, dialogHeight);
    }


    /**
     * On every return to the screen, sets the native ad area to match connectivity and queues a
     * refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Subscribers skip all of this, so no shimmer, ad layout or refresh task appears for them.
        if (!isSubscribed) {
            if (isNetworkAvailable()) {
                if (nativeAd == null) {
                    shimmerLayout.startShimmer();
                    shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }
            } else {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
            }
            // Removing first ensures only one copy of the refresh task is queued; with a delay of
            // 0 it runs on the next main-loop pass.
            handler.removeCallbacks(adRefreshRunnable);
            handler.postDelayed(adRefreshRunnable, 0);
        }

    }

    /**
     * The first back press, for a non-subscriber, loads an interstitial and shows a loading
     * overlay. Later presses, or any press by a subscriber, open the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (!isSubscribed && shouldShowBackAd) {
            // Cleared before the asynchronous load, so a second press while the ad loads goes
            // straight to the exit dialog.
            shouldShowBackAd = false;

            adLoadingLayout.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();

            // A fresh request, separate from the preloaded static interstitial;
            // BackPressAdListener handles its result.
            InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest, new BackPressAdListener(MainActivity.this));
        } else {
            showExitDialog();
        }
    }

    /**
     * Builds and shows the exit dialog with an optional native ad and a rating bar that updates
     * the feedback controls as the rating changes.
     */
    @SuppressLint("InflateParams")
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.AlertDialogStyle);
        View view = View.inflate(MainActivity.this, R.layout.layout_custom_exit_dialog, null);
        builder.setView(view);

        View adView = view.findViewById(R.id.layout_native_exit_dialog);
        View divider = view.findViewById(R.id.v_native_ad_divider);

        // Both the ad view and its divider are hidden together when no ad can be shown, so no
        // empty slot or stray divider remains.
        if (!isSubscribed && nativeAdLoaded) {
            adView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            populateNativeAdView(exitNativeAd, (NativeAdView) adView);
        } else {
            adView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        TextView feedbackText = view.findViewById(R.id.feedback_prompt);
        MaterialButton feedbackButton = view.findViewById(R.id.feedback_button);
        MaterialButton continueButton = view.findViewById(R.id.continue_button);
        Button exitButton = view.findViewById(R.id.exit_button);

        RatingBar ratingBar = view.findViewById(R.id.rb_app_rating);
        // The rating listener gets the feedback prompt and both buttons so it can change them when
        // the user rates.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, feedbackText, feedbackButton, continueButton));

        exitDialog = builder.create();

        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.show();

        // Exit and continue both use DialogClickListener with different codes; the feedback button
        // uses DialogCloseListener.
        exitButton.setOnClickListener(new DialogClickListener(this, 1));
        feedbackButton.setOnClickListener(new DialogCloseListener(this, 1));
        continueButton.setOnClickListener(new DialogClickListener(this, 2));
    }

    /**
     * Fills a NativeAdView from a NativeAd. The helper calls first register the asset views on
     * adView, then each asset is shown or hidden, and the ad is attached last.
     */
    public final void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        // These bind calls must run first: the getters used below read the views they register on
        // adView.
        AdAssetViews.bind(adView, R.id.ad_headline, R.id.ad_body, R.id.ad_icon, R.id.ad_call_to_action);
        MediaView mediaView = (MediaView) AdDetailViews.bind(adView, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_media);
        Button callToActionButton = (Button) AdMediaAndStoreViews.bind(adView, mediaView, R.id.ad_price, R.id.ad_store);

        // Headline visibility follows the result of AdCallToAction.apply, not whether
        // ad.getHeadline() is null.
        if (AdCallToAction.apply(ad, callToActionButton) == null) {
            adView.getHeadlineView().setVisibility(View.GONE);
        } else {
            ((TextView) AdHeadlineView.show(adView, 0)).setText(ad.getHeadline());
        }

        // Missing body, rating, advertiser, price or store makes that view INVISIBLE, which keeps
        // its space; missing headline or icon uses GONE, which removes it from the layout.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AdBodyView.show(adView, 0)).setText(ad.getBody());
        }

        // Icon visibility depends on the result of AdMediaContent.apply, not on whether
        // ad.getIcon() is null.
        if (AdMediaContent.apply(ad, adView.getMediaView()) == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AdIconView.show((ImageView) adView.getIconView(), ad.getIcon().getDrawable(), adView, 0);
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            AdStarRatingView.show(ad, (RatingBar) adView.getStarRatingView(), adView, 0);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            AdAdvertiserView.show(ad, (TextView) adView.getAdvertiserView(), adView, 0);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            AdPriceView.show(ad, (TextView) adView.getPriceView(), adView, 0);
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            AdStoreView.show(ad, (TextView) adView.getStoreView(), adView, 0);
        }

        if (ad.getPrice() == null && ad.getStore() == null) {
            // When both price and store are absent, this hides both views fully instead of leaving
            // the INVISIBLE space.
            AdPriceStoreVisibility.set(adView, View.GONE, View.GONE);
        }

        // Attached only after all asset views are filled and visible, so the ad is registered
        // against the finished layout.
        adView.setNativeAd(ad);
    }

    // Shows the loaded interstitial on every second call
    public static void showInterstitialAd(final Activity activity) {
        // The counter lives in MainApplication, so calls from any activity share one count: the
        // first call raises it to 1 and does nothing, the second raises it to 2 and shows the ad.
        MainApplication.counter++;

        if (MainApplication.counter == 2) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
            // Reset whether or not an ad was shown, so a missing ad still uses up that second
            // call.
            MainApplication.counter = 0;
        }
    }

    /**
     * Reports whether a network with a usual data transport is active. It checks transport type
     * only, not whether the network actually reaches the internet.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) return false;
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // True only for Wi-Fi, cellular, Ethernet or Bluetooth; an active network with none of
            // these transports counts as unavailable.
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        } else {
            // Below API 23, falls back to the older NetworkInfo check of the active network.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
    }

    /**
     * Native ads are destroyed to free their resources, while interstitial references are only
     * cleared.
     */
    public final void releaseAds() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (exitNativeAd != null) {
            exitNativeAd.destroy();
            exitNativeAd = null;
        }

        // Clears the static slot, which also drops the ad for any other MainActivity instance and
        // for showInterstitialAd.
        if (MainActivity.interstitialAd != null) MainActivity.interstitialAd = null;
        if (pendingInterstitialAd != null)
            pendingInterstitialAd = null;
    }

    /**
     * Frees ads and dismisses any open dialog, so no dialog window outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAds();

        if (exitDialog != null) {
            if (exitDialog.isShowing()) exitDialog.dismiss();
            exitDialog = null;
        }

        if (subscribeDialog != null) {
            if (subscribeDialog.isShowing()) subscribeDialog.dismiss();
            subscribeDialog = null;
        }
    }
}
