package support.attachments;

import app.result.ResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the picker for any file type, with no permission check.
 */
public final class LaunchPickerAction implements Function0 {
   public final ResultLauncher launcher;

   public LaunchPickerAction(ResultLauncher launcher) {
      this.launcher = launcher;
   }

   @Override
   public Object invoke() {
      this.launcher.launch("*/*");
      return Unit.INSTANCE;
   }
}
