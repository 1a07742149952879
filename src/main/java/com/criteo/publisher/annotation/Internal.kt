/*
 * Annotation that carries a single string value.
 */
package com.criteo.publisher.annotation

annotation class Internal(val value: String)
