/*
 * Lets Gson deserialize a JSON array into a List<String>.
 */
package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

class DisabledLogsTypeToken : TypeToken<List<String>>()
