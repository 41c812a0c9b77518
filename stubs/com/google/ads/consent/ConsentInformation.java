/*
 * Stand-in for the consent SDK's information: it keeps the consent status and whether the user is
 * in the EEA or unknown, both settable, and answers an update request with the status it keeps.
 */
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public boolean inEeaOrUnknown = true;

    public static ConsentInformation e(Context context) {
        return instance;
    }

    public ConsentInformation h() {
        return this;
    }

    public boolean g() {
        return inEeaOrUnknown;
    }

    public void k(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.b(status);
    }
}
