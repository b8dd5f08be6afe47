package com.norlenor.internal;

import com.dorbevex.android.internal.Hub;

/**
 * A part that Android creates (receiver, activity, view) and that gets the Hub through
 * {@link NorleNorInternal#componentInit(FaInternalComponent)}.
 */
public interface FaInternalComponent {
    void init(Hub hub);
}
