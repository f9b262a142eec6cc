package app.logging;

/** Stands in for the data transport library's logging helper under the name the code uses: the log tag of a component. */
public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String name) {
        return "TRuntime." + name;
    }
}
