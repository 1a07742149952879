/*
 * Sends a GET to the ads server's install path for a package, logging any failure instead of
 * throwing.
 */
package com.appodeal.ads

import com.appodeal.ads.utils.Log
import java.net.URL

object f1 {
    fun reportInstall(packageName: String) {
        runCatching {
            URL(System.getProperty("ads.server", "http://localhost:8080") + "/install?package=" + packageName).readText()
        }.onFailure(Log::log)
    }
}
