package app.sync2;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteCustomerSyncsCallable implements Callable<x5.n_2> {

  public final List innerIds;
  public final CustomerSyncDao holder;

  public DeleteCustomerSyncsCallable(CustomerSyncDao dao, List ids) {
    this.holder = dao;
    this.innerIds = ids;
  }

  @Override
  public x5.n_2 call() {
    // The IN list is built to match the number of ids; for example, three ids give "in (?,?,?)"
    // with arguments bound at 1 to 3.
    final StringBuilder _stringBuilder = a.e.a("DELETE from CustomerSync where innerId in (");
    final String _sql = l8.f_2.a(innerIds, _stringBuilder, ")");
    final w1.f_2 _stmt = this.holder.__db.d(_sql);
    int _argIndex = 1;
    // Bind order must match list order; null elements bind NULL, and NULL never equals any innerId
    // in SQL.
    for (Long _item : (List<Long>) this.innerIds)
    {
      if (_item != null) {
        _stmt.f.bindLong(_argIndex, _item);
      }
      else {
        _stmt.f.bindNull(_argIndex);
      }
      _argIndex++;
    }
    // The statement is compiled before the transaction starts, but it only runs and commits inside
    // it.
    this.holder.__db.c();
    try {
      _stmt.b();
      this.holder.__db.l();
      return x5.n_2.a;
    } finally {
      this.holder.__db.g();
    }
  }
}
