/*
 * Callback receiving a ShellImageView together with a Long id for it.
 */
package app.image;

import com.cynovia.view.widgets.ShellImageView;

public interface ImageIdCallback {
    void accept(ShellImageView view, Long id);
}
