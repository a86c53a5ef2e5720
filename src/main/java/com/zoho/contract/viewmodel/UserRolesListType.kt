/*
 * Gson type token for parsing JSON into an ArrayList of strings.
 */
package com.zoho.contract.viewmodel

import com.google.gson.reflect.TypeToken

class UserRolesListType : TypeToken<ArrayList<String>>()
