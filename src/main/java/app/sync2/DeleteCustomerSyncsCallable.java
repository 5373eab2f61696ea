/*
 * Deletes the CustomerSync rows whose innerId is in the given list, binding each id to its own
 * placeholder and running the delete in a transaction on the DAO's database.
 */
package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteCustomerSyncsCallable implements Callable<kotlin.Unit> {

  public final List innerIds;
  public final CustomerSyncDao holder;

  public DeleteCustomerSyncsCallable(CustomerSyncDao dao, List ids) {
    this.holder = dao;
    this.innerIds = ids;
  }

  @Override
  public kotlin.Unit call() {
    final StringBuilder _stringBuilder = common.SqlStatementBuilder.newBuilder("DELETE from CustomerSync where innerId in (");
    final String _sql = app.types.JoinUtil.buildInQuery(innerIds, _stringBuilder, ")");
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.holder.__db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound from position 1 in list order; a null id is bound as NULL, which never matches
    // IN, so it removes nothing.
    for (Long _item : (List<Long>) this.innerIds)
    {
      if (_item != null) {
        _stmt.bindLong(_argIndex, _item);
      }
      else {
        _stmt.bindNull(_argIndex);
      }
      _argIndex++;
    }
    this.holder.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.holder.__db.setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      this.holder.__db.endTransaction();
    }
  }
}
