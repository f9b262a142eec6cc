/*
 * Writes an identifier item into an encoding context as a single field named identifier.
 */
package app.crashreport;

import java.io.IOException;

import encoding.EncodingContext;
import encoding.FieldKey;
import encoding.ValueEncoder;

public final class IdentifierEncoder implements ValueEncoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldKey IDENTIFIER_KEY = FieldKey.named("identifier");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value must be an IdentifierItem that is also IdentifierData, and output must be an
        // EncodingContext; otherwise a cast throws ClassCastException.
        IdentifierItem identifierItem = (IdentifierItem) value;
        ((EncodingContext) output).putObject(IDENTIFIER_KEY, ((IdentifierData) identifierItem).identifier);
    }
}
