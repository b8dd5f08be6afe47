package unnamed

import com.cybevel.vortex.exposed.VXPrepare
import java.lang.reflect.Modifier

/**
 * Returns the first static nested class marked VXPrepare; a Companion's own one is returned
 * immediately.
 */
fun Class<*>.findPrepareClass(): Class<*>? {
    declaredClasses.forEach { clazz ->
        if (clazz.simpleName == "Companion") {
            // A Companion without one does not end the search: the screen's own Prepare may follow.
            clazz.findPrepareClass()?.let { return it }
        }
        if (Modifier.isStatic(clazz.modifiers) && clazz.isAnnotationPresent(VXPrepare::class.java)) {
            return clazz
        }
    }
    return null
}
