package app.concurrent;

import androidx.fragment.app.o1_2;

/**
 * Stands in for the fragment library's internal special-effect info under the name the code uses:
 * one effect (an animation or a transition) run for an operation; completeEffect() tells the
 * operation that this effect has ended.
 */
public class EffectInfo {
    public final o1_2 operation;

    public EffectInfo(o1_2 operation) {
        this.operation = operation;
        operation.startEffect(this);
    }

    public final void completeEffect() {
        operation.completeEffect(this);
    }
}
