/*
 * Turns a Sales object into its SalesContent by unwrapping the vplist response with processResult,
 * then rewriting the placeholder URLs in the media lists of each sales role using baseUrls.
 */
package com.cybevel.core.extensions

import com.cybevel.core.local.models.Sales
import com.cybevel.core.local.models.SalesContent
import unnamed.replacePlaceholders

/**
 * Returns null only when vplist is null, since a failed or data-less response throws from
 * processResult instead. Null role lists and null URLs stay null. gridHome items keep their media
 * object and only get its url rewritten.
 */
suspend fun Sales.format(): SalesContent? = vplist?.processResult()?.let { content ->
        content.copy(
            sales = content.sales?.map { role ->
                role.copy(
                    brand = role.brand?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    brandvphome = role.brandvphome?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    pictos = role.pictos?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    pictosdb = role.pictosdb?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    home = role.home?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    vphome = role.vphome?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    flashHome = role.flashHome?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    sharehome = role.sharehome?.map { it.copy(url = it.url?.replacePlaceholders(baseUrls)) },
                    gridHome = role.gridHome?.map { it.copy(media = it.media?.copy(url = it.media?.url?.replacePlaceholders(baseUrls))) },
                )
            },
        )
    }
