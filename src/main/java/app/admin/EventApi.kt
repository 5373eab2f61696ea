package app.admin

import androidx.core.os.bundleOf
import app.calls.CrmObjectType
import files.FileReference
import app.remote.AddFileContentSource
import app.remote.RegisterEventRemoteSource
import app.state.Result
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.event.Event

object EventApi {
    suspend fun addEventToApi(event: Event): Result<String> {
        val bundle = bundleOf("arg_event" to event)
        val result = RegisterEventRemoteSource().apiCaller(bundle)
        if (result is Result.Success) {
            // The server-assigned id is stored on the event and persisted only on success, so a
            // failed call leaves the local record unchanged.
            event.outerId = result.data
            DgsDatabase.getInstance().stockDao.saveEvent(event)
        }
        // Failures are returned without saving, so a later retry sends the event again.
        return result
    }

    suspend fun addEventImageToApi(
        refId: String,
        file: FileReference
    ): Result<Any> {

        val fileArgs = bundleOf(
            "image_uri" to file.imageUri,
            "args_def_id" to CrmObjectType.CRM_EVENT.typeName,
            "args_ref_id" to refId
        )

        val result = AddFileContentSource().apiCaller(fileArgs)
        if (result is Result.Success) {
            // The file is marked uploaded only after a successful upload, so failed files stay
            // pending.
            file.uploaded = true
            DgsDatabase.getInstance().fixedAssetDao.updateFile(file)
        }
        return result

    }

}
