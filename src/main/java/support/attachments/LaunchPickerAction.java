package support.attachments;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the picker for any file type, with no permission check.
 */
public final class LaunchPickerAction implements Function0 {
   public final ActivityResultLauncher launcher;

   public LaunchPickerAction(ActivityResultLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public Object invoke() {
      this.launcher.launch("*/*");
      return Unit.INSTANCE;
   }
}
