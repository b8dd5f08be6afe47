/*
 * Contract for objects that expose a mutable type string that is never null.
 */
package com.belnevio.sse.models

interface IApplicationObject {
    var type: String
}
