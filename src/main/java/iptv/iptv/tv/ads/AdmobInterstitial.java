package iptv.iptv.tv.ads;

import android.content.Context;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.j;

/**
 * The listener callbacks below set the public loaded and shown flags; within this class, loaded
 * only ever changes from false to true.
 */
public class AdmobInterstitial
{
    Context context;
    j interstitial;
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
        // Each call creates a new instance and listener, replacing the previous one.
        interstitial = new j(context);
        interstitial.f(adUnitId);

        interstitial.c(new e.a_2().d());
        interstitial.d(new com.google.android.gms.ads.c()
        {
            // Reloads a fresh ad once the current one is closed
            @Override
            public void f()
            {
                interstitial.c(new e.a_2().d());
            }

            @Override
            public void g(int i)
            {
            }

            @Override
            public void k()
            {
                loaded = true;
            }

            @Override
            public void m()
            {
                shown = true;
            }
        });
    }

    public void showAd()
    {
        if(interstitial.b())
        {
            try
            {
                // Set before the call so it stays true unless the call throws.
                shown = true;
                interstitial.i();
            }
            catch(Exception ex)
            {
                shown = false;
            }
        }
    }
}
