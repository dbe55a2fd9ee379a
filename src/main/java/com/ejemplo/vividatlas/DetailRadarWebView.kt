/*
 * Builds a WebView for the given context that loads the place's fotoUrl, passing an empty string
 * when it is null.
 */
package com.ejemplo.vividatlas

import android.content.Context
import android.webkit.WebView

class DetailRadarWebView(private val lugar: Lugar) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        loadUrl(lugar.fotoUrl ?: "")
    }
}
