package com.ejemplo.vividatlas

import android.content.Context
import android.widget.Toast

fun showExportError(ctx: Context, e: Exception) {
    // A null exception message shows as the text "null".
    Toast.makeText(ctx, "Error Export: ${e.message}", Toast.LENGTH_LONG).show()
}
