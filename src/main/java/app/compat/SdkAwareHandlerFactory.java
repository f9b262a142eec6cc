package app.compat;

import api34.Api34PlatformHandler;
import factory.HandlerFactory;
import handler.LegacyPlatformHandler;
import handler.PlatformHandler;

/**
 * Picks the handler that fits the SDK level: the API 34 handler when the level is
 * unknown or at least 34, the legacy handler below that.
 */
public class SdkAwareHandlerFactory extends HandlerFactory {
    @Override
    public final PlatformHandler createHandler() {
        Integer sdkLevel = SdkLevel.current;
        // An unknown level (null) counts as 34 or newer, so only a known level below 34 gets the
        // legacy handler.
        return sdkLevel == null || sdkLevel >= 34
                ? new Api34PlatformHandler() : new LegacyPlatformHandler();
    }
}
