/*
 * Wraps a single MobileApplication, set once at construction and never replaced.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication

class ApplicationHolder {
    val application: MobileApplication

    constructor(application: MobileApplication) {
        this.application = application
    }
}
