/*
 * Lists the kinds of failure handed to the photo load listener's failure callback.
 */
package app.photo;

public enum PhotoError {

    PHOTO_FETCH_FAILED,

    PERMISSION_FAILED_FOR_CAMERA,

    PERMISSION_FAILED_FOR_STORAGE,

    PHOTO_URL_FAILED,

    PHOTO_UNSELECTED;

    private PhotoError() {
        new Exception("No Exception");
    }

}
