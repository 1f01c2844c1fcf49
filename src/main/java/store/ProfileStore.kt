package store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.model.UserModel

/**
 * Access to the signed-in user's profile in tbl_user. The callers keep at most one row: they
 * insert when get() returns null and otherwise update the stored row under its localId.
 */
@Dao
interface ProfileStore {

    // The stored profile, or null when nobody has logged in on this device.
    @Query("SELECT * FROM tbl_user LIMIT 1")
    fun get(): UserModel?

    // A localId of 0 lets SQLite pick the next id.
    @Insert
    fun insert(user: UserModel)

    // Matches the row by localId; a user whose localId is not stored changes nothing.
    @Update
    fun update(user: UserModel)

    // Logout: the stored profile goes.
    @Query("DELETE FROM tbl_user")
    fun clear()
}
