package com.ejemplo.vividatlas

import androidx.compose.runtime.MutableState

fun setScreen(screen: MutableState<String>, value: String) {
    screen.value = value
}

fun setQuery(query: MutableState<String>, value: String) {
    query.value = value
}

fun setDetail(detail: MutableState<Lugar?>, value: Lugar?) {
    detail.value = value
}
