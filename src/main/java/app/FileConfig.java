package app;

import android.app.Dialog;

import app.dialog.AppDialog;

/**
 * Holds a built two-button dialog. Each button is an app.model.FileItem whose type is the
 * FileEntry called with this dialog when the button is pressed.
 */
public class FileConfig implements AppDialog {
    public Dialog dialog;

    public interface FileEntry {
        void onClick(AppDialog dialog, int position);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
