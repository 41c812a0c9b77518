/* Part of the billing stand-in: the client's settings, none of which it needs. */
package app.billing;

public final class BillingConfig {
}
