/*
 * Inserts a FileReference named by the given text under the handler's innerId, through Room's
 * coroutine execute with inTransaction set to true.
 */
package app.images

import androidx.room.CoroutinesRoom
import app.lock.ResultHandler
import app.sync2.FileInfoDaoImpl
import app.sync2.FileInfoInsertCallable
import files.FileReference
import lt.evtaro.datalib.database.DgsDatabase

 suspend fun insertImage(frm: ResultHandler, text: String) {
     try {
         // A null innerId throws here; the catch reports it as an error, so no row is inserted.
         val parentId = frm.innerId!!
         val db = DgsDatabase.getInstance()
         val fileInfoDao = db.getFixedAssetDao() as FileInfoDaoImpl
         val item = FileReference()
         item.parentObjectId = parentId
         item.name = text
         CoroutinesRoom.execute(fileInfoDao.database, true, FileInfoInsertCallable(fileInfoDao, item))
     } catch (e: Exception) {
         frm.progress.showError(e.message)
     }
     // Runs after both a successful insert and a failure
     frm.progress.setLoading(false, false)
 }
