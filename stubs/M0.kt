// Stand-in for androidx's framework open helper, handing on to Android's SQLiteOpenHelper.
package M0

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * allowDataLossOnRecovery is ignored; androidx uses it to delete an unopenable database.
 */
class h_2(context: Context, name: String, private val callback: L0.a_2, useNoBackupDirectory: Boolean, allowDataLossOnRecovery: Boolean) :
    SQLiteOpenHelper(context, if (useNoBackupDirectory) File(context.noBackupFilesDir, name).path else name, null, callback.a), L0.d_2 {
    override fun onCreate(db: SQLiteDatabase) = callback.b(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.c(db, oldVersion, newVersion)
}
