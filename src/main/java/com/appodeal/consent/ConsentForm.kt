package com.appodeal.consent

import android.content.Context
import com.appodeal.consent.internal.d
import kotlinx.coroutines.launch

class ConsentForm @JvmOverloads constructor(
    context: Context,
    val listener: IConsentFormListener = ConsentFormListener()
) : d.a {

    private val b = d(context, this)

    /**
     * Check if modal is showing on the screen.
     */
    val isShowing: Boolean
        get() = b.state == 4

    /**
     * Load modal information from Consent Manager.
     */
    fun load() {
        // This returns at once. The outcome arrives through the callbacks below.
        b.scope.launch {
            b.load()
        }
    }

    /**
     * Show modal to user.
     */
    fun show() {
        b.scope.launch {
            b.show()
        }
    }

    /**
     * Check if all data for show consent form is loaded.
     */
    val isLoaded: Boolean
        get() = b.isLoaded()

    override fun onClosed() {
        // The consent is read from ConsentManager at the moment the form closes.
        listener.onConsentFormClosed(ConsentManager.getConsent())
    }

    override fun onError(error: ConsentManagerError) {
        listener.onConsentFormError(error)
    }

    override fun onLoaded() {
        listener.onConsentFormLoaded(this)
    }

    override fun onOpened() {
        listener.onConsentFormOpened()
    }
}
