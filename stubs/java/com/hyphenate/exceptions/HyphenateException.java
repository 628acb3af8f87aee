// Stand-in for Hyphenate IM SDK's com.hyphenate.exceptions.HyphenateException: a failed IM call (relay refused or unreachable).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
