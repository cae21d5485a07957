/*
 * Runs the start screen: a banner ad, three buttons, and an interstitial ad that the ads library
 * loads on demand. Two buttons open the Sejarah and MainActivity screens. Each of those two also
 * starts an interstitial load, and the listener set in onCreate shows the ad when loading
 * finishes, not when the button is tapped. The exit button and the back key share one confirmation
 * dialog, gated by showExitDialog; confirming it clears the flag and ends the process.
 */
package alvora.ramadhan.game;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import minangkabau.game.alvora.R;

/**
 * Start screen. The two content buttons call interstitialAd.loadAd() just before they open the
 * next screen.
 */
public class HomeActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private Button gameButton, sejarahButton, exitButton;
    /**
     * showExitDialog starts true, and only the dialog's yes button sets it to false; while it is
     * true, back opens the dialog instead of leaving.
     */
    private boolean adLoaded = false, showExitDialog = true;

    /**
     * Builds a yes/no dialog from the dialog_info layout, inflated with a null parent, which is
     * why the InflateParams lint warning is suppressed; the message text is filled in here rather
     * than in the layout.
     */
    @SuppressLint("InflateParams")
    public void showSignOutDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_info, null);
        TextView textView = v.findViewById(R.id.tv_message);
        textView.setText(getString(R.string.text_confirm_signout));
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(v)
                .setNegativeButton(getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // moveTaskToBack hides the task, finish ends this activity, and
                        // System.exit(1) then stops the whole process with status 1, so any other
                        // activities in the stack end with it.
                        showExitDialog = false;
                        moveTaskToBack(true);
                        finish();
                        System.exit(1);
                    }
                });

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The else branch runs only after the dialog's yes button has cleared the flag; until then
        // every back press opens the dialog.
        if (showExitDialog) {
            showSignOutDialog();
        } else {
            moveTaskToBack(true);
            finish();
            System.exit(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner view is created in code and added to the banner_container layout, so that
        // layout must provide that id.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Of the listener callbacks only onAdLoaded does anything: it calls show() on this same
        // object. The rest are empty.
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
                // Because show is called from onAdLoaded, each button-triggered loadAd leads to a
                // display once the ad arrives; on a load failure onError does nothing and no ad
                // appears.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        sejarahButton = findViewById(R.id.btn1);
        gameButton = findViewById(R.id.btn2);
        exitButton = findViewById(R.id.btn3);

        sejarahButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadAd returns without waiting for the ad, so startActivity runs at once and the
                // ad can only appear later.
                interstitialAd.loadAd();
                Intent i = new Intent(HomeActivity.this, Sejarah.class);
                startActivity(i);
            }
        });
        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialAd.loadAd();
                Intent i = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog as the back key, so both exit paths behave alike.
                showSignOutDialog();
            }
        });
    }

    @Override
    public void onResume() {
        // Only forwards to the superclass; nothing is refreshed on resume.
        super.onResume();
    }
}
