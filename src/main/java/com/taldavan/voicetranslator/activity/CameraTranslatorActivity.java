/*
 * Reads an image URI from the launching intent, runs ML Kit Latin text recognition on it, and asks
 * the translation view model to translate the recognized text into the chosen target language.
 * Recognition and translation results arrive asynchronously through callback objects, so the text
 * fields can still be empty when a button is pressed; each translate, copy, share and speak action
 * first checks for text. The target language lives in targetLanguage and is saved in preferences
 * as a list position, while the source language stays at sourceLanguageTag. Text-to-speech is
 * created in onCreate, marked usable by onInit, and stopped and shut down in onDestroy.
 */
package com.taldavan.voicetranslator.activity;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.runnables.ScreenRunnable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import app.callbacks.BackPressCallback;
import androidx.lifecycle.ViewModelLazy;

import app.util.AppHelpers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import androidx.appcompat.app.AppCompatActivity;
import app.concurrent.TaskRunnable;

import listeners.LanguageSelectionListener;
import listeners.TranslationListener;

import app.ui.binding.ActivityCameraTranslatorBinding;

import app.menu.LanguageSelectionBottomSheet;

import handlers.FailureListener;

import app.ads.handlers.TaskListener;

import model.LanguageModel;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Reflection;

import results.ResultCallback;

import app.util.AppUtils;

import viewmodel.TranslationViewModel;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows text recognized from the image given as the intent data, translates it into a chosen
 * target language, and offers copy, share and speak actions. The first three action buttons act on
 * the detected text and the last three on the translated text.
 */
public final class CameraTranslatorActivity extends AppCompatActivity implements TranslationListener, TextToSpeech.OnInitListener, View.OnClickListener, LanguageSelectionListener {
    public ActivityCameraTranslatorBinding binding;
    public TextToSpeech textToSpeech;
    public AppPreferences preferences;
    /**
     * Set in onCreate from the saved list position and replaced by onLanguageSelected; its code
     * drives translation, the language button icon and speech of the translated text.
     */
    public LanguageModel targetLanguage;
    public Uri imageUri;
    /**
     * Built from imageUri in onCreate; stays null when the intent has no data or reading the image
     * throws IOException.
     */
    public InputImage inputImage;
    public int themeColor;
    /**
     * False until onInit reports SUCCESS, and nothing in this class sets it back; while it is
     * false the speak buttons only show a not-ready toast.
     */
    public boolean isTtsReady;

