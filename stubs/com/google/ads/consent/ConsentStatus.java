/* Stand-in for the consent SDK's status; the code branches on these ordinals. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
