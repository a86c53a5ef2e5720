/*
 * Wraps the list of negotiation cycles with an Errors object, whose field Gson fills from the JSON
 * key Errors, and copies both through an Android Parcel. The cycles go first as a count followed
 * by each cycle's own record, then the Errors record, and the Parcel constructor reads them back
 * in that order.
 */
package com.zoho.contract.model.negotiatorcycleresponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class NegotiatorCycleResponse(
    val negotiationCycles:MutableList<NegotiationCycle>,
    @SerializedName("Errors")
    val errors:Errors
):Parcelable{
    companion object CREATOR : Parcelable.Creator<NegotiatorCycleResponse> {
        override fun createFromParcel(parcel:Parcel):NegotiatorCycleResponse{
         return NegotiatorCycleResponse(parcel)
        }

        override fun newArray(size:Int):Array<NegotiatorCycleResponse?> {
         return arrayOfNulls(size)
        }
    }

    constructor(parcel:Parcel):this(
        mutableListOf<NegotiationCycle>().apply{
            repeat(parcel.readInt()){
              add(NegotiationCycle.createFromParcel(parcel))
            }
        },
        Errors.createFromParcel(parcel)
    )

    override fun describeContents():Int{
      return 0
    }

    override fun writeToParcel(dest:Parcel,
                               flags:Int){
        with(dest){
            writeInt(negotiationCycles.size)
            negotiationCycles.forEach {
              it.writeToParcel(this,flags)
            }
            // Written last so that it lines up with the Errors.createFromParcel call that follows
            // the cycle loop in the reader.
            errors.writeToParcel(this,flags)
        }
    }
}
