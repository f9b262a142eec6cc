/*
 * Runs a live camera screen that feeds back-camera frames to a Vision text recognizer and shows
 * the target language the user has picked for translation. onCreate themes the toolbar and checks
 * the camera permission and network. It builds the camera source only when both are available,
 * restores the target language from preferences and asks ML Kit which translation models are
 * already on the device. onResume hands that camera source to the preview and starts it, onPause
 * stops it again, and onDestroy releases it. onLanguageSelected replaces the target language,
 * updates the label and flag, and stores the choice for the next onCreate.
 */
package com.taldavan.voicetranslator.activity;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.callbacks.BackPressCallback;

import app.util.AppHelpers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.utils.CameraSourcePreview;

import app.ads.handlers.TextBlockProcessor;
import app.ads.handlers.LanguageLoadCallback;
import app.ads.handlers.PermissionRationaleCallback;
import app.ads.handlers.PermissionResultCallback;
import app.ads.handlers.TaskListener;
import app.mainui.CameraSource;
import app.mainui.FrameProcessingRunnable;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ClickHandler;
import listeners.LanguageSelectionListener;
import app.prefs.AppPreferences;
import app.runnables.AppOpenAdEnabler;
import app.ui.binding.ActivityRealTimeBinding;
import model.LanguageModel;
import app.util.AppUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RealTimeActivity extends AppCompatActivity implements LanguageSelectionListener {
    /**
     * Set in onCreate; every later read checks it and throws UninitializedPropertyAccessException
     * when it is still null.
     */
    public ActivityRealTimeBinding binding;
    /**
     * Built in onCreate with no builder options set.
     */
    public DownloadConditions downloadConditions;
    /**
     * Closed in onDestroy only when non-null.
     */
    public Translator translator;
    /** The source and target languages translator translates between, as "source>target". */
    public String translatorLanguages;
    /**
     * Null until initCameraSource runs. onResume sets it back to null when the preview cannot
     * start, so later resumes skip the camera entirely.
     */
    public CameraSource cameraSource;
    public AppPreferences preferences;
    /**
     * Theme colour read once in onCreate and applied to both the status bar and the toolbar.
     */
    public int statusBarColor;
    /**
     * A fixed pool of four threads, shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Starts as the immutable empty set, so it is never null before anything replaces it; adding
     * to this initial set throws UnsupportedOperationException.
     */
    public Set<TranslateRemoteModel> downloadedModels = Collections.emptySet();
    /**
     * Created and filled from preferences in onCreate, then replaced by onLanguageSelected.
     */
    public LanguageModel targetLanguage;
    /**
     * Requests the CAMERA permission; the grant or denial is delivered to
     * PermissionResultCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Registered with the back dispatcher in onCreate and also called directly for the toolbar Up
     * arrow.
     */
    public final BackPressCallback backPressedCallback;

    public RealTimeActivity() {
        final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        final PermissionResultCallback callback = new PermissionResultCallback(this);
        // Registering with a lifecycle owner must happen before the activity reaches STARTED,
        // which is why this is done in the constructor and not later.
        permissionLauncher = registerForActivityResult(contract, callback);
        backPressedCallback = new BackPressCallback(this, 7);
    }

    /**
     * Builds the recognizer and camera source but opens no camera; the camera only starts when
     * onResume passes the source to the preview. The recognizer's results go to
     * TextBlockProcessor, and the frame runnable links the source to that detector.
     */
    public final void initCameraSource() {
        TextRecognizer detector = new TextRecognizer.Builder(this).build();
        TextBlockProcessor processor = new TextBlockProcessor(this);
        detector.setProcessor(processor);
        final CameraSource source = new CameraSource();
        source.activity = this;
        source.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        source.requestedPreviewWidth = 1280;
        source.requestedPreviewHeight = 1024;
        source.previewSize = null;
        source.focusMode = "continuous-picture";
        source.requestedFps = 1.0f;
        source.frameProcessor = new FrameProcessingRunnable(source, detector);
        // Published only after every field is set, so onResume sees either null or a fully
        // configured source.
        this.cameraSource = source;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarColor = AppHelpers.themeColor(4, this);
        final android.view.Window window = getWindow();
        window.setStatusBarColor(statusBarColor);
        final LayoutInflater inflater = getLayoutInflater();
        boolean showRationale = false;
        // Inflated with no parent and not attached; setContentView attaches the root on the next
        // step.
        ActivityRealTimeBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.layout.activity_real_time, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        setContentView(binding.getRoot());
        // Re-reads the field just assigned, so this null check cannot fire here.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.toolbar.setBackgroundColor(statusBarColor);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar; the null checks only guard the
        // platform's nullable return.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R.string.real_time));
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clips the camera preview to the container's outline, so the preview follows the
        // container's background shape.
        binding.cameraContainer.setClipToOutline(true);
        this.preferences = new AppPreferences(this);
        this.downloadConditions = new DownloadConditions.Builder().build();
        // With the permission but no network, only the toast is shown and no camera source exists
        // for this instance.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            if (AppUtils.isNetworkConnected(this)) {
                initCameraSource();
            } else {
                Toast.makeText(this, "No Internet, please connect to a network in order to use this feature", Toast.LENGTH_LONG).show();
            }
        } else {
            // The flag is cleared here; the delayed action below and onDestroy set it back to true.
            if (MainApplication.isAppOpenAdEnabled) {
                MainApplication.isAppOpenAdEnabled = false;
            }
            // True when the user has denied the permission before, so the explanation dialog is
            // shown instead of the system prompt.
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
            if (showRationale) {
                // "Grant" in the rationale dialog asks for the permission through the launcher.
                AppUtils.showCameraPermissionDialog(this, new PermissionRationaleCallback(this));
            } else {
                permissionLauncher.launch("android.permission.CAMERA");
            }
            // Posted to the main looper with a 2000 ms delay, on the denied-permission path only.
            new Handler(Looper.getMainLooper()).postDelayed(new AppOpenAdEnabler(1), 2000L);
        }
        // The model is shared: the field and the local point to the same object, so filling the
        // local fills targetLanguage.
        LanguageModel languageModel = this.targetLanguage = new LanguageModel();
        AppPreferences appPreferences = this.preferences;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The preference holds a language index, not a name. It defaults to 12 when nothing is
        // stored, and onLanguageSelected writes it back from indexOfLanguage. The chain runs
        // index to name (here), name to code, then code to flag.
        languageModel.name = AppUtils.getLanguageAt(this, appPreferences.sharedPreferences.getInt("user_selected_real_time_language_v1", 12));
        LanguageModel targetLanguage = this.targetLanguage;
        if (targetLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
            throw null;
        }
        String name = targetLanguage.name;
        Intrinsics.checkNotNull(name);
        // Looks up the code from the restored name; the flag lookup below depends on this code.
        targetLanguage.code = AppUtils.getLanguageCode(this, name);
        targetLanguage = this.targetLanguage;
        if (targetLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
            throw null;
        }
        // Marked as selected before the label and flag are set from it.
        targetLanguage.isSelected = true;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.translationLanguageText.setText(targetLanguage.name);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        targetLanguage = this.targetLanguage;
        if (targetLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
            throw null;
        }
        String code = targetLanguage.code;
        Intrinsics.checkNotNull(code);
        int iconId = AppUtils.getIconResourceId(this, resources, code);
        // Loaded with no theme; the flag resource id comes from the language code.
        Drawable drawable = ResourcesCompat.getDrawable(resources, iconId, null);
        binding.translationLanguageFlag.setImageDrawable(drawable);
        // Asks ML Kit for the translation models already on the device. The listener runs on the
        // main thread, so its callback may touch views.
        Task<Set<TranslateRemoteModel>> task = RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel.class);
        LanguageLoadCallback loadCallback = new LanguageLoadCallback(this, 2);
        TaskListener listener = new TaskListener(3, loadCallback);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Taps on the language label go to ClickHandler, which receives this activity.
        binding.translationLanguageText.setOnClickListener(new ClickHandler(3, this));
        // Passing the activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The camera, the frame thread and the detector are released, and the translator closed,
        // before the executor that the detections go to is shut down.
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (translator != null) {
            translator.close();
        }
        // shutdown does not wait; tasks already queued may still run after onDestroy returns.
        executor.shutdown();
        // Restores the flag on every destroy, whichever path onCreate took.
        if (!MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ActivityRealTimeBinding binding = this.binding;
        if (binding != null) {
            // Stops the source held by the preview, not this.cameraSource. Only onResume sets the
            // preview's field, so before a successful hand-off there is nothing to stop.
            CameraSource previewSource = binding.preview.cameraSource;
            if (previewSource != null) {
                previewSource.stop();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Does nothing when no source exists: permission or network was missing in onCreate, or an
        // earlier start failed.
        CameraSource source = cameraSource;
        if (source != null) {
            try {
                final ActivityRealTimeBinding binding = this.binding;
                if (binding != null) {
                    CameraSourcePreview preview = binding.preview;
                    preview.cameraSource = source;
                    // startRequested must be set before startIfReady; startIfReady can throw
                    // IOException, which is handled below.
                    preview.startRequested = true;
                    preview.startIfReady();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } catch (final IOException e) {
                e.printStackTrace();
                final CameraSource failedSource = cameraSource;
                Intrinsics.checkNotNull(failedSource);
                // Stopping the camera and releasing the frame processor under cameraLock keeps
                // frame handling from running against a half-torn-down camera.
                synchronized (failedSource.cameraLock) {
                    failedSource.stop();
                    final FrameProcessingRunnable frameProcessor = failedSource.frameProcessor;
                    Intrinsics.checkNotNull(frameProcessor);
                    frameProcessor.release();
                }
                // Dropping the source stops every later onResume from retrying with the failed
                // one.
                cameraSource = null;
                Toast.makeText(this, "Camera could not be restarted, please try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onLanguageSelected(final LanguageModel targetLang, final boolean isFrom) {
        targetLanguage = targetLang;
        ActivityRealTimeBinding binding = this.binding;
        if (binding != null) {
            binding.translationLanguageText.setText(targetLang.name);
            binding = this.binding;
            if (binding != null) {
                final Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                LanguageModel targetLanguage = this.targetLanguage;
                if (targetLanguage != null) {
                    final String code = targetLanguage.code;
                    Intrinsics.checkNotNull(code);
                    final int iconId = AppUtils.getIconResourceId(this, resources, code);
                    final Drawable drawable = ResourcesCompat.getDrawable(resources, iconId, null);
                    binding.translationLanguageFlag.setImageDrawable(drawable);
                    final AppPreferences preferences = this.preferences;
                    if (preferences != null) {
                        targetLanguage = this.targetLanguage;
                        if (targetLanguage != null) {
                            final String name = targetLanguage.name;
                            Intrinsics.checkNotNull(name);
                            // Stores the index, not the name, and apply writes it asynchronously.
                            // For example, picking the language that indexOfLanguage puts at 5
                            // stores 5, so the next onCreate reads 5 back instead of the default
                            // 12.
                            preferences.editor.putInt("user_selected_real_time_language_v1", AppUtils.indexOfLanguage(this, name)).apply();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar Up arrow takes the same path as the system back button; this branch returns
        // false instead of calling super.
        if (item.getItemId() == android.R.id.home) {
            backPressedCallback.handleOnBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
