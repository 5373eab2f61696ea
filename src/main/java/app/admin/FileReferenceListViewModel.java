/*
 * Gives a file list the live query of files by parent object, making sure the shared database
 * exists first.
 */
package app.admin;

import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import base.AppContextHolder;
import livedata.ListLiveData;
import app.list.ListFilterBase;
import files.FileReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import lt.evtaro.datalib.database.DgsDatabase;

public final class FileReferenceListViewModel extends ListFilterBase<FileReference> {

    public final ListLiveData<List<FileReference>> customers;

    public FileReferenceListViewModel() {
        // Builds the shared database the first time it is needed; DgsDatabase.getInstance builds
        // it once under its own lock, so two threads share one instance.
        if (DgsDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(DgsDatabase.class)) {
                DgsDatabase.getInstance(AppContextHolder.getContext());
            }
        }
        // Read straight from the static field, which the block above has filled if it was empty.
        DgsDatabase database = DgsDatabase.instance;
        // A raw Function1, so the loader's argument and result types go unchecked here.
        Function1 query = database.getFixedAssetDao().filesByParentObject;
        // ListLiveData takes the loader and an optional server call; none here.
        customers = new ListLiveData<>(query);
    }

    @Override
    public ListLiveData<List<FileReference>> loadItems() {
        // Always the one list built in the constructor.
        return customers;
    }
}
