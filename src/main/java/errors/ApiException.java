/*
 * BaseException subtype constructed with only a message string.
 */
package errors;

import base.BaseException;

public final class ApiException extends BaseException {
    public ApiException(String str) {
        super(str);
    }
}
