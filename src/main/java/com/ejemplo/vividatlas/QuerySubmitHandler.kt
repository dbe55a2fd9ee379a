/*
 * Callback that passes a submitted query string and its state holder to setQuery.
 */
package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

class QuerySubmitHandler(
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        setQuery(queryState, query)
    }
}
