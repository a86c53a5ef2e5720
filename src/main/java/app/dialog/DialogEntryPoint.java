package app.dialog;

/**
 * Fragment-component entry point of one Hilt fragment. The fragment gets nothing injected, so the
 * interface declares no method; its Hilt base only casts the component to it.
 */
public interface DialogEntryPoint {}
