/*
 * Wraps Android's ContentResolver and MediaStore so a chosen document can be stored, read and
 * uploaded. The resolver-backed methods run on AppDispatchers.IO and return null when they fail,
 * after passing the exception to the Pulsar crash call. A caller typically resolves a URI to a
 * FileDocument, reads its bytes into the FileDocument's byteArray, and then sends it. Decodable
 * images are read back as EXIF-upright JPEG data. Any other content is read back as raw bytes.
 */
package com.cybevel.core.api.repositories

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.cybevel.core.api.services.DocumentService
import com.cybevel.core.exposed.models.Guid
import com.cybevel.core.extensions.processResultWithDefaults
import com.cybevel.core.local.models.FileDocument
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppDispatchers
import unnamed.DeviceCapabilities
import unnamed.RequestFactory
import unnamed.decodeSampledBitmap
import unnamed.getPulsar
import unnamed.rotateBitmap

class DocumentRepository(
    private val documentService: DocumentService,
    private val requestFactory : RequestFactory
) : BaseRepository(1) {

    suspend fun createImageUri(context: Context, fileName: String) : Uri? {
        return try {
            withContext(AppDispatchers.IO) {
                val contentResolver = context.applicationContext.contentResolver
                // The "external_primary" volume name is used from Android Q on; older versions get
                // "external".
                val diskType = if (DeviceCapabilities.isPreAndroidQ()) "external" else "external_primary"
                val diskUri = MediaStore.Images.Media.getContentUri(diskType)
                val imageContentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                }
                // Only the display name is set. The result is the new row's URI, or null when the
                // provider inserts nothing.
                contentResolver.insert(diskUri, imageContentValues)
            }
        } catch (e: Exception) {
            context.getPulsar().crash(e)
            null
        }
    }

    suspend fun deleteImageUri(context: Context, uri: Uri) : Int? {
        return try {
            withContext(AppDispatchers.IO) {
                val contentResolver = context.applicationContext.contentResolver
                // Returns the count of rows removed, so 0 means nothing matched; null comes only
                // from the catch.
                contentResolver.delete(uri, null, null)
            }
        } catch (e: Exception) {
            context.getPulsar().crash(e)
            null
        }
    }

    suspend fun getByteArray(context: Context, uri: Uri) : ByteArray? {
        return withContext(AppDispatchers.IO) {
            val contentResolver = context.applicationContext.contentResolver
            try {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
                val byteArrayByParcelFileDescriptor = parcelFileDescriptor?.use {
                    // The same limit is passed as both the width and the height argument.
                    val imageSizeLimit = 1024
                    it.fileDescriptor.decodeSampledBitmap(imageSizeLimit, imageSizeLimit)
                        ?.let { image ->
                            val exifInterface = ExifInterface(it.fileDescriptor)
                            // A file with no orientation tag reads as ORIENTATION_NORMAL and is
                            // kept as decoded. Flip and transpose values also fall through to the
                            // unchanged image.
                            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> image.rotateBitmap(90f)
                                ExifInterface.ORIENTATION_ROTATE_180 -> image.rotateBitmap(180f)
                                ExifInterface.ORIENTATION_ROTATE_270 -> image.rotateBitmap(270f)
                                else -> image
                            }
                        }
                }?.let { bitmap ->
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Re-encodes as JPEG at quality 90 whatever the source format was. The bitmap
                    // is recycled because nothing reads it after compression.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
                    bitmap.recycle()
                    byteArrayOutputStream.toByteArray()
                }

                // When the descriptor is null or no bitmap was decoded, for example for a PDF, the
                // stream's bytes are returned unchanged.
                return@withContext byteArrayByParcelFileDescriptor ?: contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } catch (e: Exception) {
                context.getPulsar().crash(e)
                null
            }
        }
    }

    suspend fun getFileDocument(context: Context, uri: Uri) : FileDocument? {
        return try {
            withContext(AppDispatchers.IO) {
                val contentResolver = context.applicationContext.contentResolver
                // The projection lists _ID, DISPLAY_NAME and MIME_TYPE; getColumnIndexOrThrow
                // throws if the provider omits any of them, and that is caught below.
                val queryField = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE)
                contentResolver.query(uri, queryField, null, null, null)?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    val contentTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
                    // Only the first row is used. An empty cursor or a null query result gives
                    // null.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idColumn)
                        val name = cursor.getString(nameColumn)
                        val contentType = cursor.getString(contentTypeColumn)
                        val diskType = if (DeviceCapabilities.isPreAndroidQ()) "external" else "external_primary"
                        // The returned URI is rebuilt from the row's _ID under the Files
                        // collection, so an id of 42 yields the files URI ending in /42 rather
                        // than the URI passed in.
                        val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(diskType), id)
                        return@withContext FileDocument(
                            uri = contentUri,
                            name = name,
                            contentType = contentType
                        )
                    }
                }
                return@withContext null
            }
        } catch (e: Exception) {
            context.getPulsar().crash(e)
            null
        }
    }

    suspend fun sendDocument(formId: String, fileDocument: FileDocument) : Guid  {
        val boundary = UUID.randomUUID().toString()
        val multipartBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)

        // formId is placed into the JSON text as is, so "7" gives {"formid":7}.
        multipartBody.addPart(
            MultipartBody.Part.createFormData(
                "formid",
                "{\"formid\":${formId}}")
        )

        // A FileDocument with no byteArray is sent with only the formid part.
        fileDocument.byteArray?.let { data ->
            multipartBody.addPart(
                MultipartBody.Part.createFormData(
                    "file",
                    fileDocument.name,
                    data.toRequestBody(fileDocument.contentType.toMediaTypeOrNull())
                )
            )
        }

        // Drops Content-Type from the default headers so it does not compete with the multipart
        // body's own type and boundary.
        val headers = requestFactory.buildHeaders().apply {
            remove("Content-Type")
        }

        // Only the built parts are handed to the service. Its result goes through
        // processResultWithDefaults to produce the Guid.
        return processResultWithDefaults(documentService.sendDocument(headers, multipartBody.build().parts))
    }

    companion object
}
