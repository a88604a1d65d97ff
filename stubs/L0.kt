// Stand-in for androidx's SupportSQLiteOpenHelper: the factory, its configuration, callback and helper type.
package L0

import android.database.sqlite.SQLiteDatabase

abstract class a_2(@JvmField val a: Int) {
    abstract fun b(db: SQLiteDatabase)

    abstract fun c(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
}

class b_2(@JvmField val b: String?, @JvmField val c: a_2)

interface c_2 {
    fun c(configuration: b_2): d_2
}

interface d_2
