/*
 * Key function that returns null for every item, whatever its value.
 */
package com.ejemplo.vividatlas

object ExplorerRadarNullKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
