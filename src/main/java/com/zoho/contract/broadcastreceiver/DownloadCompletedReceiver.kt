/*
 * Handles download-manager broadcasts. A tap on a download notification only shows a toast. A
 * finished download is looked up by its id and, on success, renamed to its URL-decoded name and
 * opened in a viewer app through a FileProvider content URI, so the viewer gets read permission
 * instead of a raw path. A failed download shows a failure toast, and other statuses do nothing.
 */
package com.zoho.contract.broadcastreceiver

import app.resources.AppResources

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import com.zoho.contract.R

import java.io.File
import java.net.URLDecoder

import kotlin.text.Charsets

class DownloadCompletedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        val action = intent?.action
        // Shows an error toast when the user taps a download notification; it doesn't return, but
        // the next check cannot match the same action.
        if(action == DownloadManager.ACTION_VIEW_DOWNLOADS){
            Toast.makeText(context , AppResources.getString(R.string.app_click_error_downloads) , Toast.LENGTH_SHORT).show()
        }

        if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val query = DownloadManager.Query()
            // Limits the query to the finished download's id; a missing extra falls back to 0.
            query.setFilterById(intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)!!)
            val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val cursor = manager.query(query)
            if (cursor.moveToFirst()) {
                if (cursor.count > 0) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            val uriString =
                                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                            val localFilePath = Uri.parse(uriString).path ?: ""
                            val originalFile = File(localFilePath)
                            val originalDirectoryPath = originalFile.parent
                            val originalFileNameWithEncoding = originalFile.name
                            // Decodes percent escapes and plus signs, so My%20File.pdf becomes My
                            // File.pdf; a malformed escape keeps the encoded name.
                            val fileName = try {
                                URLDecoder.decode(originalFileNameWithEncoding, Charsets.UTF_8.name())
                            } catch (e: IllegalArgumentException) {
                                originalFileNameWithEncoding
                            }
                            val updatedFile = File(originalDirectoryPath, fileName)
                            // Rejects decoded names that leave the download folder: ..%2Fx.pdf
                            // decodes to ../x.pdf, whose canonical parent is one level up, so
                            // nothing is renamed or opened.
                            val staysInDirectory = updatedFile.canonicalFile.parentFile == originalFile.canonicalFile.parentFile
                            // Viewing and the completion toast happen only when the rename
                            // succeeds.
                            if(staysInDirectory && originalFile.renameTo(updatedFile)){
                                /**
                                 * a "content://" URI using FileProvider
                                 * */
                                val pdfUri = FileProvider.getUriForFile(context, context.applicationContext.packageName+".provider", updatedFile)
                                val intend = Intent(Intent.ACTION_VIEW)
                                val mimeType = context.contentResolver.getType(pdfUri!!)
                                intend.setDataAndType(pdfUri, mimeType)
                                // NEW_TASK is needed because a receiver context is not an
                                // activity, and the grant lets the viewer read the content URI.
                                intend.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                try {
                                    context.startActivity(intend)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(context, "Cant open file with this app", Toast.LENGTH_LONG)
                                            .show()
                                }
                                // Shown after the viewer attempt whether or not an app was found.
                                Toast.makeText(context, AppResources.getString(R.string.app_download_completed), Toast.LENGTH_SHORT).show()
                            }
                        }
                        DownloadManager.STATUS_FAILED -> {
                            Toast.makeText(context , AppResources.getString(R.string.app_download_failed) , Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            // Reached after the success, failure and empty-cursor paths alike.
            cursor.close()
        }
    }
}
