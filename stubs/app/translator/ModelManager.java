package app.translator;

/**
 * Stands in for ML Kit's internal translation model manager under the name the code uses. The
 * translator stand-in downloads its models through the public client, so no member of it is used.
 */
public final class ModelManager {
}
