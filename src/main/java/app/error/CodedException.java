/*
 * An exception that carries an integer code along with a message, with or without a cause.
 */
package app.error;

import validation.Checks;

public final class CodedException extends Exception {

    public final int code;

    public CodedException(String message, int code) {
        super(message);
        // The message goes to Checks.checkNotEmpty after super has stored it, and the code is kept
        // exactly as given.
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }
}
