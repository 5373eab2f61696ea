/*
 * Uploads one image file to the remote API and returns nothing on success. apiCaller reads a file
 * URI and two ids from the argument Bundle, decodes the file, rotates the bitmap upright from its
 * EXIF orientation, compresses it to JPEG at quality 50 and Base64-encodes it into an
 * AddFileContentRequest. The request is signed, a Retrofit service is built for each call, and the
 * JSON reply is parsed through AddFileContentTypeToken. An HTTP failure, a missing body or an
 * unsuccessful API result is thrown as an Exception with a localized message.
 */
package app.remote

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import base.AppContextHolder
import app.network.api.AddFileContentRequest
import app.network.api.DgsApi as ApiService
import app.network.api.ApiServiceFactory
import app.network.api.ClientFactory
import app.network.api.ConverterFactory
import app.network.api.RetrofitBuilderFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.io.File
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.network.models.responses.ResponseAddFileContent

class AddFileContentSource: RemSrc<Unit>() {

    /**
     * All three keys are required: a null Bundle or any missing key throws a NullPointerException
     * through !! before any file or network work starts.
     */
    override val apiCaller: suspend (Bundle?) -> Unit = { args: Bundle? ->

        val imageUri = args?.getString("image_uri")!!

        val defType = args.getString("args_def_id")!!
        val defId = args.getString("args_ref_id")!!

        val uri = Uri.parse(imageUri)

        val fileName = uri.lastPathSegment ?: ""

        val file = File(uri.path!!)

        val exif = ExifInterface(file.absolutePath)

        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, 0
        )

        var bitmap = BitmapFactory.decodeFile(file.absolutePath)

        val rotationAmount = when (orientation) {
            // Only the three pure-rotation tags map to clockwise degrees; mirrored tags and the 0
            // default for a missing tag leave the image as decoded.
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        if (rotationAmount > 0) {
            val matrix = Matrix()

            matrix.postRotate(rotationAmount.toFloat())

            // createBitmap returns a new rotated bitmap; for 90 or 270 degrees the sides swap, so
            // a 4000x3000 decode becomes 3000x4000.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        val baos = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)

        val imageBytes = baos.toByteArray()

        val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)

        val msg = AddFileContentRequest(encodedImage, defType, defId, fileName, "JPEG")

        val sign = ApiService.sign(msg)

        val builder = RetrofitBuilderFactory.create(
            "https://apps.example/"
        )

        val converter = ConverterFactory.create()
        val clientAdjustments = ClientFactory.create(builder.callFactory, converter, null)

        builder.converterFactories.add(clientAdjustments)

        val api = ApiServiceFactory.create(builder, ApiService.options, ApiService.Service::class.java)

        val msgObj = Gson().toJsonTree(msg)

        val deferred = api.request(sign, msgObj).await()

        if (deferred.isSuccessful) {

            val resBodyString = deferred.body()?.toString()
                ?: throw Exception(AppContextHolder.get().getString(R.string.format_msg_system_error, "COULD_NOT_GET_RESPONSE_BODY"))

            // The body is turned back into a string and parsed again with the TypeToken's type,
            // then cast to the response class.
            val response = Gson().fromJson<Any>(resBodyString, AddFileContentTypeToken().type) as ResponseAddFileContent

            if (!response.isSuccess()) {

                throw Exception(AppContextHolder.get().getString(R.string.format_msg_api_error, response.getError()))
            }
        } else {

            // A non-2xx status reports the raw HTTP code and message.
            throw Exception(AppContextHolder.get().getString(R.string.format_msg_network_error, deferred.raw().code, deferred.raw().message))
        }
    }

    class AddFileContentTypeToken: TypeToken<ResponseAddFileContent>()


    override val argKeys = arrayOf(
        "image_uri",
        "args_def_id",
        "args_ref_id"
    )
}
