package app.metrics;

import app.events.EventContext;
import app.events.EventSink;
import app.events.EventType;
import app.events.LanguageOptions;
import app.events.LogEventBuilder;

/**
 * Stands in for ML Kit's internal translator event logger under the name the code uses: it sends
 * a translator's events, tagged with its language options, to the sink.
 */
public final class EventLogger {
    public final LanguageOptions options;

    private final EventSink sink;
    private final EventContext context;

    public EventLogger(EventSink sink, EventContext context, LanguageOptions options) {
        this.sink = sink;
        this.context = context;
        this.options = options;
    }

    public void logEvent(LogEventBuilder event, EventType type) {
        sink.log(context, type, event);
    }
}
