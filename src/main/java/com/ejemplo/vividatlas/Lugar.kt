/*
 * Defines one saved place row, where Room generates the id on insert when it is 0 and fecha
 * defaults to the creation time in epoch milliseconds.
 */
package com.ejemplo.vividatlas

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lugares")
data class Lugar(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var nombre: String,
    var memo: String,
    val latitud: Double,
    val longitud: Double,
    var categoria: String,
    var icono: String = "Place",
    var estrellas: Int = 5,
    var fotoUrl: String? = null,
    val fecha: Long = System.currentTimeMillis()
)
