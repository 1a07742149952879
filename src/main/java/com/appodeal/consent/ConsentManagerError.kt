package com.appodeal.consent

class ConsentManagerError(cause: Throwable) : Exception(cause)
