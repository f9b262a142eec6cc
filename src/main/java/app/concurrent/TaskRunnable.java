/*
 * Bundles many small callbacks into one Runnable type: a constructor fixes the kind, a target and
 * an argument, and run switches on the kind, casts the two objects to the types that case expects,
 * and performs one action. Cases 0 and 7 are the wrappers SerialExecutor queues, which run a
 * command and then hand control back through runNext. Case 19 builds text from detections, posts
 * case 20 to the UI thread and drives translation. Most other cases update activity or fragment
 * views, complete futures or providers, or write through Room and telemetry.
 */
package app.concurrent;

import android.app.job.JobParameters;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.vision.Detector;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.activity.DailyNotificationActivity;
import com.taldavan.voicetranslator.activity.HistoryDetailActivity;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.activity.RealTimeActivity;
import com.taldavan.voicetranslator.fragment.TranslatorFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import app.ads.handlers.FailureHandler;
import app.ads.handlers.NavigationCallback;
import app.ads.handlers.TaskListener;
import app.ads.handlers.TranslationResultHandler;
import app.ads.handlers.UiNoticeRunnable;
import app.async.AbstractResultFuture;
import app.builders.LanguagePair;
import app.callables.DeferredCall;
import app.callbacks.ActivityTextCallback;
import kotlin.jvm.internal.Intrinsics;
import app.components.DeferredProvider;
import app.components.LazyProviderSet;
import app.events.ElapsedTimer;
import app.events.EventContext;
import app.events.EventDetails;
import app.events.EventPayload;
import app.events.EventSink;
import app.events.EventType;
import app.events.LanguageOptions;
import app.events.LogEventBuilder;
import app.events.ModelSyncTask;
import app.events.ModelSyncer;
import app.futures.FutureCompleter;
import app.history.HistoryRepository;
import app.history.NotificationDao;
import app.history.NotificationEntity;
import app.inject.ProviderHandler;
import app.inject.ValueProvider;
import app.logging.LogTags;
import app.metrics.EventLogger;
import model.LanguageModel;
import app.ocr.LineParcel;
import app.ocr.RecognizedBlock;
import app.persistence.InvalidationClient;
import app.persistence.ObserverEntry;
import app.persistence.TableObserver;
import app.persistence.TableTracker;
import app.profile.DelayedContextTask;
import app.scheduling.SendPriority;
import app.sdk.ComponentRegistry;
import app.sdk.DirectExecutor;
import app.sdk.GuardFactory;
import app.sdk.GuardRegistry;
import app.sdk.ResourceGuard;
import app.tasks.TaskCompletion;
import app.telemetry.TelemetryClient;
import app.threads.DelegatingFuture;
import app.threads.ThreadConfig;
import app.translator.LoggerPair;
import app.translator.ModelManager;
import app.translator.SyncHelper;
import app.translator.TranslatorCleanup;
import app.translator.TranslatorFactory;
import app.transport.EventTransport;
import app.transport.TransportTarget;
import app.transport.UploadRuntime;
import app.ui.binding.ActivityRealTimeBinding;
import app.ui.binding.FragmentTranslatorBinding;
import app.ui.binding.ActivityHistoryWordDetailBinding;
import app.ui.binding.ActivityDailyNotificationBinding;
import app.ui.binding.ActivityCameraTranslatorBinding;
import app.util.ResourceList;

