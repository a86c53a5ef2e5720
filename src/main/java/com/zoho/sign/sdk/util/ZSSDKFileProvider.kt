/*
 * Subclasses FileProvider without adding behavior; all file sharing comes from FileProvider.
 */
package com.zoho.sign.sdk.util

import androidx.core.content.FileProvider

class ZSSDKFileProvider : FileProvider()
