package com.google.android.gms.internal.ads;

/**
 * Stands in for kotlinx.coroutines' ClosedSendChannelException under the shrunk name the code uses
 * (the served class is final): an IllegalStateException with its message.
 */
public final class x7_2 extends IllegalStateException {
    public x7_2(String message) {
        super(message);
    }
}
