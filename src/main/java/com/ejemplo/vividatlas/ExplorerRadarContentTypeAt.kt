/*
 * Maps a list index to the content type of the item there. Indexes outside items throw.
 */
package com.ejemplo.vividatlas

class ExplorerRadarContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
