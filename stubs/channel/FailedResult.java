package channel;

/** Stands in for kotlinx.coroutines' internal failed channel result under the shrunk name the code uses. */
public class FailedResult {
}
