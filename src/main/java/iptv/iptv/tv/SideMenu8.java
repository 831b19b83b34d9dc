/*
 * Runs a single screen that shows bundled HTML pages in a WebView, chosen from a navigation drawer
 * and framed by banner ads and an AdManager whose showAny is called on most navigation. onCreate
 * builds the ad views and the AdManager, then the action bar and drawer, and finally calls
 * loadPage(-1) for the welcome page; each drawer click passes its row index to loadPage. loadPage
 * rebinds the WebView, its page and chrome clients, and the pull-to-refresh and retry handlers. It
 * also keeps the country pages behind a stored flag that is set when the policy page is opened.
 * Clicked links either go to VLC or start a download, and each finished page is restyled from a
 * bundled stylesheet.
 */
package iptv.iptv.tv;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import iptv.iptv.tv.ads.AdManager;
import iptv.tv.iptv.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SideMenu8 extends AppCompatActivity
{
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Drawer labels in display order; the clicked row index goes straight to loadPage, so this
     * order must match loadPage's position branches.
     */
    private ArrayList<DrawerItem> menuItems;
    private CharSequence title;
    WebSettings webSettings;
    SwipeRefreshLayout swipeRefresh;
    private Context context = this;
    private ConstraintLayout errorLayout;
    private Button retryButton;
    FontApplier fontApplier;
    TextView titleView;
    private AdManager adManager;
    private AdView admobBanner1;
    private AdView admobBanner2;
    private LinearLayout bannerContainer1;
    private LinearLayout bannerContainer2;
    private String fbBannerId1;
    private String fbBannerId2;
    /**
     * True once the Audience Network banner for slot 1 has loaded; while it is true, the AdMob
     * banner for that slot stays hidden even when it loads. fbLoaded2 plays the same role for slot
     * 2.
     */
    private boolean fbLoaded1 = false;
    private boolean fbLoaded2 = false;
    /**
     * Rebound by every loadPage call and read by injectStyle, the download handler and the refresh
     * and retry listeners.
     */
    private WebView webView;

    /**
     * Shows a page's full-screen element over the whole window by adding it to the decor view, and
     * puts back the previous orientation and system UI flags when it is dismissed.
     */
    private class FullscreenChromeClient extends WebChromeClient {
        /**
         * Non-null while a full-screen view is attached; the other fields hold what must be
         * restored or notified when it goes away.
         */
        private View customView;
        private CustomViewCallback customViewCallback;
        private int originalOrientation;
        private int originalUiVisibility;

        FullscreenChromeClient() {
        }

        /**
         * Returns null, as the base client does, while nothing is shown full screen; otherwise
         * decodes a bitmap from the app's resources.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(SideMenu8.this.getApplicationContext().getResources(), R.attr.buttonGravity);
        }

        /**
         * Expects a prior onShowCustomView: it removes the saved view, restores the saved system
         * UI flags and orientation, then tells WebView through the saved callback that the view is
         * gone, and clears both references.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) SideMenu8.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            SideMenu8.this.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            SideMenu8.this.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already up is answered by closing the current
            // one; the new view is not attached and its callback is not kept.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The visibility flags and orientation are saved before anything changes, so
            // onHideCustomView can restore them exactly.
            this.originalUiVisibility = SideMenu8.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = SideMenu8.this.getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) SideMenu8.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Hides the status and navigation bars and lays the content out behind them; IMMERSIVE
            // keeps the bars hidden while the user interacts, until a swipe from an edge.
            SideMenu8.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }



    /**
     * Asks the user to rate the app. The positive button opens this package's page through a
     * market: intent and, if no activity handles that, the store's web page instead.
     * setCancelable(false) means one of the two buttons must be pressed to close it.
     */
    private void showRateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ayudanos)).setCancelable(false).setPositiveButton(getString(R.string.si), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String appPackageName = SideMenu8.this.getPackageName();
                try {
                    SideMenu8.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    SideMenu8.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                dialog.cancel();
            }
        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Must run after setContentView, since it looks up the banner views, and it creates adManager,
     * which drawer clicks, refresh and back all use through showAny.
     */
    private void showStartupAds() {
        findAdViews();
        loadBannerAds();

        this.adManager = new AdManager(this);
        this.adManager.loadAll();

        // The delayed runnable is the only code that closes this non-cancelable dialog: after 8000
        // ms it calls showAny, opens the rate dialog and then cancels the progress dialog.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Ads");
        progressDialog.setMessage("Loading Ads");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SideMenu8.this.adManager.showAny();
                SideMenu8.this.showRateDialog();
                progressDialog.cancel();
            }
        }, 8000L);
    }

    /**
     * Fills two banner slots, each with an AdMob banner and an Audience Network banner, and the
     * Audience Network one takes priority. When it loads it hides the AdMob banner, and the AdMob
     * banner only shows itself if its slot's fbLoaded flag is still false. For example, if AdMob
     * loads first it appears, then the Audience Network load hides it.
     */
    private void loadBannerAds() {
        // Starts hidden, so nothing from AdMob shows until its load callback checks the slot's
        // flag.
        this.admobBanner1.setVisibility(View.GONE);
        this.admobBanner1.loadAd(new AdRequest.Builder().build());
        this.admobBanner1.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (!SideMenu8.this.fbLoaded1) {
                    SideMenu8.this.admobBanner1.setVisibility(View.VISIBLE);
                }
            }
        });

        this.admobBanner2.setVisibility(View.GONE);
        this.admobBanner2.loadAd(new AdRequest.Builder().build());
        this.admobBanner2.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (!SideMenu8.this.fbLoaded2) {
                    SideMenu8.this.admobBanner2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Built in code with the placement id read by findAdViews, so fbBannerId1 must be set
        // before this runs.
        com.facebook.ads.AdView fbAdView1 = new com.facebook.ads.AdView(this, this.fbBannerId1, AdSize.BANNER_HEIGHT_50);
        fbAdView1.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // An error only clears the flag, letting a later AdMob load show its banner; it
                // changes no visibility itself.
                SideMenu8.this.fbLoaded1 = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                SideMenu8.this.fbLoaded1 = true;
                SideMenu8.this.admobBanner1.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.bannerContainer1.addView(fbAdView1);
        fbAdView1.loadAd();

        com.facebook.ads.AdView fbAdView2 = new com.facebook.ads.AdView(this, this.fbBannerId2, AdSize.BANNER_HEIGHT_50);
        fbAdView2.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                SideMenu8.this.fbLoaded2 = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                SideMenu8.this.fbLoaded2 = true;
                SideMenu8.this.admobBanner2.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.bannerContainer2.addView(fbAdView2);
        fbAdView2.loadAd();
    }

    /**
     * Maps a drawer position to a bundled page: -1 is the welcome page, 0 the privacy policy, 1 to
     * 8 the country pages and 9 the instructions, while any other value loads nothing. Each call
     * also looks the views up again and attaches fresh chrome and page clients and refresh and
     * retry listeners, replacing the previous ones.
     */
    private void loadPage(int position) {
        this.swipeRefresh = findViewById(R.id.swipeContainer);
        this.webView = findViewById(R.id.web_view);
        this.webView.setWebChromeClient(new FullscreenChromeClient());
        WebSettings set = this.webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setAllowFileAccess(true);
        set.setAppCacheEnabled(true);
        this.errorLayout = findViewById(R.id.constraintLay);
        this.retryButton = findViewById(R.id.button);
        // Whether the policy page has ever been opened; only the position 0 branch sets it, and it
        // lasts across launches in default shared preferences.
        boolean comprobar = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PoliticaVista", false);
        if (position == -1) {
            this.webView.loadUrl("file:///android_asset/wellcome.html");
        } else if (position != 0) {
            if (position == 1) {
                if (!comprobar) {
                    // Until the policy has been seen, picking a country or the instructions shows
                    // the policy instead. showPolicyFirst calls loadPage(0), which sets the flag,
                    // and then this outer call carries on and attaches its own clients and
                    // listeners again.
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/es.html");
                }
            } else if (position == 2) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/de.html");
                }
            } else if (position == 3) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/au.html");
                }
            } else if (position == 4) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/fr.html");
                }
            } else if (position == 5) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/gr.html");
                }
            } else if (position == 6) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/it.html");
                }
            } else if (position == 7) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/pt.html");
                }
            } else if (position == 8) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/uk.html");
                }
            } else if (position == 9) {
                if (!comprobar) {
                    showPolicyFirst(0);
                } else {
                    this.adManager.showAny();
                    this.webView.loadUrl("file:///android_asset/instructions.html");
                }
            }
        } else {
            // Position 0: commit writes the flag synchronously before the policy page starts
            // loading, so the next country pick is allowed.
            this.adManager.showAny();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("PoliticaVista", true).commit();
            this.webView.loadUrl("file:///android_asset/policy.html");
        }
        // API 19 and newer render the WebView on a hardware layer, older versions in software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // JavaScript must stay enabled, because injectStyle adds the stylesheet through a
        // javascript: URL.
        this.webSettings = this.webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setSupportZoom(false);
        // The page client is attached whatever the connectivity, so a retry or refresh once the
        // network is back loads through it. Offline, the error layout is shown instead of the page.
        this.webView.setWebViewClient(new SimpleWebViewClient() {
            // Each navigation hides the WebView behind the progress bar and starts the refresh
            // spinner; onPageFinished reverses all three.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                SideMenu8.this.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                SideMenu8.this.findViewById(R.id.web_view).setVisibility(View.GONE);
                SideMenu8.this.swipeRefresh.setRefreshing(true);
            }

            // Every link click is handled here and returns true, so the WebView never follows a
            // clicked link itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String link;
                // For any URL containing vlc:, every occurrence is removed and the rest is passed
                // to VLC's video player activity, both as the url extra and as video data. Any
                // failure to start it, such as VLC being absent, ends in a toast.
                if (url.contains("vlc:")) {
                    try {
                        link = url.replace("vlc:", "");
                        Intent vlcIntent = new Intent("android.intent.action.MAIN");
                        vlcIntent.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
                        vlcIntent.putExtra("url", link);
                        vlcIntent.setDataAndType(Uri.parse(link), "video/*");
                        SideMenu8.this.startActivity(vlcIntent);
                    } catch (Exception e) {
                        Toast.makeText(SideMenu8.this, "VLC is not installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any other link is downloaded by DownloadManager into the public Downloads
                    // folder, with a notification on completion.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file name comes from the page being shown, not from the clicked link:
                    // the text after its last slash, with every html replaced by m3u. For example,
                    // while es.html is shown the download is saved as es.m3u.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, SideMenu8.this.webView.getUrl().substring(SideMenu8.this.webView.getUrl().lastIndexOf("/") + 1).replace("html", "m3u"));
                    ((DownloadManager) SideMenu8.this.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    Toast.makeText(SideMenu8.this, "File downloaded, name: " + SideMenu8.this.webView.getUrl().substring(SideMenu8.this.webView.getUrl().lastIndexOf("/") + 1).replace("html", "m3u"), Toast.LENGTH_LONG).show();
                }
                return true;
            }

            // The stylesheet is injected on every finished page. Local file pages are revealed at
            // once, while remote pages stay hidden for another 3000 ms before the progress bar and
            // spinner are cleared.
            public void onPageFinished(WebView view, String url) {
                injectStyle();
                if (url.contains("file:")) {
                    SideMenu8.this.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                    SideMenu8.this.findViewById(R.id.web_view).setVisibility(View.VISIBLE);
                    SideMenu8.this.swipeRefresh.setRefreshing(false);
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SideMenu8.this.findViewById(R.id.progressBar1).setVisibility(View.GONE);
                        SideMenu8.this.findViewById(R.id.web_view).setVisibility(View.VISIBLE);
                        SideMenu8.this.swipeRefresh.setRefreshing(false);
                    }
                }, 3000L);
            }

            // Picks between the error layout and the page container first by connectivity, then
            // again by the error text, so the second choice is the one that stays.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (SideMenu8.isNetworkConnected(SideMenu8.this.getApplicationContext())) {
                    SideMenu8.this.errorLayout.setVisibility(View.GONE);
                    SideMenu8.this.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    SideMenu8.this.errorLayout.setVisibility(View.VISIBLE);
                    SideMenu8.this.swipeRefresh.setVisibility(View.GONE);
                }
                Log.e("Error - ", description);
                // errorCode is reused to classify the description: net::ERR_NAME_NOT_RESOLVED
                // gives 1, net::ERR_INTERNET_DISCONNECTED gives 0, and anything else gives -1. A
                // case only applies when equals also matches, so a hash match on a different
                // string still ends at -1.
                switch (description.hashCode()) {
                    case -1390076095:
                        if (description.equals("net::ERR_NAME_NOT_RESOLVED")) {
                            errorCode = 1;
                            break;
                        }
                    case 1751421954:
                        if (description.equals("net::ERR_INTERNET_DISCONNECTED")) {
                            errorCode = 0;
                            break;
                        }
                    default:
                        errorCode = -1;
                        break;
                }
                // A name-resolution or disconnection error shows the error layout with its retry
                // button; every other error keeps the page container visible.
                switch (errorCode) {
                    case 0:
                    case 1:
                        SideMenu8.this.errorLayout.setVisibility(View.VISIBLE);
                        SideMenu8.this.swipeRefresh.setVisibility(View.GONE);
                        return;
                    default:
                        SideMenu8.this.errorLayout.setVisibility(View.GONE);
                        SideMenu8.this.swipeRefresh.setVisibility(View.VISIBLE);
                        return;
                }
            }
        });
        // Sets the first state by connectivity: offline hides the progress bar and shows the error
        // layout in place of the page container.
        if (isNetworkConnected(getApplicationContext())) {
            this.errorLayout.setVisibility(View.GONE);
            this.swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.VISIBLE);
            this.swipeRefresh.setVisibility(View.GONE);
        }
        // Pull to refresh shows an ad and hides the WebView, then reloads when a network is
        // connected; offline it switches to the error layout without reloading.
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                SideMenu8.this.adManager.showAny();
                SideMenu8.this.findViewById(R.id.web_view).setVisibility(View.INVISIBLE);
                if (SideMenu8.isNetworkConnected(SideMenu8.this.getApplicationContext())) {
                    SideMenu8.this.errorLayout.setVisibility(View.GONE);
                    SideMenu8.this.swipeRefresh.setVisibility(View.VISIBLE);
                    SideMenu8.this.webView.reload();
                    return;
                }
                SideMenu8.this.errorLayout.setVisibility(View.VISIBLE);
                SideMenu8.this.swipeRefresh.setVisibility(View.GONE);
            }
        });
        // Retry reloads the current page when a network is connected, and otherwise leaves the
        // error layout up.
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SideMenu8.isNetworkConnected(SideMenu8.this.getApplicationContext())) {
                    SideMenu8.this.errorLayout.setVisibility(View.GONE);
                    SideMenu8.this.swipeRefresh.setVisibility(View.VISIBLE);
                    SideMenu8.this.webView.reload();
                    return;
                }
                SideMenu8.this.errorLayout.setVisibility(View.VISIBLE);
                SideMenu8.this.swipeRefresh.setVisibility(View.GONE);
            }
        });
    }

    // Country pages need the privacy policy to be seen first
    private void showPolicyFirst(int i) {
        // The parameter goes straight to loadPage; every caller passes 0, which loads the policy
        // page and records it as seen before the toast explains why.
        loadPage(i);
        Toast.makeText(getApplicationContext(), "You have to see our privacy policy first. This is only the first time", Toast.LENGTH_LONG).show();
    }

    /**
     * Initializes AudienceNetworkAds; the callback passed to MobileAds.initialize ignores its
     * argument.
     */
    private void initAds()
    {
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Must run after setContentView; loadBannerAds reads every field set here, including the two
     * Audience Network placement ids from string resources.
     */
    private void findAdViews()
    {
        this.admobBanner1 = findViewById(R.id.adViewAdmob1);
        this.admobBanner2 = findViewById(R.id.adViewAdmob2);
        this.bannerContainer1 = findViewById(R.id.banner_container1);
        this.bannerContainer2 = findViewById(R.id.banner_container2);
        this.fbBannerId1 = getString(R.string.fb_b1);
        this.fbBannerId2 = getString(R.string.fb_b2);
    }

    /**
     * Reads style.css whole, Base64-encodes it and appends it as a style element to the page head
     * through a javascript: URL. The page decodes it with atob, so quotes or line breaks in the
     * CSS cannot break the script string. Any failure is only printed and the page stays unstyled.
     */
    private void injectStyle()
    {
        try {
            InputStream inputStream = getAssets().open("style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            this.webView.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + Base64.encodeToString(buffer, Base64.NO_WRAP) + "');parent.appendChild(style)})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a ConnectivityManager exists and reports an active network that is connected;
     * a missing manager or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo ninfo = conn.getActiveNetworkInfo();
            if (ninfo != null && ninfo.isConnected())
                return true;
        }
        return false;
    }

    /**
     * Replaces the action bar content with a custom layout holding the title, in the bundled font,
     * and a drawer toggle. It needs fontApplier set first. The toggle reads drawerLayout and
     * drawerList only when tapped, so onCreate may assign them afterwards.
     */
    public void setupActionBar(String string) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.actionbarmenu, null);
        view.setBackgroundColor(Color.parseColor("#2a3c50"));
        this.titleView = view.findViewById(R.id.actionbar_titleview);
        this.titleView.setText(string);
        this.fontApplier.applyFont(this.titleView);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        view.findViewById(R.id.drawer_imageview).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SideMenu8.this.drawerLayout.isDrawerOpen(SideMenu8.this.drawerList)) {
                    SideMenu8.this.drawerLayout.closeDrawer(SideMenu8.this.drawerList);
                } else {
                    SideMenu8.this.drawerLayout.openDrawer(SideMenu8.this.drawerList);
                }
            }
        });
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Ten items, positions 0 to 9; adding or moving one needs a matching change in loadPage's
     * branches.
     */
    public void loadMenuItems()
    {
        this.menuItems = new ArrayList<>();
        this.menuItems.add(new DrawerItem("Privacy policy"));
        this.menuItems.add(new DrawerItem("Spain"));
        this.menuItems.add(new DrawerItem("Germany"));
        this.menuItems.add(new DrawerItem("Austria"));
        this.menuItems.add(new DrawerItem("France"));
        this.menuItems.add(new DrawerItem("Greece"));
        this.menuItems.add(new DrawerItem("Italy"));
        this.menuItems.add(new DrawerItem("Portugal"));
        this.menuItems.add(new DrawerItem("United Kingdom"));
        this.menuItems.add(new DrawerItem("Instructions"));
    }

    /**
     * From API 23, returns true if writing to storage is already granted; otherwise it requests
     * the permission with request code 1 and returns false, and the user's answer comes later
     * through the permission callback. Older versions grant it at install, so they return true.
     * onCreate ignores the return value.
     */
    public boolean checkStoragePermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }

    /**
     * Shows an ad before the default back handling; depends on adManager having been created in
     * onCreate.
     */
    public void onBackPressed()
    {
        this.adManager.showAny();
        super.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters: the layout must be set before any view lookup, showStartupAds creates
     * adManager before anything can call showAny, fontApplier must exist before setupActionBar,
     * and menuItems must exist before the drawer adapter.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_menu8);

        initAds();
        showStartupAds();
        checkStoragePermission();

        this.fontApplier = new FontApplier(this);
        setupActionBar(getString(R.string.app_name));
        loadMenuItems();
        this.title = getTitle();

        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.drawerList = findViewById(R.id.left_drawer);
        this.drawerList.setAdapter(new DrawerAdapter(this, this.menuItems));
        // The clicked row index is used directly as the loadPage position.
        this.drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SideMenu8.this.drawerLayout.closeDrawers();
                SideMenu8.this.loadPage(position);
            }
        });

        // Starts on the welcome page, which shows no ad and skips the policy check.
        loadPage(-1);
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Stores the title and passes it to the framework action bar from getActionBar, not to the
     * support action bar that setupActionBar customises.
     */
    public void setTitle(CharSequence titulo) {
        title = titulo;
        getActionBar().setTitle(title);
    }

    // Nested adapter for drawer
    public class DrawerAdapter extends BaseAdapter
    {
        /**
         * The same list object the activity built, not a copy.
         */
        private List<DrawerItem> items;
        private LayoutInflater inflater;
        FontApplier fontApplier;

        public DrawerAdapter(Context context, List<DrawerItem> menuItems)
        {
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.items = menuItems;
            this.fontApplier = new FontApplier(context);
        }

        public int getCount() {
            return items.size();
        }

        /**
         * Returns the position itself, boxed, rather than the DrawerItem; getView reads the items
         * list directly.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            TextView titleView;
        }

        /**
         * Inflates a row only when no recycled view is given, keeping its title view in a
         * ViewHolder tag so reused rows skip findViewById; the label and font are set again on
         * every call.
         */
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.sidemenu_row8, parent, false);
                holder.titleView = view.findViewById(R.id.title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            DrawerItem item = this.items.get(position);
            holder.titleView.setText(item.getName());
            this.fontApplier.applyFont(holder.titleView);
            return view;
        }
    }
}
