package unnamed

import com.cybevel.vortex.exposed.VXPrepare
import java.lang.reflect.Modifier

/**
 * Returns the first static nested class marked VXPrepare; a Companion's own result is returned
 * immediately.
 */
fun findPrepareClass(clazz: Class<*>): Class<*>? {
    clazz.declaredClasses.forEach { clazz ->
        if (clazz.simpleName == "Companion") {
            return findPrepareClass(clazz)
        }
        if (Modifier.isStatic(clazz.modifiers) && clazz.isAnnotationPresent(VXPrepare::class.java)) {
            return clazz
        }
    }
    return null
}
