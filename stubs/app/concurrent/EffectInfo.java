package app.concurrent;

/**
 * Stands in for the fragment library's internal special-effect info (a transition's too):
 * one effect (an animation or a transition) run for an operation; completeEffect() tells the
 * operation that this effect has ended.
 */
public class EffectInfo {
    public final SpecialEffectsOperation operation;

    public EffectInfo(SpecialEffectsOperation operation) {
        this.operation = operation;
        operation.startEffect(this);
    }

    public final void completeEffect() {
        operation.completeEffect(this);
    }
}
