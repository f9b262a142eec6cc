package datastore;

import android.widget.Toast;

import app.menu.SubscriptionBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small no-argument actions of the app, merged into one class and picked by kind. Kind 8 (the
 * subscription sheet's): billing reports that subscriptions are not supported here, and the user is
 * told so.
 */
public final class ActionCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        SubscriptionBottomSheet sheet = (SubscriptionBottomSheet) target;
        Toast.makeText(sheet.requireContext(), "Subscriptions are not supported on this device", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
