package app.concurrent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the fragment library's internal special-effects operation: it keeps the effects
 * still running for it; an effect that ends is taken off.
 */
public class SpecialEffectsOperation {
    private final Set<Object> runningEffects = new HashSet<>();

    public synchronized void startEffect(Object effect) {
        runningEffects.add(effect);
    }

    public synchronized void completeEffect(Object effect) {
        runningEffects.remove(effect);
    }
}
