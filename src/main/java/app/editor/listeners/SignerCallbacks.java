package app.editor.listeners;

/**
 * Two callbacks that report completion or cancellation to the implementer.
 */
public interface SignerCallbacks
{
   public abstract void onDone();
   
   public abstract void onCancel();
}