    /**
     * Creates the TranslationViewModel on the first getValue call, scoped to this activity's
     * ViewModelStore, so the same instance is returned across configuration changes.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(TranslationViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());
    /**
     * Used both as the translation source and as the locale for speaking detected text; nothing in
     * this class changes it, so it stays en-US.
     */
    public String sourceLanguageTag = "en-US";
    public final BackPressCallback onBackPressedCallback = new BackPressCallback(this, 2);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read once and reused for the status bar, toolbar and both cards.
        this.themeColor = AppHelpers.themeColor(4, this);
        this.getWindow().setStatusBarColor(this.themeColor);
        // Inflated without a parent and then set as the content view, so every binding field used
        // below is valid only after these two lines.
        this.binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_camera_translator, null, false, null);
        this.setContentView(this.binding.getRoot());

        this.binding.toolbar.setBackgroundColor(this.themeColor);
        this.binding.detectedCard.setBackgroundTintList(ColorStateList.valueOf(this.themeColor));
        this.binding.translationCard.setBackgroundTintList(ColorStateList.valueOf(this.themeColor));

        this.setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.preferences = new AppPreferences(this);
        // imageUri stays null when the intent carries no data, which skips text recognition below.
        if (this.getIntent().getData() != null) {
            this.imageUri = this.getIntent().getData();
        }

        if (this.getIntent().getBooleanExtra("from_image_data", false)) {
            this.binding.toolbar.setTitle(this.getString(R.string.text_from_image));
        }

        // This activity is passed as the init listener, so onInit can run later; until then
        // isTtsReady is false.
        this.textToSpeech = new TextToSpeech(this, this, "com.google.android.tts");
        if (this.imageUri != null) {
            // fromFilePath throws IOException when the URI cannot be read; the exception is only
            // printed, leaving the detected text empty while the rest of the screen stays usable.
            try {
                // Run text recognition on the image passed in the intent
                this.inputImage = InputImage.fromFilePath(this, this.imageUri);
                TextRecognizer textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                Task task = textRecognizer.process(Objects.requireNonNull(this.inputImage));
                ResultCallback resultCallback = new ResultCallback(4, this);
                // The success listener is pinned to the main thread; the failure listener is
                // registered without an executor, which the Task API also runs on the main thread.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskListener(2, resultCallback));
                task.addOnFailureListener(new FailureListener(16, this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.binding.translationLanguageButton.setBackgroundTintList(ColorStateList.valueOf(AppHelpers.themeColor(4, this)));
        LanguageModel language = new LanguageModel();
        this.targetLanguage = language;
        // The choice is saved as a position in the language list, not a code, and falls back to
        // position 12 when nothing has been saved. onLanguageSelected writes the same key
        // back.
        language.name = AppUtils.getLanguageAt(this, this.preferences.sharedPreferences.getInt("user_selected_real_time_language_v1", 12));
        // requireNonNull makes a null name from getLanguageAt fail here instead of when the code
        // is looked up.
        String languageName = Objects.requireNonNull(this.targetLanguage.name);
        this.targetLanguage.code = AppUtils.getLanguageCode(this, languageName);
        this.targetLanguage.isSelected = true;
        this.binding.translationLanguageButton.setText(this.targetLanguage.name);
        // The icon resource is found from the language code, so the code must be set before this
        // line.
        this.binding.translationLanguageButton.setIcon(this.getResources().getDrawable(AppUtils.getIconResourceId(this, this.getResources(), Objects.requireNonNull(this.targetLanguage.code)), null));

        this.binding.translationLanguageButton.setOnClickListener(this);
        this.binding.translateButton.setOnClickListener(this);
        this.binding.primaryCopyButton.setOnClickListener(this);
        this.binding.primaryShareButton.setOnClickListener(this);
        this.binding.primarySpeakButton.setOnClickListener(this);
        this.binding.secondaryCopyButton.setOnClickListener(this);
        this.binding.secondaryShareButton.setOnClickListener(this);
        this.binding.secondarySpeakButton.setOnClickListener(this);

        // Registered with this activity as lifecycle owner, so the callback is enabled only while
        // the activity is at least started and is removed when it is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
    }

    @Override
    public final void onLanguageSelected(LanguageModel language, boolean isInputLanguage) {
        this.targetLanguage = language;
        this.binding.translationLanguageButton.setText(language.name);
        this.binding.translationLanguageButton.setIcon(this.getResources().getDrawable(AppUtils.getIconResourceId(this, this.getResources(), Objects.requireNonNull(this.targetLanguage.code)), null));
        String languageName = Objects.requireNonNull(this.targetLanguage.name);
        int languageIndex = AppUtils.indexOfLanguage(this, languageName);
        SharedPreferences.Editor editor = this.preferences.editor;
        editor.putInt("user_selected_real_time_language_v1", languageIndex);
        // apply writes the preference asynchronously and does not report failure.
        editor.apply();
    }

    @Override
    public final void onTranslationStarted() {
    }

    @Override
    public final void onTranslationReceived(String translation) {
        // runOnUiThread lets the runnable update views on the UI thread whichever thread delivers
        // the translation.
        runOnUiThread(new TaskRunnable(this, 15, translation));
    }

    @Override
    public final void onTranslationFinished() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // textToSpeech is always created in onCreate, so it is not null here; after shutdown the
        // engine must not be used again.
        if (this.textToSpeech.isSpeaking()) {
            this.textToSpeech.stop();
        }
        this.textToSpeech.shutdown();
    }

    @Override
    public final void onInit(int status) {
        // Any other status leaves isTtsReady false, so speak buttons keep showing the not-ready
        // message.
        if (status == TextToSpeech.SUCCESS) {
            this.isTtsReady = true;
        }
    }

    @Override
    public void onClick(View view) {
        // Boxed so that a null view gives a null id, which matches no branch and reaches the final
        // return.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == this.binding.translationLanguageButton.getId()) {
            // The sheet reports the chosen language back through onLanguageSelected.
            LanguageSelectionBottomSheet bottomSheet = new LanguageSelectionBottomSheet();
            bottomSheet.selectionListener = this;
            Bundle arguments = new Bundle();
            arguments.putString("selected_language", this.targetLanguage.name);
            arguments.putBoolean("is_input_language", true);
            bottomSheet.setArguments(arguments);
            bottomSheet.show(this.getSupportFragmentManager(), null);
            return;
        }

        // Translates the detected text from sourceLanguageTag to the target language. Nothing
        // happens when no text has been detected, and the result comes back through this
        // TranslationListener.
        if (viewId != null && viewId == this.binding.translateButton.getId()) {
            CharSequence detectedText = this.binding.detectedText.getText();
            if (detectedText.length() > 0) {
                // The first translate click is what creates the view model through the lazy
                // delegate.
                TranslationViewModel viewModel = (TranslationViewModel) this.viewModel$delegate.getValue();
                String text = this.binding.detectedText.getText().toString();
                String sourceCode = AppUtils.getLanguageCode(this, this.sourceLanguageTag);
                String targetCode = Objects.requireNonNull(this.targetLanguage.code);
                viewModel.translate(text, sourceCode, targetCode, false, this);
            }
            return;
        }

        // Each branch below either acts and returns, or sets message, which is shown once as a
        // short toast at the end.
        String message;
        if (viewId != null && viewId == this.binding.primaryCopyButton.getId()) {
            if (this.binding.detectedText.getText().toString().length() != 0) {
                AppUtils.copyToClipboard(this, this.binding.detectedText.getText().toString());
                return;
            }
            message = this.getString(R.string.nothing_to_copy);
        } else if (viewId != null && viewId == this.binding.primaryShareButton.getId()) {
            if (this.binding.detectedText.getText().toString().length() != 0) {
                AppUtils.shareText(this, this.binding.detectedText.getText().toString());
                return;
            }
            message = this.getString(R.string.nothing_to_share);
        } else if (viewId != null && viewId == this.binding.primarySpeakButton.getId()) {
            if (this.binding.detectedText.getText().toString().length() != 0) {
                if (this.isTtsReady) {
                    if (this.textToSpeech.isSpeaking()) {
                        this.textToSpeech.stop();
                    }

                    // Speak the detected text in the source language's locale
                    Locale[] availableLocales = Locale.getAvailableLocales();
                    // Example: a code of fr-FR becomes fr_FR and matches the locale whose toString
                    // is fr_FR; a bare code such as fr only matches a locale with no region. If no
                    // available locale matches, the loop ends and the method returns with nothing
                    // spoken and no toast.
                    for (Locale availableLocale : availableLocales) {
                        String localeName = availableLocale.toString();
                        if (Objects.equals(AppUtils.getLanguageCode(this, this.sourceLanguageTag).replace("-", "_"), localeName)) {
                            // LANG_MISSING_DATA is not caught here, so speaking is still attempted.
                            if (this.textToSpeech.setLanguage(availableLocale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Toast.makeText(this, this.getString(R.string.tts_does_not_support_language), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // QUEUE_FLUSH drops anything still queued rather than appending.
                            this.textToSpeech.speak(this.binding.detectedText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                            return;
                        }
                    }
                    return;
                }
                // Reached only when there is detected text but onInit has not reported success.
                message = this.getString(R.string.tts_not_ready);
            } else {
                message = this.getString(R.string.nothing_to_speak);
            }
        } else if (viewId != null && viewId == this.binding.secondaryCopyButton.getId()) {
            if (this.binding.translatedText.getText().toString().length() != 0) {
                AppUtils.copyToClipboard(this, this.binding.translatedText.getText().toString());
                return;
            }
            message = this.getString(R.string.nothing_to_copy);
        } else if (viewId != null && viewId == this.binding.secondaryShareButton.getId()) {
            if (this.binding.translatedText.getText().toString().length() != 0) {
                AppUtils.shareText(this, this.binding.translatedText.getText().toString());
                return;
            }
            message = this.getString(R.string.nothing_to_share);
        } else if (viewId != null && viewId == this.binding.secondarySpeakButton.getId()) {
            if (this.binding.translatedText.getText().toString().length() != 0) {
                if (this.isTtsReady) {
                    if (this.textToSpeech.isSpeaking()) {
                        // Stopping first means a new speak request is not delayed by an utterance
                        // still playing.
                        this.textToSpeech.stop();
                    }

                    // Speak the translated text in the target language's locale
                    Locale[] availableLocales = Locale.getAvailableLocales();
                    for (Locale availableLocale : availableLocales) {
                        String localeName = availableLocale.toString();
                        // A null target code maps to null, which never equals a locale name, so
                        // nothing is spoken in that case.
                        String targetCode = this.targetLanguage.code;
                        if (Objects.equals(targetCode != null ? targetCode.replace("-", "_") : null, localeName)) {
                            if (this.textToSpeech.setLanguage(availableLocale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Toast.makeText(this, this.getString(R.string.tts_does_not_support_language), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            this.textToSpeech.speak(this.binding.translatedText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, "");
                            return;
                        }
                    }
                    // Same as the detected-text path: no matching locale means no speech and no
                    // message.
                    return;
                }
                message = this.getString(R.string.tts_not_ready);
            } else {
                message = this.getString(R.string.nothing_to_speak);
            }
        } else {
            // Clicks on any other view, or a null view, do nothing.
            return;
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar Up arrow goes through the same callback as the system back button, and this
        // case returns false.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressedCallback.handleOnBackPressed();
            handled = false;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onTranslationError() {
        // Posted through runOnUiThread like onTranslationReceived, so the runnable runs on the UI
        // thread.
        runOnUiThread(new ScreenRunnable(15, this));
    }
}
