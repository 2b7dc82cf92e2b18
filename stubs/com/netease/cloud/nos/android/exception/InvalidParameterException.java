// Stand-in for the NetEase NOS upload SDK exception.InvalidParameterException: a bad uploader
// setting or upload argument.
package com.netease.cloud.nos.android.exception;

public class InvalidParameterException extends Exception {
    public InvalidParameterException(String message) {
        super(message);
    }
}
