/*
 * An immutable code and message pair; Internal is one shared instance with code 0, while
 * ApiRequest puts an HTTP status in the code.
 */
package io.bidmachine.utils;

/**
 * An error with a code, sent in place of the error macros of the tracking URLs.
 */
public class BMError {
    public static final BMError Internal = new BMError(0, "Internal error");

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
