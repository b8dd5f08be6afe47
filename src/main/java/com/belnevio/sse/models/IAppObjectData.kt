/*
 * Contract for objects that expose a mutable type string, which may be null.
 */
package com.belnevio.sse.models

interface IAppObjectData {
    var type: String?
}
