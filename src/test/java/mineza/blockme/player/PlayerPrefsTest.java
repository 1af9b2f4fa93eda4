/*
 * Checks that names written through one PlayerPrefs are read back by another on the same context,
 * and that before any write both names read as their defaults.
 */
package mineza.blockme.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerPrefsTest {

    @Test
    public void namesStoredByOneInstanceAreReadByAnother() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerPrefs first = new PlayerPrefs(context);
        assertEquals("Blue Player", first.getBluePlayer());
        assertEquals("Red Player", first.getRedPlayer());

        first.setBluePlayer("Ann");
        first.setRedPlayer("Bob");
        // A fresh instance reads the names back, so they are not held only in the first object.
        PlayerPrefs second = new PlayerPrefs(context);
        assertEquals("Ann", second.getBluePlayer());
        assertEquals("Bob", second.getRedPlayer());
    }
}
