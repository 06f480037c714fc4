/*
 * Drives AboutBoxActivity as a TV launch would. Each test starts it from the package's launch
 * intent with touch mode off. The tests check the startup toast and App.sContext, that each menu
 * item's highlight (background and text colour) follows focus, and that D-pad keys move focus and
 * select. They also check which settings screen each item starts and that ButterKnife binding
 * fills and clears the two view fields. Setup asserts that the launcher component is
 * AboutBoxActivity, so a manifest change makes every test here fail.
 */
package com.lanritor.iptv;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app through its launch intent, with touch mode off as on a TV. */
@RunWith(RobolectricTestRunner.class)
public class AboutBoxActivityTest {

    private Application app;
    private AboutBoxActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AboutBoxActivity.class.getName(), launch.getComponent().getClassName());
        // Touch mode must be off before the activity is built, so that focus behaves as it does on
        // a remote-driven device and the focus assertions hold.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // toast and the initial focus already exist when a test body begins.
        activity = Robolectric.buildActivity(AboutBoxActivity.class, launch).setup().get();
    }

    @Test
    public void startSetsContextShowsToastAndFocusesFirstItem() {
        assertSame(app, App.sContext);
        // There is no reset here; Robolectric clears shadow state between tests, so the one toast
        // counted comes from this launch.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(app.getString(R.string.system_info), activity.systemInfo.getText().toString());
        assertEquals(app.getString(R.string.more_setting), activity.moreSetting.getText().toString());
        assertTrue(activity.systemInfo.isFocused());
        assertHighlighted(activity.systemInfo, true);
    }

    @Test
    public void highlightFollowsFocus() {
        activity.moreSetting.requestFocus();
        assertHighlighted(activity.moreSetting, true);
        assertHighlighted(activity.systemInfo, false);
        activity.systemInfo.requestFocus();
        assertHighlighted(activity.systemInfo, true);
        assertHighlighted(activity.moreSetting, false);
    }

    @Test
    public void remoteMovesFocusDownAndUp() {
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.moreSetting.isFocused());
        // A second DOWN on the last item must leave focus where it is: there is no wraparound to
        // the top.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.moreSetting.isFocused());
        // press reports whether the DOWN event was consumed.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(activity.systemInfo.isFocused());
        // UP on the first item is consumed too and leaves focus where it is.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(activity.systemInfo.isFocused());
    }

    @Test
    public void selectingSystemInfoStartsTvSettingsAbout() {
        // CENTER clicks the focused item, which after setup is systemInfo.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(new ComponentName("com.android.tv.settings", "com.android.tv.settings.about.AboutActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void selectingMoreSettingStartsSettings() {
        activity.moreSetting.performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void bindingFillsAndClearsFields() {
        // Nulling the fields first shows that bind itself sets them, rather than leaving the
        // values from setup.
        activity.systemInfo = null;
        activity.moreSetting = null;
        Unbinder unbinder = ButterKnife.bind(activity);
        assertEquals(R.id.system_info, activity.systemInfo.getId());
        assertEquals(R.id.more_setting, activity.moreSetting.getId());
        unbinder.unbind();
        assertNull(activity.systemInfo);
        assertNull(activity.moreSetting);
        // A second unbind must throw, so an Unbinder can be used only once.
        try {
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Sends a DOWN and then an UP, as a real key press does, but returns only whether the DOWN was
     * consumed.
     */
    private boolean press(int keyCode) {
        boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return consumed;
    }

    /**
     * Highlighted means the about_box_shape background with item_chan_bound text; not highlighted
     * means no background at all with white text.
     */
    private void assertHighlighted(TextView item, boolean highlighted) {
        if (highlighted) {
            assertEquals(R.drawable.about_box_shape, shadowOf(item.getBackground()).getCreatedFromResId());
        } else {
            assertNull(item.getBackground());
        }
        assertEquals(app.getColor(highlighted ? R.color.item_chan_bound : R.color.white), item.getCurrentTextColor());
    }
}
