package alvora.ramadhan.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.time.Duration;

import minangkabau.game.alvora.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** The drum game screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that tests can drive later lifecycle steps such as pause, stop and destroy.
     */
    private ActivityController<MainActivity> game;
    private MainActivity activity;
    /**
     * Set by the create listener, so it holds the shadow of the last MediaPlayer created, and it
     * stays null if none is made.
     */
    private ShadowMediaPlayer takbir;

    @Before
    public void openGame() {
        // Host settings: frames run only as the clock is moved on, since the logo's endless
        // animation would otherwise keep setup from returning; and the media player is told what
        // the raw takbir holds: one second of sound.
        ShadowChoreographer.setPaused(true);
        // Every data source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> takbir = shadow);
        // This must follow both static settings, since the player that reads them is created
        // during setup.
        game = Robolectric.buildActivity(MainActivity.class).setup();
        activity = game.get();
    }

    /**
     * With the choreographer paused this is the only way animation frames run, so every check of
     * the logo's scale depends on calling it.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void opensKeptOnWithBannerAndLogoBouncingAgainAndAgain() {
        int flags = activity.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // In 6 s the logo squashes twice: after the first delay of 1000 ms, and 2000 ms after
        // that run ends.
        View logo = activity.findViewById(R.id.imageView);
        // The test counts only changes from unsquashed to squashed, so a squash sampled over
        // several 50 ms steps counts once; 120 samples cover the 6 s.
        int bounces = 0;
        boolean squashed = false;
        for (int time = 0; time < 6000; time += 50) {
            wait(50);
            boolean squashedNow = logo.getScaleY() < 1f;
            if (squashedNow && !squashed) {
                bounces++;
            }
            squashed = squashedNow;
        }
        assertEquals(2, bounces);
    }

    @Test
    public void playStartsLoopingTakbirAndPauseStopsIt() {
        View play = activity.findViewById(R.id.play_takbir);
        View pause = activity.findViewById(R.id.pause_takbir);
        assertEquals(View.GONE, pause.getVisibility());

        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, pause.getVisibility());
        // At 1500 ms a one-shot 1000 ms sound would have completed, so a state that is still
        // STARTED shows that it loops.
        wait(1500); // longer than the takbir
        assertEquals(ShadowMediaPlayer.State.STARTED, takbir.getState());

        pause.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, takbir.getState());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, pause.getVisibility());
    }

    @Test
    public void eachPadPlaysItsOwnSoundOnPressNotOnRelease() {
        // The pool is read straight off the activity's field, which works because the test shares
        // its package.
        ShadowSoundPool sounds = shadowOf(activity.soundPool);
        // Each row pairs a pad's view id with the raw sound that it has to play.
        int[][] pads = {{R.id.next_level_button, R.raw.alvora3}, {R.id.tambua, R.raw.alvora2},
                {R.id.tak, R.raw.tuk}, {R.id.ciss, R.raw.ciss}};
        for (int[] pad : pads) {
            View view = activity.findViewById(pad[0]);
            long now = SystemClock.uptimeMillis();
            // Sending the release first proves that lifting a finger plays nothing before the
            // press is tested.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
            assertFalse(sounds.wasResourcePlayed(pad[1]));

            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // Exactly one playback per resource also shows that the earlier release added none.
            assertEquals(1, sounds.getResourcePlaybacks(pad[1]).size());
            // The three drum Buttons bounce; the pad does not.
            assertEquals(pad[0] != R.id.next_level_button, view.getAnimation() != null);
        }
    }

    @Test
    public void backFinishesAndReleasesTheTakbir() {
        activity.findViewById(R.id.play_takbir).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // END is the state a player enters after release, so back alone must free it.
        assertEquals(ShadowMediaPlayer.State.END, takbir.getState());
        // Destroying after back releases again, and the test expects that to throw nothing.
        game.pause().stop().destroy(); // releasing once more is harmless
    }

    @Test
    public void destroyedWithoutBackReleasesTheTakbirAndStopsTheLogo() {
        activity.findViewById(R.id.play_takbir).performClick();
        game.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, takbir.getState());

        View logo = activity.findViewById(R.id.imageView);
        // Three seconds passes the logo's 1000 ms first delay, so a scale held at 1 shows that
        // destroy stopped the animation.
        for (int time = 0; time < 3000; time += 50) {
            wait(50);
            assertEquals(1f, logo.getScaleY(), 0f);
        }
    }
}
