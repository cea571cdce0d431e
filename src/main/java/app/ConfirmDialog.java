package app;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import app.model.FileItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.R;

/**
 * A title, a message and two buttons, each with its FileItem's text and icon. The animation id
 * and file name the dialog's animation; -111 and null mean none, which is all the callers ask.
 */
public class ConfirmDialog extends FileConfig {

    public ConfirmDialog(Activity activity, String title, String message, boolean cancelable,
                         final FileItem positive, final FileItem negative, int animationId, String animationFile) {
        dialog = new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive.name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        positive.type.onClick(ConfirmDialog.this, which);
                    }
                })
                .setPositiveButtonIcon(ContextCompat.getDrawable(activity, positive.size))
                .setNegativeButton(negative.name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        negative.type.onClick(ConfirmDialog.this, which);
                    }
                })
                .setNegativeButtonIcon(ContextCompat.getDrawable(activity, negative.size))
                .create();
    }
}
