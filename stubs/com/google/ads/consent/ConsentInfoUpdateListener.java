/* Stand-in for the consent SDK's update listener: b updated, a failed. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void b(ConsentStatus consentStatus);

    void a(String reason);
}
