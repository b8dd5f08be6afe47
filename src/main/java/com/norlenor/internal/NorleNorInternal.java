package com.norlenor.internal;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.Hub;

/**
 * Provides methods and entry points to access internal component services.
 */
public final class NorleNorInternal {
    private static Hub hub;

    private NorleNorInternal() {
    }

    /**
     * Init a component with internal Hub associated with current Norlenor instance.
     *
     * @param component Internal component
     * @return false, if you try to init a component if Norlenor was not started.
     */
    public static synchronized boolean componentInit(@NonNull FaInternalComponent component) {
        if (hub == null) return false;
        component.init(hub);
        return true;
    }

    /**
     * Sets the internal Hub handed to components on init.
     */
    public static void setHub(@NonNull Hub hub) { NorleNorInternal.hub = hub; }
}
