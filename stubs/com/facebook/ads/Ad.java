/* Stand-in for the ad service's ad type: this app never shows an ad. */
package com.facebook.ads;

public interface Ad {
}
