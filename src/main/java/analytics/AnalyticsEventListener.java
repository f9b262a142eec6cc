/*
 * Receives logged analytics events and forwards a selected subset as a Bundle to a TriggerListener
 * held by the target, depending on its type tag. Type 0 passes on only names in a watched set,
 * under a mapped event name. Other types pass on the name, timestamp and parameters for any event
 * whose origin is not crash and whose name is not reserved.
 */
package analytics;

import android.os.Bundle;

import app.concurrent.IncludedLayouts;

import java.util.Set;

import app.history.HistoryDao;

import app.util.AppUtils;

import measurement.EventCallback;
import measurement.TriggerListener;

import sdk.EventNames;

/**
 * Forwards logged analytics events to a listener.
 */
public final class AnalyticsEventListener implements EventCallback {
    public final int type;
    public final Object target;

    public AnalyticsEventListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        int type = this.type;
        Object target = this.target;
        // The type decides how target is read. A type of 0 expects a HistoryDao, and any
        // other value expects an IncludedLayouts. A mismatched pair throws ClassCastException.
        switch (type) {
            case 0:
                HistoryDao historyDatabase = (HistoryDao) target;
                // The set is the HistoryDao's first field, and names outside it are dropped
                // without notice.
                if (((Set) historyDatabase.first).contains(name)) {
                    Bundle eventBundle = new Bundle();
                    String eventName = AppUtils.findMatchingValue(name, EventNames.sourceNames, EventNames.targetNames);
                    // A null from findMatchingValue falls back to the raw name, so the bundle
                    // never holds a null event.
                    if (eventName == null) {
                        eventName = name;
                    }
                    eventBundle.putString("events", eventName);
                    ((TriggerListener) historyDatabase.second).onTriggered(2, eventBundle);
                    return;
                }
                return;
            default:
                // Example: an origin of "app" with a name absent from ReservedEvents.names is
                // forwarded with code 3, but an origin of "crash" never is.
                if (origin != null && !origin.equals("crash") && !ReservedEvents.names.contains(name)) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("name", name);
                    eventBundle.putLong("timestampInMillis", timestamp);
                    eventBundle.putBundle("params", params);
                    ((TriggerListener) ((IncludedLayouts) target).listener).onTriggered(3, eventBundle);
                    return;
                }
                return;
        }
    }
}
