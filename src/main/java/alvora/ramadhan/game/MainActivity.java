/*
 * Runs the instrument screen: a looping takbir track with play and pause toggles, three buttons
 * and a touch area that each play a short clip from a SoundPool, and a logo that pulses without
 * end. onCreate loads the track and the clips and wires every listener. The MediaPlayer and
 * SoundPool are shared by all handlers and are released in both onBackPressed and onDestroy. The
 * logo's animator set restarts itself from its own end listener, so onDestroy must remove that
 * listener before cancelling. The interstitial is loaded on back and shows itself as soon as it
 * arrives.
 */
package alvora.ramadhan.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import minangkabau.game.alvora.R;

public class MainActivity extends AppCompatActivity {
    private MediaPlayer takbirPlayer;
    private AnimatorSet animatorSet;
    private ImageView playTakbirButton, pauseTakbirButton, logoImage;

    private RelativeLayout nextLevelButton;
    private TextView takbirText;
    private InterstitialAd interstitialAd;
    private Button tambuaButton, takButton, cissButton;
    /**
     * The sound fields hold the sample ids returned by SoundPool.load in onCreate; the touch
     * handlers pass them to play.
     */
    int soundCiss, soundTuk, soundAlvora2, soundAlvora3, takbirCount = 50;
    SoundPool soundPool;

    /**
     * Squashes the logo's scaleY to 0.8 over 200 ms, then bounces it back to 1 over 500 ms. The
     * first run waits 1000 ms; the end listener then sets the delay to 2000 ms and restarts the
     * set. After the first cycle the logo therefore pulses every 2000 + 200 + 500 = 2700 ms.
     */
    private void animateLogo() {
        ObjectAnimator objectAnimatorDown = ObjectAnimator.ofFloat(logoImage, "scaleY", 0.8f);
        objectAnimatorDown.setDuration(200); //set duration
        ObjectAnimator objectAnimatorUp = ObjectAnimator.ofFloat(logoImage, "scaleY", 1f);
        objectAnimatorUp.setDuration(500); //set duration
        objectAnimatorUp.setInterpolator(new BounceInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(1000);
        animatorSet.playSequentially(objectAnimatorDown, objectAnimatorUp);
        animatorSet.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        animatorSet.setStartDelay(2000);
                                        animatorSet.start();
                                    }
                                }
        );
        // A hardware layer lets each scale frame transform the cached layer rather than redraw the
        // image view.
        logoImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animatorSet.start();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the track is stopped and both audio
        // objects are released right after.
        super.onBackPressed();

        takbirPlayer.stop();
        takbirPlayer.release();
        soundPool.release();
        // The listener set in onCreate shows this ad once it loads, while the activity is already
        // finishing.
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The end listener would start the logo again, so it is removed before the cancel.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        takbirPlayer.release();
        soundPool.release();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the activity is shown, so long play or looping audio is not
        // cut off by the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError fbAdError) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        /**
         * preload takbir music and drum sounds
         */
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // The pool built just above allows at most 5 clips at once on the music stream.
        // MediaPlayer.create returns a prepared player, so the play button can call start
        // directly. Each clip is loaded with priority 1.
        takbirPlayer = MediaPlayer.create(this, R.raw.takbir);
        soundAlvora3 = soundPool.load(this, R.raw.alvora3, 1);
        soundAlvora2 = soundPool.load(this, R.raw.alvora2, 1);
        soundTuk = soundPool.load(this, R.raw.tuk, 1);
        soundCiss = soundPool.load(this, R.raw.ciss, 1);

        // Plays the looping track at 0.09 of full volume on both channels, while the clips play at
        // 1.
        takbirPlayer.setVolume(0.09f, 0.09f);

        playTakbirButton = findViewById(R.id.play_takbir);
        pauseTakbirButton = findViewById(R.id.pause_takbir);
        logoImage = findViewById(R.id.imageView);
        takbirText = findViewById(R.id.tv_takbir_1);
        cissButton = findViewById(R.id.ciss);
        takButton = findViewById(R.id.tak);

        // A selected TextView is what drives marquee scrolling when the layout sets that ellipsize
        // mode.
        takbirText.setSelected(true);


        animateLogo();

        playTakbirButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looping is set on each play; the two image buttons swap visibility so only the
                // control for the next action is shown.
                takbirPlayer.start();
                takbirPlayer.setLooping(true);
                playTakbirButton.setVisibility(View.GONE);
                pauseTakbirButton.setVisibility(View.VISIBLE);
            }
        });

        pauseTakbirButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pause keeps the playback position, so the next play resumes from there rather
                // than from the start.
                takbirPlayer.pause();

                pauseTakbirButton.setVisibility(View.GONE);
                playTakbirButton.setVisibility(View.VISIBLE);


            }
        });

        tambuaButton = findViewById(R.id.tambua);
        nextLevelButton = findViewById(R.id.next_level_button);



        nextLevelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sound plays only on ACTION_DOWN, so it starts when the finger touches, not when
                // it lifts. Returning true consumes the whole gesture, so the view gets no click
                // handling.
                if (event == null || event.getAction() == MotionEvent.ACTION_DOWN) {
                    soundPool.play(soundAlvora3, 1, 1, 0, 0, 0);
                }
                return true;
            }
        });

        tambuaButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    // The button animation is loaded again on each press and restarts on the view,
                    // so rapid taps replay it from the start.
                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                    tambuaButton.startAnimation(animation);

                    soundPool.play(soundAlvora2, 1, 1, 0, 0, 0);
                }
                return true;
            }
        });

        takButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same pattern as the other pads: on finger down, animate the button and play the
                // tuk clip once at full volume with no loop.
                if (event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                    takButton.startAnimation(animation);

                    soundPool.play(soundTuk, 1, 1, 0, 0, 0);
                }
                return true;
            }
        });

        cissButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger down, animates the button and plays the ciss clip once at full volume.
                if (event == null || event.getAction() == MotionEvent.ACTION_DOWN) {

                    Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.button);
                    cissButton.startAnimation(animation);

                    soundPool.play(soundCiss, 1, 1, 0, 0, 0);
                }
                return true;
            }
        });


    }
    @Override
    public void onResume() {
        // Only forwards to the superclass; playback state is not restored here.
        super.onResume();

    }
}
