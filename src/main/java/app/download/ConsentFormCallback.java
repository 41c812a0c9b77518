/*
 * Consent-form listener tied to one MainActivity. When a status arrives through a, it sets the
 * activity's nonPersonalizedAds flag and sets up the banner. b only checks that the reason is not
 * null, and c calls h() on the form stored on the activity.
 */
package app.download;

import com.bikaba.downloader4twitter.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallback extends ConsentFormListener {
    public final MainActivity activity;

    public ConsentFormCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    @Override
    public void a(ConsentStatus consentStatus, Boolean bool) {
        // A null status leaves both the flag and the banner alone. Ordinals 0 and 1 set the flag
        // to true and ordinal 2 sets it to false. Any other ordinal returns before setupBanner.
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                this.activity.nonPersonalizedAds = false;
            } else {
                this.activity.nonPersonalizedAds = true;
            }
            MainActivity.setupBanner(this.activity);
        }
    }

    @Override
    public void c() {
        // Reads the form that ConsentStatusListener stores. If none has been assigned yet, an
        // uninitialized-property exception is thrown, and the throw null after it is never
        // reached.
        ConsentForm consentForm = this.activity.consentForm;
        if (consentForm != null) {
            consentForm.h();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consentForm");
            throw null;
        }
    }
}
