/*
 * Gives a nested route to the same storage instance that q holds.
 */
package com.appodeal.ads.utils

import com.appodeal.ads.storage.q

object v {
    object a {
        val b get() = q.b
    }
}
