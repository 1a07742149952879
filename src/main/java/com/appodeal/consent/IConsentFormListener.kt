/*
 * Consent form callbacks, each defaulting to a no-op so implementers override only what they need.
 */
package com.appodeal.consent

interface IConsentFormListener {
    fun onConsentFormLoaded(consentForm: ConsentForm) {}
    fun onConsentFormOpened() {}
    fun onConsentFormClosed(consent: Consent) {}
    fun onConsentFormError(error: ConsentManagerError) {}
}

class ConsentFormListener : IConsentFormListener
