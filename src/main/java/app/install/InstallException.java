/*
 * Install failure exception whose status carries the error code and a readable message. The
 * message is looked up from shared tables of texts and reference anchors. A zero code is rejected,
 * but only after the super constructor has already built the message.
 */
package app.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import errorcodes.InstallErrorCodes;
import strings.PathJoiner;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends ApiException {
  public InstallException(int errorCode) {
    super(new Status(errorCode, buildMessage(errorCode), null, null));
    if (errorCode == 0)
      throw new IllegalArgumentException("errorCode should not be 0."); 
  }
  
  private static String buildMessage(int errorCode) {
    Locale locale = Locale.getDefault();
    Integer integer = errorCode;
    HashMap messages = InstallErrorCodes.messages;
    HashMap anchors;
    String str;
    // Only codes found in both the message table and the anchor table get descriptive text, which
    // combines the message with a reference built from the anchor.
    if (messages.containsKey(integer) && (anchors = InstallErrorCodes.anchors).containsKey(integer)) {
      str = PathJoiner.join((String) messages.get(integer),
          " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
          (String) anchors.get(integer), ")");
    } else {
      str = "";
    }
    // Formatted with the default locale, so the digits of the code follow that locale.
    return String.format(locale, "Install Error(%d): %s", new Object[] { integer, str });
  }
}
