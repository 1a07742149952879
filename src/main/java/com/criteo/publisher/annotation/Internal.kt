package com.criteo.publisher.annotation

@Target(AnnotationTarget.FIELD)
annotation class Internal(val value: String)
