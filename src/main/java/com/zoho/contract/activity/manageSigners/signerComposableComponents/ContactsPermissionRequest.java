/*
 * When invoked, checks the READ_CONTACTS permission. If it is already held, the granted callback
 * runs; otherwise the denied callback runs and the stored launcher then requests the permission.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionRequest implements Function0<Unit> {

    public final Context context;
    public final Function0 onGranted;
    public final Function0 onDenied;
    public final androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean> permissionLauncher;

    public ContactsPermissionRequest(Context context, Function0 function0, Function0 function02, androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean> activityResultLauncher) {
        this.context = context;
        this.onGranted = function0;
        this.onDenied = function02;
        this.permissionLauncher = activityResultLauncher;
    }

    public final Unit invoke() {
        // Zero is PackageManager.PERMISSION_GRANTED, so any other result, such as -1 for denied,
        // takes the else branch.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") == 0) {
            this.onGranted.invoke();
        } else {
            // onDenied runs before the request is launched, so it fires on every call made without
            // the permission, even if the user then grants it.
            this.onDenied.invoke();
            this.permissionLauncher.launch("android.permission.READ_CONTACTS");
        }
        return Unit.INSTANCE;
    }
}
