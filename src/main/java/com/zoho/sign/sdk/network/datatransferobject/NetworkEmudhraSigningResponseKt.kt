/*
 * Converts a signing response into DomainEmudhraData, passing each nullable string through
 * getOrDefault with an empty default; signReference and expiresAt are not carried over.
 */
@file:JvmName("NetworkEmudhraSigningResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData

fun NetworkEmudhraSigningResponse.asDomainModel():DomainEmudhraData?{
    // Without a data block the result is null; otherwise a model is always built.
    val emudhraData = emudhraResponseData ?:return null
    val txnRef = emudhraData.transactionReference.getOrDefault("")
    val redirectUrl = emudhraData.redirectUrl.getOrDefault("")
    // The ?. call turns a missing qrCode into null instead of throwing.
    val payload = emudhraData.qrCode?.payload.getOrDefault("")
    val otp = emudhraData.qrCode?.otp.getOrDefault("")

    return DomainEmudhraData(txnRef,redirectUrl,payload,otp)
}
