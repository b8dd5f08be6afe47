/*
 * Resolves content URIs into FileDocument objects with their bytes and base64 filled in, and
 * uploads documents through DocumentRepository. Results reach observers through two LiveData
 * fields, posted from viewModelScope coroutines. createImageUri keeps the URI it creates, so it
 * can later be passed to deleteCameraUri. The Application must be a MobileApplication, because the
 * repository is taken from its component during construction.
 */
package com.zalvirex.showroom.androidviewmodels

import android.Manifest
import android.app.Application
import android.net.Uri
import android.util.Base64
import android.webkit.ValueCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.DocumentRepository
import com.cybevel.core.exposed.models.Guid
import com.cybevel.core.local.models.FileDocument
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.GuidString
import unnamed.getPulsar

class DocumentAndroidViewModel(application: Application) :
    BaseJobViewModel(application) {

    lateinit var documentRepository: DocumentRepository

    init {
        // Both casts throw if the application or its component has another type, so construction
        // fails.
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        documentRepository = component.documentRepositoryProvider.get()
    }

    val fileDocumentData   = MutableLiveData<FileDocument?>()
    val sendResultData     = MutableLiveData<GuidString>()

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraUri: Uri? = null

    fun createImageUri(fileName: String) = viewModelScope.async {
        // The new URI is kept in cameraUri, and the Deferred yields the same value, which may be
        // null.
        cameraUri = documentRepository.createImageUri(getApplication<Application>(), fileName)
        cameraUri
    }

    fun deleteCameraUri(uri: Uri?) = viewModelScope.launch {
        // A null uri is ignored, and no repository call is made.
        uri?.let {
            documentRepository.deleteImageUri(getApplication<Application>(), it)
        }
    }

    fun getFileDocument(uri: Uri) = viewModelScope.launch {
        // If the repository returns null, the elvis branch posts null; otherwise the returned
        // object is completed in place and posted.
        documentRepository.getFileDocument(getApplication<Application>(), uri)
            ?.let { fileDocument ->
                fileDocumentData.postValue(
                    fileDocument.apply {
                        // Bytes or base64 that are already present are kept. Base64 is derived
                        // from the bytes, so it stays null when no bytes are found.
                        byteArray = byteArray ?: documentRepository.getByteArray(getApplication<Application>(), uri)
                        base64 = base64 ?: byteArray?.let { byteArray ->
                            try {
                                Base64.encodeToString(byteArray, Base64.NO_WRAP)
                            } catch (e: Exception) {
                                // An encoding failure is reported and leaves base64 null instead
                                // of stopping the post.
                                getPulsar().crash(e)
                                null
                            }
                        }
                    }
                )
            } ?: fileDocumentData.postValue(null)
    }

    fun sendDocument(formId: String, vararg fileDocument: FileDocument) = viewModelScope.launch {
        sendResultData.postValue(
            GuidString(
                mutableListOf<String>()
                    .apply {
                        // Documents are sent concurrently; their guids are collected in the original order
                        fileDocument
                            .toList()
                            .map {
                                // If any send throws, await rethrows it and no result is posted. A
                                // reply without a guid adds nothing.
                                async {
                                    documentRepository.sendDocument(formId, it)
                                }
                            }
                            .forEach { deferred ->
                                deferred.await().guid?.let { guid -> addAll(guid) }
                            }
                    }
                    .let(::Guid)
            )
        )
    }

    companion object {
        val ACCEPTED_MIME_TYPES = arrayOf("image/png", "image/jpeg", "application/pdf")
        val FILES_PERMISSIONS 		= listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        /**
         * Adds write access to the read permission in FILES_PERMISSIONS.
         */
        val FILES_PERMISSIONS_LEGACY = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }
}
