// Stand-in for the NetEase NOS upload SDK exception.InvalidChunkSizeException: a chunk size outside
// what the uploader accepts.
package com.netease.cloud.nos.android.exception;

public class InvalidChunkSizeException extends Exception {
    public InvalidChunkSizeException(String message) {
        super(message);
    }
}
