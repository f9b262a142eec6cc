/*
 * Shows one saved translation pair, taken from the launching intent's extras, as a flag and text
 * for each side, and lets the user copy, share or speak either text. onCreate binds the views,
 * trims each language code to a two-letter lowercase suffix to pick an "ic_" flag drawable, routes
 * all seven buttons to this activity's onClick, and starts a TextToSpeech engine with itself as
 * the init listener. The engine starts up asynchronously: onInit flips ttsReady, which both speak
 * branches check before touching the engine. onDestroy shuts the engine down.
 */
package com.telmetia.speakandtranslate.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.application.MainApplication;

import java.util.Locale;

/**
 * @description This activity will display the details of each history item
 * allows user to copy, share or speak the text
 */
public class HistoryDetailActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Compared against the status passed to onInit.
     */
    public static final int TTS_SUCCESS_CODE = TextToSpeech.SUCCESS;

    /**
     * Set to true only by onInit after a successful engine start; until then, or forever if the
     * start fails, the speak buttons show a toast instead of calling the engine.
     */
    public boolean ttsReady = false;
    /**
     * Holds only the lowercased last two characters of the intent's code and is used just for the
     * flag drawable name; the speak branches read the full extra again instead.
     */
    public String primaryLanguageCode;
    public String secondaryLanguageCode;

    public TextToSpeech textToSpeech;

    public ImageView primaryFlagIcon;
    public ImageView secondaryFlagIcon;

    public TextView primaryText;
    public TextView secondaryText;

    public ImageButton homeButton;

    public ImageButton primaryCopyButton;
    public ImageButton primaryShareButton;
    public ImageButton primarySpeakButton;

    public ImageButton secondaryCopyButton;
    public ImageButton secondaryShareButton;
    public ImageButton secondarySpeakButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_detail);

        //Firebase Analytics
        FirebaseAnalytics mFirebaseAnalytics;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // set connection manager
        ConnectivityManager connectionManager = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));

        primaryFlagIcon = findViewById(R.id.primary_language_country_icon);
        secondaryFlagIcon = findViewById(R.id.secondary_language_country_icon);

        primaryText = findViewById(R.id.primary_text);
        secondaryText = findViewById(R.id.secondary_text);

        homeButton = findViewById(R.id.home_button);

        primaryCopyButton = findViewById(R.id.primary_copy_button);
        primaryShareButton = findViewById(R.id.primary_share_button);
        primarySpeakButton = findViewById(R.id.primary_speak_button);

        secondaryCopyButton = findViewById(R.id.secondary_copy_button);
        secondaryShareButton = findViewById(R.id.secondary_share_button);
        secondarySpeakButton = findViewById(R.id.secondary_speak_button);

        // The engine package is named explicitly; the constructor returns at once and onInit is
        // called later, so speak presses before that hit the not-ready toast.
        textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");

        // Extract the primary and secondary language codes from the intent
        primaryLanguageCode = getIntent().getStringExtra("primary_language_code");
        // Example: "en-US" has length 5, so substring(3) gives "US", lowercased to "us". Math.max
        // keeps a code shorter than two characters whole instead of passing a negative index; a
        // missing extra is null and throws here.
        primaryLanguageCode = primaryLanguageCode.substring(Math.max(primaryLanguageCode.length() - 2, 0)).toLowerCase();
        secondaryLanguageCode = getIntent().getStringExtra("secondary_language_code");
        secondaryLanguageCode = secondaryLanguageCode.substring(Math.max(secondaryLanguageCode.length() - 2, 0)).toLowerCase();

        // Set the primary and secondary language icons
        primaryFlagIcon.setImageResource(getResources().getIdentifier("ic_" + primaryLanguageCode, "drawable", getPackageName()));
        secondaryFlagIcon.setImageResource(getResources().getIdentifier("ic_" + secondaryLanguageCode, "drawable", getPackageName()));

        // Set the primary and secondary text
        primaryText.setText(getIntent().getStringExtra("primary_text"));
        secondaryText.setText(getIntent().getStringExtra("secondary_text"));

        // Set the click listeners for the buttons
        homeButton.setOnClickListener(this);
        primaryCopyButton.setOnClickListener(this);
        primaryShareButton.setOnClickListener(this);
        primarySpeakButton.setOnClickListener(this);

        secondaryCopyButton.setOnClickListener(this);
        secondaryShareButton.setOnClickListener(this);
        secondarySpeakButton.setOnClickListener(this);

        //Firebase Analytics
        Bundle bundle = new Bundle();
        // Logged as a screen_view event carrying the screen name and class.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "History Screen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HistoryDetailActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The cast requires the app's Application class to be MainApplication.
        final MainApplication application = (MainApplication) getApplicationContext();

        // Passing the activity as lifecycle owner limits this observer to the screen's active
        // lifecycle.
        application.subscriptionState.observe(this, isSubscribed -> {

        });

    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Switching on R.id values is what the NonConstantResourceId suppression covers.
        switch (view.getId()) {
            case R.id.home_button:
                onBackPressed();
                break;
            case R.id.primary_copy_button:
                // Copying is skipped for empty text, so the clipboard is never overwritten with an
                // empty clip.
                if (!primaryText.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // "Copied Text" is only the clip's label; the clip content is the view's
                    // current text.
                    ClipData clip = ClipData.newPlainText("Copied Text", primaryText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Noting to copy", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.primary_share_button:
                if (!primaryText.getText().toString().isEmpty()) {
                    // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the
                    // receiving app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, primaryText.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share text to.."));
                } else {
                    Toast.makeText(this, "No text to share", Toast.LENGTH_SHORT).show();
                }
                break;
            // Checks run in order: non-empty text, then engine readiness, then language choice;
            // each failure ends with its own toast.
            case R.id.primary_speak_button:
                if (!primaryText.getText().toString().isEmpty()) {
                    if (ttsReady) {
                        // Stops any current utterance first, so switching sides does not change
                        // the language under speech already playing.
                        if (textToSpeech.isSpeaking())
                            textToSpeech.stop();
                        // Uses the first available locale whose toString() equals the intent's
                        // whole code, so "fr-FR" matches "fr_FR" (the field keeps only the flag's
                        // country part). If none matches, setLanguage is never called and the
                        // text is spoken in whatever language the engine last had.
                        for (Locale locale : Locale.getAvailableLocales()) {
                            String localeCountry = locale.toString();
                            // The extra is re-read on every press and compared with its dash
                            // turned into an underscore, matching the Locale toString form.
                            if (getIntent().getStringExtra("primary_language_code").replace("-", "_").equals(localeCountry)) {
                                int result = textToSpeech.setLanguage(locale);
                                if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(this, "TTS does not support this language yet", Toast.LENGTH_SHORT).show();
                                    // Returning here skips speak entirely, so nothing is heard in
                                    // the previous language when the match is unsupported.
                                    return;
                                }
                                // Stops at the first matching locale; a missing-data result other
                                // than LANG_NOT_SUPPORTED still falls through to speak.
                                break;
                            }
                        }
                        //Speak the text
                        textToSpeech.speak(primaryText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                    } else {
                        Toast.makeText(this, "Text to speech service is not ready at the moent", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Nothing to speak", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.secondary_copy_button:
                if (!secondaryText.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", secondaryText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Noting to copy", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.secondary_share_button:
                if (!secondaryText.getText().toString().isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, secondaryText.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share text to.."));
                } else {
                    Toast.makeText(this, "No text to share", Toast.LENGTH_SHORT).show();
                }
                break;
            // Mirrors the primary speak branch but matches against the secondary extra.
            case R.id.secondary_speak_button:
                if (!secondaryText.getText().toString().isEmpty()) {
                    if (ttsReady) {
                        if (textToSpeech.isSpeaking())
                            textToSpeech.stop();
                        // Same whole-code locale match as the primary branch, so an unmatched code
                        // speaks in whatever language the engine last had set.
                        for (Locale locale : Locale.getAvailableLocales()) {
                            String localeCountry = locale.toString();
                            if (getIntent().getStringExtra("secondary_language_code").replace("-", "_").equals(localeCountry)) {
                                int result = textToSpeech.setLanguage(locale);
                                if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(this, "TTS does not support this language yet", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                break;
                            }
                        }
                        //Speak the text
                        textToSpeech.speak(secondaryText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                    } else {
                        Toast.makeText(this, "Text to speech service is not ready at the moent", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Nothing to speak", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onInit(int status) {
        // Any other status leaves ttsReady false for the life of this activity, since the engine
        // is never re-created.
        if (status == TTS_SUCCESS_CODE) {
            ttsReady = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine created in onCreate; it runs after super.onDestroy, and later clicks
        // cannot arrive once the activity is destroyed.
        textToSpeech.shutdown();
    }
}
