package app.admin;

import java.util.List;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import base.AppContextHolder;
import livedata.ListLiveData;
import app.list.ListFilterBase;
import model.FileReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import lt.evtaro.datalib.database.DgsDatabase;

public final class CustomerListViewModel2 extends ListFilterBase<FileReference> {

    public final ListLiveData<List<FileReference>> customers;

    public CustomerListViewModel2() {
        // Builds the shared database the first time it is needed. The null check is made outside
        // the lock only, so two threads can both build an instance and the later one wins.
        if (DgsDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(DgsDatabase.class)) {
                RoomDatabase.Builder<DgsDatabase> builder = Room.databaseBuilder(AppContextHolder.getContext(), DgsDatabase.class, "dgsDb");
                // A schema version change drops and recreates the tables instead of migrating
                // them, so local rows are lost.
                builder.fallbackToDestructiveMigration();
                DgsDatabase.instance = builder.build();
            }
        }
        DgsDatabase database = DgsDatabase.instance;
        Function1 query = database.getFixedAssetDao().query;
        // The trailing 14 and the three nulls are passed through to ListLiveData as given.
        customers = new ListLiveData<>(query, null, null, null, 14);
    }

    @Override
    public ListLiveData<List<FileReference>> loadItems() {
        return customers;
    }
}
