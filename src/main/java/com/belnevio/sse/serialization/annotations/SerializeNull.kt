package com.belnevio.sse.serialization.annotations

/** A field written as JSON null when null (other null fields are left out). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
