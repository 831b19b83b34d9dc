/*
 * Wraps an AdMob interstitial. loadAd builds a new ad and requests content, the listener callbacks
 * set the public loaded and shown flags, and showAd displays the ad if it is ready. After the ad
 * is closed, the same instance requests another ad, so a single loadAd call keeps it refilled.
 */
package iptv.iptv.tv.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial
{
    Context context;
    InterstitialAd interstitial;
    /**
     * loaded is never cleared once an ad has loaded, so showAd checks isLoaded on the ad itself
     * instead.
     */
    public boolean loaded, shown;
    private String adUnitId;

    public AdmobInterstitial(Context context, String adUnitId)
    {
        this.context = context;
        loaded = shown = false;
        this.adUnitId = adUnitId;
    }

    public void loadAd()
    {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);

        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener()
        {
            // Reloads a fresh ad once the current one is closed
            @Override
            public void onAdClosed()
            {
                interstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdLoaded()
            {
                loaded = true;
            }

            @Override
            public void onAdOpened()
            {
                shown = true;
            }
        });
    }

    public void showAd()
    {
        // loadAd must have run first, because interstitial is null until then.
        if(interstitial.isLoaded())
        {
            try
            {
                shown = true;
                interstitial.show();
            }
            catch(Exception ex)
            {
                shown = false;
            }
        }
    }
}
