/*
 * Shows an English word delivered by a daily notification with its translation into a named
 * language, and lets the user copy, share or hear that translation. onCreate reads the word,
 * language name and entry flag from the launching intent, checks connectivity and, when online,
 * hands a TranslationTask to a background executor. The result comes back through onResult, which
 * fills translatedText. Speaking needs the TextToSpeech engine to have reported success in onInit,
 * and both the translate and speak paths turn the language name into a code with getLanguageCode.
 * The openedFromMenu flag decides whether analytics events are logged and where back navigation
 * leads.
 */
package com.telmetia.speakandtranslate.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import lang.LanguageChecker;
import callback.ResultCallback;
import translation.Translator;
import translation.TranslationTask;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Acts as its own click listener, TTS init listener and translation result callback, so all three
 * kinds of events arrive on this one instance.
 */
public class DailyNotificationActivity extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, ResultCallback {

    /**
     * Created in onCreate and shut down in onDestroy; it can be used for speech only after onInit
     * has set ttsReady.
     */
    public TextToSpeech textToSpeech;
    public TextView notificationText,translatedText;
    public ImageButton homeButton,copyButton,shareButton,speakButton;
    public LinearLayout noInternetLayout;
    public MaterialButton retryButton;

    /**
     * Static and assigned in onCreate; isNetworkAvailable reads it, so that method must not run
     * before onCreate has set it.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Both come from the launching intent's extras and are null if the sender left them out;
     * language holds a display name, not a code.
     */
    public String word,language;
    /**
     * ttsReady becomes true only after a successful engine init. openedFromMenu is false when the
     * 'from_menu' extra is absent, and that case is treated as a notification tap.
     */
    public boolean ttsReady = false,openedFromMenu=false;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_notification);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must be assigned before the isNetworkAvailable call below, which dereferences it.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        word = getIntent().getStringExtra("word");
        language = getIntent().getStringExtra("language");
        openedFromMenu = getIntent().getBooleanExtra("from_menu",false);

        // Only notification entries are counted, so opening the screen from the menu does not add
        // to this event.
        if (!openedFromMenu) {
            Bundle entryParams = new Bundle();
            entryParams.putString("value", "notification_tapped");
            firebaseAnalytics.logEvent("notification_entry", entryParams);
        }

        // Initialisation is asynchronous: the constructor returns at once and onInit reports the
        // status later. For that reason the speak button checks ttsReady instead of assuming the
        // engine is ready here.
        textToSpeech = new TextToSpeech(this,this,"com.google.android.tts");

        notificationText = findViewById(R.id.notification_text);
        translatedText = findViewById(R.id.translated_text);
        homeButton = findViewById(R.id.home_button);
        copyButton = findViewById(R.id.copy_button);
        shareButton = findViewById(R.id.share_button);
        speakButton = findViewById(R.id.speak_button);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        retryButton = findViewById(R.id.retry_button);

        // If an extra is null, string concatenation prints the text 'null' instead of failing.
        notificationText.setText("Do you know how do we say the english word '" + word + "' in " + language + "?");

        // When offline, no translation is attempted and only the retry button can start it later.
        if (isNetworkAvailable()) {
            noInternetLayout.setVisibility(View.GONE);
            translatedText.setVisibility(View.VISIBLE);
            // Bound to the main looper, so anything posted to it runs on the UI thread, the only
            // thread where translatedText may be changed.
            Handler handler = new Handler(Looper.getMainLooper());
            Executor executor = Executors.newCachedThreadPool();
            // The source is fixed to US English. The target is whatever getLanguageCode returns,
            // which is an empty string for an unrecognised name.
            TranslationTask translationTask = new TranslationTask(word,"en-US",
                    getLanguageCode(language),DailyNotificationActivity.this);
            try {
                // The pre-execute hook runs here on the UI thread before the task is queued. Any
                // exception from the hook or from queuing is only logged, and the screen stays
                // without a translation.
                translationTask.callback.onPreExecute();
                executor.execute(new Translator.TranslatorRunnable<>(handler, translationTask));
            } catch (Exception e) {
                Log.e(Translator.class.getSimpleName(), e.getMessage());
            }
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            translatedText.setVisibility(View.GONE);
        }

        homeButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        // The screen_view event is also limited to notification entries and is logged only after
        // the views and listeners are set up.
        if (!openedFromMenu) {
            Bundle params = new Bundle();
            params.putString("screen_name", "Notification Screen");
            params.putString("screen_class", "DailyNotificationActivity");
            firebaseAnalytics.logEvent("screen_view", params);
        }
    }

    /**
     * Walks the supported language names in a fixed order and returns the code resource of the
     * first name that LanguageChecker.matches accepts, so earlier entries win if more than one
     * would match. Each test is a separate call, so a late name such as Zulu costs one call per
     * earlier language. If nothing matches, the initial empty string is returned. For example, a
     * null or unlisted name yields "", and both the translation request and the TTS locale lookup
     * then receive an empty code.
     */
    public String getLanguageCode(String languageName) {
        String languageCode="";
        if (LanguageChecker.matches(this,R.string.afrikaans_name,languageName)) {
            languageCode = getResources().getString(R.string.afrikaans_code);
        } else if (LanguageChecker.matches(this,R.string.arabic_name,languageName)) {
            languageCode = getResources().getString(R.string.arabic_code);
        } else if (LanguageChecker.matches(this,R.string.amharic_name,languageName)) {
            languageCode = getResources().getString(R.string.amharic_code);
        } else if (LanguageChecker.matches(this,R.string.armenian_name,languageName)) {
            languageCode = getResources().getString(R.string.armenian_code);
        } else if (LanguageChecker.matches(this,R.string.azerbaijani_name,languageName)) {
            languageCode = getResources().getString(R.string.azerbaijani_code);
        } else if (LanguageChecker.matches(this,R.string.basque_name,languageName)) {
            languageCode = getResources().getString(R.string.basque_code);
        } else if (LanguageChecker.matches(this,R.string.bengali_name,languageName)) {
            languageCode = getResources().getString(R.string.bengali_code);
        } else if (LanguageChecker.matches(this,R.string.bulgarian_name,languageName)) {
            languageCode = getResources().getString(R.string.bulgarian_code);
        } else if (LanguageChecker.matches(this,R.string.catalan_name,languageName)) {
            languageCode = getResources().getString(R.string.catalan_code);
        } else if (LanguageChecker.matches(this,R.string.chinese_name,languageName)) {
            languageCode = getResources().getString(R.string.chinese_code);
        } else if (LanguageChecker.matches(this,R.string.croatian_name,languageName)) {
            languageCode = getResources().getString(R.string.croatian_code);
        } else if (LanguageChecker.matches(this,R.string.czech_name,languageName)) {
            languageCode = getResources().getString(R.string.czech_code);
        } else if (LanguageChecker.matches(this,R.string.danish_name,languageName)) {
            languageCode = getResources().getString(R.string.danish_code);
        } else if (LanguageChecker.matches(this,R.string.dutch_name,languageName)) {
            languageCode = getResources().getString(R.string.dutch_code);
        } else if (LanguageChecker.matches(this,R.string.english_name,languageName)) {
            languageCode = getResources().getString(R.string.english_code);
        } else if (LanguageChecker.matches(this,R.string.filipino_name,languageName)) {
            languageCode = getResources().getString(R.string.filipino_code);
        } else if (LanguageChecker.matches(this,R.string.finnish_name,languageName)) {
            languageCode = getResources().getString(R.string.finnish_code);
        } else if (LanguageChecker.matches(this,R.string.french_name,languageName)) {
            languageCode = getResources().getString(R.string.french_code);
        } else if (LanguageChecker.matches(this,R.string.galician_name,languageName)) {
            languageCode = getResources().getString(R.string.galician_code);
        } else if (LanguageChecker.matches(this,R.string.georgian_name,languageName)) {
            languageCode = getResources().getString(R.string.georgian_code);
        } else if (LanguageChecker.matches(this,R.string.german_name,languageName)) {
            languageCode = getResources().getString(R.string.german_code);
        } else if (LanguageChecker.matches(this,R.string.greek_name,languageName)) {
            languageCode = getResources().getString(R.string.greek_code);
        } else if (LanguageChecker.matches(this,R.string.gujrati_name,languageName)) {
            languageCode = getResources().getString(R.string.gujrati_code);
        } else if (LanguageChecker.matches(this,R.string.hindi_name,languageName)) {
            languageCode = getResources().getString(R.string.hindi_code);
        } else if (LanguageChecker.matches(this,R.string.hebrew_name,languageName)) {
            languageCode = getResources().getString(R.string.hebrew_code);
        } else if (LanguageChecker.matches(this,R.string.hungarian_name,languageName)) {
            languageCode = getResources().getString(R.string.hungarian_code);
        } else if (LanguageChecker.matches(this,R.string.icelandic_name,languageName)) {
            languageCode = getResources().getString(R.string.icelandic_code);
        } else if (LanguageChecker.matches(this,R.string.italian_name,languageName)) {
            languageCode = getResources().getString(R.string.italian_code);
        } else if (LanguageChecker.matches(this,R.string.indonesian_name,languageName)) {
            languageCode = getResources().getString(R.string.indonesian_code);
        } else if (LanguageChecker.matches(this,R.string.japanese_name,languageName)) {
            languageCode = getResources().getString(R.string.japanese_code);
        } else if (LanguageChecker.matches(this,R.string.javanese_name,languageName)) {
            languageCode = getResources().getString(R.string.javanese_code);
        } else if (LanguageChecker.matches(this,R.string.kannada_name,languageName)) {
            languageCode = getResources().getString(R.string.kannada_code);
        } else if (LanguageChecker.matches(this,R.string.khmer_name,languageName)) {
            languageCode = getResources().getString(R.string.khmer_code);
        } else if (LanguageChecker.matches(this,R.string.korean_name,languageName)) {
            languageCode = getResources().getString(R.string.korean_code);
        } else if (LanguageChecker.matches(this,R.string.lao_name,languageName)) {
            languageCode = getResources().getString(R.string.lao_code);
        } else if (LanguageChecker.matches(this,R.string.latvian_name,languageName)) {
            languageCode = getResources().getString(R.string.latvian_code);
        } else if (LanguageChecker.matches(this,R.string.lithuanian_name,languageName)) {
            languageCode = getResources().getString(R.string.lithuanian_code);
        } else if (LanguageChecker.matches(this,R.string.macedonian_name,languageName)) {
            languageCode = getResources().getString(R.string.macedonian_code);
        } else if (LanguageChecker.matches(this,R.string.mandarin_chinese_name,languageName)) {
            languageCode = getResources().getString(R.string.mandarin_chinese_code);
        } else if (LanguageChecker.matches(this,R.string.traditional_taiwan_name,languageName)) {
            languageCode = getResources().getString(R.string.traditional_taiwan_code);
        } else if (LanguageChecker.matches(this,R.string.simplified_hong_kong_name,languageName)) {
            languageCode = getResources().getString(R.string.simplified_hong_kong_code);
        } else if (LanguageChecker.matches(this,R.string.yue_chinese_tradi_hk_name,languageName)) {
            languageCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);
        } else if (LanguageChecker.matches(this,R.string.malayalam_name,languageName)) {
            languageCode = getResources().getString(R.string.malayalam_code);
        } else if (LanguageChecker.matches(this,R.string.malaysian_name,languageName)) {
            languageCode = getResources().getString(R.string.malaysian_code);
        } else if (LanguageChecker.matches(this,R.string.maltese_name,languageName)) {
            languageCode = getResources().getString(R.string.maltese_code);
        } else if (LanguageChecker.matches(this,R.string.maori_name,languageName)) {
            languageCode = getResources().getString(R.string.maori_code);
        } else if (LanguageChecker.matches(this,R.string.marathi_name,languageName)) {
            languageCode = getResources().getString(R.string.marathi_code);
        } else if (LanguageChecker.matches(this,R.string.nepali_name,languageName)) {
            languageCode = getResources().getString(R.string.nepali_code);
        } else if (LanguageChecker.matches(this,R.string.norwegian_name,languageName)) {
            languageCode = getResources().getString(R.string.norwegian_code);
        } else if (LanguageChecker.matches(this,R.string.persian_name,languageName)) {
            languageCode = getResources().getString(R.string.persian_code);
        } else if (LanguageChecker.matches(this,R.string.polish_name,languageName)) {
            languageCode = getResources().getString(R.string.polish_code);
        } else if (LanguageChecker.matches(this,R.string.portuguese_name,languageName)) {
            languageCode = getResources().getString(R.string.portuguese_code);
        } else if (LanguageChecker.matches(this,R.string.romanian_name,languageName)) {
            languageCode = getResources().getString(R.string.romanian_code);
        } else if (LanguageChecker.matches(this,R.string.russian_name,languageName)) {
            languageCode = getResources().getString(R.string.russian_code);
        } else if (LanguageChecker.matches(this,R.string.serbian_name,languageName)) {
            languageCode = getResources().getString(R.string.serbian_code);
        } else if (LanguageChecker.matches(this,R.string.sinhalese_name,languageName)) {
            languageCode = getResources().getString(R.string.sinhalese_code);
        } else if (LanguageChecker.matches(this,R.string.slovak_name,languageName)) {
            languageCode = getResources().getString(R.string.slovak_code);
        } else if (LanguageChecker.matches(this,R.string.slovenian_name,languageName)) {
            languageCode = getResources().getString(R.string.slovenian_code);
        } else if (LanguageChecker.matches(this,R.string.sudanese_name,languageName)) {
            languageCode = getResources().getString(R.string.sudanese_code);
        } else if (LanguageChecker.matches(this,R.string.swahili_name,languageName)) {
            languageCode = getResources().getString(R.string.swahili_code);
        } else if (LanguageChecker.matches(this,R.string.tamil_name,languageName)) {
            languageCode = getResources().getString(R.string.tamil_code);
        } else if (LanguageChecker.matches(this,R.string.telugu_name,languageName)) {
            languageCode = getResources().getString(R.string.telugu_code);
        } else if (LanguageChecker.matches(this,R.string.thai_name,languageName)) {
            languageCode = getResources().getString(R.string.thai_code);
        } else if (LanguageChecker.matches(this,R.string.turkish_name,languageName)) {
            languageCode = getResources().getString(R.string.turkish_code);
        } else if (LanguageChecker.matches(this,R.string.spanish_name,languageName)) {
            languageCode = getResources().getString(R.string.spanish_spain_code);
        } else if (LanguageChecker.matches(this,R.string.ukrainian_name,languageName)) {
            languageCode = getResources().getString(R.string.ukrainian_code);
        } else if (LanguageChecker.matches(this,R.string.urdu_name,languageName)) {
            languageCode = getResources().getString(R.string.urdu_code);
        } else if (LanguageChecker.matches(this,R.string.swedish_name,languageName)) {
            languageCode = getResources().getString(R.string.swedish_code);
        } else if (LanguageChecker.matches(this,R.string.vietnamese_name,languageName)) {
            languageCode = getResources().getString(R.string.vietnamese_code);
        } else if (LanguageChecker.matches(this,R.string.zulu_name,languageName)) {
            languageCode = getResources().getString(R.string.zulu_code);
        }
        return languageCode;
    }

    /**
     * Reports whether an active network exists right now, not whether any particular server can be
     * reached.
     */
    public boolean isNetworkAvailable() {
        // API 23 and above use the Network and NetworkCapabilities query; older releases fall back
        // to NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if(network == null)
                return false;
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // Counts the network only if it uses Wi-Fi, cellular, Ethernet or Bluetooth transport.
            // Any other transport, or missing capabilities, gives false.
            return capabilities != null && ((capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    || (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    || (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    || (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)));
        }
        else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        }
    }

    /**
     * Required by ResultCallback; nothing is shown while the translation runs.
     */
    @Override
    public void onPreExecute() {

    }

    /**
     * Dispatches by view id. Each branch either performs its action or sets toastMessage, and a
     * single toast is shown at the end only when a message was set.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Stays empty after successful actions such as home or share, so no toast appears for
        // them.
        String toastMessage = "";
        switch (view.getId()) {
            case R.id.home_button:
                // Goes through the overridden onBackPressed, so the home button follows the same
                // notification-versus-menu rule as the back key.
                onBackPressed();
                break;
            case R.id.copy_button:
                // Empty text means no translation has arrived yet, for example because the device
                // was offline.
                if (!translatedText.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData textToCopy = ClipData.newPlainText("Copied Text",translatedText.getText().toString());
                    clipboard.setPrimaryClip(textToCopy);
                    toastMessage = "Text copied to clipboard";
                } else
                    toastMessage = "Noting to copy";
                break;
            case R.id.share_button:
                if (!translatedText.getText().toString().isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,translatedText.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share text to.."));
                } else
                    toastMessage = "No text to share";
                break;
            case R.id.speak_button:
                if (!translatedText.getText().toString().isEmpty()) {
                    if (ttsReady) {
                        // Stops any current utterance before the language is changed; the
                        // QUEUE_FLUSH below would also drop queued speech.
                        if (textToSpeech.isSpeaking())
                            textToSpeech.stop();
                        String languageCode = getLanguageCode(language);
                        // Converts the code from hyphen form to underscore form so it can be
                        // compared with Locale.toString. For example, a code 'fr-FR' becomes
                        // 'fr_FR', which matches the French (France) locale. Only exact matches
                        // are tried, so a code with no matching locale skips setLanguage, and
                        // speech then uses the engine's current language.
                        for (Locale locale : Locale.getAvailableLocales()) {
                            if(languageCode.replace("-","_").equals(locale.toString())) {
                                // Only LANG_NOT_SUPPORTED stops the action; other results such as
                                // LANG_MISSING_DATA are not checked, and speech is still
                                // attempted. The return also skips the toast at the end of
                                // onClick.
                                if (textToSpeech.setLanguage(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    Toast.makeText(this,"TTS does not support this language yet",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                break;
                            }
                        }
                        // An empty utterance id is passed; this class sets no progress listener
                        // that would use it.
                        textToSpeech.speak(translatedText.getText().toString(),
                                TextToSpeech.QUEUE_FLUSH,null,"");
                    } else
                        toastMessage = "Text to speech service is not ready at the moent";
                } else
                    toastMessage = "Nothing to speak";
                break;
            case R.id.retry_button:
                // Repeats the online check and translation start from onCreate, each time with a
                // new handler, executor and task.
                if (isNetworkAvailable()) {
                    noInternetLayout.setVisibility(View.GONE);
                    translatedText.setVisibility(View.VISIBLE);
                    Handler handler = new Handler(Looper.getMainLooper());
                    Executor executor = Executors.newCachedThreadPool();
                    TranslationTask translationTask = new TranslationTask(word,"en-US",
                            getLanguageCode(language),DailyNotificationActivity.this);
                    try {
                        translationTask.callback.onPreExecute();
                        executor.execute(new Translator.TranslatorRunnable<>(handler, translationTask));
                    } catch (Exception e) {
                        Log.e(Translator.class.getSimpleName(), e.getMessage());
                    }
                } else {
                    noInternetLayout.setVisibility(View.VISIBLE);
                    translatedText.setVisibility(View.GONE);
                }
                break;
        }
        if(!toastMessage.isEmpty())
            Toast.makeText(this, toastMessage,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInit(int status) {
        // Any status other than success leaves ttsReady false, so the speak button keeps showing
        // the not-ready toast.
        if (status == TextToSpeech.SUCCESS)
            ttsReady = true;
    }

    @Override
    public void onResult(Object translatedData) {
        // Replaces the text with the result. The cast assumes the translator delivers a String,
        // and because it changes a view, the result must arrive on the UI thread.
        translatedText.setText((String) translatedData);
    }

    /**
     * Errors are ignored, which leaves translatedText as it was, normally still empty.
     */
    @Override
    public void onError() {

    }

    /**
     * A notification may have started this activity with no app screen behind it. In that case it
     * opens MainActivity and finishes itself instead of leaving the app. When opened from the
     * menu, it uses the normal back dispatch.
     */
    @Override
    public void onBackPressed() {
        if (!openedFromMenu) {
            startActivity(new Intent(DailyNotificationActivity.this,MainActivity.class));
            finish();
        }
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine created in onCreate; this runs even if onInit never reported
        // success.
        textToSpeech.shutdown();
    }
}
