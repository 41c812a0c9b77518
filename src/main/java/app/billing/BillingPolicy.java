/* Part of the billing stand-in: the client's purchase policy, none of which it needs. */
package app.billing;

public final class BillingPolicy {
}
