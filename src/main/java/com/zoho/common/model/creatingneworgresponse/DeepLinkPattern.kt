/*
 * Singleton object with no members; @Keep stops shrinking from removing it.
 */
package com.zoho.common.model.creatingneworgresponse

import androidx.annotation.Keep

@Keep
object DeepLinkPattern
