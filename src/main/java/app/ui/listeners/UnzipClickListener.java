/*
 * Click handler on MainActivity that starts Zip_Unzip_Activity with the string extra "Type" set to
 * "Unzip"; ZipClickListener launches the same screen with "Zip", so this extra value is the only
 * difference between the two launches.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.MainActivity;
import com.syvelix.file.reader.rar.extractor.zip.unzip.free.activities.Zip_Unzip_Activity;

public class UnzipClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UnzipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Zip_Unzip_Activity.class);
        intent.putExtra("Type", "Unzip");
        activity.startActivity(intent);
    }
}
