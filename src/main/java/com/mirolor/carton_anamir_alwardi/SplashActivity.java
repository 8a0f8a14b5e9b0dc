/*
 * Splash screen that counts launches, shows a banner ad and unlocks a start button that leads to
 * MainActivity. onCreate builds AppSettings and, when it is not ready yet, runs ConfigLoadTask in
 * the background. The button gets its active image and click listener only once settings are ready
 * or the load reports no error. onCreate also sets the static isOriginalVersion flag by comparing
 * the package name to a fixed string, and onClick reads that flag to either open MainActivity or
 * show a toast. Ad objects are created in onCreate and handled again in the lifecycle callbacks.
 */
package com.mirolor.carton_anamir_alwardi;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mirolor.carton_anamir_alwardi.data.AppSettings;
import com.mirolor.carton_anamir_alwardi.utils.LaunchTracker;

import java.io.IOException;

@SuppressWarnings("ConstantConditions")
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by all instances; each onCreate sets it and onClick reads it to
     * decide whether the start button proceeds.
     */
    public static boolean isOriginalVersion;

    /**
     * Holds the configuration; ConfigLoadTask calls loadConfig on it from a background thread, and
     * onCreate checks isReady to skip that load.
     */
    public AppSettings settings;

    private ImageButton startButton;

    private LaunchTracker launchTracker;
    private TextView copyrightText;

    private RelativeLayout adContainer;
    private AdView bannerAd;
    private com.facebook.ads.AdView facebookBanner;

    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private InterstitialAd adMobInterstitial;

    /**
     * Static toggle that makes online clicks alternate: the first click sets it and stays on this
     * screen, the next clears it and opens MainActivity. Being static, it keeps its value across
     * activity instances.
     */
    private static boolean interstitialShown;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources work through AppCompat on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Returns false when there is no active network or it is not connected; onClick uses this to
     * choose between the ad path and going straight to MainActivity.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Adds a Facebook banner to adContainer; the listener's a callback makes the container
     * visible, and its other callbacks do nothing.
     */
    private void loadFacebookBanner() {
        facebookBanner = new com.facebook.ads.AdView(this, "", com.facebook.ads.AdSize.c);
        adContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void a(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void c(Ad ad) {

            }

            @Override
            public void b(Ad ad) {

            }
        });

        facebookBanner.a();
    }

    /**
     * Adds an AdMob banner to adContainer and requests an ad; a failed load hides the container
     * with GONE, so it takes no layout space, while callbacks a and b make it visible.
     */
    private void loadAdMobBanner() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("");
        bannerAd.setAdSize(AdSize.a);
        adContainer.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().a());
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void a() {
                super.a();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adContainer.setVisibility(View.GONE);

            }

            @Override
            public void b() {
                super.b();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void c() {
                super.c();
            }

            @Override
            public void d() {
                super.d();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clicks on views other than startButton are ignored. For the original version while online,
     * clicks alternate: the first calls d on the Facebook interstitial when it exists and c
     * returns true, then returns; the second starts MainActivity, calls b on the AdMob
     * interstitial when a returns true, and finishes. Offline, it goes straight to MainActivity. A
     * non-original version only shows a toast.
     */
    @Override
    public void onClick(View v) {

        if (v == startButton) {
            if (isOriginalVersion) {
                if (isNetworkAvailable()) {
                    if (!interstitialShown) {
                        interstitialShown = true;
                        if (facebookInterstitial != null && facebookInterstitial.c()) {
                            facebookInterstitial.d();
                        }
                        // Returning here skips finish(), so the splash stays open and the next
                        // click takes the else branch.
                        return;
                    } else {
                        interstitialShown = false;
                        startActivity(new Intent(this, MainActivity.class));
                        if (adMobInterstitial != null && adMobInterstitial.a()) {
                            adMobInterstitial.b();
                        }
                    }
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Reached from both the second-click path and the offline path; it removes the
                // splash from the back stack.
                finish();
            } else {
                Toast.makeText(this, getString(R.string.fake_version), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform throws if it is called
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        settings = new AppSettings(this);

        if (!"".equals("") && (!"".equals("") || !"".equals(""))) {
            MobileAds.initialize(this.getApplicationContext(), "");
        }

        launchTracker = new LaunchTracker(this);
        // Adds one to the launch count each time the activity is created; the parity of this count
        // feeds the banner choice further down.
        launchTracker.setLaunchCount(launchTracker.getLaunchCount() + 1);

        adContainer = findViewById(R.id.containerAds);

        copyrightText = findViewById(R.id.tvCopyright);

        startButton = findViewById(R.id.ibStart);

        // The button starts with the inactive image and no click listener, so it cannot be used
        // until configuration is ready.
        startButton.setImageResource(R.drawable.start_inactif);

        if (settings.isReady()) {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(this);
        } else {
            // On success, onPostExecute activates the button; on failure the button stays inactive
            // for this activity instance.
            new ConfigLoadTask().execute("");
        }


        String facebookInterstitialId = "";

        // The interstitial is created only for a non-empty ID; otherwise the field stays null and
        // onClick and onDestroy skip it.
        if (!facebookInterstitialId.equals("")) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, facebookInterstitialId);

            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void a(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void b(Ad ad) {

                }

                @Override
                public void c(Ad ad) {
                }

                @Override
                public void d(Ad ad) {

                }

                @Override
                public void e(Ad ad) {

                }
            });

            facebookInterstitial.a();
        }

        String adMobInterstitialId = "";

        if (!adMobInterstitialId.equals("")) {
            adMobInterstitial = new InterstitialAd(this);
            adMobInterstitial.setAdUnitId(adMobInterstitialId);
            adMobInterstitial.loadAd(new AdRequest.Builder().a());
            adMobInterstitial.setAdListener(new AdListener() {

                @Override
                public void a() {
                    super.a();
                }

                // Callback c requests a new ad, so another one is loaded after each such event.
                @Override
                public void c() {
                    super.c();
                    adMobInterstitial.loadAd(new AdRequest.Builder().a());
                }
            });
        }

        // The launch count parity takes part in this choice: for count 3, 3 % 2 is 1, and for
        // count 4 it is 0. The branch taken decides between the Facebook and AdMob banner.
        if ("".equals("") && !"".equals("")
                || ("".equals("") || !"".equals("")) && launchTracker.getLaunchCount() % 2 != 0) {


            loadFacebookBanner();

        } else {
            loadAdMobBanner();
        }

        if (new StringBuilder("").reverse().toString().equalsIgnoreCase(getApplicationContext().getPackageName().replace("", ""))) {
            isOriginalVersion = true;
            copyrightText.setText(new StringBuilder().append(String.format(getString(R.string.copyright), getString(R.string.app_name) + " " + getString(R.string.version) + "")).append("").append(getString(R.string.original_version)).append("").toString());
        } else {
            isOriginalVersion = false;
            copyrightText.setText(new StringBuilder().append(String.format(getString(R.string.copyright), getString(R.string.app_name) + " " + getString(R.string.version) + "")).append("").append(getString(R.string.fake_version)).append("").toString());
        }
    }

    /**
     * Releases whichever ad objects were created; each one is null-checked because its creation
     * depends on configuration and on the launch count.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.c();
        }
        if (facebookBanner != null) {
            facebookBanner.b();
        }

        if (facebookInterstitial != null) {
            facebookInterstitial.b();
        }

        super.onDestroy();
    }

    /**
     * Calls b on the AdMob banner when it exists, paired with the call to a in onResume.
     */
    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.a();
        }
    }

    /**
     * Loads configuration off the main thread and reports the outcome as a String: null means
     * success, anything else is the IOException's text.
     */
    private class ConfigLoadTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                settings.loadConfig();
            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(String message) {
            // A non-null message means loadConfig threw, so the button keeps its inactive image
            // and gets no listener.
            if (message != null) {
                return;
            }
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(SplashActivity.this);
        }
    }


}
