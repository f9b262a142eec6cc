/*
 * A countdown timer that calls its callback with false once millisInFuture has elapsed; ticks do
 * nothing.
 */
package app.mainui;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function1;

public final class FlagResetTimer extends CountDownTimer {

    public final Function1 callback;

    public FlagResetTimer(Function1 callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public final void onTick(long millisUntilFinished) { }

    @Override
    public final void onFinish() {
        // Boolean.FALSE is passed boxed because Function1 takes an Object argument.
        callback.invoke(Boolean.FALSE);
    }
}
