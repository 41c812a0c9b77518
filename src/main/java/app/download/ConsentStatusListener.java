/*
 * Reacts to a consent status reported for MainActivity. Ordinals 1 and 2 set the
 * nonPersonalizedAds flag and then set up the banner. Ordinal 0 either builds a ConsentForm, wired
 * to ConsentFormCallback and stored on the activity, or sets up the banner with the flag
 * unchanged, depending on a check on the ConsentInformation.
 */
package app.download;

import com.bikaba.downloader4twitter.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class ConsentStatusListener implements ConsentInfoUpdateListener {
    public final MainActivity activity;

    public ConsentStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ConsentStatus consentStatus) {
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            // Ordinal 1 sets nonPersonalizedAds to true and ordinal 2 sets it to false. Any other
            // ordinal except 0 returns without touching the banner.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    this.activity.nonPersonalizedAds = true;
                } else if (ordinal != 2) {
                    return;
                } else {
                    this.activity.nonPersonalizedAds = false;
                }
                MainActivity.setupBanner(this.activity);
                return;
            }
            ConsentInformation consentInformation = ConsentInformation.e(this.activity.getBaseContext());
            // A form is built only when this check passes; otherwise the banner is set up with the
            // flag as it was.
            if (consentInformation.h().g()) {
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                URL url = null;
                try {
                    url = new URL("https://app.example//privacy-policy");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                ConsentForm.Builder builder = new ConsentForm.Builder(mainActivity, url);
                builder.g(new ConsentFormCallback(mainActivity));
                builder.i();
                builder.h();
                ConsentForm form = new ConsentForm(builder, null);
                Intrinsics.checkNotNullExpressionValue(form, "ConsentForm.Builder(this\u2026on()\n            .build()");
                // The form is stored on the activity before g() is called, so
                // ConsentFormCallback.c can find it later instead of throwing.
                mainActivity.consentForm = form;
                form.g();
                return;
            }
            MainActivity.setupBanner(this.activity);
        }
    }

    @Override
    public void a(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
    }
}
