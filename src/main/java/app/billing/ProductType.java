/* Part of the billing stand-in: the answer to a query for in-app products. */
package app.billing;

public final class ProductType {
    public static final BillingResult INAPP = new BillingResult();
}
