package lt.evtaro.datalib.sync.workers

import lt.evtaro.datalib.database.DgsDatabase

/** The worker's database under the getter name the workers call ([SyncWorkerBase.database]). */
internal fun SyncWorkerBase.getDatabase(): DgsDatabase = database
