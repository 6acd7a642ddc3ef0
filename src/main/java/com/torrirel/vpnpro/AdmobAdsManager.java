/*
 * Fetches a JSON ad configuration over the network, stores its ad unit ids in shared preferences
 * and loads each ad format the constructor enabled into the host activity. Control runs from
 * fetchConfig through the Volley queue to parseConfig, which initializes Mobile Ads and then calls
 * the banner, interstitial, rewarded and native loaders. The interstitial and rewarded ads are
 * held in fields shared with showInterstitial and showRewardedVideo, so those two work only after
 * a successful fetch has created them. A closed interstitial or rewarded ad loads a replacement,
 * and a failed banner load retries with a growing delay.
 */
package com.torrirel.vpnpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the rewarded listener itself, so loadRewardedVideo can register this object and the
 * rewarded callbacks below receive the events.
 */
public class AdmobAdsManager implements RewardedVideoAdListener {

    private final Activity activity;
    /**
     * Ids as parsed from the config; rewardId is also what onRewardedVideoAdClosed reloads with.
     */
    private String appId;
    private String bannerId;
    private String fullscreenId;
    private String rewardId;
    private String nativeId;
    SharedPreferences prefs;
    /**
     * Values read back from preferences right after writing them; these are the ids handed to the
     * loaders.
     */
    private String savedAppId;
    private String savedBannerId;
    private String savedFullscreenId;
    private String savedRewardId;
    private String savedNativeId;
    /**
     * Set once by the constructor; each flag decides whether parseConfig loads that format.
     */
    private final boolean fullscreenEnabled;
    private final boolean rewardEnabled;
    private final boolean nativeEnabled;
    private final boolean bannerEnabled;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    private UnifiedNativeAd nativeAd;

    /**
     * Only stores the activity and the flags, so no ad is requested until fetchConfig's response
     * arrives; interstitialEnabled is kept as fullscreenEnabled.
     */
    public AdmobAdsManager(Activity activity,
            boolean bannerEnabled,
            boolean interstitialEnabled,
            boolean rewardEnabled,
            boolean nativeEnabled) {
        this.activity = activity;
        this.fullscreenEnabled = interstitialEnabled;
        this.rewardEnabled = rewardEnabled;
        this.nativeEnabled = nativeEnabled;
        this.bannerEnabled = bannerEnabled;
    }

