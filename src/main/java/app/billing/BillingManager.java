/*
 * Stand-in for the store's billing client: it reaches no store and answers unpaid, so a product
 * query reports no products, on the main thread of the host's context.
 */
package app.billing;

import android.os.Handler;

public final class BillingManager {
    public final BillingHost host;
    private final Handler handler;

    public BillingManager(BillingHost host, BillingConfig config, BillingPolicy policy) {
        this.host = host;
        this.handler = new Handler(host.context.getMainLooper());
    }

    public void queryProductDetails(ProductDetailsCallback listener) {
        handler.post(new ProductQueryRunnable(listener));
    }
}
