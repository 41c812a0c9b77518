/*
 * Receives a product query's result together with its product list, which can be empty.
 */
package app.billing;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
