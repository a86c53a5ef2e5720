/*
 * Gathers device and auth helpers: root detection with a user override, value encryption, an MDM
 * token and headers, mapping exceptions and names to AuthError, query parsing, a class-presence
 * probe, the privacy-policy decision and a root warning dialog. The preference
 * "rooted_device_access_approved" links two of them: the dialog's positive button stores it, and
 * isDeviceRooted reads it. Once approval is stored, later calls report the device as not rooted
 * even though every check still runs.
 */
package app.accounts

import android.accounts.Account
import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Looper
import com.zoho.accounts.zohoaccounts.AccountsClient
import com.zoho.accounts.zohoaccounts.AccountsManager2
import com.zoho.accounts.zohoaccounts.AccountsSettings
import com.zoho.accounts.zohoaccounts.CryptoUtil
import com.zoho.accounts.zohoaccounts.DeviceIDHelper
import app.shell.CommandUtils
import app.constants.CommandCache
import app.callbacks.DialogCallback
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Returns true only when some root indicator is found and the user has not yet approved continuing
 * on this device.
 */
internal fun isDeviceRooted(context: Context): Boolean {
    val rooted = checkRooted()
    return rooted && !PreferenceUtil.getPreferences(context).getBoolean("rooted_device_access_approved", false)
}

/** Drops the empty elements at the end of the list. */
private fun dropTrailingEmpty(parts: List<String>): List<String> {
    // Only trailing empties go and inner ones stay: ["a","","b","",""] becomes ["a","","b"], and a
    // list with nothing but empty strings becomes an empty list.
    val last = parts.indexOfLast { it.isNotEmpty() }
    return if (last >= 0) parts.take(last + 1) else emptyList()
}

