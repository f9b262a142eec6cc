package channel;

/** Stands in for kotlinx.coroutines' internal failed channel result. */
public class FailedResult {
}
