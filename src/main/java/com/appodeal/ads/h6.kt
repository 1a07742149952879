package com.appodeal.ads

object h6 {
    /** True turns install tracking off. */
    var off = false

    fun k() = off
}
