/*
 * Declares a settings view model that has only an empty companion object.
 */
package com.zalvirex.showroom.androidviewmodels

class SettingsAndroidViewModel {
    companion object
}
