/*
 * Deletes the CitySync rows whose innerId is in a given list. call builds the IN query text,
 * compiles it, binds each list element in order, and runs the delete inside a transaction that is
 * ended in finally.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;

import app.types.JoinUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import common.SqlStatementBuilder;

public class CitySyncDeleter implements Callable {
  public final CitySyncDaoImpl database;

  public final List ids;

  public CitySyncDeleter(CitySyncDaoImpl database, List ids) {
    this.database = database;
    this.ids = ids;
  }

  @Override
  public Object call() {
    final StringBuilder _stringBuilder = SqlStatementBuilder.newBuilder("DELETE from CitySync where innerId in (");
    final String sqlQuery = JoinUtil.buildInQuery(this.ids, _stringBuilder, ")");
    final SupportSQLiteStatement _stmt = this.database.database.compileStatement(sqlQuery);
    int _argIndex = 1;
    // Every element must be a Long, or the cast throws; the binding assumes the built query has
    // one placeholder per element, numbered from 1. A null element is bound as SQL NULL.
    for (Long id : (List<Long>) this.ids) {
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      _argIndex++;
    }
    this.database.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // An exception from executeUpdateDelete skips this line, so endTransaction rolls the delete
      // back.
      this.database.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.database.database.endTransaction();
    }
  }
}
