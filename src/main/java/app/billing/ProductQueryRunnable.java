/*
 * When run, calls the stored listener's onProductDetailsResponse once with ProductType.INAPP and a
 * new empty list, so the listener always sees no products.
 */
package app.billing;

import java.util.ArrayList;

public final class ProductQueryRunnable implements Runnable {
    public final ProductDetailsCallback listener;

    public ProductQueryRunnable(ProductDetailsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onProductDetailsResponse(ProductType.INAPP, new ArrayList<>());
    }
}
