/*
 * Holds a single negotiator action, made of a numeric code, an id and a time string, and copies it
 * through an Android Parcel as one int then two strings.
 */
package com.zoho.contract.model.negotiatorcycleresponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NegotiatorAction(
    val action:Int,
    val actionId:String,
    val actionTime:String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<NegotiatorAction> {
        override fun createFromParcel(parcel:Parcel):NegotiatorAction{
         return NegotiatorAction(parcel)
        }

        override fun newArray(size:Int):Array<NegotiatorAction?>{
         return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same int, string, string order that writeToParcel uses, and each !! throws if a
     * string comes back null.
     */
    constructor(parcel:Parcel):this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents():Int{
        return 0
    }

    override fun writeToParcel(dest:Parcel,
                               flags:Int){
        with(dest){
         writeInt(action)
         writeString(actionId)
         writeString(actionTime)
        }
    }
}
