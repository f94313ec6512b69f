/*
 * Creates SQLite cursors in two modes. Kind 0 binds a SupportSQLiteQuery's arguments onto the
 * compiled query and then wraps it in a plain SQLiteCursor. Any other kind passes all four
 * arguments to a captured function.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class QueryCursorFactory(
    val delegate: Any,
    val kind: Int
) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?
    ): Cursor {
        when (kind) {
            // Binding must happen before the cursor is built, because the cursor runs the query
            // with whatever is bound at that point. query must be non-null, or the !! throws.
            0 -> {
                (delegate as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(driver, editTable, query)
            }

            else -> {
                return (delegate as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Cursor)(
                    database, driver, editTable, query
                )
            }
        }

    }
}
