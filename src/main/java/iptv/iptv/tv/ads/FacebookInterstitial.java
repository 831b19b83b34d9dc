package iptv.iptv.tv.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitial
{
    private String placementId;
    public InterstitialAd interstitial;
    public Context context;
    public boolean shown, loaded;

    public FacebookInterstitial(Context context, String placementId)
    {
        this.context = context;
        shown = false;
        loaded = false;
        this.placementId = placementId;
    }

    public void loadAd()
    {
        // Every call replaces the instance and its listener; loaded stays false until the new one
        // loads. The replaced instance is destroyed once its ad is dismissed.
        loaded = false;
        interstitial = new InterstitialAd(context, placementId);

        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {
                shown = true;
                // Starts the next request on this same instance as soon as one is displayed.
                interstitial.loadAd();
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                // showAd has already swapped in a fresh instance, so the closed one is let go.
                ad.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                loaded = true;
            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        });

        interstitial.loadAd();
    }

    public void showAd()
    {
        // Relies only on the flag set in onAdLoaded.
        if(loaded)
        {
            try
            {
                interstitial.show();
                // Then swaps in a fresh instance and starts loading it; shown is set only if both
                // calls return without throwing.
                loadAd();
                shown = true;
            }
            catch(Exception ex)
            {
                shown = false;
            }
        }
    }
}
