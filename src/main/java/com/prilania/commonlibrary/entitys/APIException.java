package com.prilania.commonlibrary.entitys;

/**
 * A failed request: HTTP code (-1 when there was no response) and message.
 */
public class APIException extends Exception {
    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
