/*
 * Runnable that makes the activity's model-download notice visible when run. It changes a view, so
 * it must run on the main thread.
 */
package app.ads.handlers;

import android.view.View;

import com.taldavan.voicetranslator.activity.RealTimeActivity;

/** Shows the real-time screen's "downloading the language model" notice. */
public final class UiNoticeRunnable implements Runnable {
    public final RealTimeActivity activity;
    public final int kind;

    public UiNoticeRunnable(RealTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // ActivityTextCallback sets this layout back to GONE once the model has downloaded.
        activity.binding.downloadModelLayout.setVisibility(View.VISIBLE);
    }
}
