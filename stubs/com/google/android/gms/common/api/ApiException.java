// Stand-in for Play services' ApiException; b is the status, b.b its code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status b;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.b = new Status(statusCode);
    }

    public static final class Status {
        public final int b;

        public Status(int statusCode) {
            this.b = statusCode;
        }
    }
}
