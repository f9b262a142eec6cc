/*
 * Works on one sample queue, the one in the holder's L array at the index a, taking the queue's
 * lock while reading its positions. a(timeUs) skips samples up to a time, b reports whether the
 * queue can be read, and c hands out either a format or one sample, returning -5, -4 or -3. i
 * throws the first error it finds, from the queue, the loader or the loader's current task.
 * Whenever the holder's A() is true, a, b and c do nothing and return 0, false or -3.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class ll1 implements ul1 {
    public final nl1 b;
    public final int a;

    public ll1(nl1 samplequeueholder, int trackIndex) {
        this.b = samplequeueholder;
        this.a = trackIndex;
    }

    @Override
    public final int a(long timeUs) {
        int skipCount = 0;
        nl1 samplequeueholder = this.b;
        int trackIndex = this.a;
        // Nothing is skipped while A() is true, and 0 is returned without touching the queue.
        if (!samplequeueholder.A()) {
            samplequeueholder.w(trackIndex);
            tl1 sampleQueue = samplequeueholder.L[trackIndex];
            boolean loadingFinished = samplequeueholder.d0;
            // The lock keeps q, n, the times in l and t consistent while the count is worked out;
            // o then runs after the lock is released.
            synchronized (sampleQueue) {
                int readPosition = sampleQueue.q;
                int index = sampleQueue.g(readPosition);
                int currentRead = sampleQueue.q;
                int writePosition = sampleQueue.n;
                // q equal to n means every written sample has been read, so nothing is skipped.
                boolean hasNextSample = currentRead != writePosition;
                if (hasNextSample) {
                    long[] timesUs = sampleQueue.l;
                    // A target earlier than the next sample's time skips nothing.
                    if (timeUs >= timesUs[index]) {
                        long lastTimeUs = sampleQueue.t;
                        // Past the last time t with d0 set, all unread samples go (q=3, n=8 skips
                        // 5); otherwise r counts over the n - q unread samples from index, and -1
                        // from r keeps the count at 0.
                        if (timeUs <= lastTimeUs || !loadingFinished) {
                            int found = sampleQueue.r(index, writePosition - readPosition, timeUs, true);
                            if (found != -1) {
                                skipCount = found;
                            }
                        } else {
                            skipCount = writePosition - readPosition;
                        }
                    }
                }
            }
            sampleQueue.o(skipCount);
            if (skipCount == 0) {
                samplequeueholder.x(trackIndex);
            }
        }
        return skipCount;
    }

    @Override
    public final boolean b() {
        nl1 samplequeueholder = this.b;
        // True only when A() is false and the queue's p, given d0, returns true.
        if (samplequeueholder.A() || !samplequeueholder.L[this.a].p(samplequeueholder.d0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int c(i41 formatHolder, se1 decoderInputBuffer, int flags) {
        nl1 samplequeueholder = this.b;
        int trackIndex = this.a;
        if (samplequeueholder.A()) {
            return -3;
        }
        samplequeueholder.w(trackIndex);
        tl1 sampleQueue = samplequeueholder.L[trackIndex];
        boolean loadingFinished = samplequeueholder.d0;
        // Bit 2 forces the format out even if it equals the current f, bit 1 peeks, and bit 4
        // skips the data copy; flags 3 both forces the format and peeks.
        boolean formatRequired = (flags & 2) != 0;
        v3.h_2 extras = sampleQueue.b;
        int result = -4;
        synchronized (sampleQueue) {
            // e is cleared on every call and set only when the queue's A blocks the sample.
            decoderInputBuffer.e = false;
            int readPosition = sampleQueue.q;
            if (readPosition != sampleQueue.n) {
                u5_2 format = ((rl1) sampleQueue.c.a(sampleQueue.o + readPosition)).a;
                // A format that differs from f, or a forced one, goes to formatHolder first with
                // -5, and the sample stays unread for the next call.
                if (formatRequired || format != sampleQueue.f) {
                    sampleQueue.i(format, formatHolder);
                    result = -5;
                } else {
                    int index = sampleQueue.g(sampleQueue.q);
                    boolean canRead = true;
                    // A non-null A on the queue holds the sample back: e is set and -3 returned.
                    if (sampleQueue.A != null) {
                        int encryptedFlag = sampleQueue.k[index] & 0x40000000;
                        canRead = false;
                    }
                    if (!canRead) {
                        decoderInputBuffer.e = true;
                        result = -3;
                    } else {
                        decoderInputBuffer.b = sampleQueue.k[index];
                        // The last unread sample, where q equals n - 1, gets bit 0x20000000 when
                        // d0 or u is set.
                        if (sampleQueue.q == sampleQueue.n - 1 && (loadingFinished || sampleQueue.u)) {
                            decoderInputBuffer.b = 536870912 | decoderInputBuffer.b;
                        }
                        decoderInputBuffer.f = sampleQueue.l[index];
                        // A sample timed before r gets the sign bit set.
                        if (decoderInputBuffer.f < sampleQueue.r) {
                            decoderInputBuffer.b |= Integer.MIN_VALUE;
                        }
                        extras.x = sampleQueue.j[index];
                        extras.y = sampleQueue.i[index];
                        extras.z = sampleQueue.m[index];
                        result = -4;
                    }
                }
            } else if (loadingFinished || sampleQueue.u) {
                decoderInputBuffer.b = 4;
                result = -4;
            } else {
                // With no sample queued, a pending format x is still handed out if it differs from
                // f or is forced; otherwise -3.
                u5_2 pendingFormat = sampleQueue.x;
                if (pendingFormat == null) {
                    result = -3;
                } else if (formatRequired || pendingFormat != sampleQueue.f) {
                    sampleQueue.i(pendingFormat, formatHolder);
                    result = -5;
                } else {
                    result = -3;
                }
            }
        }
        if (result == -4) {
            // Data is copied only when h(4) is false.
            if (!decoderInputBuffer.h(4)) {
                boolean peek = (flags & 1) != 0;
                if ((flags & 4) == 0) {
                    if (peek) {
                        // Peeking reads the data without moving the queue forward.
                        k4.q_2 dataQueue = sampleQueue.a;
                        k4.q_2.f((j2_2) dataQueue.A, decoderInputBuffer, extras, (pq0) dataQueue.y);
                    } else {
                        k4.q_2 dataQueue = sampleQueue.a;
                        // Storing the returned A and advancing q moves on to the next sample, and
                        // peeking does neither.
                        dataQueue.A = k4.q_2.f((j2_2) dataQueue.A, decoderInputBuffer, extras, (pq0) dataQueue.y);
                        sampleQueue.q++;
                    }
                } else if (!peek) {
                    sampleQueue.q++;
                }
            }
        }
        // x runs for a -3 from this path only, because the early return above skips it.
        if (result == -3) {
            samplequeueholder.x(trackIndex);
        }
        return result;
    }

    @Override
    public final void i() {
        try {
            nl1 samplequeueholder = this.b;
            gb1 errorHolder = samplequeueholder.L[this.a].A;
            if (errorHolder != null) {
                throw ((cj1) errorHolder.x);
            }
            // Task errors are held back until more than 3 tries, or 6 when U is 7; with U=7 a task
            // at B=6 stays quiet and at B=7 throws.
            int retryLimit = 3;
            if (samplequeueholder.U == 7) {
                retryLimit = 6;
            }
            jn1 loader = samplequeueholder.D;
            // The loader's own c is thrown at once, with no retry check.
            IOException fatalError = loader.c;
            if (fatalError != null) {
                throw fatalError;
            }
            gn1 currentTask = loader.b;
            if (currentTask != null) {
                IOException taskError = currentTask.A;
                if (taskError != null && currentTask.B > retryLimit) {
                    throw taskError;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes as if unchecked, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