/** Runs the root detection checks. */
private fun checkRooted(): Boolean {
    fun checkRootAccess(command: String): Boolean =
        CommandUtils.isCommandAvailable(command)

    /** Returns true if any getprop property has its expected value. */
    fun checkRootPropsAccess(): Boolean {
        val props = HashMap<String, String>().apply {
            put("ro.debuggable", "1")
            put("ro.secure", "0")
        }
        val response = CommandUtils.runCommandLines("getprop")
        var matchCount = 0
        response?.forEach { line ->
            for ((propName, propValue) in props) {
                // A line counts when it contains both the property name and the bracketed expected
                // value, as in "[ro.secure]: [0]". A null response means no lines and so no match.
                if (line.contains(propName) && line.contains("[$propValue]")) {
                    matchCount++
                }
            }
        }
        return matchCount > 0
    }

    fun checkRootMountAccess(): Boolean {
        val response = CommandUtils.runCommandLines("mount")
        // Each line is split on single spaces. Field 2 is compared, ignoring case, with the
        // entries of CommandCache.fileSystemTypes, and field 5 is the option list. For "dev on
        // /system type ext4 (rw,seclabel)", field 2 is "/system" and the options are "rw" and
        // "seclabel". If "/system" is listed, the "rw" option returns true at once.
        response?.forEach { line ->
            val splitArray = dropTrailingEmpty(line.split(" "))
            if (splitArray.size >= 6) {
                val mountPoint = splitArray[2]
                var devParams = splitArray[5]
                for (fileSystem in CommandCache.fileSystemTypes) {
                    if (mountPoint.equals(fileSystem, ignoreCase = true)) {
                        devParams = devParams.replace("(", "").replace(")", "")
                        val devParamsArray = dropTrailingEmpty(devParams.split(","))
                        for (devParam in devParamsArray) {
                            if (devParam.equals("rw", ignoreCase = true)) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun checkTestKeys(): Boolean {
        val buildTags = Build.TAGS
        // Build.TAGS can be null, so null is treated as no test keys.
        return buildTags != null && buildTags.contains("test-keys")
    }

    fun checkSUExists(): Boolean {
        var process: Process? = null
        return try {
            // Any output line from "which su" counts as found. Any Throwable, such as a failed
            // exec, gives false, and the process is destroyed in every case.
            process = Runtime.getRuntime().exec("which su")
            BufferedReader(InputStreamReader(process.inputStream))
                .readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    // The checks are joined with ||, so they run left to right and stop at the first one that
    // returns true. Later commands are never spawned once an earlier check succeeds.
    return (checkRootAccess("su") || checkRootAccess("magisk")) ||
            checkRootPropsAccess() ||
            checkRootMountAccess() ||
            checkTestKeys() || checkSUExists()
}

internal fun encryptValue(context: Context, value: String): String? {
    try {
        // A key pair is generated only when no public key is stored yet. Any exception, from
        // generation or from encryption, makes the result null.
        val storedPublicKey = PreferenceUtil.getValue(context, "publickey")
        if(storedPublicKey == null){
            CryptoUtil.generateKeyPair(context)
        }
        return CryptoUtil.encrypt(context, value, true)
    }
    catch (e: Exception){
        return null
    }
}

internal fun getMdmToken(): String? {
    return try {
        // The refresh token is read as colon-separated alias, dc and clientId. "a1:us:c9" yields
        // "mdmtoken-a1:us:<signature>". A missing token gives null, and fewer than three parts
        // throws inside the try, which also gives null.
        var storedValue = AccountsSettings.INSTANCE.refreshToken ?: return null
        val parts = storedValue.split(":").dropLastWhile { it.isEmpty() }

        val clientId = parts[2]
        val alias = parts[0]
        val dc = parts[1]
        val header = "mdmtoken"

        // Construct the JSON payload
        val jsonObject = JSONObject()
        // Times are in epoch seconds, and the window runs 300 seconds either side of now: for
        // now=1000, nbf=700 and exp=1300. Only the signature appears in the token; the payload
        // itself is not included.
        val now = System.currentTimeMillis() / 1000
        val expiryDelay: Long = 300

        jsonObject.put("nbf", now - expiryDelay)
        jsonObject.put("exp", now + expiryDelay)

        val payload = jsonObject.toString()
        val signature = CryptoUtil.sign(clientId, payload.toByteArray())

        "$header-$alias:$dc:$signature"
    } catch (e: Exception) {
        null
    }
}

internal fun getDeviceAccount(context: Context): Account? {
    return try{
        val accountManager = AccountManager.get(context)
        // Returns the first account of this type, or null when there are none or the lookup
        // throws.
        val accounts: Array<Account> = accountManager.getAccountsByType("com.zoho.accounts.device_id")
        return accounts.getOrNull(0)
    }
    catch (e: Exception){
        return null
    }
}

fun Exception.toErrorCode(): AuthError {
    // The exception message is first matched, ignoring case, against enum names, so the message
    // "no_user" maps to AuthError.no_user. Otherwise the exact runtime class is compared, so
    // subclasses of the listed exceptions fall through to general_error.
    return AuthError.values().find { it.name.equals(this.message, ignoreCase = true) }
        ?: when (this::class.java) {
            JSONException::class.java          -> AuthError.invalid_json_response
            NullPointerException::class.java   -> AuthError.null_pointer_exception
            IllegalStateException::class.java  -> AuthError.illegal_State_Exception
            else                               -> AuthError.general_error
        }
}
internal fun errorFromName(name: String): AuthError {
    // Matches either the enum name or its code, ignoring case. Any unmatched input gives
    // general_error.
    return AuthError.entries.find {
        it.name.equals(name, ignoreCase = true) || it.code.equals(name, ignoreCase = true)
    }?.also { Throwable(name) } ?: AuthError.general_error
}

/**
 * X-MDM-Token is left out when no token can be built, while X-Device-Id is always sent, with
 * "NOT_CONFIGURED" when no id is available.
 */
internal fun getMdmHeaders(context: Context): HashMap<String,String> {
    val mdmToken = getMdmToken()
    val deviceId = DeviceIDHelper.getDeviceId(context)
    return hashMapOf<String, String>().apply {
        if (mdmToken != null){
            put("X-MDM-Token", mdmToken)
        }
        put("X-Device-Id", deviceId ?: "NOT_CONFIGURED")
    }
}

internal fun noUserError(method: String): AuthError {
    Throwable(method)
    return AuthError.no_user
}

/**
 * Parses "a=1&b&c=2=3&d=" to {a=1}. "b" and "d=" (after its trailing empty part is dropped) have
 * one part and "c=2=3" has three, so all three are skipped. Duplicate keys keep the last value,
 * values are not URL-decoded, and null or blank input gives an empty map.
 */
internal fun parseQuery(query: String?): HashMap<String, String> {
    val query_parts = HashMap<String, String>()
    if(query != null && query.trim().isNotEmpty()){
        val splits: List<String> = query.split("&").dropLastWhile { it.isEmpty() }
        for (query_elements in splits) {
            val query_subdata: List<String> = query_elements.split("=").dropLastWhile { it.isEmpty() }
            if (query_subdata.size == 2) {
                query_parts[query_subdata[0]] = query_subdata[1]
            }
        }
    }
    return query_parts
}

internal fun isWeChatSdkAvailable(): Boolean {
    try {
        // Only ClassNotFoundException is caught, so other loading errors propagate to the caller.
        Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI")
        return true
    } catch (e: ClassNotFoundException) {
        return false
    }
}

internal fun isMainThread(): Boolean = Looper.getMainLooper().isCurrentThread


internal fun shouldShowPrivacyPolicy(applicationContext: Context): Boolean {
    // Fails fast when the SDK instance is not the expected client implementation
    (AccountsManager2.getInstance(applicationContext) as AccountsClient)
    // Shows the policy only to a logged-in user whose "privacy_policy" flag is still unset, since
    // that flag defaults to false.
    if(AccountsManager2.getInstance(applicationContext).isLoggedIn &&
        !PreferenceUtil.getPreferences(applicationContext).getBoolean("privacy_policy", false)){
        return true
    } else {
        return false
    }
}

internal fun showRootDialog(context: Context, callback: DialogCallback) {
    // Any Context that is not an AppCompatActivity throws ClassCastException here.
    val activity = context as AppCompatActivity
    val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
    builder.setMessage(context.getString(R.string.authservice_dialog_warning))

    builder.setTitle(context.getString(R.string.authservice_dialog_warning_title))
        .setMessage(context.getString(R.string.authservice_dialog_warning))
        .setPositiveButton(context.getString(R.string.authservice_continue))
        { dialogInterface, i ->
            PreferenceUtil.setValue(context, "rooted_device_access_approved", "true")
            callback.onResponse("Success")
        }
        .setNegativeButton(context.getString(2131951875))
        { dialogInterface, i ->
            callback.onResponse("Cancel")
        }
    builder.show()
}
