/*
 * Captures the generic type ArrayDeque<AntiReplay> so Gson can deserialize it.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.models.AntiReplay
import java.util.ArrayDeque
import com.google.gson.reflect.TypeToken

class AntiReplayDequeTypeToken : TypeToken<ArrayDeque<AntiReplay>>()
