package app.ads.handlers;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import app.concurrent.TaskRunnable;

/**
 * The real-time screen's text recognizer processor: each frame's text blocks go to the activity's
 * executor, where TaskRunnable kind 19 shows and translates them.
 */
public final class TextBlockProcessor implements Detector.Processor<TextBlock> {
    public final RealTimeActivity activity;

    public TextBlockProcessor(RealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void receiveDetections(Detector.Detections<TextBlock> detections) {
        activity.executor.execute(new TaskRunnable(detections, 19, activity));
    }

    @Override
    public final void release() {
    }
}
