/*
 * Fetches the consent text from the ads server on an IO thread, then shows it in a dialog whose
 * buttons set the global consent status. load must succeed before show, or show reports an error
 * and displays nothing. Listener callbacks report each step, and state records whether the dialog
 * is up.
 */
package com.appodeal.consent.internal

import android.app.AlertDialog
import android.content.Context
import com.appodeal.consent.*
import kotlinx.coroutines.*
import java.net.URL

/** Loads the consent form's text and shows it. */
class d(private val context: Context, private val listener: a) {

    interface a {
        fun onClosed()
        fun onError(error: ConsentManagerError)
        fun onLoaded()
        fun onOpened()
    }

    /** The form's state, 4 while it shows. */
    var state = 0

    val scope = CoroutineScope(Dispatchers.Main)

    private var text: String? = null

    fun isLoaded() = text != null

    /**
     * runCatching also catches network failures thrown inside withContext, so exactly one of
     * onLoaded or onError fires.
     */
    suspend fun load() = runCatching {
        text = withContext(Dispatchers.IO) {
            URL(System.getProperty("ads.server", "http://localhost:8080") + "/consent").readText()
        }
    }.fold({ listener.onLoaded() }, { listener.onError(ConsentManagerError(it)) })

    fun show() {
        // With no loaded text, reports an error that has no cause and shows nothing.
        val text = text ?: return listener.onError(ConsentManagerError())
        // A button click sets the status and then dismisses the dialog, so by the time the dismiss
        // listener runs, the status is already updated.
        AlertDialog.Builder(context).setMessage(text)
            .setPositiveButton("Agree") { _, _ -> ConsentManager.status = Consent.Status.PERSONALIZED }
            .setNegativeButton("Decline") { _, _ -> ConsentManager.status = Consent.Status.NON_PERSONALIZED }
            .setOnDismissListener { state = 0; listener.onClosed() }
            .show()
        // Set only after the dialog is shown; the dismiss listener resets it to 0 before calling
        // onClosed.
        state = 4
        listener.onOpened()
    }
}
