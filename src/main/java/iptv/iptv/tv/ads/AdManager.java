/*
 * Holds one Facebook and one AdMob interstitial, built from string resource IDs, and shows
 * whichever one is ready, trying Facebook first. Callers run loadAll to start both loads and later
 * call showAny. Until a load finishes, neither loaded flag is set, so showAny shows nothing.
 */
package iptv.iptv.tv.ads;

import android.content.Context;

import iptv.tv.iptv.R;

import java.util.ArrayList;

public class AdManager
{
    FacebookInterstitial facebookAd;
    AdmobInterstitial admobAd;
    /**
     * The order of this list sets priority: index 0 is tried first by showAny, and index 1 only as
     * a fallback.
     */
    ArrayList<String> providers;

    public AdManager(Context context)
    {
        providers = new ArrayList<>();
        providers.add("facebook");
        providers.add("admob");

        String facebookId = context.getString(R.string.fb_i1);
        String admobId = context.getString(R.string.adm_i1);

        facebookAd = new FacebookInterstitial(context, facebookId);
        admobAd = new AdmobInterstitial(context, admobId);
    }

    private boolean tryShow(int i)
    {
        if(providers.get(i).equalsIgnoreCase("facebook"))
        {
            if(facebookAd.loaded)
            {
                facebookAd.showAd();
                return facebookAd.shown;
            }
            else
            {
                return false;
            }
        }
        else if(providers.get(i).equalsIgnoreCase("admob"))
        {
            if(admobAd.loaded)
            {
                admobAd.showAd();
                return admobAd.shown;
            }
            else
            {
                return false;
            }
        }

        // A name that matches neither provider counts as handled, so showAny would not fall back
        // from it.
        return true;
    }

    public void loadAll()
    {
        try
        {
            facebookAd.loadAd();
            admobAd.loadAd();
        }
        catch (Exception ex)
        {

        }
    }

    public void showAny()
    {
        try
        {
            if(tryShow(0) == false)
            {
                tryShow(1);
            }
        }
        catch (Exception ex)
        {

        }
    }
}
