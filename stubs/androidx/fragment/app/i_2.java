package androidx.fragment.app;

import app.concurrent.EffectInfo;

/**
 * Stands in for the fragment library's internal transition info under its shrunk name: the
 * transition effect of an operation.
 */
public final class i_2 extends EffectInfo {
    public i_2(o1_2 operation) {
        super(operation);
    }
}