// Runnable whose action is chosen by kind; target and argument hold what that action works on.
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run; values with no case of their own, such as 3 or 11, land in default
     * and are handled as the translator fragment case.
     */
    public final int kind;
    /**
     * The object a case acts on, except in case 19, where target holds the detections and argument
     * holds the activity.
     */
    public final Object target;
    public final Object argument;

    // Runs the command, then lets the serial executor start its next task.
    public TaskRunnable(SerialExecutor target, Runnable argument) {
        // Kind 7 behaves like kind 0 but null-checks both objects first; SerialExecutor kind 1
        // builds its wrappers through this constructor.
        this.kind = 7;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Nothing here ties kind to the runtime types of target and argument; a mismatch fails with
     * ClassCastException only when run executes.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Case 10: adds to the provider set. While values is still null, the provider itself goes into
     * providers unresolved; once values exists, the provider is resolved at once with get() and
     * only its result is added.
     */
    private final void registerObserver() {
        final LazyProviderSet lazySet = (LazyProviderSet) (target);
        final ValueProvider provider = (ValueProvider) (argument);
        Object obj = provider;

        // Locking the set object keeps the null test on values and the add together against other
        // threads that lock the same object.
        synchronized (lazySet){
            Set set;
            if(lazySet.values==null){
                set = lazySet.providers;
            }else{
                set = lazySet.values;
                obj = provider.get();
            }
            set.add(obj);
        }
    }

    /**
     * Case 9: installs the provider into a deferred slot that must still hold NOT_PROVIDED, so a
     * second call throws IllegalStateException.
     */
    private final void completeProvide() {
        final DeferredProvider deferred = (DeferredProvider) (target);
        final ValueProvider provider = (ValueProvider) (argument);

        if(deferred.delegate!=DeferredProvider.NOT_PROVIDED){
            throw new IllegalStateException("provide() can be called only once.");
        }else{
            final ProviderHandler local;
            // The pending handler is taken and cleared, and the delegate set, in one synchronized
            // block, so another thread locking the deferred object sees both changes together.
            synchronized (deferred){
                local = deferred.pendingHandler;
                deferred.pendingHandler = null;
                deferred.delegate = provider;
            }
            // The handler runs after the lock is released, so its own work does not hold up other
            // threads locking the deferred object.
            local.handle(provider);
        }
    }

    /**
     * Case 14: asks the uploader to send at once to the transport's destination at the highest
     * priority, then releases one count of the latch so a waiting thread can continue.
     */
    private final void sendHeartBeat(){
        TelemetryClient sdk = (TelemetryClient) (target);
        CountDownLatch countDownLatch = (CountDownLatch) (argument);
        try {
            EventTransport transport = sdk.transport;
            SendPriority priority = SendPriority.HIGHEST;
            // transport is declared as EventTransport, so this test fails only when it is null,
            // and that case just logs a warning.
            if (transport instanceof EventTransport) {
                TransportTarget destination = transport
                        .context
                        .withPriority(priority);
                UploadRuntime.getInstance().uploader.upload(destination, 1);
            } else {
                // The warning string is formatted only when the tag is loggable at that level, so
                // the format call costs nothing otherwise.
                String tag = LogTags.tagFor("ForcedSender");
                if (Log.isLoggable(tag, 5)) {
                    Object[] formatArgs = new Object[]{ transport };
                    Log.w(
                            tag, String.format("Expected instance of `TransportImpl`, got `%s`.", Arrays.copyOf(formatArgs, formatArgs.length)));
                }
            }
        } catch (SQLException ignore) {
        }
        // Placed after the catch, so it runs on success and after a swallowed SQLException; any
        // other exception from the upload leaves the latch unchanged.
        countDownLatch.countDown();
    }

    /**
     * Case 13: calls the callable on the current thread and stores its result in the completer's
     * future, or passes any thrown Exception to fail.
     */
    private final void attemptToExecute() {
        Callable callable = ((Callable) (target));
        final FutureCompleter completer = ((FutureCompleter) ((argument)));
        try {
            Object result = callable.call();
            DelegatingFuture future = (DelegatingFuture) completer.future;
            // getClass acts as a null check here: a null future throws NullPointerException before
            // anything is stored.
            future.getClass();
            // A null result is replaced by the NULL_VALUE sentinel because the compare-and-set
            // below treats a null slot as not yet completed.
            Object value = result == null ? AbstractResultFuture.NULL_VALUE : result;
            // The value is stored only if the slot is still null, so a future that already has a
            // value keeps it, and complete runs only for the call that won.
            if (AbstractResultFuture.ATOMIC_HELPER.casValue(future, null, value)) {
                AbstractResultFuture.complete(future);
            }
        } catch (Exception e) {
            // Only Exception subclasses reach the completer; an Error from the callable propagates
            // out of run.
            completer.fail(e);
        }
    }

    @Override
    public final void run() {
        // Each case ends in return or throw, so none falls through into the next.
        switch (this.kind) {
            // Case 0 is the wrapper that SerialExecutor kind 0 queues.
            case 0:
                final SerialExecutor serialExecutor = (SerialExecutor) (target);
                final Runnable r = (Runnable) (argument);

                try {
                    r.run();
                } finally {
                    // runNext sits in finally so a command that throws still lets the executor
                    // poll its queue; without it active would stay set and later tasks would never
                    // start.
                    serialExecutor.runNext();
                }
                return;
            case 1:
                // Case 1: hands the retrieved Typeface to the font callback on whatever thread
                // runs this task.
                final ResourcesCompat.FontCallback typefaceTarget = (ResourcesCompat.FontCallback) (target);
                final Typeface tf = (Typeface) (argument);
                typefaceTarget.onFontRetrieved(tf);
                return;
            case 2:
                // Case 2: completes the transition's effect for the operation whether or not
                // FragmentManager verbose logging is on, then logs it when it is.
                final EffectInfo transitionInfo = (EffectInfo) target;
                final SpecialEffectsOperation operation = (SpecialEffectsOperation) argument;

                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.completeEffect();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v(
                            "FragmentManager",
                            "Transition for operation " + operation + " has completed");
                }
                return;
            case 4:
                final String violatingFragmentName = (String) (target);
                final Violation violation = (Violation) (argument);

                Intrinsics.checkNotNullParameter(violation, "$violation");

                FragmentStrictMode.Policy policy = FragmentStrictMode.INSTANCE.getDefaultPolicy();
                Log.e(
                        "FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violatingFragmentName, violation);
                // The violation is logged with its stack and then thrown out of run, so it
                // propagates to whatever thread executes this task.
                throw violation;
            case 5:
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) (target);
                final Context appContext = (Context) (argument);

                // Case 5: schedules a DelayedContextTask for the application context on the main
                // looper.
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

                // With nextInt(1000) returning 0 to 999, the total delay runs from 5000 to 5999
                // ms; Math.max keeps the bound at least 1, as nextInt requires a positive bound.
                handler.postDelayed(
                        new DelayedContextTask(appContext, 0), delayInMillis + jitter);
                return;
            case 6:
                // Case 6: passes the changed table names to every registered observer that does
                // not ask to be skipped.
                final InvalidationClient client = (InvalidationClient) this.target;
                final String[] tables = (String[]) this.argument;

                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                TableTracker tracker = client.tracker;
                // Observers get a copy, so later changes to the caller's array do not reach them.
                String[] tableCopy = (String[])Arrays.copyOf(tables, tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tableCopy, "tables");
                // Holding the observers monitor for the whole walk keeps other threads that lock
                // it from changing the collection mid-iteration.
                synchronized(tracker.observers) {
                    Iterator iterator = tracker.observers.iterator();

                    while(true) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        Map.Entry entry = (Map.Entry)iterator.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        TableObserver observer = (TableObserver)entry.getKey();
                        ObserverEntry wrapper = (ObserverEntry)entry.getValue();
                        // shouldSkip is asked per observer on each call, so one observer can be
                        // skipped while the others still get the tables.
                        if (!observer.shouldSkip()) {
                            wrapper.notifyTables(tableCopy);
                        }
                    }
                }
                return;
            case 7:
                final Runnable command = (Runnable) (argument);
                final SerialExecutor owner = (SerialExecutor) (target);
                // Unlike case 0, a null command or owner throws here, before the try block is
                // entered.
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    command.run();
                } finally {
                    // As in case 0, the finally keeps the queue moving even when the command
                    // throws.
                    owner.runNext();
                }
                return;
            case 8:
                final JobInfoSchedulerService jobService = (JobInfoSchedulerService) (target);
                final JobParameters jobParameters = (JobParameters) (argument);
                // Passing false tells JobScheduler the job finished and does not need to be
                // rescheduled.
                jobService.jobFinished(jobParameters,false);
                return;
            case 9:
                completeProvide();
                return;
            case 10:
                registerObserver();
                return;
            case 12:
                final ThreadConfig boostPriorityRunnable = (ThreadConfig) (target);
                final Runnable actualRunnable = (Runnable) (argument);
                // Case 12: the priority and optional StrictMode policy are applied to the current
                // thread before the wrapped runnable, and they stay in effect on that thread after
                // it returns.
                android.os.Process.setThreadPriority(boostPriorityRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = boostPriorityRunnable.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                actualRunnable.run();
                return;
            case 13:
                attemptToExecute();
                return;
            case 14:
                sendHeartBeat();
                return;
            case 15:
                final CameraTranslatorActivity cameraTranslatorActivity = (CameraTranslatorActivity) (target);
                final String cameraTranslatorTranslation = (String) (argument);
                Intrinsics.checkNotNullParameter(cameraTranslatorActivity, "this$0");
                Intrinsics.checkNotNullParameter(cameraTranslatorTranslation, "$translation");
                ActivityCameraTranslatorBinding cameraTranslatorBinding = cameraTranslatorActivity.binding;
                // An unset binding throws the Kotlin UninitializedPropertyAccessException naming
                // binding; the throw null after it is never reached.
                if (cameraTranslatorBinding != null) {
                    cameraTranslatorBinding.translatedText.setText(cameraTranslatorTranslation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 16:
                final DailyNotificationActivity dailyWordActivity = (DailyNotificationActivity) (target);
                final String meaningTranslation = (String) (argument);
                Intrinsics.checkNotNullParameter(dailyWordActivity, "this$0");
                Intrinsics.checkNotNullParameter(meaningTranslation, "$translation");
                ActivityDailyNotificationBinding dailyWordBinding = dailyWordActivity.binding;
                // Same unset-binding rule as case 15, here for the meaning text.
                if (dailyWordBinding != null) {
                    dailyWordBinding.meaningText.setText(meaningTranslation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 17:
                final DailyNotificationActivity dailyNotificationActivity = (DailyNotificationActivity) (target);
                final InterstitialAd dailyNotificationAd = (InterstitialAd) (argument);
                Intrinsics.checkNotNullParameter(dailyNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dailyNotificationAd, "$it");
                ActivityDailyNotificationBinding dailyNotificationBinding = dailyNotificationActivity.binding;
                // The loading container is hidden and the full-screen callback installed before
                // show, so the callback is in place for the ad's first event.
                if (dailyNotificationBinding != null) {
                    dailyNotificationBinding.adLoadingContainer.setVisibility(View.GONE);
                    dailyNotificationAd.setFullScreenContentCallback(new NavigationCallback(1, dailyNotificationActivity));
                    dailyNotificationAd.show(dailyNotificationActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 18:
                final HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) (target);
                final InterstitialAd historyDetailAd = (InterstitialAd) (argument);
                Intrinsics.checkNotNullParameter(historyDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(historyDetailAd, "$it");
                ActivityHistoryWordDetailBinding historyDetailBinding = historyDetailActivity.binding;
                if (historyDetailBinding != null) {
                    // Same order as case 17: hide the loading layout, install the callback, then
                    // show the ad over this activity.
                    historyDetailBinding.loadingLayout.setVisibility(View.GONE);
                    historyDetailAd.setFullScreenContentCallback(new NavigationCallback(2, historyDetailActivity));
                    historyDetailAd.show(historyDetailActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 19:
                // Case 19: turns each recognized text block into one growing string, shows it, and
                // translates it, first rebuilding the translator when the source or target
                // language changes.
                final Detector.Detections detections = (Detector.Detections) (target);
                final RealTimeActivity realTimeActivity = (RealTimeActivity) (argument);
                Intrinsics.checkNotNullParameter(detections, "$detections");
                Intrinsics.checkNotNullParameter(realTimeActivity, "this$0");
                // With no detected items nothing is shown and no translator is built or used.
                if (detections.getDetectedItems().size() > 0) {
                    SparseArray detectedItems = detections.getDetectedItems();
                    StringBuilder detectionsBuilder = new StringBuilder();

                    int numItems = detectedItems.size();

                    int detectIndex = 0;
                    while(detectIndex < numItems) {
                        // valueAt walks the sparse array by position, 0 to size minus 1,
                        // regardless of the keys the detector assigned.
                        RecognizedBlock block = (RecognizedBlock) detectedItems.valueAt(detectIndex);

                        LineParcel[] lines = block.lines;
                        String value = "";
                        // Lines are joined with newlines: lines "Hi" and "there" give "Hi\nthere".
                        // A block with no lines contributes an empty value, so only a space is
                        // appended.
                        if (lines.length != 0) {
                            StringBuilder valueBuilder = new StringBuilder(lines[0].text);
                            for (int i = 1; i < lines.length; i++){
                                valueBuilder.append("\n");
                                valueBuilder.append(lines[i].text);
                            }

                            value = valueBuilder.toString();
                        }
                        detectionsBuilder.append(value);
                        detectionsBuilder.append(" ");
                        // Posted once per block, so the UI text grows block by block: after two
                        // blocks it shows both.
                        realTimeActivity.runOnUiThread(new TaskRunnable(realTimeActivity, 20, new StringBuilder(detectionsBuilder)));

                        String sourceLanguage;
                        // An undetermined language code "und" falls back to English as the source.
                        if (!Intrinsics.areEqual(block.getLanguage(), "und")) {
                            sourceLanguage = block.getLanguage();
                            Intrinsics.checkNotNullExpressionValue(sourceLanguage, "item.language");
                        } else {
                            sourceLanguage = "en";
                        }

                        // An unset targetLanguage throws the uninitialized-property exception
                        // before any translator work for this block.
                        LanguageModel targetModel = realTimeActivity.targetLanguage;
                        if (targetModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
                            throw null;
                        }
                        String targetLanguage = targetModel.code;
                        Intrinsics.checkNotNull(targetLanguage);
                        // Only the first two characters of the target code are used, for example
                        // "fr-FR" becomes "fr"; a code shorter than two characters throws
                        // StringIndexOutOfBoundsException.
                        String targetLanguageCode = targetLanguage.substring(0,2);
                        Intrinsics.checkNotNullExpressionValue(targetLanguageCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        TranslatorOptions translatorOptions =
                                new TranslatorOptions(sourceLanguage, targetLanguageCode, null);

                        // Down to the brace after translatorLanguages is set: a new translator is
                        // built from the registry's shared factory parts only when the language
                        // pair changes, and the one it replaces is closed.
                        String translatorPair = sourceLanguage + ">" + targetLanguageCode;
                        // Example: two English blocks with target "fr" keep one translator under
                        // "en>fr"; a following Spanish block forms "es>fr", closes the old
                        // translator and builds a new one.
                        if (!translatorPair.equals(realTimeActivity.translatorLanguages)) {
                        if (realTimeActivity.translator != null) {
                            realTimeActivity.translator.close();
                        }
                        TranslatorFactory translatorFactory =
                                (TranslatorFactory) ComponentRegistry.getInstance().get(TranslatorFactory.class);
                        translatorFactory.getClass();

                        LanguagePair languagePair = new LanguagePair(0);
                        languagePair.source = sourceLanguage;
                        languagePair.target = targetLanguageCode;
                        LanguageOptions languageOptions =
                                new LanguageOptions(languagePair);

                        LoggerPair loggerPair = translatorFactory.loggers;
                        EventContext eventContext = loggerPair.context;
                        EventSink eventSink = loggerPair.sink;
                        EventLogger eventLogger =
                                new EventLogger(eventSink, eventContext, languageOptions);
                        ValueProvider settingsProvider = translatorFactory.provider;
                        // The JNI object is fetched from the factory's cache keyed by these
                        // options rather than built here.
                        TranslateJni translateJni = (TranslateJni) translatorFactory.jniCache.forOptions(translatorOptions);
                        Executor translatorExecutor = (Executor) translatorFactory.executors.executorProvider.get();
                        ModelManager modelManager = translatorFactory.modelManager;
                        TranslatorImpl newTranslator =
                                new TranslatorImpl(translatorOptions,
                                settingsProvider,
                                translateJni,
                                eventLogger,
                                translatorExecutor,
                                modelManager);

                        TranslatorCleanup cleanup =
                                new TranslatorCleanup(newTranslator);

                        GuardFactory guardFactory =
                                translatorFactory.guardFactory;
                        guardFactory.getClass();
                        // The guard ties the new translator to the factory's registry together
                        // with a cleanup task wrapping the same translator.
                        ResourceList resourceList = new ResourceList();
                        GuardRegistry guardRegistry = guardFactory.registry;
                        newTranslator.guard =
                                new ResourceGuard(newTranslator, guardRegistry,
                                                cleanup, resourceList);

                        // The JNI object's holder count is raised before the create event is
                        // logged.
                        newTranslator.jni.get().holders.incrementAndGet();
                        EventLogger translatorLogger =
                                newTranslator.logger;
                        translatorLogger.getClass();
                        EventDetails eventDetails = new EventDetails();
                        EventPayload eventPayload = new EventPayload(eventDetails);
                        LogEventBuilder createEvent = new LogEventBuilder();
                        createEvent.options = translatorLogger.options;
                        createEvent.payload = eventPayload;
                        translatorLogger
                                .logEvent(createEvent, EventType.ON_DEVICE_TRANSLATOR_CREATE);

                        SyncHelper syncHelper =
                                translatorFactory.syncHelper;
                        syncHelper.getClass();
                        long syncPeriod = ModelSyncer.SYNC_PERIOD;
                        ModelSyncer modelSyncer =
                                syncHelper.syncer;
                        modelSyncer.getClass();
                        long now = System.currentTimeMillis();
                        Date syncTime = new Date(now);

                        ElapsedTimer timer = new ElapsedTimer();
                        timer.start();
                        TaskCompletion syncCompletion =
                                new TaskCompletion();
                        Executor executor = modelSyncer.executor;
                        // A model sync runs on the syncer's executor with the current time and
                        // SYNC_PERIOD; its completion listener is attached afterwards on that same
                        // executor.
                        executor.execute(
                                new ModelSyncTask(modelSyncer,
                                syncTime, syncPeriod, timer, syncCompletion));
                        CompletionCallback syncCallback =
                                new CompletionCallback(10, modelSyncer);
                        syncCompletion.task.addCompletionListener(executor, syncCallback);


                        // Storing the key last means that if any build step throws, the key still
                        // names the old pair and the next block retries the rebuild.
                        realTimeActivity.translator = newTranslator;
                        realTimeActivity.translatorLanguages = translatorPair;
                        }


                        LanguageModel languageModel = realTimeActivity.targetLanguage;
                        if (languageModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
                            throw null;
                        }
                        String languageString = languageModel.code;
                        Intrinsics.checkNotNull(languageString);
                        Log.e("RealTimeActivity", languageString);

                        boolean languageSupported = false;

                        Set<TranslateRemoteModel> languageSet = realTimeActivity.downloadedModels;
                        // The target is supported when any downloaded model is its language; an
                        // empty set leaves it false.
                        for (TranslateRemoteModel translationLanguage : languageSet) {
                            String modelLanguage = translationLanguage.getLanguage();
                            LanguageModel currentTarget = realTimeActivity.targetLanguage;
                            if (currentTarget == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("targetLanguage");
                                throw null;
                            }
                            String languageTarget = currentTarget.code;
                            Intrinsics.checkNotNull(languageTarget);
                            String targetCode = languageTarget.substring(0,2);
                            Intrinsics.checkNotNullExpressionValue(targetCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            // Each model is compared with the first two characters of the target
                            // code, so a downloaded "fr" model matches target "fr-FR"; once true
                            // the flag stays true.
                            languageSupported = languageSupported || Intrinsics.areEqual(modelLanguage, targetCode);
                        }


                        Translator translator = realTimeActivity.translator;

                        if(translator != null){
                            if(languageSupported){
                                // The whole builder is translated, not just this block, so with
                                // blocks A and B the second request translates "A B ".
                                String languageMessage = detectionsBuilder.toString();
                                Task translateTask =
                                        translator.translate(languageMessage);

                                TranslationResultHandler resultHandler = new TranslationResultHandler(realTimeActivity, 0);
                                TaskListener resultListener = new TaskListener(4, resultHandler);
                                // The result handler runs on the main thread through
                                // TaskExecutors.MAIN_THREAD.
                                translateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);
                            }else{
                                // Without a matching downloaded model the user is notified first,
                                // then a download is scheduled on the translator's task queue with
                                // the activity's download conditions.
                                realTimeActivity.runOnUiThread(new UiNoticeRunnable(realTimeActivity,0));

                                Translator currentTranslator = realTimeActivity.translator;
                                Intrinsics.checkNotNull(currentTranslator);

                                DownloadConditions downloadConditions = realTimeActivity.downloadConditions;
                                if(downloadConditions == null){
                                    Intrinsics.throwUninitializedPropertyAccessException("downloadConditions");
                                    throw null;
                                }
                                TranslatorImpl translatorImpl = (TranslatorImpl) currentTranslator;
                                DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                                Task downloadTask =
                                        translatorImpl
                                        .taskQueue.schedule(
                                        directExecutor,
                                        new DeferredCall(translatorImpl,
                                                downloadConditions, 24));
                                // On success the callback receives the activity and the same
                                // builder; failures go to FailureHandler.
                                ActivityTextCallback downloadedCallback =
                                        new ActivityTextCallback(realTimeActivity, 3, detectionsBuilder);
                                TaskListener downloadListener = new TaskListener(5, downloadedCallback);
                                downloadTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, downloadListener);
                                downloadTask.addOnFailureListener(new FailureHandler(realTimeActivity));
                            }
                        }
                        detectIndex += 1;
                    }
                }
                return;
            case 20:
                final RealTimeActivity dataSendingActivity = (RealTimeActivity) (target);
                final StringBuilder detectionsBuilder = (StringBuilder) (argument);
                Intrinsics.checkNotNullParameter(dataSendingActivity, "this$0");
                Intrinsics.checkNotNullParameter(detectionsBuilder, "$detectionsBuilder");
                ActivityRealTimeBinding realTimeBinding = dataSendingActivity.binding;
                if (realTimeBinding != null) {
                    // The builder is a copy taken when this task was posted, so the detector's
                    // thread never appends to it while the UI thread reads it.
                    realTimeBinding.detectedText.setText(detectionsBuilder.toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 21:
                // Case 21: deletes one notification row through the DAO's deletion adapter inside
                // a Room transaction.
                final HistoryRepository repository = (HistoryRepository) (target);
                final NotificationEntity notificationEntity = (NotificationEntity) (argument);
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(notificationEntity, "$notificationEntity");
                NotificationDao dao = (NotificationDao) repository.dao;
                ((RoomDatabase) dao.database).assertNotMainThread();
                ((RoomDatabase) dao.database).beginTransaction();
                // assertNotMainThread throws when called on the main thread, so this case must run
                // on a background executor. endTransaction in finally commits only if
                // setTransactionSuccessful was reached; if handle throws, the deletion is rolled
                // back.
                try {
                    ((EntityDeletionOrUpdateAdapter) dao.deleter).handle(notificationEntity);
                    ((RoomDatabase) dao.database).setTransactionSuccessful();
                    return;
                } finally {
                    ((RoomDatabase) dao.database).endTransaction();
                }
            default:
                // Default: shows the result text in the fragment, first showing an interstitial
                // when the fragment is not subscribed, interstitials are enabled and the count
                // exactly equals the threshold.
                final TranslatorFragment translatorFragment = (TranslatorFragment) (target);
                final String translation = (String) (argument);
                Intrinsics.checkNotNullParameter(translatorFragment, "this$0");
                Intrinsics.checkNotNullParameter(translation, "$translation");
                // Equality, not at-least: with threshold 5 the ad can show on the fifth
                // translation only, and a null ad skips it without affecting the text update.
                if (!translatorFragment.subscribed && translatorFragment.interstitialEnabled && translatorFragment.translationCount == translatorFragment.interstitialThreshold) {
                    InterstitialAd interstitialAd = translatorFragment.interstitialAd;
                    if (interstitialAd != null) {
                        ((MainActivity) translatorFragment.requireActivity()).setSubScreenVisible(true);
                        interstitialAd.setFullScreenContentCallback(new NavigationCallback(7, translatorFragment));
                        interstitialAd.show(translatorFragment.requireActivity());
                    }
                }
                FragmentTranslatorBinding binding = translatorFragment.binding;
                if (binding != null) {
                    // The result text is set whether or not an ad was shown.
                    binding.resultText.setText(translation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

        }
    }
}
