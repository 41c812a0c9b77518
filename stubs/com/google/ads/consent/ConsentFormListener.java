/* Stand-in for the consent SDK's form listener: c loaded, a closed with a choice, b error. */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public abstract void c();

    public abstract void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    public abstract void b(String reason);
}
