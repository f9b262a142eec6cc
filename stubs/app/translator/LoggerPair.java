package app.translator;

import app.events.EventContext;
import app.events.EventSink;

/**
 * Stands in for ML Kit's internal logging parts under the name the code uses: the context that the
 * translators' events are logged in and the sink they go to.
 */
public final class LoggerPair {
    public final EventContext context = new EventContext("translate");
    public final EventSink sink = new EventSink();
}
