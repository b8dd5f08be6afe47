package com.cybevel.pulsar.exposed.interfaces

import androidx.annotation.CallSuper

import com.cybevel.pulsar.exposed.models.LoginType

/**
 * This interface defines methods to handle lifecycle of user (sign in, sign out)
 */
interface UserLifecycleInterface{
    /**
     * This should be called by the login process of the application that initiate the login (not in case of autologin)
     * @param method the login method
     * @param loginType is one of [LoginType]
     */
    @CallSuper fun login(method: String, loginType: LoginType){}

    /**
     * This should be called everytime the user is logged out
     */
    @CallSuper fun logout(){}

    /**
     * This should be called by the registration process of the application
     * @param method the registration method
     */
    @CallSuper fun registration(method: String){}

    /**
     * If your user account hold more data than an id, you should call this method to provide details to the tracker.
     * @param parameters the attributes that should be used by the tracker.
     * These attributes have a predefined name, but can be used to match information from your user object. For example the user name
     * would be provided throught the key [UserAttributesKey.NAME], user's gender throught the key [UserAttributesKey.GENDER], etc ...
     */
    @CallSuper fun updateProfile(parameters: Map<String, Any?> = mapOf()){}
}
