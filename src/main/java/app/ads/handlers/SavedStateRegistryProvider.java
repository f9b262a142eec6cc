/*
 * Supplies an activity's SavedStateRegistry as a no-argument Kotlin function. invoke returns
 * Object, so callers cast the result. Each call asks owner for the registry again instead of
 * keeping it.
 */
package app.ads.handlers;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SavedStateRegistryProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The value only picks a switch branch, and every value, negatives included, reaches the same
     * getter.
     */
    public final int kind;
    public final ComponentActivity owner;


    public SavedStateRegistryProvider(ComponentActivity owner, int kind) {
        // Passing 0 sets the lambda's arity to zero, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;

    }

    public final SavedStateRegistry savedStateRegistry() {

        switch (this.kind) {

            case 0: {
                return this.owner.getSavedStateRegistry();
            }

            default: {
                return this.owner.getSavedStateRegistry();
            }
        }

    }

    /**
     * Every kind returns owner.getSavedStateRegistry(). Kind changes nothing here, because both
     * branches in savedStateRegistry are the same.
     */
    @Override
    public Object invoke() {

        Object object;

        switch (this.kind){

            case 0 : {
                object = this.savedStateRegistry();
                break;
            }

            default: {
                object = this.savedStateRegistry();
            }
        }


        return object;
    }
}
