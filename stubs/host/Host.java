package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.karumi.dexter.Dexter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The host's part before the app starts (not the app's code): the user grants storage access,
 * the device's media provider is the stand-in, and Dexter forgets a check left pending by an
 * earlier run in the same JVM (Robolectric keeps statics).
 */
public final class Host {
    public static void prepare() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStandIn.class, "media");
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
