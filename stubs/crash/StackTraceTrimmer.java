package crash;

/** Stands in for Crashlytics' internal stack-trace trimming strategy: trim returns the trimmed trace. */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
