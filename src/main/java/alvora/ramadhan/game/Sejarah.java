package alvora.ramadhan.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import minangkabau.game.alvora.R;

/**
 * History screen. The layout must contain banner_container, otherwise findViewById returns null
 * and addView throws.
 */
public class Sejarah extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beginner);

// Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the banner ad to your activity layout
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();



    }
}
