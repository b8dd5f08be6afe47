package unnamed

import com.cybevel.vortex.exposed.VXPrepare
import java.lang.reflect.Modifier

/**
 * Returns the first static nested class marked VXPrepare, looking into a Companion too.
 */
fun Class<*>.findPrepareClass(): Class<*>? {
    declaredClasses.forEach { clazz ->
        if (clazz.simpleName == "Companion") {
            clazz.findPrepareClass()?.let { return it }
        }
        if (Modifier.isStatic(clazz.modifiers) && clazz.isAnnotationPresent(VXPrepare::class.java)) {
            return clazz
        }
    }
    return null
}
