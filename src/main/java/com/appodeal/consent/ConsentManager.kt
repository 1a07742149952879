/*
 * Keeps the current consent status, UNKNOWN until the form's buttons set it; getConsent wraps it
 * in a new Consent on each call.
 */
package com.appodeal.consent

object ConsentManager {
    internal var status = Consent.Status.UNKNOWN

    @JvmStatic fun getConsent() = Consent(status)
}
