package app.mainui;

import android.os.CountDownTimer;

import datastore.ActionCallback;
import functions.ResultCallback;

/**
 * Reports Boolean.FALSE to the callback when the countdown ends. Ticks are ignored, so only the
 * total delay matters.
 */
public final class FlagResetTimer extends CountDownTimer {

    public final ResultCallback resultHolder;

    public FlagResetTimer(ActionCallback resultHolder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onTick(long millisUntilFinished) { }

    @Override
    public final void onFinish() {
        resultHolder.onResult(Boolean.FALSE);
    }
}
