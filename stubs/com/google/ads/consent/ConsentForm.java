/*
 * Stand-in for the consent SDK's form: g loads it, h shows a plain dialog with the options its
 * builder asked for, and the pick reaches the listener.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * h lists the choices the builder flags asked for; a tap gives listener a that status, with
 * ad-free false.
 */
public final class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    public void g() {
        // Reports loaded at once, unlike the SDK, which first loads its form.
        builder.listener.c();
    }

    public void h() {
        List<ConsentStatus> options = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (builder.personalized) {
            options.add(ConsentStatus.PERSONALIZED);
            labels.add("Personalized ads");
        }
        if (builder.nonPersonalized) {
            options.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Non-personalized ads");
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Your privacy: " + builder.privacyUrl)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> builder.listener.a(options.get(which), false))
                .show();
    }

    public static final class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder i() {
            personalized = true;
            return this;
        }

        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
