/*
 * Shows a live back-camera preview, runs Play services text recognition on its frames, and
 * displays the latest recognized block, while a spinner picks a translation language. onCreate
 * checks the camera permission and the network. When both allow it, startCamera builds a
 * CameraSource whose frame processor feeds a TextRecognizer, but the preview starts it only in
 * onResume, onPause stops it, and onDestroy releases the camera and recognizer. The spinner
 * position is stored in LanguagePrefs under one key that onCreate reads back, and getLanguageCode
 * turns the chosen display name into a code that picks a country icon drawable. Both permission
 * requests and their result handler use request code 100.
 */
package com.telmetia.speakandtranslate.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.telmetia.speakandtranslate.ui.CameraSourcePreview;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import camera.CameraSource;

import prefs.LanguagePrefs;

/**
 * Registers itself as the home button's click listener and the spinner's item listener, both wired
 * near the end of onCreate.
 */
public class RealTimeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * A fixed pool of four threads is created with the activity. onDestroy calls shutdownNow on
     * it, so anything submitted after that is rejected with RejectedExecutionException.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public DownloadConditions downloadConditions;
    public y9.d_2 serviceLocator;
    public y9.c_2 recognitionConfig;
    /**
     * Null until the asynchronous query started in onCreate succeeds. Only a success listener is
     * attached, so the field stays null if the query fails.
     */
    public Set<TranslateRemoteModel> downloadedModels;
    /**
     * Null until startCamera runs. It also stays null when permission or network blocked that
     * call, and it is set back to null after a failed restart in onResume. onResume and onDestroy
     * check it for null before use.
     */
    public CameraSource cameraSource;
    /**
     * Holds the spinner's display text for the current choice, not a code. getLanguageCode
     * converts it.
     */
    public String selectedLanguage;
    public LanguagePrefs preferences;
    public ImageButton homeButton;
    public TextView translatedText;
    public TextView realTimeText;
    public Spinner languageSpinner;
    public ImageView languageIcon;
    /**
     * Its cameraSource field is set in onResume to this activity's cameraSource, and that is the
     * object onPause stops.
     */
    public CameraSourcePreview cameraPreview;
    public LinearLayout downloadModelLayout;

    /**
     * Only builds and configures the recognizer and CameraSource: nothing is opened or started
     * here, because onResume hands the source to the preview to start it. autoFoucs selects
     * continuous-picture focus and useFlash selects torch mode; false leaves each mode null. Both
     * calls in this class pass true and false.
     */
    public final void startCamera(final boolean autoFoucs, final boolean useFlash) {
        // Built with the activity as context and builder defaults. It gets frames only through the
        // frame processor attached to the camera source below.
        TextRecognizer textRecognizer =
                new TextRecognizer.Builder(this).build();
        // receiveDetections is called with each batch of results from the detector, so it must not
        // touch views directly.
        Detector.Processor<TextBlock> textResultHandler =
                new Detector.Processor<TextBlock>() {
                    @Override
                    public void release() {
                    }

                    @Override
                    public void receiveDetections(Detector.Detections<TextBlock> detections) {
                        // get the detected data
                        SparseArray<TextBlock> items = detections.getDetectedItems();
                        // Views may only be changed on the main thread, so the update is posted
                        // there. items is read inside the posted task.
                        runOnUiThread(() -> {
                            // A frame with no text clears both fields, so stale text and its
                            // translation do not linger after the camera moves away.
                            if (items.size() == 0) {
                                realTimeText.setText("");
                                translatedText.setText("");
                                return;
                            }
                            // SparseArray keeps entries sorted by key, so valueAt(size - 1) is the
                            // block with the highest key. With blocks keyed 0, 1 and 2, only block
                            // 2 is shown and the others are dropped.
                            realTimeText.setText(items.valueAt(items.size() - 1).getValue());
                        });
                    }
                };

        // Links the recognizer's output to the handler above; without it, detections would reach
        // no view.
        textRecognizer.setProcessor(textResultHandler);

        // Constructed with null and configured through public fields afterwards. All fields are
        // set here, before onResume can hand the source to the preview.
        cameraSource =
                new CameraSource(null);
        cameraSource.activity = this;
        cameraSource.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraSource.requestedPreviewWidth = 1280;
        cameraSource.requestedPreviewHeight = 1024;
        cameraSource.flashMode = useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null;
        cameraSource.focusMode = autoFoucs ?
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;
        cameraSource.requestedFps = 2.0f;
        // An inner-class instance tied to this cameraSource that passes its frames to
        // textRecognizer. onDestroy and the failed-restart path in onResume release it under
        // cameraLock.
        cameraSource.frameProcessor = cameraSource.new FrameProcessingRunnable(
                textRecognizer);
    }

    /**
     * Shown when the system reports that a rationale is due, and again after any denial. Grant
     * re-issues the request with code 100, so the answer comes back through
     * onRequestPermissionsResult. Dismiss only closes the dialog, which leaves cameraSource null
     * and the preview empty.
     */
    public final void showCameraPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RealTimeActivity.this,
                R.style.AlertDialogStyle);
        builder.setTitle(R.string.permission_required);
        builder.setMessage(R.string.camera_permission_rationale);
        builder.setPositiveButton("Grant", (dialog, id) -> ActivityCompat
                .requestPermissions(
                        RealTimeActivity.this,
                        new String[] {
                                Manifest.permission.CAMERA
                        },
                        100
                ));
        builder.setNegativeButton("Dismiss", (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Views are looked up before the permission branch because the recognition callback and the
     * spinner code write to them. The spinner gets its adapter and restored selection before its
     * listener is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time);
        // LanguagePrefs exposes both the SharedPreferences read below and the editor used in
        // onItemSelected.
        preferences = new LanguagePrefs(this);
        // Built with the builder's defaults; no download conditions are added.
        downloadConditions = new DownloadConditions.Builder().build();
        // Defaults to position 12 when nothing is saved, which in the list built below is the
        // french_name entry. onItemSelected writes the same key, so the two key strings must stay
        // identical.
        int translationLanguageIndex =
                this.preferences.sharedPreferences.
                        getInt("user_selected_real_time_language_v1", 12);

        // Used only to look up models already downloaded; see downloadedModels.
        RemoteModelManager modelManager = RemoteModelManager.getInstance();

        // initializing views
        homeButton = findViewById(R.id.home_button);
        cameraPreview = findViewById(R.id.real_time_camera);
        downloadModelLayout = findViewById(R.id.download_model_layout);
        realTimeText = findViewById(R.id.real_time_text);
        translatedText = findViewById(R.id.translated_text);
        languageIcon = findViewById(R.id.translation_language_country_icon);
        languageSpinner = findViewById(R.id.translation_language_spinner);

        // checking is camera permissions are granted or not
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // permission hasn't been granted, request the permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                // explain why the permission is needed
                showCameraPermissionRationale();
            } else {
                // directly requests for permission
                ActivityCompat.requestPermissions(RealTimeActivity.this,
                        new String[] {
                                Manifest.permission.CAMERA
                        },
                        100
                );
            }
        } else {
            // start the camera
            if (MenuActivity.isNetworkConnected()) {
                // The camera is built only with permission and a network connection. Otherwise
                // cameraSource stays null and onResume starts nothing.
                startCamera(true, false);

            } else {
                // Neither onResume nor any other method here calls startCamera, so connecting
                // later does not bring the camera back on this screen instance.
                Toast.makeText(
                                RealTimeActivity.this,
                                "No Internet, please connect to a network in order to use this feature",
                                Toast.LENGTH_LONG
                        )
                        .show();
            }

        }

        // populating translation languages
        ArrayList<String> languages = new ArrayList<>();

        // The order of these 51 entries fixes what a saved position means, so inserting or
        // reordering entries silently changes the language a stored index restores. Each entry
        // must equal a name string tested in getLanguageCode, or its code comes back empty.
        languages.add(getResources().getString(R.string.afrikaans_name));
        languages.add(getResources().getString(R.string.arabic_name));
        languages.add(getResources().getString(R.string.bengali_name));
        languages.add(getResources().getString(R.string.bulgarian_name));
        languages.add(getResources().getString(R.string.catalan_name));
        languages.add(getResources().getString(R.string.chinese_name));
        languages.add(getResources().getString(R.string.croatian_name));
        languages.add(getResources().getString(R.string.czech_name));
        languages.add(getResources().getString(R.string.danish_name));
        languages.add(getResources().getString(R.string.dutch_name));
        languages.add(getResources().getString(R.string.english_name));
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
        languages.add(getResources().getString(R.string.kannada_name));
        languages.add(getResources().getString(R.string.korean_name));
        languages.add(getResources().getString(R.string.latvian_name));
        languages.add(getResources().getString(R.string.lithuanian_name));
        languages.add(getResources().getString(R.string.macedonian_name));
        languages.add(getResources().getString(R.string.malaysian_name));
        languages.add(getResources().getString(R.string.maltese_name));
        languages.add(getResources().getString(R.string.marathi_name));
        languages.add(getResources().getString(R.string.norwegian_name));
        languages.add(getResources().getString(R.string.persian_name));
        languages.add(getResources().getString(R.string.polish_name));
        languages.add(getResources().getString(R.string.portuguese_name));
        languages.add(getResources().getString(R.string.romanian_name));
        languages.add(getResources().getString(R.string.russian_name));
        languages.add(getResources().getString(R.string.slovak_name));
        languages.add(getResources().getString(R.string.slovenian_name));
        languages.add(getResources().getString(R.string.spanish_name));
        languages.add(getResources().getString(R.string.swahili_name));
        languages.add(getResources().getString(R.string.swedish_name));
        languages.add(getResources().getString(R.string.tamil_name));
        languages.add(getResources().getString(R.string.telugu_name));
        languages.add(getResources().getString(R.string.thai_name));
        languages.add(getResources().getString(R.string.turkish_name));
        languages.add(getResources().getString(R.string.ukrainian_name));
        languages.add(getResources().getString(R.string.urdu_name));
        languages.add(getResources().getString(R.string.vietnamese_name));

        // The closed spinner uses the coloured spinner layout and writes each name into
        // spinner_item_text. The drop-down rows use a separate layout, set next.
        ArrayAdapter<String> translationOptionsAdapter =
                new ArrayAdapter<>(
                        this,
                        R.layout.layout_spinner_colored,
                        R.id.spinner_item_text,
                        languages
                );

        translationOptionsAdapter.setDropDownViewResource(R.layout.layout_spinner_item_colored);
        languageSpinner.setAdapter(translationOptionsAdapter);
        // Restores the stored position before the selection listener is attached a few lines
        // below.
        languageSpinner.setSelection(translationLanguageIndex);

        // Asynchronous; the result lands in downloadedModels some time after onCreate returns.
        modelManager.getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(models -> downloadedModels = models);
        // Listeners are attached last, once the adapter and restored selection are in place.
        homeButton.setOnClickListener(RealTimeActivity.this);
        languageSpinner.setOnItemSelectedListener(RealTimeActivity.this);

        // firebase analytics
        FirebaseAnalytics mFireBaseAnalytics =
                FirebaseAnalytics.getInstance(RealTimeActivity.this);
        // Logged on every onCreate, so a recreated activity logs another screen view.
        Bundle mBundle = new Bundle();
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Real Time Screen");
        mBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RealTimeActivity");
        mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, mBundle);
    }

    /**
     * Stores the position rather than the name, so the saved value depends on the list order in
     * onCreate. Icon trace: a code such as 'fr-FR' keeps its last two characters, 'FR', which are
     * lowercased into 'ic_fr'. Math.max keeps a code shorter than two characters whole, and an
     * unmatched name gives '' and therefore 'ic_'.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedLanguage = parent.getItemAtPosition(position).toString();
        // Setting up user specified language as preferred language
        preferences.editor.putInt("user_selected_real_time_language_v1", position);
        // apply writes to disk asynchronously and reports no failure to the caller.
        preferences.editor.apply();
        String translationLanguageCountryCode = getLanguageCode(selectedLanguage);
        String language_translation_icon = "ic_"
                + translationLanguageCountryCode
                .substring(Math.max(translationLanguageCountryCode.length() - 2, 0))
                .toLowerCase();

        // getIdentifier returns 0 when no drawable has the built name, so every language in the
        // spinner needs a matching ic_ drawable for its icon to resolve.
        languageIcon.setImageResource(getResources()
                .getIdentifier(language_translation_icon,
                        "drawable",
                        getPackageName()));
        // Any translated text belongs to the previous language, so it is cleared on each change.
        translatedText.setText("");
    }

    /**
     * The null checks cover a preview that was never handed a source, as when permission or
     * network stopped startCamera.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null && cameraPreview.cameraSource != null) {
            cameraPreview.cameraSource.stop();
        }
    }

    /**
     * The lint warning is suppressed because this class builds cameraSource only in startCamera,
     * and both calls to it sit on paths where the camera permission is granted.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();

        // Null when startCamera never ran or an earlier restart failed, and then the preview stays
        // empty.
        if (cameraSource != null) {

            // Runs on every resume, so a source stopped in onPause is started again here. The
            // assignment and the flag come before startIfReady, the call that can throw.
            try {
                // hand the camera source to the preview and start it
                cameraPreview.cameraSource = cameraSource;
                cameraPreview.startRequested = true;
                cameraPreview.startIfReady();
            } catch (IOException e) {
                e.printStackTrace();
                // Uses the same locked stop-and-release sequence as onDestroy, so the camera is
                // closed and the recognizer freed before the reference is dropped.
                synchronized (cameraSource.cameraLock) {
                    cameraSource.stop();
                    cameraSource.frameProcessor.release();
                }
                // Nulling it makes later onResume and onDestroy calls skip the camera, so the
                // processor released here is not released a second time.
                cameraSource = null;
                // A short notice only; within this class the camera stays off until the activity
                // is created again.
                Toast.makeText(RealTimeActivity.this,
                                "Camera could not be restarted, please try later", Toast.LENGTH_SHORT)
                        .show();
            }



        }

    }

    /**
     * Compares the display name with each name resource in turn and returns the paired code
     * resource from the first match. It returns an empty string when nothing matches, including
     * null input, since equals(null) is false. The branches cover more names than the 51 the
     * spinner lists. Spanish returns spanish_spain_code.
     */
    public final String getLanguageCode(String optionSelected) {
        String optionCode = "";

        // map the language name to its code
        if (getResources().getString(R.string.afrikaans_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.afrikaans_code);

        } else if (getResources().getString(R.string.arabic_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.arabic_code);

        } else if (getResources().getString(R.string.amharic_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.amharic_code);

        } else if (getResources().getString(R.string.armenian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.armenian_code);

        } else if (getResources().getString(R.string.azerbaijani_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.azerbaijani_code);

        } else if (getResources().getString(R.string.basque_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.basque_code);

        } else if (getResources().getString(R.string.bengali_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.bengali_code);

        } else if (getResources().getString(R.string.bulgarian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.bulgarian_code);

        } else if (getResources().getString(R.string.catalan_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.catalan_code);

        } else if (getResources().getString(R.string.chinese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.chinese_code);

        } else if (getResources().getString(R.string.croatian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.croatian_code);

        } else if (getResources().getString(R.string.czech_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.czech_code);

        } else if (getResources().getString(R.string.danish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.danish_code);

        } else if (getResources().getString(R.string.dutch_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.dutch_code);

        } else if (getResources().getString(R.string.english_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.english_code);

        } else if (getResources().getString(R.string.filipino_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.filipino_code);

        } else if (getResources().getString(R.string.finnish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.finnish_code);

        } else if (getResources().getString(R.string.french_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.french_code);

        } else if (getResources().getString(R.string.galician_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.galician_code);

        } else if (getResources().getString(R.string.georgian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.georgian_code);

        } else if (getResources().getString(R.string.german_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.german_code);

        } else if (getResources().getString(R.string.greek_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.greek_code);

        } else if (getResources().getString(R.string.gujrati_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.gujrati_code);

        } else if (getResources().getString(R.string.hindi_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.hindi_code);

        } else if (getResources().getString(R.string.hebrew_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.hebrew_code);

        } else if (getResources().getString(R.string.hungarian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.hungarian_code);

        } else if (getResources().getString(R.string.icelandic_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.icelandic_code);

        } else if (getResources().getString(R.string.italian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.italian_code);

        } else if (getResources().getString(R.string.indonesian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.indonesian_code);

        } else if (getResources().getString(R.string.japanese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.japanese_code);

        } else if (getResources().getString(R.string.javanese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.javanese_code);

        } else if (getResources().getString(R.string.kannada_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.kannada_code);

        } else if (getResources().getString(R.string.khmer_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.khmer_code);

        } else if (getResources().getString(R.string.korean_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.korean_code);

        } else if (getResources().getString(R.string.lao_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.lao_code);

        } else if (getResources().getString(R.string.latvian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.latvian_code);

        } else if (getResources().getString(R.string.lithuanian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.lithuanian_code);
        } else if (getResources().getString(R.string.macedonian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.macedonian_code);

        } else if (getResources().getString(R.string.mandarin_chinese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.mandarin_chinese_code);

        } else if (getResources().getString(R.string.traditional_taiwan_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.traditional_taiwan_code);

        } else if (getResources().getString(R.string.simplified_hong_kong_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.simplified_hong_kong_code);

        } else if (getResources().getString(R.string.yue_chinese_tradi_hk_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.yue_chinese_tradi_hk_code);

        } else if (getResources().getString(R.string.malayalam_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.malayalam_code);

        } else if (getResources().getString(R.string.malaysian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.malaysian_code);

        } else if (getResources().getString(R.string.maltese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.maltese_code);

        } else if (getResources().getString(R.string.maori_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.maori_code);

        } else if (getResources().getString(R.string.marathi_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.marathi_code);

        } else if (getResources().getString(R.string.nepali_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.nepali_code);

        } else if (getResources().getString(R.string.norwegian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.norwegian_code);

        } else if (getResources().getString(R.string.persian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.persian_code);

        } else if (getResources().getString(R.string.polish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.polish_code);

        } else if (getResources().getString(R.string.portuguese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.portuguese_code);

        } else if (getResources().getString(R.string.romanian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.romanian_code);

        } else if (getResources().getString(R.string.russian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.russian_code);

        } else if (getResources().getString(R.string.serbian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.serbian_code);

        } else if (getResources().getString(R.string.sinhalese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.sinhalese_code);

        } else if (getResources().getString(R.string.slovak_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.slovak_code);

        } else if (getResources().getString(R.string.slovenian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.slovenian_code);

        } else if (getResources().getString(R.string.sudanese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.sudanese_code);

        } else if (getResources().getString(R.string.swahili_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.swahili_code);

        } else if (getResources().getString(R.string.tamil_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.tamil_code);

        } else if (getResources().getString(R.string.telugu_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.telugu_code);

        } else if (getResources().getString(R.string.thai_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.thai_code);

        } else if (getResources().getString(R.string.turkish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.turkish_code);

        } else if (getResources().getString(R.string.spanish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.spanish_spain_code);

        } else if (getResources().getString(R.string.ukrainian_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.ukrainian_code);

        } else if (getResources().getString(R.string.urdu_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.urdu_code);

        } else if (getResources().getString(R.string.swedish_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.swedish_code);

        } else if (getResources().getString(R.string.vietnamese_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.vietnamese_code);

        } else if (getResources().getString(R.string.zulu_name).equals(optionSelected)) {
            optionCode =
                    getResources().getString(R.string.zulu_code);
        }

        // Still empty if no branch matched; onItemSelected then builds 'ic_' from it.
        return optionCode;
    }

    /**
     * Only the home button registers this listener, and it behaves like the system back action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_button) {
            onBackPressed();
        }
    }

    /**
     * executor is shut down only when cameraPreview was found in onCreate. shutdownNow interrupts
     * running pool tasks and drops queued ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            executor.shutdownNow();
        }
        // Releases the camera and the text recognizer that feeds on its frames.
        if (cameraSource != null) {
            // Holding cameraLock matches the failed-restart path in onResume, so both teardowns
            // stop and release in the same way.
            synchronized (cameraSource.cameraLock) {
                cameraSource.stop();
                cameraSource.frameProcessor.release();
            }
        }
    }

    /**
     * Nothing changes here: the previous language, icon and stored position stay as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Handles only code 100, the code used by both request sites. An empty grantResults, as when
     * the request is interrupted, counts as a denial and shows the rationale again, as does an
     * explicit refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handle the permission request result
        if (requestCode == 100) {
            // Check if permission was granted
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Start the camera with auto-focus and without flash
                if (MenuActivity.isNetworkConnected()) {
                    // Applies the same network condition as onCreate, so a grant without a
                    // connection shows the notice and leaves cameraSource null.
                    startCamera(true, false);

                } else {
                    Toast.makeText(
                                    RealTimeActivity.this,
                                    "No Internet, please connect to a network in order to use this feature",
                                    Toast.LENGTH_LONG
                            )
                            .show();
                }
            } else {
                // Permission was denied so show the permission rationale
                showCameraPermissionRationale();
            }
        }
    }
}
