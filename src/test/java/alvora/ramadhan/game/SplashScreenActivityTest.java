/*
 * Starts the launcher activity, lets its animation run for two seconds of looper time, and then
 * follows the intent it started into HomeActivity.
 */
package alvora.ramadhan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import minangkabau.game.alvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity, its animation, and the home screen that it opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void splashOpensHomeWhenItsAnimationEnds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.imageView).isShown());
        // Two seconds of main looper time must cover the whole splash animation, since the next
        // activity is started only when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // This is null if the animation has not ended yet, and then getComponent throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Building home from the captured intent checks that the intent launches a working menu
        // with its first button shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        View sejarahButton = home.findViewById(R.id.btn1);
        assertTrue(sejarahButton.isShown());
    }
}
