package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.karumi.dexter.Dexter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The host's part before the app starts (not the app's code): the user grants storage access,
 * the device's media provider is the stand-in, and Dexter forgets a check left pending by an
 * earlier run in the same JVM (Robolectric keeps statics). External storage is an empty
 * target/sdcard each time: one path, as on a device, where the app keeps it in a static field.
 */
public final class Host {
    public static void prepare() throws Exception {
        File storage = new File("target/sdcard").getAbsoluteFile();
        delete(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStandIn.class, "media");
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
