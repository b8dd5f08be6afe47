package unnamed

/** The models' field-name annotation is Moshi's own `@Json`. */
typealias JsonName = com.squareup.moshi.Json
