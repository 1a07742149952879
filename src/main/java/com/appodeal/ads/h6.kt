package com.appodeal.ads

object h6 {
    /** True turns install tracking off. */
    var disabled = false

    fun isDisabled() = disabled
}
