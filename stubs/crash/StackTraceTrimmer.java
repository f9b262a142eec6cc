package crash;

/** Stands in for Crashlytics' internal stack-trace trimming strategy under the shrunk name the code uses: trim returns the trimmed trace. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
