/*
 * Shows the splash logo, plays an alpha animation on it, and then opens HomeActivity. onCreate
 * sets the layout, opens the permissionStatus preferences and calls animateAndOpenHome. When the
 * alpha animation ends, its listener starts the fade-out and launches the home screen in the same
 * step.
 */
package alvora.ramadhan.game;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import minangkabau.game.alvora.R;

public class SplashScreenActivity extends AppCompatActivity {

    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    private SharedPreferences permissionPrefs;
    private boolean permissionsRequested = false;
    /**
     * The listener is attached right after startAnimation, before the animation has drawn a frame,
     * so it still receives the end callback. Home is started as the fade-out begins, not after it
     * ends.
     */
    private void animateAndOpenHome() {

        final ImageView logoImage = findViewById(R.id.imageView);
        final Animation alpha = AnimationUtils.loadAnimation(getBaseContext(), R.anim.alpha);
        final Animation fadeOut = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);

        logoImage.startAnimation(alpha);

        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logoImage.startAnimation(fadeOut);

                Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests a 32-bit RGBA window surface once the window exists.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Opens the permissionStatus preference file in private mode, readable only by this app.
        permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        animateAndOpenHome();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
