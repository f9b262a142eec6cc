package app.transport;

import android.util.Log;

import app.logging.LogTags;

/**
 * Stands in for the data transport library's runtime under the name the code uses: its uploader
 * sends the events stored for a context. There is no backend to send to here, so an upload is
 * written to the log.
 */
public final class UploadRuntime {
    private static final UploadRuntime INSTANCE = new UploadRuntime();

    public final Uploader uploader = new Uploader();

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void upload(TransportTarget target, int attemptNumber) {
            Log.d(LogTags.tagFor("Uploader"), "Upload for " + target.backendName + " at priority " + target.priority + ", attempt " + attemptNumber);
        }
    }
}
