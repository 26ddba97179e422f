package com.prilania.commonlibrary.entitys;

/**
 * A failed request and its message.
 */
public class APIException extends Exception {
    /**
     * Carries a message only, with no cause. The message may be null when the source error had
     * none.
     */
    public APIException(String message) {
        super(message);
    }
}
