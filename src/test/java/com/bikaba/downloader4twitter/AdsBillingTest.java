/*
 * Checks that the consent status decides whether the ads are non-personalized. It also checks that
 * the product query answers with an empty list once the main looper runs.
 */
package com.bikaba.downloader4twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import h.d.b.a.a.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {
    /**
     * Sets the consent answer before the activity starts, since onCreate asks for consent while it
     * is being set up.
     */
    private static MainActivity start(ConsentStatus status, boolean inEea) {
        ConsentInformation consent = ConsentInformation.e(RuntimeEnvironment.getApplication());
        consent.status = status;
        consent.inEeaOrUnknown = inEea;
        return TestHost.start(new Intent());
    }

    private static AdView banner(MainActivity activity) {
        ViewGroup layout = (ViewGroup) MainActivity.getWebView(activity).getParent();
        // The WebView and the banner must be the only children, with the banner second.
        assertEquals(2, layout.getChildCount());
        return (AdView) layout.getChildAt(1);
    }

    @Test
    public void consentDecidesAdPersonalization() {
        MainActivity activity = start(ConsentStatus.NON_PERSONALIZED, true);
        assertTrue(activity.nonPersonalizedAds);
        assertTrue(banner(activity).nonPersonalized);
        assertTrue(activity.interstitialAd.nonPersonalized);

        activity = start(ConsentStatus.PERSONALIZED, true);
        assertFalse(activity.nonPersonalizedAds);
        assertFalse(banner(activity).nonPersonalized);

        // Outside the EEA, an unknown status leads straight to personalized ads.
        activity = start(ConsentStatus.UNKNOWN, false);
        assertFalse(banner(activity).nonPersonalized);

        activity = start(ConsentStatus.UNKNOWN, true);
        // Inside the EEA, an unknown status shows the consent form; picking its second item
        // switches both the flag and the banner.
        ShadowAlertDialog form = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Non-personalized ads", form.getItems()[1].toString());
        form.clickOnItem(1);
        assertTrue(activity.nonPersonalizedAds);
        assertTrue(banner(activity).nonPersonalized);
    }

    @Test
    public void productsAreQueried() {
        MainActivity activity = start(ConsentStatus.PERSONALIZED, false);
        // The billing answer is posted to the main looper, so productDetailsList is filled only
        // after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.productDetailsList.isEmpty());
    }
}
