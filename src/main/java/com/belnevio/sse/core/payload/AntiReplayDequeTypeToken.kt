package com.belnevio.sse.core.payload

import com.belnevio.sse.models.AntiReplay
import java.util.ArrayDeque
import unnamed.TypeReference

/**
 * Subclassing keeps the ArrayDeque<AntiReplay> type argument that erasure would otherwise drop.
 */
class AntiReplayDequeTypeToken : TypeReference<ArrayDeque<AntiReplay>>()
