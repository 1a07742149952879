/*
 * Carries one consent status, which is one of three enum values.
 */
package com.appodeal.consent

class Consent(val status: Status) {
    enum class Status { UNKNOWN, PERSONALIZED, NON_PERSONALIZED }
}
