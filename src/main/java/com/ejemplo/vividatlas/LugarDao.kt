/*
 * Runs blocking Room operations on the lugares table, where the parked-car spot shares the table
 * and is told apart only by its reserved category value.
 */
package com.ejemplo.vividatlas

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LugarDao {
    /**
     * Sorting fecha descending puts the most recently created places first.
     */
    @Query("SELECT * FROM lugares ORDER BY fecha DESC")
    fun getAll(): List<Lugar>

    /**
     * Passing id 0 lets Room assign a new key.
     */
    @Insert
    fun insert(lugar: Lugar)

    @Update
    fun update(lugar: Lugar)

    @Delete
    fun delete(lugar: Lugar)

    // The parked-car spot is stored as a place with a reserved category
    @Query("SELECT * FROM lugares WHERE categoria = '!!ESTACIONADO'")
    fun getParking(): Lugar?

    @Query("DELETE FROM lugares WHERE categoria = '!!ESTACIONADO'")
    fun clearParking()
}
