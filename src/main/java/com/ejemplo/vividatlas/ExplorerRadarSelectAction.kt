/*
 * Binds one place to onSelect, giving a callback that takes no arguments.
 */
package com.ejemplo.vividatlas

class ExplorerRadarSelectAction(
    private val onSelect: (Lugar) -> Unit,
    private val spot: Lugar,
) : () -> Unit {
    override fun invoke() {
        onSelect(spot)
    }
}
