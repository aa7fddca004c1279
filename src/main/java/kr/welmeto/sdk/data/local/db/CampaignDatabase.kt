/*
 * Declares the Room database, whose only entity is Campaign, and hands out one shared instance.
 * getDatabase uses double-checked locking over a volatile field, so concurrent first calls build
 * at most one database.
 */
package kr.welmeto.sdk.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        Campaign::class,
    ],
    version = 1,
    exportSchema = false
)

abstract class CampaignDatabase : RoomDatabase() {

    abstract fun campaignDao(): CampaignDao

    companion object {

        @Volatile
        private var Instance: CampaignDatabase? = null

        fun getDatabase(context: Context): CampaignDatabase {
            return Instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that was waiting for the
                // lock from building another database after a different thread already set
                // Instance.
                Instance ?: Room.databaseBuilder(context, CampaignDatabase::class.java, "campaign_database")
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
