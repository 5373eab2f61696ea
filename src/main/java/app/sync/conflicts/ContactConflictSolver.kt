/*
 * Resolves sync conflicts for customer contacts on top of ConflictSolverBase. It turns an original
 * and a modified contact into field-by-field conflict entries. It also hands the base class three
 * operations: sending a contact to the API, updating it locally, and deleting a local row by inner
 * id. Both local operations create the shared database instance on first use before reaching a
 * DAO.
 */
package app.sync.conflicts

import androidx.room.Room
import base.AppContextHolder as ApplicationBase
import app.admin.CustomerContactUseCases
import app.state.Result
import app.sync2.ContactSyncDaoImpl
import app.work.ConflictEntry
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.sync.*

class ContactConflictSolver(originalItems: List<ContactSync>) : ConflictSolverBase<ContactSync>(originalItems) {
    // Passes the API Result through unchanged for the base class to handle.
    val apiModifier: suspend (ContactSync) -> Result<Any?> = { cs -> CustomerContactUseCases.modifyContactInApi(cs) }

    // The cast fails with ClassCastException unless getResponsibleDao returns a
    // ContactSyncDaoImpl.
    val localModifier: suspend (ContactSync) -> Unit = { cs ->
        // Lazily creates the shared database instance
        if (DgsDatabase.instance == null) {
            synchronized(DgsDatabase::class) {
                // DgsDatabase.getInstance is the one place that builds the "dgsDb" file. Its
                // destructive fallback wipes local data on a schema change that has no migration.
                DgsDatabase.getInstance(ApplicationBase.appContext)
            }
        }
        (DgsDatabase.instance!!.getResponsibleDao() as ContactSyncDaoImpl).updateContact(cs)
    }

    // Deletes the local row matching the given inner id through the code DAO.
    val orginalItemDeleter: suspend (Long) -> Unit = { deleteId ->
        // Lazily creates the shared database instance
        if (DgsDatabase.instance == null) {
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(ApplicationBase.appContext)
            }
        }
        DgsDatabase.instance!!.getCodeDao().deleteByInnerId(deleteId)
    }

    override suspend fun computeConflicts(original: ContactSync, modified: ContactSync): List<ConflictEntry> {
        // Entries follow call order: position, name, surname, mobile, email, main contact.
        val diffs = ArrayList<ConflictEntry>()
        addValueConflict(original.position, modified.position, R.string.title_position, diffs)
        addValueConflict(original.name, modified.name, R.string.title_name, diffs)
        addValueConflict(original.surname, modified.surname, R.string.title_surname, diffs)
        addValueConflict(original.telephoneMobile, modified.telephoneMobile, R.string.title_telephone_mobile, diffs)
        addValueConflict(original.email, modified.email, R.string.title_email, diffs)
        // Flags compare as localized yes or no text, so null versus 0 gives equal texts.
        addValueConflict(yesNoText(original.mainContact), yesNoText(modified.mainContact), R.string.title_main_contact, diffs)
        return diffs
    }

    override val fetchFunction: suspend (ContactSync) -> Result<Any?>
        get() = apiModifier

    override val updateFunction: suspend (ContactSync) -> Unit
        get() = localModifier

    override val deleteFunction: suspend (Long) -> Unit
        get() = orginalItemDeleter

    // Only 1 yields yes; null, 0 or any other number yields no.
    fun yesNoText(value: Int?): String {
        return if (value == null || value != 1) {
            ApplicationBase.appContext.getString(R.string.title_no)
        } else {
            ApplicationBase.appContext.getString(R.string.title_yes)
        }
    }
}
