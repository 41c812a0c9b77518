/* Part of the billing stand-in: the outcome of a store request. */
package app.billing;

public final class BillingResult {
}
