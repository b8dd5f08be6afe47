/*
 * Sends user-activity tracking requests through a wrapper that is obtained asynchronously. init()
 * stores the wrapper once its lookup completes. Each tracking method then builds one request for
 * the user, fills it with events and passes it back to the wrapper to execute. Every tracking
 * method follows the same order: read one timestamp, create the default request, add the full
 * profile event, add its page-specific event (setUserProfile has none), append a location event
 * only when one is returned, then execute. All methods share the one nullable wrapper field, so
 * calls made before init() finishes are dropped silently rather than queued.
 */
package com.zalvirex.showroom.tracking

import android.content.Context

object DMPHelper {

    // Set once the wrapper has been obtained asynchronously in init()
    private var mediarithmicsWrapper : MediarithmicsWrapper? = null

    @JvmStatic
    fun init(context: Context){
        // The wrapper arrives in a callback, so init() returns before the field is set. A later
        // init() call replaces the stored wrapper with whatever its own lookup delivers.
        MediarithmicsWrapper.get(context).done {
            w ->
                run {
                    mediarithmicsWrapper = w
                }
        }
    }

    /**
     * Records a basket view. Events go out in the order profile, basket view (built from
     * envTemplate and products), then location if available. The profile arguments pass unchanged
     * in the order getUserProfileEvent expects, so adding a profile field means changing every
     * method's signature and call here.
     */
    @JvmStatic
    fun basketView(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                   birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                   zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                   lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                   envTemplate: String, products: List<MediarithmicsProduct>){

        // One timestamp is reused for the request, every event and the execute call. Every event
        // in a batch then carries the same value T, rather than values a few milliseconds apart.
        val currentTimeStamp = System.currentTimeMillis()
        // This is null until init() has completed. Every later ?. step then yields null, and
        // executeUserActivities is never reached, so nothing is sent.
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        val basketViewEvent = mediarithmicsWrapper?.getBasketViewEvent(currentTimeStamp,userId,envTemplate,products)

        // The order of the adds fixes the order of the event list: profile first, then the page
        // event. `$events` needs backticks because a plain Kotlin identifier cannot contain $.
        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(basketViewEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        // getLocationEvent can return null. In that case the request is sent with two events, for
        // example [profile, basketView] instead of [profile, basketView, location].
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        // The wrapper receives the same timestamp T that stamped the request and its events.
        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Follows the same order as basketView with a home-universe event in the middle. It takes no
     * product list, only envTemplate.
     */
    @JvmStatic
    fun homeUniverse(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                     birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                     zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                     lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                     envTemplate: String){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // Only the timestamp, userId and envTemplate feed this event, so it describes no products
        // or sale.
        val homeEvent = mediarithmicsWrapper?.getHomeUniverseEvent(currentTimeStamp,userId,envTemplate)

        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(homeEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Adds a sale name, sale id and category name to the shared profile arguments, plus the listed
     * products.
     */
    @JvmStatic
    fun itemListViewEvent(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                     birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                     zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                     lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                     envTemplate: String, pageSaleName: String, pageSaleId: String, pageCategoryName: String,products: List<MediarithmicsProduct>){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // The page strings go in as name, id, category, and envTemplate comes after them rather
        // than before as in the parameter list. Swapping these positions would put values in the
        // wrong event fields.
        val itemListViewEvent = mediarithmicsWrapper?.getItemListViewEvent(currentTimeStamp,userId,pageSaleName,pageSaleId,pageCategoryName,envTemplate,products)

        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(itemListViewEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Takes exactly the same arguments as itemListViewEvent. The two methods differ only in the
     * builder called, so only the type of page event sent changes.
     */
    @JvmStatic
    fun itemView(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                          birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                          zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                          lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                          envTemplate: String, pageSaleName: String, pageSaleId: String, pageCategoryName: String,products: List<MediarithmicsProduct>){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // The argument order is the same as for getItemListViewEvent: sale name, sale id,
        // category, envTemplate, products.
        val itemViewEvent = mediarithmicsWrapper?.getItemViewEvent(currentTimeStamp,userId,pageSaleName,pageSaleId,pageCategoryName,envTemplate,products)

        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(itemViewEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Carries a sale name and id but no category and no products. The page event needs only those
     * two strings and envTemplate.
     */
    @JvmStatic
    fun salePageView(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                 birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                 zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                 lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                 envTemplate: String, pageSaleName: String, pageSaleId: String){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // envTemplate is passed last here, after the sale name and id.
        val salePageViewEvent = mediarithmicsWrapper?.getSalePageViewEvent(currentTimeStamp,userId,pageSaleName,pageSaleId,envTemplate)

        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(salePageViewEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Basket revenue, product count, payment mean and delivery method arrive as strings. They are
     * passed on without parsing, so their format is whatever the caller supplies.
     */
    @JvmStatic
    fun transactionConfirmed(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                     birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                     zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                     lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                     envTemplate: String, transactionId: String, basketRevenue: String,basketProductsNumber: String,basketPaymentMean: String,
                     deliveryMethod: String, products: List<MediarithmicsProduct>){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // The transaction fields follow envTemplate in this order: id, revenue, product count,
        // payment mean, delivery method, then the products.
        val transactionConfirmedEvent = mediarithmicsWrapper?.getTransactionConfirmedEvent(currentTimeStamp,userId,envTemplate,transactionId,
            basketRevenue,basketProductsNumber,basketPaymentMean,deliveryMethod, products)

        request?.`$events`?.add(profileUpdateEvent)
        request?.`$events`?.add(transactionConfirmedEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Sends two profile-related events. One is the full profile built from the arguments. The
     * other comes from getProfileUpdateEvent, which takes only the timestamp and envTemplate, not
     * userId.
     */
    @JvmStatic
    fun updateProfile(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                     birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                     zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                     lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String,
                     envTemplate: String){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // The local names differ by one letter: profileUpdateEvent holds the full profile, and
        // profileUpdatedEvent holds this second event.
        val profileUpdatedEvent = mediarithmicsWrapper?.getProfileUpdateEvent(currentTimeStamp, envTemplate)

        request?.`$events`?.add(profileUpdateEvent)
        // The profile goes first and the update event second, followed by location when present,
        // for a request of two or three events.
        request?.`$events`?.add(profileUpdatedEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }

    /**
     * Sends the profile alone, plus location when available, with no page event. That is why this
     * method has no envTemplate parameter.
     */
    @JvmStatic
    fun setUserProfile(userId : String,consentBinary: String,langId: Int,firstName: String,lastName: String,email: String,
                      birthDate: String, isBuyer: String,userSexe: String,userPMG: String,isClientInfinity: String,
                      zipCode: String,phone: String,civility: String, registrationDate: String,orderAmount12m: String,
                      lastOrder: String,ordersAmount: String,ordersNumber: String,ordersNumber12m: String,appVersion: String){

        val currentTimeStamp = System.currentTimeMillis()
        val request = mediarithmicsWrapper?.getDefaultUserActivitiesRequest(currentTimeStamp,userId)

        val profileUpdateEvent = mediarithmicsWrapper?.getUserProfileEvent(currentTimeStamp,userId,consentBinary,langId,firstName,lastName,email,birthDate,isBuyer,
            userSexe,userPMG,isClientInfinity,zipCode,phone,civility,registrationDate,orderAmount12m,lastOrder,ordersAmount,ordersNumber,
            ordersNumber12m,appVersion)

        // This is the only event that is always added here. Location is appended after it only
        // when getLocationEvent returns a value.
        request?.`$events`?.add(profileUpdateEvent)

        val locationEvent = mediarithmicsWrapper?.getLocationEvent(currentTimeStamp,userId)
        if(locationEvent != null)
            request?.`$events`?.add(locationEvent)

        // As in the other methods, this call is skipped when init() has not yet stored a wrapper,
        // so the profile is not sent.
        mediarithmicsWrapper?.executeUserActivities(request,currentTimeStamp)
    }
}
