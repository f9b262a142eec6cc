/*
 * Adapts a Kotlin one-argument function to a Play services task success listener, so that function
 * objects such as UpdateCallback can be registered with addOnSuccessListener.
 */
package app.ads.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every type passes the task result unchanged to callback.invoke and ignores its return value. The
 * type changes no behaviour here.
 */
public final class TaskListener implements OnSuccessListener<Object> {
    public final int type;
    /**
     * Receives each successful task result and must accept whatever type the task produces, since
     * no cast happens here.
     */
    public final Function1 callback;

    /**
     * Neither argument is checked at construction, so a null callback is only detected on the
     * first onSuccess.
     */
    public TaskListener(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int type = this.type;
        Function1 callback = this.callback;
        switch (type) {
            case 0: {
                // Throws if callback is null before the result is used. result itself is not
                // null-checked and reaches invoke as given, null included.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            }
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(result);
                return;
        }
    }
}
