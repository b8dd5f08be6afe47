/*
 * Syncs the app's mutable launcher shortcuts through the platform ShortcutManager. shortcuts
 * merges dynamic and pinned shortcuts by id. syncShortcuts enables those that are both pinned and
 * dynamic and disables those that are pinned but not dynamic. It then resubmits all of them for
 * update.
 */
package unnamed

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutHelper(context: Context) {
    var shortcutManager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)!!

    val shortcuts: Map<String, ShortcutInfo>
        get() = mutableMapOf<String, ShortcutInfo>().apply {
            // Dynamic entries go in first, so for an id found in both lists the dynamic
            // ShortcutInfo is kept.
            shortcutManager.dynamicShortcuts.filter { !it.isImmutable }.forEach {
                this[it.id] = it
            }
            shortcutManager.pinnedShortcuts.filter { !it.isImmutable }.forEach {
                if (!this.containsKey(it.id)) {
                    this[it.id] = it
                }
            }
        }

    fun syncShortcuts(): Boolean {
        val shortcuts = mutableListOf<ShortcutInfo>()
        val activeShortcutIds = mutableSetOf<String>()
        val disableShortcutIds = mutableSetOf<String>()
        this.shortcuts.map {
            if (!it.value.isImmutable) {
                shortcuts.add(it.value)
                if (it.value.isPinned) {
                    if (it.value.isDynamic) {
                        activeShortcutIds.add(it.key)
                    } else if (!it.value.isDynamic) {
                        disableShortcutIds.add(it.key)
                    }
                }
            }
        }

        shortcutManager.enableShortcuts(activeShortcutIds.toList())
        shortcutManager.disableShortcuts(disableShortcutIds.toList())
        // Returns the manager's result for updating every collected shortcut; this runs after the
        // enable and disable calls.
        return shortcutManager.updateShortcuts(shortcuts.toList())
    }
}
