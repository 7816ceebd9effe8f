/*
 * Checked exception that only carries a message, for Bible reference parse failures.
 */
package com.torrilio.androidcommons.exceptions;

public class BibleReferenceParseException extends Exception {
    public BibleReferenceParseException(String message) {
        super(message);
    }
}
