/*
 * Error passed to consent listeners, optionally wrapping the failure that caused it.
 */
package com.appodeal.consent

class ConsentManagerError(cause: Throwable? = null) : Exception(cause)
