package app.events;

import android.util.Log;

/**
 * Stands in for ML Kit's internal event sink under the name the code uses. There is no service to
 * send events to here, so each one is written to the log.
 */
public final class EventSink {
    public void log(EventContext context, EventType type, LogEventBuilder event) {
        Log.d("EventSink", context.library + ": " + type + " " + event.options);
    }
}
