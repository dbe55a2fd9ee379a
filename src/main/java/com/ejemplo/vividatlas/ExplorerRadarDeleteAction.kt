/*
 * Holds one place so a no-argument callback can pass it to onDelete.
 */
package com.ejemplo.vividatlas

class ExplorerRadarDeleteAction(
    private val onDelete: (Lugar) -> Unit,
    private val spot: Lugar,
) : () -> Unit {
    override fun invoke() {
        onDelete(spot)
    }
}
