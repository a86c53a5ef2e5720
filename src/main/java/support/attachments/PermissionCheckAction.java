package support.attachments;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCheckAction implements Function0 {
   public final String[] permissions;
   public final ActivityResultLauncher onGranted;
   public final ActivityResultLauncher onDenied;
   public final Context context;

   public PermissionCheckAction(String[] permissions, ActivityResultLauncher onGranted, ActivityResultLauncher onDenied, Context context) {
      this.permissions = permissions;
      this.onGranted = onGranted;
      this.onDenied = onDenied;
      this.context = context;
   }

   @Override
   public Object invoke() {
      String[] permissions = this.permissions;
      int count = permissions.length;
      int index = 0;

      // opens the picker only when every permission is granted, otherwise requests them
      boolean allGranted;
      // Scans in order and stops at the first permission whose check is not 0 (granted). For
      // example, with two permissions where the first is granted and the second is not, index
      // reaches 1, allGranted becomes false and the requester gets both. An empty array falls
      // straight through to allGranted = true.
      while(true) {
         if (index < count) {
            String permission = permissions[index];
            if (ContextCompat.checkSelfPermission(this.context, permission) == 0) {
               ++index;
               continue;
            }

            allGranted = false;
            break;
         }

         allGranted = true;
         break;
      }

      if (allGranted) {
         this.onGranted.launch("*/*");
      } else {
         // The full array is passed, including permissions already granted, not just the missing
         // ones.
         this.onDenied.launch(permissions);
      }

      return Unit.INSTANCE;
   }
}
