/*
 * Billing callback that logs the received product details and stores the list on MainActivity,
 * replacing any earlier list. The billing result is checked for null but otherwise unused.
 */
package app.download;

import android.util.Log;

import app.billing.BillingResult;
import app.billing.ProductDetails;
import app.billing.ProductDetailsCallback;

import com.bikaba.downloader4twitter.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductDetailsListener implements ProductDetailsCallback {
    public final MainActivity activity;

    public ProductDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        Log.d(MainActivity.TAG, "productDetailsList : " + productDetailsList.toString());
        // The list reference itself is stored, so the activity sees any later changes the caller
        // makes to that same list.
        this.activity.productDetailsList = productDetailsList;
    }
}
