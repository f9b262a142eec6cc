/*
 * Writes an operating-system record into an encoding context as four named fields: platform as an
 * int, version and buildVersion as objects, and jailbroken as a boolean.
 */
package app.crashreport;

import java.io.IOException;

import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class OperatingSystemEncoder implements ValueEncoder {
    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();
    /**
     * The keys are built once and shared by the stateless INSTANCE.
     */
    public static final FieldKey PLATFORM_KEY = FieldKey.named("platform");
    public static final FieldKey VERSION_KEY = FieldKey.named("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.named("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.named("jailbroken");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        OperatingSystemItem operatingSystemItem = (OperatingSystemItem) value;
        EncodingContext context = (EncodingContext) output;
        // Both casts must succeed: the item has to be OperatingSystemData, and output has to be an
        // EncodingContext.
        OperatingSystemData data = (OperatingSystemData) operatingSystemItem;
        // Fields are written in the same order the keys are declared.
        context.putInt(PLATFORM_KEY, data.platform);
        context.putObject(VERSION_KEY, data.version);
        context.putObject(BUILD_VERSION_KEY, data.buildVersion);
        context.putBoolean(JAILBROKEN_KEY, data.jailbroken);
    }
}
