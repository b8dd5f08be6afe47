/*
 * Adapts a Sale to SlotBase by mapping its name, pictograms, disclaimer and grid media onto slot
 * properties. The media is picked once at construction from the grid template matching column and
 * row, while title and display text are computed on every read, so they follow later disclaimer
 * acceptance.
 */
package com.zalvirex.showroom.viewmodels

import android.content.Context
import com.zalvirex.showroom.R
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.exposed.models.Sale
import unnamed.DisclaimerStore
import unnamed.SlotBase
import unnamed.convertFormat
import unnamed.getPulsar

data class SlotSale(override val id: String, val sale: Sale, val column: Int, val row: Double) : SlotBase(id) {
    private val name = sale.name
    private val brandUrl = sale.brand?.getOrNull(0)?.url
    private val pictoUrl = sale.pictos?.getOrNull(0)?.url
    private val secondPictoUrl = sale.pictos?.getOrNull(1)?.url
    private val dbPictoUrl = sale.pictosdb?.getOrNull(0)?.url
    private val secondDbPictoUrl = sale.pictosdb?.getOrNull(1)?.url
    override val disclaimer = sale.disclaimer
    private val numericId = sale.id

    // Falls back to the first grid media and reports the mismatch when no format fits column x row
    private val gridMedia = run {
        // Without gridHome the slot has no media and nothing is reported; with an empty list
        // getOrNull yields null and the crash report is still sent.
        val saleGrid = sale.gridHome ?: return@run null
        saleGrid.find { it.template?.column == column && it.template?.row == row }
                ?: saleGrid.getOrNull(0).also { getPulsar().crash(ApplicationError("""
                    [Home Page] Corresponding sale format not found. Sale n°$id "${name}" may display incorrectly.
                    Expected $column x $row (from /grid) but only found ${sale.gridHome?.map { "${it.template?.column}x${it.template?.row}" }} (from /salecontent2).
                    Using format ${it?.template?.column} x ${it?.template?.row} with URL ${it?.media?.url} instead.
                    """)) }
    }?.media

    /**
     * Shows the disclaimer's accept text once its type is accepted, checking a null type as 0;
     * otherwise shows the sale action.
     */
    override val title get() = sale.disclaimer.let {
        if (it != null && DisclaimerStore.isAccepted(it.type ?: 0L)) it.accept else sale.action
    }
    override val subtitle get() = brandUrl
    override val description get() = secondPictoUrl
    override val price get() = name
    override val imageUrl get() = pictoUrl
    override val media get() = gridMedia
    override val timestamp get() = numericId
    override val currency get() = secondDbPictoUrl
    override val brand get() = dbPictoUrl
    /**
     * Reformats sale.begin from yyyy-MM-dd HH:mm:ss into the format_date pattern; if convertFormat
     * returns null, an empty date goes into the string.
     */
    override fun getDisplayText(context: Context) = context.getString(
            R.string.core_from,
            convertFormat(sale.begin, "yyyy-MM-dd HH:mm:ss", context.getString(R.string.format_date)) ?: ""
    )

    companion object
}
