/*
 * ViewModel that exposes a spinner's selected index as observable LiveData, kept across
 * configuration changes.
 */
package com.zoho.contract.model.spinnerselection

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

@Keep
class SpinnerSelectedItem :ViewModel() {
    val selectedItem = MutableLiveData<Int>()
}
