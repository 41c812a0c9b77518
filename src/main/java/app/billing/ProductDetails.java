/* Part of the billing stand-in: one in-app product; the unpaid store lists none. */
package app.billing;

public final class ProductDetails {
}
