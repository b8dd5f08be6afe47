package com.cybevel.pulsar.exposed.interfaces

import android.net.Uri

import androidx.annotation.CallSuper

import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Variant

interface ECommerceInterface{
    /**
     * A product has been opened with its image in full screen
     * @param product Pulsar's representation of the product
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun viewItemPhoto(product: PulsarProduct, parameters: Map<String, Any?>){}

    /**
     * A product has been opened
     * @param product Pulsar's representation of the product
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun viewItem(product: PulsarProduct, parameters: Map<String, Any?>){}

    /**
     * A product is part of a specific list. This event is sent when the list is fetched, and once per product only.
     * If you do not want to send this event, do not use the [List] version and only use a single version of this method.
     * @param product Pulsar's representation of the product
     * @param itemListId id of the list
     * @param itemListName name of the list
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun viewItemList(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>){}

    /**
     * A product is part of a specific list. This event is sent when the list is fetched.
     * If you do not want to send this event, do not use this version and only use a single product version of this method.
     * @param products List of Pulsar's representation of the products
     * @param itemListId id of the list
     * @param itemListName name of the list
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun viewList(products: List<PulsarProduct>, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>){}

    /**
     * A product has been selected
     * @param product Pulsar's representation of the product
     * @param itemListId id of the list
     * @param itemListName name of the list
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun selectItem(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>){}

    /**
     * A product has been added to the shopping cart
     * @param product Pulsar's representation of the product
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun addToCart(product: PulsarProduct, parameters: Map<String, Any?>){}

    /**
     * A product has been removed from the shopping cart
     * @param product Pulsar's representation of the product
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun removeFromCart(product: PulsarProduct, parameters: Map<String, Any?>){}

    /**
     * A product has been marked as favorite
     * @param product Pulsar's representation of the product
     * @param itemListId id of the list
     * @param itemListName name of the list
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun addToFavorite(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>){}

    /**
     * The user is going through the checkout process
     * @param step the current step the user is in: should be 1, 2, ... n. You decide the mapping between name of step and step value
     * @param products List of Pulsar's representation of the products
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun checkout(step: Int, products: List<PulsarProduct>, parameters: Map<String, Any?>){}

    /**
     * A tag has been touched
     * @param wrapperName name of the wrapper, that would be a carousel name in case of E-Commerce, or a deeplink if you choose to go that way, or just a red button
     * @param variant when you need to register a basic tag for a simple additional information
     * @param parameters key-value pairs that should be forwarded to the tracker
     */
    @CallSuper fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>){}

    /**
     * A deep link has been touched
     * @param uri an actual URI, that start with a scheme, like http:// https://, mailto: tel:, mydeeplinksheme://blablaba...
     */
    @CallSuper fun deepLink(uri: Uri){}
}
