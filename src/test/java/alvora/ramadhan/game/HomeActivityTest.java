/*
 * Drives the home menu in Robolectric, where each test gets a freshly resumed HomeActivity, clicks
 * a button or presses back, and then checks the activity it started or the confirm dialog it
 * showed. The exit test swaps in a SecurityManager so that System.exit throws instead of ending
 * the JVM. That manager must be removed in finally so that later tests run normally.
 */
package alvora.ramadhan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.security.Permission;

import minangkabau.game.alvora.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home menu, the screens that it opens and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist before any test clicks.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Reads the intent that the click started from the activity's shadow; if nothing was started
     * it is null, and the caller's getComponent throws instead of failing with a message.
     */
    private Intent opened(int buttonId) {
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private AlertDialog exitDialog() {
        // Takes the most recently shown dialog and proves that it is the exit confirmation by its
        // message text, not by its type.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_message);
        assertEquals(home.getString(R.string.text_confirm_signout), message.getText().toString());
        return dialog;
    }

    private static void click(Button button) {
        button.performClick();
        // Running the main looper's queued work after the click lets the dismiss and finish calls
        // take effect before the test checks isShowing or isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyButtonOpensSejarahWithItsBanner() {
        Intent next = opened(R.id.btn1);
        assertEquals(Sejarah.class.getName(), next.getComponent().getClassName());
        Sejarah sejarah = Robolectric.buildActivity(Sejarah.class, next).setup().get();
        LinearLayout banner = sejarah.findViewById(R.id.banner_container);
        // Only the first child is checked, so any view placed before the AdView fails this test.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void gameButtonOpensTheDrumGame() {
        assertEquals(MainActivity.class.getName(), opened(R.id.btn2).getComponent().getClassName());
    }

    @Test
    public void backAsksFirstAndNoKeepsHome() {
        home.onBackPressed();
        AlertDialog dialog = exitDialog();
        Button no = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(home.getString(R.string.text_no), no.getText().toString());

        click(no);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    /** Records the status that System.exit is called with, in place of ending the test JVM. */
    private static class ExitTrap extends SecurityManager {
        /**
         * Stays null until checkExit runs; boxing it lets "exit never called" differ from a status
         * of 0.
         */
        Integer status;

        /**
         * Allows every other permission check, so only exits are caught and
         * setSecurityManager(null) can still remove this manager.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            // The exception stops the click handler at its exit call and travels out of click into
            // the catch below.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void exitButtonYesHidesFinishesAndEndsTheProcess() {
        home.findViewById(R.id.btn3).performClick();
        Button yes = exitDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.text_yes), yes.getText().toString());

        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            click(yes);
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // This is in finally so that a failed assertion still leaves later tests without the
            // trap.
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(1), trap.status);
        // Because the trap aborts the handler at System.exit, these checks pass only if
        // moveTaskToBack and finish run before the exit call.
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertTrue(home.isFinishing());
    }
}