    /**
     * Each call replaces the previous interstitialAd. The listener logs and shows toasts, and loads
     * the next ad when one is closed.
     */
    private void setupInterstitial(String savedFullscreenId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(savedFullscreenId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.i("AdmobAds", "onAdClosed: ");
                Toast.makeText(activity, " fullscreen onAdClosed", Toast.LENGTH_SHORT).show();
                // Loading again on close keeps an ad ready for the next showInterstitial call.
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("AdmobAds", "onAdFailedToLoad: " + errorCode);
                Toast.makeText(activity, " fullscreen onAdFailedToLoad", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onAdLeftApplication() {
                Log.i("AdmobAds", "onAdLeftApplication: ");
                Toast.makeText(activity, " fullscreen onAdLeftApplication", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                Log.i("AdmobAds", "onAdLoaded: ");
                Toast.makeText(activity, " fullscreen onAdLoaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                Log.i("AdmobAds", "onAdOpened: ");
                Toast.makeText(activity, " fullscreen onAdOpened", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads all five ids first; getString throws JSONException for a missing key, so one absent
     * key skips initialization, saving and every load.
     */
    private void parseConfig(JSONObject jsonObject) {
        try {

            appId = jsonObject.getString("app_id");
            bannerId = jsonObject.getString("banner");
            fullscreenId = jsonObject.getString("full");
            rewardId = jsonObject.getString("reward");
            nativeId = jsonObject.getString("nativeAdd");
            // Initializes Mobile Ads with the app id from the config, in addition to the
            // initialization done when the application starts.
            MobileAds.initialize(activity, appId);
            Log.i("AdmobAds", "onResponse: " + "appid= " + appId + " banner: " + bannerId + " fullscreen: " + fullscreenId);
            // The ids persist across launches under the "sh"-suffixed keys.
            prefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_idsh", appId);
            editor.putString("bannersh", bannerId);
            editor.putString("fullsh", fullscreenId);
            editor.putString("rewardsh", rewardId);
            editor.putString("nativesh", nativeId);
            editor.apply();
            // apply updates the in-memory preferences at once, so these reads return the values
            // just put even before the disk write finishes.
            savedAppId = prefs.getString("app_idsh", null);
            savedBannerId = prefs.getString("bannersh", null);
            savedFullscreenId = prefs.getString("fullsh", null);
            savedRewardId = prefs.getString("rewardsh", null);
            savedNativeId = prefs.getString("nativesh", null);
            editor.apply();
            if (savedAppId != null) {
                if (bannerEnabled) {
                    loadBannerAd(savedBannerId);
                }
                if (fullscreenEnabled) {
                    // setupInterstitial must run first, because loadInterstitial calls loadAd on
                    // the interstitialAd field it creates.
                    setupInterstitial(savedFullscreenId);
                    loadInterstitial();
                }
                if (rewardEnabled) {
                    loadRewardedVideo(savedRewardId);
                }
                if (nativeEnabled) {
                    loadNativeAd(savedNativeId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any network or response failure of the config request ends here; only a toast is shown and
     * no ads are loaded.
     */
    private void onConfigError(VolleyError error) {
        Toast.makeText(activity, "err", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires interstitialAd to exist, which only setupInterstitial provides.
     */
    private void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadRewardedVideo(String savedRewardId) {
        // The instance comes from the SDK for this activity, and registering this object as
        // listener routes its events to the callbacks below.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        // A null or empty id skips the request, and an ad that is already loaded is not requested
        // again.
        if (!TextUtils.isEmpty(savedRewardId)) {
            if (!rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.loadAd(savedRewardId, new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Binds each asset view of the inflated layout to the ad, fills the views from the ad's fields
     * and then registers the ad with the view.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
            UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Show or hide the secondary views, as appropriate.
        if (nativeAd.getBody() == null) {
            // A missing text asset becomes INVISIBLE, so the layout keeps its space and the other
            // views do not shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Unlike the text assets, a missing icon is GONE, so its space collapses.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The callback is only registered when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Requests one native ad for the given unit and, once it loads, shows it in the activity's
     * fl_adplaceholder frame, replacing whatever that frame held.
     */
    private void loadNativeAd(String savedNativeId) {
        AdLoader.Builder builder =
                new AdLoader.Builder(activity, savedNativeId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The previously held ad is destroyed before it is replaced, so only one ad is
                // kept.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                FrameLayout frameLayout =
                        activity.findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_native, null);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps the frame to a single ad view when a later load arrives.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        });

        // Video in native ads starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(activity, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        // The loader is not kept, so each call requests one ad and nothing further is loaded from
        // here.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Toast.makeText(activity, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        // Reloads with rewardId, the value parsed from the config, which equals the saved id once
        // parseConfig has run.
        loadRewardedVideo(rewardId);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(activity, "onRewardedVideoAdLeftApplication", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(activity, "onRewardedVideoStarted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(activity, "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(activity, "onRewardedVideoAdOpened", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(activity, "onRewardedVideoAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Shows the reward type and amount; for example type coins and amount 10 give "
        // onRewarded! currency: coins amount: 10".
        Toast.makeText(activity,
                String.format(" onRewarded! currency: %s amount: %d",
                        rewardItem.getType(), rewardItem.getAmount()),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the interstitial only when it is loaded and otherwise just logs; interstitialAd is
     * created only by parseConfig with interstitials enabled, so that path must have run first.
     */
    public void showInterstitial() {
        String message;
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            message = "show";
        } else {
            message = "The interstitial wasn't loaded yet.";
        }
        Log.d("AdmobAds", message);
    }

    public void fetchConfig() {
        // The GET has no body; success goes to parseConfig and failure to onConfigError, both on
        // the main thread where Volley delivers responses.
        JsonObjectRequest configRequest =new JsonObjectRequest (Request.Method.GET,
                "https://ads-config.example/app/admob.json",
                null,
                response -> parseConfig(response), error -> onConfigError(error));

        // Queued through the application instance, so when it is an AppController its override
        // puts the request on that class's own queue with its tag.
        BaseApplication.getInstance().addToRequestQueue(configRequest);
    }

    /**
     * Each call adds a new smart banner to the adMobView layout, so repeated calls stack banners
     * in it.
     */
    public void loadBannerAd(String id) {
        LinearLayout view = activity.findViewById(R.id.adMobView);
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.SMART_BANNER);
        view.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after the first request. A failed load and leaving the app both
        // send a new request on the same view: leaving at once, a failure after a delay that doubles
        // with each failure since the last load.
        adView.setAdListener(new AdListener() {
            // Delay in ms before the next retry; three failures in a row wait 1000, 2000 and 4000
            // ms, and a successful load resets it to 1000.
            private long retryDelay = 1000;

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Posted on the view, so the retry runs on the main thread once the delay has
                // passed.
                adView.postDelayed(() -> adView.loadAd(adRequest), retryDelay);
                retryDelay *= 2;
            }

            @Override
            public void onAdLeftApplication() {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                retryDelay = 1000;
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Does nothing when no ad is loaded; rewardedVideoAd is set only by loadRewardedVideo, so the
     * rewarded format must have been enabled and configured.
     */
    public void showRewardedVideo() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }
}
