/*
 * Keeps an Android context and builds the BillingManager, handing it this host with the given
 * config and policy.
 */
package app.billing;

import android.content.Context;

public final class BillingHost {
    public final Context context;
    public final BillingManager manager;

    public BillingHost(Context context, BillingConfig config, BillingPolicy policy) {
        this.context = context;
        this.manager = new BillingManager(this, config, policy);
    }

}
