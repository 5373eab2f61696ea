/*
 * Builds two functions that turn a Bundle into LiveData over the FileInfo table: one lists the
 * files of a parent object, the other yields one file by innerId. Each function reads its id from
 * the Bundle, binds it into a pooled query and asks the database's invalidation tracker for
 * LiveData that recomputes the query when FileInfo changes. Both cast this object to
 * FileInfoDaoImpl to reach its database, so they work only when the concrete instance is that
 * class.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.List;

import files.FileReference;

public abstract class FileInfoLiveQueries extends FileInfoCalls {
  
  public final kotlin.jvm.functions.Function1<Bundle, LiveData<List<FileReference>>> filesByParentObject;
  
  
  public final kotlin.jvm.functions.Function1<Bundle, LiveData<FileReference>> fileByInnerId;

  public FileInfoLiveQueries() {
    final class FilesByParentObjectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      @Override
      public Object invoke(Object o) {
        try {
          Bundle bundle = (Bundle) o;
          // A null Bundle raises a checked Exception, which sneakyThrow passes out of invoke
          // unchanged although Function1 declares none.
          if (bundle == null) {
            throw new Exception("parent_object_inner_id == null");
          }
          // Bundle.getLong yields 0 when the key is absent, so a Bundle without
          // parent_object_inner_id queries for parent id 0.
          long parentObjectInnerId = bundle.getLong("parent_object_inner_id");
          FileInfoDaoImpl dao = (FileInfoDaoImpl) FileInfoLiveQueries.this;
          androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM FileInfo where parentObjectInnerId == ?", 1);
          query.bindLong(1, parentObjectInnerId);
          return dao.__db.getInvalidationTracker().createLiveData(new String[]{"FileInfo"}, false, new FileReferenceListQuery(dao, query));
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      public FilesByParentObjectLambda() {
        super(1);
      }

      // Rethrows a checked exception without declaring it.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    filesByParentObject = new FilesByParentObjectLambda();
    final class FileByInnerIdLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      @Override
      public Object invoke(Object o) {
        try {
          Bundle bundle = (Bundle) o;
          if (bundle == null) {
            throw new Exception("file_info_inner_id == null");
          }
          long fileInfoInnerId = bundle.getLong("file_info_inner_id");
          FileInfoDaoImpl dao = (FileInfoDaoImpl) FileInfoLiveQueries.this;
          androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM FileInfo where innerId == ?", 1);
          query.bindLong(1, fileInfoInnerId);
          // The false flag builds the LiveData without wrapping each computation in a transaction;
          // the query is handed to the callable rather than released here.
          return dao.__db.getInvalidationTracker().createLiveData(new String[]{"FileInfo"}, false, new FileReferenceFirstQuery(dao, query));
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      public FileByInnerIdLambda() {
        super(1);
      }

      // Rethrows a checked exception without declaring it.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    fileByInnerId = new FileByInnerIdLambda();
  }

}
