package app.concurrent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstaller;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.activity.RealTimeActivity;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import java.util.Random;
import java.util.Set;

import app.ads.handlers.FailureHandler;
import app.ads.handlers.NavigationCallback;
import app.ads.handlers.TaskListener;
import app.ads.handlers.TranslationResultHandler;
import app.ads.handlers.UiNoticeRunnable;
import app.callbacks.ActivityTextCallback;
import app.checks.Preconditions;
import app.history.HistoryRepository;
import app.history.NotificationDatabase;
import app.history.NotificationEntity;
import model.LanguageModel;
import app.ui.binding.CameraBindingBase;
import app.ui.binding.HomeScreenBindingBase;
import app.ui.binding.MainLayoutBase;
import app.ui.binding.MeaningLayoutBase;
import app.ui.binding.TranslateLayoutBase;

// Runnable whose action is chosen by kind; target and argument hold what that action works on.
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Kinds 2, 3, 6, 8 to 14 and any value above 21 fall through to
     * the default branch, which expects a TranslatorFragment and a String.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    // Runs the command, then lets the serial executor start its next task.
    public TaskRunnable(SerialExecutor target, Runnable argument) {
        this.kind = 7;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The types of target and argument must match what the branch for kind expects; a mismatch
     * fails with ClassCastException only when run() executes.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final SerialExecutor serialExecutor = (SerialExecutor) (target);
                final Runnable r = (Runnable) (argument);

                // runNext sits in finally so the executor moves on to the next queued task even
                // when this one throws; otherwise the queue would stall with active never cleared.
                try {
                    r.run();
                } finally {
                    serialExecutor.runNext();
                }
                return;
            case 1:
                final ResourcesCompat.FontCallback typefaceTarget = (ResourcesCompat.FontCallback) (target);
                final Typeface tf = (Typeface) (argument);
                typefaceTarget.onFontRetrieved(tf);
                return;
            case 4:
                final String violatingFragmentName = (String) (target);
                final Violation violation = (Violation) (argument);

                // The violation is logged and rethrown on purpose: this branch implements the
                // death penalty, so the thread is expected to die with it.
                Preconditions.checkNotNullParameter("$violation", violation);

                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Log.e(
                        "FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violatingFragmentName, violation);
                throw violation;
            case 5:
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) (target);
                final Context appContext = (Context) (argument);

                Handler mHandler;

                // From API 28 (P) the main-looper handler is an asynchronous one; earlier
                // versions use a plain Handler on the main looper.
                if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.P) {
                    mHandler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    Looper looper = Looper.getMainLooper();
                    mHandler = new Handler(looper);
                }

                final Handler handler = mHandler;
                int delayInMillis =
                        5000;
                int minDelay =
                        1000;
                // Random extra delay of up to one second
                long jitter = new Random().nextInt(Math.max(minDelay, 1));

                // The profile is then written on a background thread.
                handler.postDelayed(
                        () -> new Thread(() -> ProfileInstaller.writeProfile(appContext)).start(), delayInMillis + jitter);
                return;
            case 7:
                final Runnable command = (Runnable) (argument);
                final SerialExecutor owner = (SerialExecutor) (target);
                Preconditions.checkNotNullParameter("$command", command);
                Preconditions.checkNotNullParameter("this$0", owner);
                // Same rule as kind 0: runNext in finally keeps the serial queue draining if the
                // command throws.
                try {
                    command.run();
                } finally {
                    owner.runNext();
                }
                return;
            case 15:
                final CameraTranslatorActivity cameraTranslatorActivity = (CameraTranslatorActivity) (target);
                final String cameraTranslatorTranslation = (String) (argument);
                Preconditions.checkNotNullParameter("this$0", cameraTranslatorActivity);
                Preconditions.checkNotNullParameter("$translation", cameraTranslatorTranslation);
                TranslateLayoutBase cameraTranslatorBinding = cameraTranslatorActivity.binding;
                // An unset binding is treated as an uninitialized property and throws rather than
                // silently skipping the update.
                if (cameraTranslatorBinding != null) {
                    cameraTranslatorBinding.dividerView.setText(cameraTranslatorTranslation);
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
            case 16:
                final DailyNotificationActivity meaningTranslatorActivity = (DailyNotificationActivity) (target);
                final String meaningTranslatorTranslation = (String) (argument);
                int meaningTranslatorDefaultValue = DailyNotificationActivity.defaultValue;
                Preconditions.checkNotNullParameter("this$0", meaningTranslatorActivity);
                Preconditions.checkNotNullParameter("$translation", meaningTranslatorTranslation);
                MeaningLayoutBase meaningTranslatorBinding = meaningTranslatorActivity.binding;
                if (meaningTranslatorBinding != null) {
                    meaningTranslatorBinding.meaningText.setText(meaningTranslatorTranslation);
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
            case 17:
                final DailyNotificationActivity dailyNotificationActivity = (DailyNotificationActivity) (target);
                final InterstitialAd meaningTranslatorAdCallback = (InterstitialAd) (argument);
                Preconditions.checkNotNullParameter("this$0", dailyNotificationActivity);
                Preconditions.checkNotNullParameter("$it", meaningTranslatorAdCallback);
                MeaningLayoutBase loadingLayoutBinding_MainLayout = dailyNotificationActivity.binding;
                if (loadingLayoutBinding_MainLayout != null) {
                    // The loading container is hidden before the ad is shown; the content callback
                    // is set first so dismissal events reach the activity.
                    loadingLayoutBinding_MainLayout.adLoadingContainer.setVisibility(View.GONE);
                    meaningTranslatorAdCallback.setFullScreenContentCallback(new NavigationCallback(1, dailyNotificationActivity));
                    meaningTranslatorAdCallback.show(dailyNotificationActivity);
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
            case 18:
                final HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) (target);
                final InterstitialAd historyAdCallback = (InterstitialAd) (argument);
                Preconditions.checkNotNullParameter("this$0", historyDetailActivity);
                Preconditions.checkNotNullParameter("$it", historyAdCallback);
                MainLayoutBase mainLayoutAdBinding = historyDetailActivity.binding;
                if (mainLayoutAdBinding != null) {
                    mainLayoutAdBinding.loadingLayout.setVisibility(View.GONE);
                    historyAdCallback.setFullScreenContentCallback(new NavigationCallback(2, historyDetailActivity));
                    historyAdCallback.show(historyDetailActivity);
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
            case 19:
                final Detector.Detections detections = (Detector.Detections) (target);
                final RealTimeActivity realTimeActivity = (RealTimeActivity) (argument);
                Preconditions.checkNotNullParameter("$detections", detections);
                Preconditions.checkNotNullParameter("this$0", realTimeActivity);
                // Does nothing when no text blocks were detected.
                if (detections.getDetectedItems().size() > 0) {
                    SparseArray detectorMCapturing = detections.getDetectedItems();
                    StringBuilder detectionsBuilder = new StringBuilder();

                    int numItems = detectorMCapturing.size();

                    int detectIndex = 0;
                    // Each detected block is appended to the shared builder followed by a space,
                    // and the running text is posted to the UI thread through kind 20 after every
                    // block.
                    while(detectIndex < numItems) {
                        TextBlock label = (TextBlock) detectorMCapturing.valueAt(detectIndex);

                        // A block's value is its lines joined with "\n".
                        String value = label.getValue();
                        detectionsBuilder.append(value);
                        detectionsBuilder.append(" ");
                        realTimeActivity.runOnUiThread(new TaskRunnable(realTimeActivity, 20, detectionsBuilder));

                        String sourceLanguage;
                        // The undetermined language code "und" falls back to "en"; any other
                        // detected code is used as the source language.
                        if (!Preconditions.areEqual(label.getLanguage(), "und")) {
                            sourceLanguage = label.getLanguage();
                            Preconditions.checkNotNullExpressionValue("item.language", sourceLanguage);
                        } else {
                            sourceLanguage = "en";
                        }

                        LanguageModel targetModel = realTimeActivity.targetLanguage;
                        if (targetModel == null) {
                            Preconditions.throwUninitializedProperty("targetLanguage");
                            throw null;
                        }
                        String targetLanguage = targetModel.code;
                        Preconditions.checkNotNull(targetLanguage);
                        // Only the first two characters of the target code are used, for example
                        // "fr-CA" becomes "fr"; a code shorter than two characters throws
                        // StringIndexOutOfBoundsException.
                        String targetLanguage_main = targetLanguage.substring(0,2);
                        Preconditions.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", targetLanguage_main);

                        TranslatorOptions translateRequest = new TranslatorOptions.Builder()
                                .setSourceLanguage(sourceLanguage).setTargetLanguage(targetLanguage_main).build();

                        // A new translator is built only when the language pair changes, and the
                        // one it replaces is closed; the support check below reads it back.
                        String languagePair = sourceLanguage + ">" + targetLanguage_main;
                        if (!languagePair.equals(realTimeActivity.translatorLanguages)) {
                            if (realTimeActivity.settings != null) {
                                realTimeActivity.settings.close();
                            }
                            realTimeActivity.settings = Translation.getClient(translateRequest);
                            realTimeActivity.translatorLanguages = languagePair;
                        }


                        LanguageModel languageModel = realTimeActivity.targetLanguage;
                        if (languageModel == null) {
                            Preconditions.throwUninitializedProperty("targetLanguage");
                            throw null;
                        }
                        String languageString = languageModel.code;
                        Preconditions.checkNotNull(languageString);
                        Log.e("RealTimeActivity", languageString);

                        boolean languageSupported = false;

                        Set<TranslateRemoteModel> languageSet = realTimeActivity.supportedLanguages;
                        // The target is supported when any downloaded model is its language; an
                        // empty set leaves it false.
                        for (TranslateRemoteModel translationLanguage : languageSet) {
                            String twoPositionLanguage = translationLanguage.getLanguage();
                            LanguageModel currentTarget = realTimeActivity.targetLanguage;
                            if (currentTarget == null) {
                                Preconditions.throwUninitializedProperty("targetLanguage");
                                throw null;
                            }
                            String languageTarget = currentTarget.code;
                            Preconditions.checkNotNull(languageTarget);
                            String languageTarget_main = languageTarget.substring(0,2);
                            Preconditions.checkNotNullExpressionValue("this as java.lang.String\u2026ing(startIndex, endIndex)", languageTarget_main);
                            languageSupported = languageSupported || Preconditions.areEqual( twoPositionLanguage, languageTarget_main);
                        }


                        Translator settings = realTimeActivity.settings;

                        if(settings != null){
                            // Translates the whole accumulated text, not only this block; the
                            // result is delivered on the main thread.
                            if(languageSupported){
                                String languageMessage = detectionsBuilder.toString();
                                Task<String> translatorVersion = settings.translate(languageMessage);

                                TranslationResultHandler realTime = new TranslationResultHandler(realTimeActivity, 0);
                                TaskListener resultListener = new TaskListener(4, realTime);
                                translatorVersion.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);
                            }else{
                                // Otherwise the user is notified, the model is downloaded under
                                // the activity's download conditions, and the accumulated text is
                                // handled on success or passed to FailureHandler on failure.
                                realTimeActivity.runOnUiThread(new UiNoticeRunnable(realTimeActivity,0));

                                Translator currentTranslator = realTimeActivity.settings;
                                Preconditions.checkNotNull(currentTranslator);

                                DownloadConditions languageDetectionError = realTimeActivity.helper;
                                if(languageDetectionError == null){
                                    Preconditions.throwUninitializedProperty("downloadConditions");
                                    throw null;
                                }
                                Task<Void> translatorSuccess =
                                        currentTranslator.downloadModelIfNeeded(languageDetectionError);
                                ActivityTextCallback translatorError =
                                        new ActivityTextCallback(realTimeActivity, 3, detectionsBuilder);
                                TaskListener downloadListener = new TaskListener(5, translatorError);
                                translatorSuccess.addOnSuccessListener(TaskExecutors.MAIN_THREAD, downloadListener);
                                translatorSuccess.addOnFailureListener(new FailureHandler(realTimeActivity));
                            }
                        }
                        detectIndex += 1;
                    }
                }
                return;
            case 20:
                final RealTimeActivity dataSendingActivity = (RealTimeActivity) (target);
                final StringBuilder detectionsBuilder = (StringBuilder) (argument);
                Preconditions.checkNotNullParameter("this$0", dataSendingActivity);
                Preconditions.checkNotNullParameter("$detectionsBuilder", detectionsBuilder);
                CameraBindingBase cameraBindingBase = dataSendingActivity.binding;
                if (cameraBindingBase != null) {
                    // The builder is read when this runs on the UI thread, so it may already
                    // contain text appended after this task was posted.
                    cameraBindingBase.realTimeLabel.setText(detectionsBuilder.toString());
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
            case 21:
                final HistoryRepository this_HistoryRepository = (HistoryRepository) (target);
                final NotificationEntity notificationEntity = (NotificationEntity) (argument);
                Preconditions.checkNotNullParameter("this$0", this_HistoryRepository);
                Preconditions.checkNotNullParameter("$notificationEntity", notificationEntity);
                NotificationDatabase dao = (NotificationDatabase) this_HistoryRepository.dao;
                ((RoomDatabase) dao.database).assertNotMainThread();
                ((RoomDatabase) dao.database).beginTransaction();
                // The transaction is marked successful only if the delete completes;
                // endTransaction in finally commits in that case and rolls back if handle throws.
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.deleter).handle(notificationEntity);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
            default:
                final TranslatorFragment translatorFragment = (TranslatorFragment) (target);
                final String translation = (String) (argument);
                int defaultValue = TranslatorFragment.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter("this$0", translatorFragment);
                Preconditions.checkNotNullParameter("$translation", translation);
                // The ad is shown only when ads are enabled, not suppressed, and the translation
                // count equals the interval exactly; once the count passes the interval, this no
                // longer triggers.
                if (!translatorFragment.subscribed && translatorFragment.interstitialEnabled && translatorFragment.translationCount == translatorFragment.interstitialThreshold) {
                    InterstitialAd callback = translatorFragment.interstitialAd;
                    // The sub-screen is made visible before the ad shows, and the content callback
                    // is set before show so dismissal is delivered to the fragment.
                    if (callback != null) {
                        ((MainActivity) translatorFragment.requireActivity()).setSubScreenVisible(true);
                        callback.setFullScreenContentCallback(new NavigationCallback(7, translatorFragment));
                        Activity activity = translatorFragment.requireActivity();
                        callback.show(activity);
                    }
                }
                // The result text is set whether or not an ad was shown.
                HomeScreenBindingBase binding = translatorFragment.binding;
                if (binding != null) {
                    binding.resultText.setText(translation);
                    return;
                } else {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }

        }
    }
}
