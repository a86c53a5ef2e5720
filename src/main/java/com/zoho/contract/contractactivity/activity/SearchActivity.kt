/*
 * Activity built on AppLockGuardActivity whose onCreate only inflates the activity_search layout
 * after the superclass call.
 */
package com.zoho.contract.contractactivity.activity

import android.os.Bundle
import app.applock2.AppLockGuardActivity

class SearchActivity : AppLockGuardActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }




}
