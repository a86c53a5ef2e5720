/*
 * Component contract that injects dependencies into an AppLockGuardActivity instance.
 */
package app.applock2;

public interface InjectableActivity {
    void inject(AppLockGuardActivity activity);
}
