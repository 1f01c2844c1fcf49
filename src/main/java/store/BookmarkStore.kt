package store

import androidx.room.Dao

/**
 * DAO of tbl_bookmark (com.ixvilin.sanjab.data.model.VideoModel). RoomAppDatabase has no accessor
 * for it and nothing reads or writes that table, so it declares no queries.
 */
@Dao
interface BookmarkStore
