/*
 * Gson TypeToken that captures the generic map from String to ArrayList<PagePositionModel>.
 */
package com.zoho.sign.sdk.extension

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.model.PagePositionModel

class JsonToPagePointSizeMapType: TypeToken<HashMap<String, ArrayList<PagePositionModel>>>()
