/*
 * Watches for newly installed packages and checks each one against stored install-tracking times.
 * onReceive drops the broadcast unless h6.isDisabled() is false and the action is
 * ACTION_PACKAGE_ADDED. It then reads the package name from the intent data and hands the rest to
 * a coroutine on the IO dispatcher. Only errors thrown before that coroutine starts are caught and
 * logged. On API 26 and up, register must be called for this instance to receive broadcasts.
 */
package com.appodeal.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.appodeal.ads.context.j
import com.appodeal.ads.storage.b
import com.appodeal.ads.storage.q
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.v
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppodealPackageAddedReceiver : BroadcastReceiver() {

    /**
     * Built on first use; the IO dispatcher keeps the preference reads below off the thread that
     * runs onReceive.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    override fun onReceive(context: Context, intent: Intent) {
        try {

            if (h6.isDisabled()) {
                return
            }

            if (intent.action != Intent.ACTION_PACKAGE_ADDED) {
                return
            }

            val applicationContext = context.applicationContext ?: return

            // "package:com.example.app" splits into ["package", "com.example.app"], and index 1 is
            // the name; data with no colon gives null and returns.
            val packageName = intent.dataString?.split(":")?.getOrNull(1) ?: return

            scope.launch {
                j.setApplicationContext(applicationContext)
                q.b.g()
                // An install tracking entry whose time has come is cleared and the install is reported
                if (packageName.isNotEmpty()) {
                    val storage = v.a.b
                    val installTracking = storage.preferences(b.a.InstallTracking)
                    // The contains check keeps a missing key (null, skipped) apart from a stored
                    // 0L, which counts as due.
                    val trackedTime = if (installTracking.contains(packageName)) {
                        storage.preferences(b.a.InstallTracking).getLong(packageName, 0L)
                    } else {
                        null
                    }
                    // A stored 1000 with the clock at 2000 is due; a future time leaves the entry
                    // for a later broadcast.
                    if (trackedTime != null && trackedTime <= System.currentTimeMillis()) {
                        // The removal runs on its own and is not awaited, so reportInstall may run
                        // first.
                        storage.scope().launch {
                            storage.preferences(b.a.InstallTracking).edit().remove(packageName).apply()
                        }
                        f1.reportInstall(packageName)
                    }
                }
            }

        } catch (throwable: Throwable) {
            Log.log(throwable)
        }
    }

    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val intentFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
                // The added-package broadcast carries a package: data URI, so the filter needs
                // this scheme to match it.
                intentFilter.addDataScheme("package")
                context.registerReceiver(this, intentFilter)
            } catch (throwable: Throwable) {
                Log.log(throwable)
            }
        }
    }

}
