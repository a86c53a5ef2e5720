/*
 * Describes one negotiation cycle with its users, links, change and comment counts and status, and
 * copies it through an Android Parcel. writeToParcel and the Parcel constructor must walk the
 * fields in the same order, since each read takes the next value. The users list is written as a
 * count followed by each CycleUser's own record. Each nullable count is preceded by a presence
 * flag.
 */
package com.zoho.contract.model.negotiatorcycleresponse

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NegotiationCycle (
    val cycleNumber:Int,
    val cycleUsers: List<CycleUser>,
    val documentUrl:String,
    val downloadUrl:String,
    val noOfChanges:Int?,
    val noOfComments:Int?,
    val shownReviewSummary:Boolean,
    val status:Int,
    val message:String?
):Parcelable
{
    companion object CREATOR : Parcelable.Creator<NegotiationCycle> {
        override fun createFromParcel(parcel:Parcel):NegotiationCycle{
         return NegotiationCycle(parcel)
        }

        override fun newArray(size:Int):Array<NegotiationCycle?> {
         return arrayOfNulls(size)
        }
    }
    constructor(parcel:Parcel):this(
        parcel.readInt(),
        arrayListOf<CycleUser>().apply{
            repeat(parcel.readInt()){
                add(CycleUser.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt()==0)null else parcel.readInt(),
        if(parcel.readInt()==0)null else parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents():Int{
        return 0
    }

    override fun writeToParcel(dest:Parcel,
                               flags:Int){
        with(dest){
           writeInt(cycleNumber)
           writeInt(cycleUsers.size)
            cycleUsers.forEach{cycleUser->
             cycleUser.writeToParcel(this,flags)
            }
           writeString(documentUrl)
           writeString(downloadUrl)
            // For example, noOfChanges = 5 writes 1 then 5, while null writes a single 0, matching
            // the reader's flag check.
            if(noOfChanges==null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(noOfChanges)
            }
            if(noOfComments==null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(noOfComments)
            }

            writeInt(
                if(shownReviewSummary){
                1
            }else{
                0
            })
            writeInt(status)
            writeString(message)
        }
    }
}
