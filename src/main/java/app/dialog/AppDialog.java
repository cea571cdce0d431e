package app.dialog;

/**
 * The dialog that a FileConfig.FileEntry is handed when its button is pressed. FileConfig is the
 * one kind there is, so callers cast to it to dismiss.
 */
public interface AppDialog {
}
