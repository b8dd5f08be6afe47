package unnamed

import com.cybevel.vortex.exposed.VXPrepare
import java.lang.reflect.Modifier

/**
 * Returns the first static nested class marked VXPrepare; a Companion's own result is returned
 * immediately.
 */
fun Class<*>.findPrepareClass(): Class<*>? {
    declaredClasses.forEach { clazz ->
        if (clazz.simpleName == "Companion") {
            return clazz.findPrepareClass()
        }
        if (Modifier.isStatic(clazz.modifiers) && clazz.isAnnotationPresent(VXPrepare::class.java)) {
            return clazz
        }
    }
    return null
}
