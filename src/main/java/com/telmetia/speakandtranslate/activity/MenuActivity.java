/*
 * Hosts a bottom navigation bar over a single fragment container, and shows a history fragment on
 * top of it that back presses pop. onCreate reads the starting tab, walkthrough flag and text from
 * the launching intent, wires both header buttons and the navigation listener, then selects a tab.
 * It also stores the system ConnectivityManager in a static field, which the static
 * isNetworkConnected reads, so that check works only after an instance has run onCreate. Small
 * helpers toggle the navigation bar, cut a language code from a string and list localized language
 * names.
 */
package com.telmetia.speakandtranslate.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.application.MainApplication;

import analytics.AnalyticsLogger;

import fragments.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Taken from the "translating_text" extra, so it is null whenever the launching intent does
     * not carry it.
     */
    public String translatingText;
    /**
     * Static and reassigned by every onCreate, so all callers share the manager of whichever
     * instance was created last.
     */
    public static ConnectivityManager connectivityManager;
    public BottomNavigationView bottomNavigation;
    public ImageButton menuButton, historyButton;
    public TextView fragmentTitle;
    public AnalyticsLogger analytics;
    public RelativeLayout adLoadingLayout;
    /**
     * Set from the "show_walkthrough" extra, defaulting to false when the extra is absent.
     */
    public boolean showWalkthrough = false;
    /**
     * Starts false and becomes true the first time the subscription-state observer in onCreate
     * runs; nothing here resets it.
     */
    public boolean ready = false;

    /**
     * True only when the intent asked for a tab other than the default value 1.
     */
    public boolean openedFromIndex = false;

    @Override
    public void onBackPressed() {
        // The history screen is always added with addToBackStack, so when it is on screen, popping
        // the back stack removes it; any other fragment leaves the press to the activity's
        // back-press dispatcher.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HistoryFragment) {
            FragmentManager fm = getSupportFragmentManager();
            fm.popBackStack();

        } else {

            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Resource ids are compared in a switch, which the lint rule about non-constant resource ids
     * flags; the suppression silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu:
                // The menu button behaves exactly like a system back press, including popping the
                // history fragment.
                onBackPressed();
                break;
            case R.id.btn_history:
                // The tap is logged before the transaction, so it is recorded even if the fragment
                // swap later fails.
                analytics.logEvent("history_menu_button", "tapped");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_container, new HistoryFragment());
                // Adding to the back stack lets onBackPressed pop this fragment and restore what
                // the container held before.
                ft.addToBackStack( "history");
                ft.commit();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Creates the analytics logger first, because onClick and the logScreen call below both
        // use it.
        analytics = new AnalyticsLogger(MenuActivity.this, 20);

        // Must run before anything calls the static isNetworkConnected, which reads this field.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Defaults to 1 when the extra is missing; any other value is passed straight to
        // setSelectedItemId as a menu item id.
        int menuIndex = getIntent().getIntExtra("menu_index", 1);
        showWalkthrough = getIntent().getBooleanExtra("show_walkthrough", false);
        translatingText = getIntent().getStringExtra("translating_text");
        menuButton = findViewById(R.id.btn_menu);
        historyButton = findViewById(R.id.btn_history);
        fragmentTitle = findViewById(R.id.tv_fragment);
        bottomNavigation = findViewById(R.id.bnv_bottom);
        bottomNavigation.setItemIconTintList(null);
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        // The activity is the listener for both buttons; onClick tells them apart by view id.
        menuButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        bottomNavigation.setOnItemSelectedListener(this);

        // Example: no "menu_index" extra gives 1, so the else branch opens the conversation tab
        // with history on top; an extra holding a menu item id selects that tab and marks
        // openedFromIndex.
        if (menuIndex != 1) {
            openedFromIndex = true;
            // Selecting the item also notifies the item-selected listener registered just above,
            // so the listener must be set first.
            bottomNavigation.setSelectedItemId(menuIndex);
        } else {
            bottomNavigation.setSelectedItemId(R.id.conversation);
            // select the conversation tab and show the history fragment.
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, new HistoryFragment());
            // Pushed onto the back stack even on first launch, so the first back press pops
            // history instead of leaving the activity.
            ft.addToBackStack( "history");
            ft.commit();
        }


        analytics.logScreen("MenuActivity", "Menu Screen");
        MainApplication mainApplication = (MainApplication) getApplicationContext();
        // The observer is bound to this activity's lifecycle; its value is ignored, and only the
        // arrival of an update sets ready.
        mainApplication.subscriptionState.observe(this, subscriptionStatus -> {
            ready = true;
        });
    }

    /**
     * Begins with isConnected true and clears it on each failed check, returning whatever remains
     * at the end.
     */
    public static boolean isNetworkConnected() {
        boolean isConnected = true;

        // On API 23 and up, the active network must exist, report capabilities, and use Wi-Fi,
        // cellular, Ethernet or Bluetooth; a network with none of these four counts as
        // disconnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                isConnected = false;
            } else {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                if (nc == null) {
                    isConnected = false;
                } else {
                    if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    ) {
                        isConnected = false;
                    }
                }
            }
        } else {
            // Older devices fall back to the deprecated NetworkInfo, where a null result or a
            // not-connected state means offline.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                isConnected = false;
            }
        }

        return isConnected;
    }


    public void setBottomNavVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
        bottomNavigation.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    // Returns the last two characters of the given text, or "en" when it is null.
    public String getLanguageCode(String language) {
        if (language != null) {
            // Math.max keeps the start index from going negative: "en-US" gives "US", "a" gives
            // "a" and "" gives "".
            return language.substring(Math.max(language.length() - 2, 0));
        }
        return "en";
    }

    /**
     * Builds a new list on every call from string resources, so the names follow the current
     * locale. The order is the order of the add calls, and any index into this list depends on it.
     */
    public List<String> getLanguageNames() {
        List<String> languages = new ArrayList<String>();
        languages.add(getResources().getString(R.string.afrikaans_name));
        languages.add(getResources().getString(R.string.arabic_name));
        languages.add(getResources().getString(R.string.amharic_name));
        languages.add(getResources().getString(R.string.armenian_name));
        languages.add(getResources().getString(R.string.azerbaijani_name));
        languages.add(getResources().getString(R.string.basque_name));
        languages.add(getResources().getString(R.string.bengali_name));
        languages.add(getResources().getString(R.string.bulgarian_name));
        languages.add(getResources().getString(R.string.catalan_name));
        languages.add(getResources().getString(R.string.chinese_name));
        languages.add(getResources().getString(R.string.croatian_name));
        languages.add(getResources().getString(R.string.czech_name));
        languages.add(getResources().getString(R.string.danish_name));
        languages.add(getResources().getString(R.string.dutch_name));
        languages.add(getResources().getString(R.string.english_name));
        languages.add(getResources().getString(R.string.filipino_name));
        languages.add(getResources().getString(R.string.finnish_name));
        languages.add(getResources().getString(R.string.french_name));
        languages.add(getResources().getString(R.string.galician_name));
        languages.add(getResources().getString(R.string.georgian_name));
        languages.add(getResources().getString(R.string.german_name));
        languages.add(getResources().getString(R.string.greek_name));
        languages.add(getResources().getString(R.string.gujrati_name));
        languages.add(getResources().getString(R.string.hebrew_name));
        languages.add(getResources().getString(R.string.hindi_name));
        languages.add(getResources().getString(R.string.hungarian_name));
        languages.add(getResources().getString(R.string.icelandic_name));
        languages.add(getResources().getString(R.string.italian_name));
        languages.add(getResources().getString(R.string.indonesian_name));
        languages.add(getResources().getString(R.string.japanese_name));
        languages.add(getResources().getString(R.string.javanese_name));
        languages.add(getResources().getString(R.string.kannada_name));
        languages.add(getResources().getString(R.string.korean_name));
        languages.add(getResources().getString(R.string.lao_name));
        languages.add(getResources().getString(R.string.latvian_name));
        languages.add(getResources().getString(R.string.lithuanian_name));
        languages.add(getResources().getString(R.string.macedonian_name));
        languages.add(getResources().getString(R.string.mandarin_chinese_name));
        languages.add(getResources().getString(R.string.malaysian_name));
        languages.add(getResources().getString(R.string.malayalam_name));
        languages.add(getResources().getString(R.string.maltese_name));
        languages.add(getResources().getString(R.string.maori_name));
        languages.add(getResources().getString(R.string.marathi_name));
        languages.add(getResources().getString(R.string.nepali_name));
        languages.add(getResources().getString(R.string.norwegian_name));
        languages.add(getResources().getString(R.string.persian_name));
        languages.add(getResources().getString(R.string.polish_name));
        languages.add(getResources().getString(R.string.portuguese_name));
        languages.add(getResources().getString(R.string.romanian_name));
        languages.add(getResources().getString(R.string.russian_name));
        languages.add(getResources().getString(R.string.serbian_name));
        languages.add(getResources().getString(R.string.sinhalese_name));
        languages.add(getResources().getString(R.string.slovak_name));
        languages.add(getResources().getString(R.string.slovenian_name));
        languages.add(getResources().getString(R.string.spanish_name));
        languages.add(getResources().getString(R.string.sudanese_name));
        languages.add(getResources().getString(R.string.swahili_name));
        languages.add(getResources().getString(R.string.swedish_name));
        languages.add(getResources().getString(R.string.simplified_hong_kong_name));
        languages.add(getResources().getString(R.string.tamil_name));
        languages.add(getResources().getString(R.string.telugu_name));
        languages.add(getResources().getString(R.string.thai_name));
        languages.add(getResources().getString(R.string.traditional_taiwan_name));
        languages.add(getResources().getString(R.string.turkish_name));
        languages.add(getResources().getString(R.string.ukrainian_name));
        languages.add(getResources().getString(R.string.urdu_name));
        languages.add(getResources().getString(R.string.vietnamese_name));
        languages.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        languages.add(getResources().getString(R.string.zulu_name));

        return languages;
    }


}
