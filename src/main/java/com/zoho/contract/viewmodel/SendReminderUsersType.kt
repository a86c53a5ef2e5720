/*
 * Gson type token that keeps the ArrayList<UserDetails> element type when parsing.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.UserDetails

class SendReminderUsersType : TypeToken<ArrayList<UserDetails>>()
