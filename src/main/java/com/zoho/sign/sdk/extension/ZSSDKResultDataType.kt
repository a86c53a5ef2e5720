/*
 * Gson TypeToken subclass that captures ZSSDKIntentResultData for Gson to use.
 */
package com.zoho.sign.sdk.extension

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.ZSSDKIntentResultData

class ZSSDKResultDataType : TypeToken<ZSSDKIntentResultData>(){

}
