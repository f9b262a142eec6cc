/*
 * Takes an image URI from the launching Intent, runs ML Kit Latin text recognition on it, and
 * shows a screen where the source text can be translated into a language picked from a spinner,
 * then copied, shared or spoken. Recognition starts in onCreate, and its results go to listener
 * objects that are handed this activity. Translation runs a TranslationTask on a background
 * executor and reports back through the ResultCallback methods onTextReceived, showProgress and
 * showResult. The spinner position is saved in LanguagePrefs and turned into a language code by
 * name through languageCodeFor; that code drives the translation target, the text-to-speech locale
 * and the flag icon.
 */
package com.telmetia.speakandtranslate.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import ea.LanguageMatcher;

import ja.ResultCallback;

import k1.FailureListener;
import k1.SuccessListener;

import ma.LanguagePrefs;

import oa.TranslationTask;
import oa.Translator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The activity is its own click listener, spinner listener, text-to-speech init listener and
 * translation callback, so every handler below shares the same fields.
 */
public class CameraTranslatorActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextToSpeech.OnInitListener, ResultCallback {



    /**
     * Buttons named primary act on detectedText (the source text) and buttons named secondary act
     * on translatedText; onClick tells them apart only by view id.
     */
    public ImageButton homeButton, translateButton, primaryCopyButton, primaryShareButton,primarySpeakButton, secondaryCopyButton, secondaryShareButton,secondarySpeakButton;

    /**
     * detectedText is the text sent for translation and spoken in the source language;
     * translatedText receives the translation in onTextReceived.
     */
    public TextView detectedText,translatedText;
    public Spinner languageSpinner;
    public ImageView flagIcon;
    public LinearLayout progressLayout;

    public TextToSpeech textToSpeech;
    /**
     * Mirrors the spinner position and is stored under the same preference key that onCreate
     * reads, so it must stay a valid index into the language list built in onCreate.
     */
    public int selectedLanguageIndex;
    /**
     * Used as the translation source and for matching the primary speak locale; it is set to "en"
     * here and not reassigned anywhere in this class.
     */
    public String sourceLanguageCode="en";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null when the Intent carries no data, and in that case no recognition is started.
     */
    public Uri imageUri = null;
    public InputImage imageSource;

    public TextRecognizer textRecognizer;
    public String selectedLanguageName = "";
    /**
     * Becomes true only in onInit on success; the speak buttons check it before touching the
     * engine.
     */
    public boolean ttsReady = false;

