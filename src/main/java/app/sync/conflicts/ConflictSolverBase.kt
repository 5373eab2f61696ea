/*
 * Base for per-model conflict solvers. A subclass supplies fetch, update and delete actions plus
 * computeConflicts, which can use the two helpers to collect differing fields as ConflictEntry
 * items. solveConflict pairs the local model with a stored model by inner id and compares them.
 * With no differences it fetches the remote model; otherwise it updates the local model and then
 * deletes by its inner id.
 */
package app.sync.conflicts

import app.state.Result
import app.sync2.ModelBaseDao
import app.work.ConflictEntry
import exceptions.ConflictResolutionException
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.ModelDb

abstract class ConflictSolverBase<T : ModelBase>(internal val models: List<T>) {

    internal suspend fun addModelBaseField(
        field1: String?,
        field2: String?,
        fieldKey: Int,
        conflicts: MutableList<ConflictEntry>,
        dao: ModelBaseDao<*>,
    ) {
        (field1 ?: "").let { fx ->
            val fy = field2 ?: ""
            // Null and empty count as equal here, so null versus "" adds nothing. Otherwise both
            // values go through the dao lookup and their names are recorded, using "" when a value
            // is null or the lookup returns null.
            if (fx == fy) {
                return
            }
        }
        val (fx, fy) =
            field1.let {
                val fx = field1?.let {
                    dao.lookupFunction.invoke(field1)
                }?.let {
                    it.name
                } ?: ""
                val fy = field2?.let {
                    dao.lookupFunction.invoke(field2)
                }?.let {
                    it.name
                } ?: ""

                fx to fy
            }

        conflicts.add(ConflictEntry(fieldKey, fx, fy))
    }



    fun addValueConflict(field1: String?, field2: String?, fieldKey: Int, conflicts: MutableList<ConflictEntry>) {
        // An entry is added only when the values differ and at least one is non-blank, so null
        // versus "" or " " is skipped.
        if ((field1?.isNotBlank() == true || field2?.isNotBlank() == true) && field1 != field2) {
            conflicts.add(ConflictEntry(fieldKey, field1, field2))
        }
    }

    abstract val fetchFunction: suspend (model: T) -> Result<*>
    abstract val updateFunction: suspend (model: T) -> Unit
    abstract val deleteFunction: suspend (innerId: Long) -> Unit
    abstract suspend fun computeConflicts(localModel: T, remoteModel: T): List<ConflictEntry>

    suspend fun solveConflict(localModel: T, remoteModel: T) {
        val localModelDb = localModel as ModelDb
        // Find the stored model with the same inner id as the local one
        val localModelInRemote = models.firstOrNull { it -> (it as ModelDb).innerId == localModelDb.innerId }
            ?:
            throw ConflictResolutionException(R.string.msg_conflict_resolution_error)

        val conflicts = computeConflicts(localModel, localModelInRemote)

        // With no differing fields the remote model is fetched, and an error result is rethrown as
        // an exception carrying its message.
        if (conflicts.isEmpty()) {
            val result = fetchFunction(remoteModel)
            if (result is Result.Error) {
                throw Exception(result.message as String)
            }
        } else {
            updateFunction(localModel)
            deleteFunction(localModelDb.innerId)
        }
    }
}
