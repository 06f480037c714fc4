/*
 * Checks under Robolectric that MODS.showToast, given the application context, shows exactly one
 * long toast whose text is not blank and contains no '<', so any markup in its source must be
 * parsed rather than shown raw.
 */
package TRON.SYRIA;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MODSTest {

    @Test
    public void showsOneLongToastWithMarkupParsed() {
        // Clearing the recorded toasts first keeps earlier toasts out of the count of one.
        ShadowToast.reset();
        MODS.showToast(RuntimeEnvironment.getApplication());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        String text = ShadowToast.getTextOfLatestToast();
        assertFalse(text.trim().isEmpty());
        assertFalse(text.contains("<"));
    }
}
