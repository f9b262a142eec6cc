package app.telemetry;

import app.transport.EventTransport;

/** Stands in for an SDK's internal telemetry client under the name the code uses: the transport it sends through. */
public final class TelemetryClient {
    public final EventTransport transport;

    public TelemetryClient(EventTransport transport) {
        this.transport = transport;
    }
}
