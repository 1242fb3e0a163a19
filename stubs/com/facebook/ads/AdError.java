/* Stand-in for the ad service's error: the one answer of the stand-in ads, "no fill". */
package com.facebook.ads;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
