/*
 * Holds one participant of a negotiation cycle and copies it to and from an Android Parcel,
 * writing fields in declaration order and nesting each NegotiatorAction's own parcel record after
 * a presence flag and a count; the Parcel constructor must read them in exactly that order.
 */
package com.zoho.contract.model.negotiatorcycleresponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CycleUser(
    val displayName:String,
    val emailId:String,
    val id:String,
    val isPrimaryContact:Boolean,
    val negotiatorAction:List<NegotiatorAction>?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<CycleUser>{
        override fun createFromParcel(parcel:Parcel):CycleUser{
            return CycleUser(parcel)
        }

        override fun newArray(size:Int):Array<CycleUser?>{
            return arrayOfNulls(size)
        }
    }
    /**
     * Each !! throws if the string read back is null, so the three strings written first must
     * never be null.
     */
    constructor(parcel:Parcel):this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0,
        if(parcel.readInt()==0)null else ArrayList<NegotiatorAction>().apply{
            repeat(parcel.readInt()){
                add(NegotiatorAction.createFromParcel(parcel))
            }
        }
    )
    override fun describeContents():Int{
        return 0
    }

    override fun writeToParcel(dest:Parcel,
                               flags:Int){
        with(dest){
            writeString(displayName)
            writeString(emailId)
            writeString(id)
            writeInt(if(isPrimaryContact)1 else 0)
            // A null list writes only 0, while an empty list writes 1 then 0 and so reads back as
            // an empty list, not null.
            if(negotiatorAction==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(negotiatorAction.size)
                negotiatorAction.forEach{action->
                    action.writeToParcel(this,flags)
                }
            }
        }
    }
}
