/*
 * Declares the Room database over the lugares table and exposes its DAO.
 */
package com.ejemplo.vividatlas

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Lugar::class], version = 16)
abstract class AppDatabase : RoomDatabase() {
    abstract fun lugarDao(): LugarDao
}
