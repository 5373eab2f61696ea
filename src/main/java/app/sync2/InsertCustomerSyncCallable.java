/*
 * Inserts one AdminOrganization through the AdminOrganizationDao insertion adapter inside a
 * transaction and returns the new row id.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;

public class InsertCustomerSyncCallable implements Callable<Long> {
  
  public final AdminOrganization entity;
  public final AdminOrganizationDao holder;
  
  public InsertCustomerSyncCallable(AdminOrganizationDao holder, AdminOrganization entity) {
    this.holder = holder;
    this.entity = entity;
  }
  
  @Override
  public Long call() {
    this.holder.database.beginTransaction();
    try {
      final long _result;
      _result = holder.__insertAdapterOfAdminOrganization.insertAndReturnId(entity);
      // Success is marked only after the insert returns, so a failing insert makes endTransaction
      // roll back.
      this.holder.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.holder.database.endTransaction();
    }
  }
}
