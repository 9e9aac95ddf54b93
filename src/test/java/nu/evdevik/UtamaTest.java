/*
 * Starts utama with the launch intent that the package manager resolves for the package, then
 * clicks each button in turn. After each click it reads the next started activity from the shadow,
 * which removes that intent from the queue, so every iteration sees only the intent its own click
 * started.
 */
package nu.evdevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtamaTest {

    @Test
    public void launcherOpensEachScreen() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("nu.evdevik");
        utama activity = Robolectric.buildActivity(utama.class, start).setup().get();
        // These arrays must match utama's pairing index by index for the assertion to hold.
        int[] tombol = {R.id.tombol_bacaan, R.id.tombol_fadhilah, R.id.tombol_sejarah, R.id.tombol_tentang};
        Class<?>[] layar = {bacaan.class, fadhilah.class, sejarah.class, tentang.class};
        for (int i = 0; i < tombol.length; i++) {
            activity.findViewById(tombol[i]).performClick();
            assertEquals(layar[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
