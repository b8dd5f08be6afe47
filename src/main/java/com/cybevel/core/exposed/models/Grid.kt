/*
 * Describes one grid screen: its id, template, title media, logo flag, navigation links, list of
 * blocks, universe and analytics data, with every property nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Grid(

    @JsonName(name="id")
    public val id: String?,

    @JsonName(name="template")
    public val template: GridTemplate?,

    @JsonName(name="title")
    public val title: Media?,

    @JsonName(name="show_logo")
    public val showLogo: Boolean?,

    @JsonName(name="navigation_links")
    public val navigationLinks: List<NavigationLink>?,

    @JsonName(name="blocks")
    public val blocks: List<GridBlock>?,

    @JsonName(name="universe")
    public val universe: UniverseV2?,

    @JsonName(name="analytics")
    public val analytics: HomeTracking?

)