    /**
     * Supplies the preferences used to read and the editor used to write the saved spinner
     * position.
     */
    public LanguagePrefs languagePrefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_translator);

        if (getIntent().getData() != null) {
            imageUri = getIntent().getData();
        }

        languagePrefs = new LanguagePrefs(this);

        // The third argument names the engine package to bind to. Initialization finishes
        // asynchronously through onInit, so a speak tap that comes in before then shows the
        // not-ready toast instead of speaking.
        textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");


        // The default 12 selects the thirteenth entry of the list built below, the french_name
        // entry. A saved value of 51 or more would be past the end of that list and would make the
        // adapter lookup further down fail.
        selectedLanguageIndex = languagePrefs.preferences.getInt("user_selected_real_time_language_v1", 12);
        homeButton = findViewById(R.id.home_button);
        detectedText = findViewById(R.id.tv_detected_text);
        translatedText = findViewById(R.id.tv_translated_text);
        translateButton = findViewById(R.id.btn_translate);
        primaryCopyButton = findViewById(R.id.primary_copy_button);
        primaryShareButton = findViewById(R.id.primary_share_button);
        primarySpeakButton = findViewById(R.id.primary_speak_button);
        secondaryCopyButton = findViewById(R.id.secondary_copy_button);
        secondaryShareButton = findViewById(R.id.secondary_share_button);
        secondarySpeakButton =  findViewById(R.id.secondary_speak_button);


        flagIcon = findViewById(R.id.translating_language_country_icon);
       languageSpinner = findViewById(R.id.translation_language_spinner);
        progressLayout = findViewById(R.id.translating_progress_layout);

        // The order of these entries sets the meaning of the index saved in preferences, so
        // inserting or reordering entries changes which language a previously saved index refers
        // to. The list has 51 entries, indices 0 to 50.
        ArrayList<String> languageList = new ArrayList<>();
        languageList.add(getResources().getString(R.string.afrikaans_name));
        languageList.add(getResources().getString(R.string.arabic_name));
        languageList.add(getResources().getString(R.string.bengali_name));
        languageList.add(getResources().getString(R.string.bulgarian_name));
        languageList.add(getResources().getString(R.string.catalan_name));
        languageList.add(getResources().getString(R.string.chinese_name));
        languageList.add(getResources().getString(R.string.croatian_name));
        languageList.add(getResources().getString(R.string.czech_name));
        languageList.add(getResources().getString(R.string.danish_name));
        languageList.add(getResources().getString(R.string.dutch_name));
        languageList.add(getResources().getString(R.string.english_name));
        languageList.add(getResources().getString(R.string.finnish_name));
        languageList.add(getResources().getString(R.string.french_name));
        languageList.add(getResources().getString(R.string.galician_name));
        languageList.add(getResources().getString(R.string.georgian_name));
        languageList.add(getResources().getString(R.string.german_name));
        languageList.add(getResources().getString(R.string.greek_name));
        languageList.add(getResources().getString(R.string.gujrati_name));
        languageList.add(getResources().getString(R.string.hebrew_name));
        languageList.add(getResources().getString(R.string.hindi_name));
        languageList.add(getResources().getString(R.string.hungarian_name));
        languageList.add(getResources().getString(R.string.icelandic_name));
        languageList.add(getResources().getString(R.string.italian_name));
        languageList.add(getResources().getString(R.string.indonesian_name));
        languageList.add(getResources().getString(R.string.japanese_name));
        languageList.add(getResources().getString(R.string.kannada_name));
        languageList.add(getResources().getString(R.string.korean_name));
        languageList.add(getResources().getString(R.string.latvian_name));
        languageList.add(getResources().getString(R.string.lithuanian_name));
        languageList.add(getResources().getString(R.string.macedonian_name));
        languageList.add(getResources().getString(R.string.malaysian_name));
        languageList.add(getResources().getString(R.string.maltese_name));
        languageList.add(getResources().getString(R.string.marathi_name));
        languageList.add(getResources().getString(R.string.norwegian_name));
        languageList.add(getResources().getString(R.string.persian_name));
        languageList.add(getResources().getString(R.string.polish_name));
        languageList.add(getResources().getString(R.string.portuguese_name));
        languageList.add(getResources().getString(R.string.romanian_name));
        languageList.add(getResources().getString(R.string.russian_name));
        languageList.add(getResources().getString(R.string.slovak_name));
        languageList.add(getResources().getString(R.string.slovenian_name));
        languageList.add(getResources().getString(R.string.spanish_name));
        languageList.add(getResources().getString(R.string.swahili_name));
        languageList.add(getResources().getString(R.string.swedish_name));
        languageList.add(getResources().getString(R.string.tamil_name));
        languageList.add(getResources().getString(R.string.telugu_name));
        languageList.add(getResources().getString(R.string.thai_name));
        languageList.add(getResources().getString(R.string.turkish_name));
        languageList.add(getResources().getString(R.string.ukrainian_name));
        languageList.add(getResources().getString(R.string.urdu_name));
        languageList.add(getResources().getString(R.string.vietnamese_name));


        // The first layout and text view id are used for the closed spinner;
        // setDropDownViewResource sets the layout for rows in the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner_colored, R.id.spinner_item_text, languageList);
        adapter.setDropDownViewResource(R.layout.layout_spinner_item_colored);
        languageSpinner.setAdapter(adapter);
        languageSpinner.setSelection(selectedLanguageIndex);
        // The name is read back from the adapter because languageCodeFor maps names, not
        // positions, to codes.
        selectedLanguageName = languageSpinner.getAdapter().getItem(selectedLanguageIndex).toString();


        // Without a URI the screen still opens, but detectedText keeps its layout content and the
        // translate button does nothing while it is empty.
        if (imageUri != null) {
            try {
                // fromFilePath can throw IOException. When it does, control jumps to the catch
                // before the recognizer is created, so textRecognizer stays null and no
                // recognition runs.
                imageSource = InputImage.fromFilePath(CameraTranslatorActivity.this, imageUri);
                textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                // The textRecognizer is created only when an image URI was supplied, so it stays
                // null otherwise.
                Task<Text> result =
                        textRecognizer.process(imageSource);

                // Recognition results are delivered on the main thread
                Executor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
                // A Task also calls listeners that are added after it has already completed, so
                // attaching them after process() returns loses no result.
                result.addOnSuccessListener(mainThreadExecutor, new SuccessListener(this));
                result.addOnFailureListener(mainThreadExecutor, new FailureListener(this));

            } catch (IOException e) {
                // A failed image load is only printed to the log; the user gets no message and the
                // screen stays open.
                e.printStackTrace();
            }

        }


        // All eight buttons share onClick, which tells them apart with the switch on view id.
        translateButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        primaryCopyButton.setOnClickListener(this);
        primaryShareButton.setOnClickListener(this);
        primarySpeakButton.setOnClickListener(this);
        secondaryCopyButton.setOnClickListener(this);
        secondaryShareButton.setOnClickListener(this);
        secondarySpeakButton.setOnClickListener(this);

        // Registered after setSelection, so the initial selection made in code is handled with the
        // fields already set just above.
        languageSpinner.setOnItemSelectedListener(this);

    }


    @Override
    public void onClick(View view) {
        String message;


        switch (view.getId()) {
            case R.id.btn_translate:
                // An empty source text makes the tap do nothing: no progress view, no task and no
                // message.
                if (!detectedText.getText().toString().isEmpty()) {
                    // The Handler is bound to the main looper so that work finished on the pool
                    // thread can be brought back to the UI thread. A fresh cached pool is created
                    // on every tap.
                    Handler mainThreadHandler = new Handler(Looper.getMainLooper());
                    Executor executor = Executors.newCachedThreadPool();

                    // The target code comes from the spinner's current language name. If
                    // languageCodeFor matches nothing, the target passed in is the empty string.
                    // Passing this activity makes it the callback that gets the result.
                    TranslationTask translationTask = new TranslationTask(detectedText.getText().toString(),sourceLanguageCode,languageCodeFor(selectedLanguageName), this);
                    try {
                        // Progress is shown before the runnable is queued so the old translation
                        // is hidden while the new one is pending; showResult, called through the
                        // callback, reverses this.
                        showProgress();
                        executor.execute(new Translator.TranslatorRunnable<>(mainThreadHandler, translationTask));
                    } catch (Exception e) {
                        // Only exceptions thrown while showing progress or queuing the runnable
                        // are caught here; errors inside the background work do not reach this
                        // catch.
                        Log.e(Translator.class.getSimpleName(), e.getMessage());
                    }
                }
                break;
            case R.id.home_button:
                onBackPressed();
                break;

            case R.id.primary_copy_button:
                // The default message is replaced only when the copy succeeds, and the toast after
                // the if shows in both cases.
                message = "Noting to copy";
                if (!detectedText.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", detectedText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    message = "Text copied to clipboard";
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.primary_share_button:
                message = "No text to share";
                if (!detectedText.getText().toString().isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, detectedText.getText().toString());
                    sendIntent.setType("text/plain");

                    // createChooser makes the system show an app picker each time instead of
                    // reusing a default share target.
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share text to..");
                    startActivity(shareIntent);
                    // The early return skips the no-text toast below, which is shown only when the
                    // text is empty.
                    return;
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.primary_speak_button:
                // The message moves through three values: nothing to speak when the text is empty,
                // not ready when the engine has not initialized, and otherwise no toast, because
                // the speaking path returns.
                message = "Nothing to speak";
                if (!detectedText.getText().toString().isEmpty()) {
                    if (ttsReady) {
                        // Stopping first ends any utterance already in progress, whichever button
                        // started it.
                        if (textToSpeech.isSpeaking()) {
                            textToSpeech.stop();
                        }
                        // Scans every available locale for one whose toString equals the source
                        // code exactly. With "en" this matches the language-only locale "en", not
                        // "en_US". If none matches, the engine keeps the language it last had.
                        for (Locale locale : Locale.getAvailableLocales()) {

                            String localeCode = locale.toString();
                            if (sourceLanguageCode.equals(localeCode)) {
                                int ret = textToSpeech.setLanguage(locale);
                                // Only LANG_NOT_SUPPORTED aborts. Other results, such as missing
                                // voice data or a supported language, leave the loop and go on to
                                // speak.
                                if (ret == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    message = "TTS does not support this language yet";
                                    Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    break;
                                }
                            }
                        }
                        // QUEUE_FLUSH drops anything still queued in the engine; the utterance id
                        // is the empty string and no extra parameters are passed.
                        textToSpeech.speak(detectedText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                        return;
                    }

                    // Reached only when there is text but onInit has not yet reported success.
                    message = "Text to speech service is not ready at the moent";
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.secondary_copy_button:
                // Same flow as the primary copy button, applied to the translated text.
                message = "Noting to copy";
                if (!translatedText.getText().toString().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", translatedText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    message = "Text copied to clipboard";
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.secondary_share_button:
                // Same flow as the primary share button, applied to the translated text; the
                // return after starting the chooser again suppresses the toast.
                message = "No text to share";
                if (!translatedText.getText().toString().isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, translatedText.getText().toString());
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share text to..");
                    startActivity(shareIntent);
                    return;
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                break;
            case R.id.secondary_speak_button:
                message = "Nothing to speak";
                // Same flow as the primary speak button, except that the locale comes from the
                // spinner's language rather than the fixed source code.
                if (!translatedText.getText().toString().isEmpty()) {
                    if (ttsReady) {
                        if (textToSpeech.isSpeaking()) {
                            textToSpeech.stop();
                        }
                        for (Locale locale : Locale.getAvailableLocales()) {

                            String localeCode = locale.toString();
                            // Compares the selected language's code, with "-" turned into "_",
                            // against Locale.toString(). If no available locale matches, the
                            // engine keeps whatever language it last had.
                            if (languageCodeFor(selectedLanguageName).replace("-", "_").equals(localeCode)) {
                                int ret = textToSpeech.setLanguage(locale);
                                // As with the primary button, only LANG_NOT_SUPPORTED stops here;
                                // any other result breaks out and speaks with the chosen locale.
                                if (ret == TextToSpeech.LANG_NOT_SUPPORTED) {
                                    message = "TTS does not support this language yet";
                                    Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    break;
                                }
                            }
                        }
                        // The translated text is spoken with the locale set by the loop, or with
                        // the engine's previous locale when no match was found.
                        textToSpeech.speak(translatedText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                        return;
                    }

                    message = "Text to speech service is not ready at the moent";
                }
                Toast.makeText(CameraTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The name, not the position, is kept because languageCodeFor and the other handlers look
        // up codes by name.
        selectedLanguageName = adapterView.getItemAtPosition(i).toString();
        // The same key is read in onCreate, so this choice becomes the default next time. apply()
        // writes to disk asynchronously and does not block the UI thread.
        languagePrefs.editor.putInt("user_selected_real_time_language_v1", i);
        languagePrefs.editor.apply();
        selectedLanguageIndex = i;

        String iso2LanguageCode = languageCodeFor(selectedLanguageName);
        // Keeps at most the last two characters, lowercased. A code such as "pt-BR" gives "br", a
        // two-letter code such as "fr" stays "fr", and an empty code gives "" because the start
        // index is clamped to 0.
        iso2LanguageCode = iso2LanguageCode.substring(Math.max(iso2LanguageCode.length() - 2, 0)).toLowerCase();

        // The flag drawable is found by name at run time as "ic_" plus that suffix. getIdentifier
        // returns 0 when no drawable has that name.
        flagIcon.setImageResource(getResources().getIdentifier("ic_" + iso2LanguageCode, "drawable", getPackageName()));

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }




    /**
     * Runs the given name through an ordered chain of LanguageMatcher checks against name
     * resources; the first check that returns true decides the code. The chain covers more
     * languages than the spinner offers, so names outside the list also resolve. Each call does
     * several resource lookups, and it runs on every translate tap, secondary speak tap and
     * spinner change.
     */
    public final String languageCodeFor(String languageName) {
        String languageCode = "";
        if (LanguageMatcher.matches(this, R.string.afrikaans_name, languageName)) {
            languageCode = getResources().getString(R.string.afrikaans_code);
        } else if (LanguageMatcher.matches(this, R.string.arabic_name, languageName)) {
            languageCode = getResources().getString(R.string.arabic_code);
        } else if (LanguageMatcher.matches(this, R.string.amharic_name, languageName)) {
            languageCode = getResources().getString(R.string.amharic_code);
        } else if (LanguageMatcher.matches(this, R.string.armenian_name, languageName)) {
            languageCode = getResources().getString(R.string.armenian_code);
        } else if (LanguageMatcher.matches(this, R.string.azerbaijani_name, languageName)) {
            languageCode = getResources().getString(R.string.azerbaijani_code);
        } else if (LanguageMatcher.matches(this, R.string.basque_name, languageName)) {
            languageCode = getResources().getString(R.string.basque_code);
        } else if (LanguageMatcher.matches(this, R.string.bengali_name, languageName)) {
            languageCode = getResources().getString(R.string.bengali_code);
        } else if (LanguageMatcher.matches(this, R.string.bulgarian_name, languageName)) {
            languageCode = getResources().getString(R.string.bulgarian_code);
        } else if (LanguageMatcher.matches(this, R.string.catalan_name, languageName)) {
            languageCode = getResources().getString(R.string.catalan_code);
        } else if (LanguageMatcher.matches(this, R.string.chinese_name, languageName)) {
            languageCode = getResources().getString(R.string.chinese_code);
        } else if (LanguageMatcher.matches(this, R.string.croatian_name, languageName)) {
            languageCode = getResources().getString(R.string.croatian_code);
        } else if (LanguageMatcher.matches(this, R.string.czech_name, languageName)) {
            languageCode = getResources().getString(R.string.czech_code);
        } else if (LanguageMatcher.matches(this, R.string.danish_name, languageName)) {
            languageCode = getResources().getString(R.string.danish_code);
        } else if (LanguageMatcher.matches(this, R.string.dutch_name, languageName)) {
            languageCode = getResources().getString(R.string.dutch_code);
        } else if (LanguageMatcher.matches(this, R.string.english_name, languageName)) {
            languageCode = getResources().getString(R.string.english_code);
        } else if (LanguageMatcher.matches(this, R.string.filipino_name, languageName)) {
            languageCode = getResources().getString(R.string.filipino_code);
        } else if (LanguageMatcher.matches(this, R.string.finnish_name, languageName)) {
            languageCode = getResources().getString(R.string.finnish_code);
        } else if (LanguageMatcher.matches(this, R.string.french_name, languageName)) {
            languageCode = getResources().getString(R.string.french_code);
        } else if (LanguageMatcher.matches(this, R.string.galician_name, languageName)) {
            languageCode = getResources().getString(R.string.galician_code);
        } else if (LanguageMatcher.matches(this, R.string.georgian_name, languageName)) {
            languageCode = getResources().getString(R.string.georgian_code);
        } else if (LanguageMatcher.matches(this, R.string.german_name, languageName)) {
            languageCode = getResources().getString(R.string.german_code);
        } else if (LanguageMatcher.matches(this, R.string.greek_name, languageName)) {
            languageCode = getResources().getString(R.string.greek_code);
        } else if (LanguageMatcher.matches(this, R.string.gujrati_name, languageName)) {
            languageCode = getResources().getString(R.string.gujrati_code);
        } else if (LanguageMatcher.matches(this, R.string.hindi_name, languageName)) {
            languageCode = getResources().getString(R.string.hindi_code);
        } else if (LanguageMatcher.matches(this, R.string.hebrew_name, languageName)) {
            languageCode = getResources().getString(R.string.hebrew_code);
        } else if (LanguageMatcher.matches(this, R.string.hungarian_name, languageName)) {
            languageCode = getResources().getString(R.string.hungarian_code);
        } else if (LanguageMatcher.matches(this, R.string.icelandic_name, languageName)) {
            languageCode = getResources().getString(R.string.icelandic_code);
        } else if (LanguageMatcher.matches(this, R.string.italian_name, languageName)) {
            languageCode = getResources().getString(R.string.italian_code);
        } else if (LanguageMatcher.matches(this, R.string.indonesian_name, languageName)) {
            languageCode = getResources().getString(R.string.indonesian_code);
        } else if (LanguageMatcher.matches(this, R.string.japanese_name, languageName)) {
            languageCode = getResources().getString(R.string.japanese_code);
        } else if (LanguageMatcher.matches(this, R.string.javanese_name, languageName)) {
            languageCode = getResources().getString(R.string.javanese_code);
        } else if (LanguageMatcher.matches(this, R.string.kannada_name, languageName)) {
            languageCode = getResources().getString(R.string.kannada_code);
        } else if (LanguageMatcher.matches(this, R.string.khmer_name, languageName)) {
            languageCode = getResources().getString(R.string.khmer_code);
        } else if (LanguageMatcher.matches(this, R.string.korean_name, languageName)) {
            languageCode = getResources().getString(R.string.korean_code);
        } else if (LanguageMatcher.matches(this, R.string.lao_name, languageName)) {
            languageCode = getResources().getString(R.string.lao_code);
        } else if (LanguageMatcher.matches(this, R.string.latvian_name, languageName)) {
            languageCode = getResources().getString(R.string.latvian_code);
        } else if (LanguageMatcher.matches(this, R.string.lithuanian_name, languageName)) {
            languageCode = getResources().getString(R.string.lithuanian_code);
        } else if (LanguageMatcher.matches(this, R.string.macedonian_name, languageName)) {
            languageCode = getResources().getString(R.string.macedonian_code);
        } else if (LanguageMatcher.matches(this, R.string.mandarin_chinese_name, languageName)) {
            languageCode = getResources().getString(R.string.mandarin_chinese_code);
        } else if (LanguageMatcher.matches(this, R.string.traditional_taiwan_name, languageName)) {
            languageCode = getResources().getString(R.string.traditional_taiwan_code);
        } else if (LanguageMatcher.matches(this, R.string.simplified_hong_kong_name, languageName)) {
            languageCode = getResources().getString(R.string.simplified_hong_kong_code);
        } else if (LanguageMatcher.matches(this, R.string.yue_chinese_tradi_hk_name, languageName)) {
            languageCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);
        } else if (LanguageMatcher.matches(this, R.string.malayalam_name, languageName)) {
            languageCode = getResources().getString(R.string.malayalam_code);
        } else if (LanguageMatcher.matches(this, R.string.malaysian_name, languageName)) {
            languageCode = getResources().getString(R.string.malaysian_code);
        } else if (LanguageMatcher.matches(this, R.string.maltese_name, languageName)) {
            languageCode = getResources().getString(R.string.maltese_code);
        } else if (LanguageMatcher.matches(this, R.string.maori_name, languageName)) {
            languageCode = getResources().getString(R.string.maori_code);
        } else if (LanguageMatcher.matches(this, R.string.marathi_name, languageName)) {
            languageCode = getResources().getString(R.string.marathi_code);
        } else if (LanguageMatcher.matches(this, R.string.nepali_name, languageName)) {
            languageCode = getResources().getString(R.string.nepali_code);
        } else if (LanguageMatcher.matches(this, R.string.norwegian_name, languageName)) {
            languageCode = getResources().getString(R.string.norwegian_code);
        } else if (LanguageMatcher.matches(this, R.string.persian_name, languageName)) {
            languageCode = getResources().getString(R.string.persian_code);
        } else if (LanguageMatcher.matches(this, R.string.polish_name, languageName)) {
            languageCode = getResources().getString(R.string.polish_code);
        } else if (LanguageMatcher.matches(this, R.string.portuguese_name, languageName)) {
            languageCode = getResources().getString(R.string.portuguese_code);
        } else if (LanguageMatcher.matches(this, R.string.romanian_name, languageName)) {
            languageCode = getResources().getString(R.string.romanian_code);
        } else if (LanguageMatcher.matches(this, R.string.russian_name, languageName)) {
            languageCode = getResources().getString(R.string.russian_code);
        } else if (LanguageMatcher.matches(this, R.string.serbian_name, languageName)) {
            languageCode = getResources().getString(R.string.serbian_code);
        } else if (LanguageMatcher.matches(this, R.string.sinhalese_name, languageName)) {
            languageCode = getResources().getString(R.string.sinhalese_code);
        } else if (LanguageMatcher.matches(this, R.string.slovak_name, languageName)) {
            languageCode = getResources().getString(R.string.slovak_code);
        } else if (LanguageMatcher.matches(this, R.string.slovenian_name, languageName)) {
            languageCode = getResources().getString(R.string.slovenian_code);
        } else if (LanguageMatcher.matches(this, R.string.sudanese_name, languageName)) {
            languageCode = getResources().getString(R.string.sudanese_code);
        } else if (LanguageMatcher.matches(this, R.string.swahili_name, languageName)) {
            languageCode = getResources().getString(R.string.swahili_code);
        } else if (LanguageMatcher.matches(this, R.string.tamil_name, languageName)) {
            languageCode = getResources().getString(R.string.tamil_code);
        } else if (LanguageMatcher.matches(this, R.string.telugu_name, languageName)) {
            languageCode = getResources().getString(R.string.telugu_code);
        } else if (LanguageMatcher.matches(this, R.string.thai_name, languageName)) {
            languageCode = getResources().getString(R.string.thai_code);
        } else if (LanguageMatcher.matches(this, R.string.turkish_name, languageName)) {
            languageCode = getResources().getString(R.string.turkish_code);
        } else if (LanguageMatcher.matches(this, R.string.spanish_name, languageName)) {
            languageCode = getResources().getString(R.string.spanish_spain_code);
        } else if (LanguageMatcher.matches(this, R.string.ukrainian_name, languageName)) {
            languageCode = getResources().getString(R.string.ukrainian_code);
        } else if (LanguageMatcher.matches(this, R.string.urdu_name, languageName)) {
            languageCode = getResources().getString(R.string.urdu_code);
        } else if (LanguageMatcher.matches(this, R.string.swedish_name, languageName)) {
            languageCode = getResources().getString(R.string.swedish_code);
        } else if (LanguageMatcher.matches(this, R.string.vietnamese_name, languageName)) {
            languageCode = getResources().getString(R.string.vietnamese_code);
        } else if (LanguageMatcher.matches(this, R.string.zulu_name, languageName)) {
            languageCode = getResources().getString(R.string.zulu_code);
        }

        // Returns the empty string when no check matches; callers then send an empty target, find
        // no TTS locale and look up a flag named just "ic_".
        return languageCode;
    }

    /**
     * Receives the translation through the callback. The argument is cast to String, so any other
     * type would throw ClassCastException here.
     */
    @Override
    public void onTextReceived(Object object) {

       translatedText.setText((String)object);


    }

    /**
     * Called directly from the translate branch before the task starts, and through the callback
     * interface. It touches views, so it must run on the main thread.
     */
    @Override
    public void showProgress() {
        translatedText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes showProgress by showing the translated text again and hiding the progress layout;
     * like showProgress it must run on the main thread.
     */
    @Override
    public void showResult() {
        translatedText.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Any status other than SUCCESS leaves ttsReady false for the rest of this activity's life, so
     * the speak buttons keep showing the not-ready toast.
     */
    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS)
            ttsReady = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the engine bound in onCreate; after this the textToSpeech instance cannot speak
        // again.
        textToSpeech.shutdown();
    }
}
