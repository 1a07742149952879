/*
 * Holds one shared storage instance, created when q is first used.
 */
package com.appodeal.ads.storage

object q {
    val b = b()
}
