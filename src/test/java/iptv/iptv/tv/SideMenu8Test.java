/*
 * Robolectric tests that drive SideMenu8 through the behaviour its onCreate wires up: startup
 * timing and dialogs, the drawer, the web view's page and chrome clients, pull to refresh, back
 * and the interstitial choice in AdManager. Each test starts from a fresh activity built in
 * start(). Posted work stays queued on the main looper until a helper advances its clock, so
 * timings such as the 8 s startup wait are checked to the millisecond. A shown interstitial, like
 * any other start, is read back as a started intent through started(), which also empties the
 * queue. As a result, a bare started() call discards everything started earlier.
 */
package iptv.iptv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import iptv.iptv.tv.ads.AdManager;
import iptv.iptv.tv.ads.AdmobInterstitial;
import iptv.tv.iptv.R;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of SideMenu8, each played through what its onCreate sets up. */
@RunWith(RobolectricTestRunner.class)
public class SideMenu8Test {
    /**
     * Class names of the full-screen ad activities; started() reports a shown interstitial by one
     * of these names.
     */
    private static final String AUDIENCE_NETWORK = "com.facebook.ads.AudienceNetworkActivity";
    private static final String ADMOB = "com.google.android.gms.ads.AdActivity";
    private static final String PAGES = "file:///android_asset/";

    /**
     * Rebuilt for every test; rateYesOpensTheStoreAppOrElseTheStoreWebPage replaces it with a
     * second instance.
     */
    private SideMenu8 activity;

    @Before
    public void start() {
        // setup() runs create through resume, but what onCreate posts only runs when a test idles
        // the main looper.
        activity = Robolectric.buildActivity(SideMenu8.class).setup().get();
    }

    /** The data or class names of the activities started since the last call, the permission request left out. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // the next call sees only later starts.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null || i.getData() != null) {
                names.add(i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName());
            }
        }
        return names;
    }

    private WebView webView() {
        return activity.findViewById(R.id.web_view);
    }

    private ShadowWebView web() {
        return shadowOf(webView());
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void idleFor(long millis) {
        // Advances the clock by millis and runs every task due by then; 0 runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap on a drawer entry. */
    private void tap(int position) {
        ListView drawer = activity.findViewById(R.id.left_drawer);
        // performItemClick needs a row view, which getView builds fresh from a null convertView;
        // idleFor(0) then runs what the click posted.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idleFor(0);
    }

    private void goOffline() {
        // The connectivity state is shared by every activity of the test, so openedOffline later
        // sees this change too.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Robolectric never draws by itself: draw passes between short steps let the drawer slide. */
    private void slide() {
        View decor = activity.getWindow().getDecorView();
        // 20 steps of 50 ms give the drawer 1000 ms of clock time, with a frame drawn after each
        // step.
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void startShowsActionBarDrawerWelcomePageBannersProgressAndPermissionRequest() {
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_titleview);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        // The title must use a typeface other than the default, and the drawer icon must carry a
        // click listener.
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        assertTrue(activity.getSupportActionBar().getCustomView().findViewById(R.id.drawer_imageview).hasOnClickListeners());

        ListView drawer = activity.findViewById(R.id.left_drawer);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            entries.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        // Ten entries: 0 is the policy, 1 to 8 the countries, 9 the instructions; tap(position)
        // uses these positions.
        assertEquals(Arrays.asList("Privacy policy", "Spain", "Germany", "Austria", "France", "Greece", "Italy",
                "Portugal", "United Kingdom", "Instructions"), entries);

        assertEquals("file:///android_asset/wellcome.html", web().getLastLoadedUrl());
        for (int slot : new int[] {R.id.banner_container1, R.id.banner_container2}) {
            LinearLayout banners = activity.findViewById(slot);
            // Order matters: index 0 is the Admob banner, index 1 the Audience Network one.
            assertEquals(2, banners.getChildCount());
            assertTrue(banners.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);
        }

        // Right after setup the latest dialog is the progress dialog; the rate dialog only appears
        // at 8 s.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading Ads", shadowOf(progress).getMessage());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void startupShowsAnAdThenTheRateDialogWhoseNoClosesIt() {
        // At 7900 ms the progress dialog still shows and nothing has started; the next 100 ms
        // reach 8000 ms, where the interstitial starts, the progress dialog closes and the rate
        // dialog opens.
        idleFor(7900);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new ArrayList<>(), started());
        idleFor(100);
        assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        // The first dialog ever shown is the progress dialog.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals(activity.getString(R.string.ayudanos), shadowOf(rate).getMessage().toString());
        assertEquals(activity.getString(R.string.si), rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button only closes the dialog: no intent is started.
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(rate.isShowing());
        assertEquals(new ArrayList<>(), started());
    }

    @Test
    public void rateYesOpensTheStoreAppOrElseTheStoreWebPage() {
        // 8000 ms reaches the rate dialog; started() then discards the startup interstitial.
        idleFor(8000);
        started();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Nothing resolves market: here, but Robolectric records the start anyway because activity
        // checks are off by default.
        assertEquals(Arrays.asList("market://details?id=iptv.tv.iptv"), started());
        assertFalse(rate.isShowing());

        String page = "https://play.google.com/store/apps/details?id=iptv.tv.iptv";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser resolves only the web page, never the market: URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // A second activity brings a new rate dialog, since the first one is already closed.
        activity = Robolectric.buildActivity(SideMenu8.class).setup().get();
        // From here an intent that nothing resolves throws ActivityNotFoundException, so the
        // market: start fails and the activity has to fall back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        idleFor(8000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Only the web page is listed: the failed market: start was never recorded.
        assertEquals(Arrays.asList(page), started());
    }

    @Test
    public void drawerButtonOpensAndClosesTheDrawerAndAnEntryClosesIt() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View list = activity.findViewById(R.id.left_drawer);
        View button = activity.getSupportActionBar().getCustomView().findViewById(R.id.drawer_imageview);
        // Open, close, open; then tap(0) has to close the drawer as well.
        button.performClick();
        slide();
        assertTrue(drawer.isDrawerOpen(list));
        button.performClick();
        slide();
        // isDrawerVisible is stricter than !isDrawerOpen: it stays true while any part of the
        // drawer still shows.
        assertFalse(drawer.isDrawerVisible(list));
        button.performClick();
        slide();
        tap(0);
        slide();
        assertFalse(drawer.isDrawerVisible(list));
    }

    @Test
    public void policyEntryShowsAnAdStoresThatItWasSeenAndLoadsThePolicy() {
        // Entry 0 shows an interstitial, stores PoliticaVista as true in the default preferences
        // and loads policy.html.
        tap(0);
        assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PoliticaVista", false));
        assertEquals(PAGES + "policy.html", web().getLastLoadedUrl());
    }

    @Test
    public void pageEntriesNeedThePolicyFirstThenLoadTheirPagesAfterAnAd() {
        // A country tapped before the policy was seen loads policy.html instead; the loop below
        // never taps 0, so this redirect must also mark the policy as seen.
        tap(3);
        assertEquals(PAGES + "policy.html", web().getLastLoadedUrl());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have to see our privacy policy first"));
        // pages[position - 1]: position 1 gives es.html, position 9 gives instructions.html.
        String[] pages = {"es", "de", "au", "fr", "gr", "it", "pt", "uk", "instructions"};
        for (int position = 1; position <= 9; position++) {
            // Discards earlier starts, so each tap is checked for exactly one interstitial.
            started();
            tap(position);
            assertEquals(PAGES + pages[position - 1] + ".html", web().getLastLoadedUrl());
            assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        }
    }

    @Test
    public void linksPlayInVlcOrDownloadTheirList() {
        // The first tap on Spain is redirected to the policy, and the second loads es.html.
        tap(1);
        tap(1);
        started();
        WebViewClient client = web().getWebViewClient();
        // A vlc: link is taken by the client (true) and starts VLC's player; the expected URL
        // drops every vlc:, including the one inside the path: .../es/vlc:channel1.m3u8 becomes
        // .../es/channel1.m3u8.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "vlc:https://example.com/es/vlc:channel1.m3u8"));
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"), vlc.getComponent());
        assertEquals("https://example.com/es/channel1.m3u8", vlc.getDataString());
        assertEquals("video/*", vlc.getType());
        assertEquals("https://example.com/es/channel1.m3u8", vlc.getStringExtra("url"));

        // An .m3u link is also taken, but is queued with DownloadManager instead of being played.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "https://example.com/es/list.m3u"));
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://example.com/es/list.m3u", shadowOf(request).getUri().toString());
        // Saved as es.m3u, not list.m3u as in the link.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/es.m3u"));
        assertEquals("File downloaded, name: es.m3u", ShadowToast.getTextOfLatestToast());

        // With checks on, the VLC component resolves to nothing and the start throws, so the
        // activity shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(webView(), "vlc:https://example.com/es/channel1.m3u8");
        assertEquals("VLC is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesHideWhileLoadingThenGetTheStyleAndShowLocalAtOnceRemoteAfter3s() throws Exception {
        WebViewClient client = web().getWebViewClient();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // onPageStarted hides the page behind the progress bar and sets the swipe layout
        // refreshing.
        client.onPageStarted(webView(), PAGES + "wellcome.html", null);
        assertEquals(View.VISIBLE, visibility(R.id.progressBar1));
        assertEquals(View.GONE, visibility(R.id.web_view));
        assertTrue(swipe.isRefreshing());

        // onPageFinished injects style.css through a javascript: URL that decodes it with
        // window.atob; the expected Base64 uses NO_WRAP, so it has to match on one line.
        client.onPageFinished(webView(), PAGES + "wellcome.html");
        try (InputStream css = activity.getAssets().open("style.css")) {
            String style = Base64.encodeToString(css.readAllBytes(), Base64.NO_WRAP);
            assertTrue(web().getLastLoadedUrl().startsWith("javascript:"));
            assertTrue(web().getLastLoadedUrl().contains("window.atob('" + style + "')"));
        }
        // A page under PAGES shows as soon as it finishes.
        assertEquals(View.GONE, visibility(R.id.progressBar1));
        assertEquals(View.VISIBLE, visibility(R.id.web_view));
        assertFalse(swipe.isRefreshing());

        // A remote page stays hidden after it finishes: still GONE at 2900 ms, VISIBLE at 3000 ms.
        client.onPageStarted(webView(), "https://example.com/", null);
        client.onPageFinished(webView(), "https://example.com/");
        idleFor(2900);
        assertEquals(View.GONE, visibility(R.id.web_view));
        idleFor(100);
        assertEquals(View.VISIBLE, visibility(R.id.web_view));
        assertEquals(View.GONE, visibility(R.id.progressBar1));
    }

    @Test
    public void errorsAndRetryShowTheErrorLayoutOnlyForNoNetwork() {
        WebViewClient client = web().getWebViewClient();
        View retry = activity.findViewById(R.id.button);
        // Code -2 shows the error layout and hides the swipe container, and -1 restores them; the
        // descriptions differ but do not change the outcome for -2.
        client.onReceivedError(webView(), -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/");
        assertEquals(View.VISIBLE, visibility(R.id.constraintLay));
        assertEquals(View.GONE, visibility(R.id.swipeContainer));
        client.onReceivedError(webView(), -1, "net::ERR_FAILED", "https://example.com/");
        assertEquals(View.GONE, visibility(R.id.constraintLay));
        assertEquals(View.VISIBLE, visibility(R.id.swipeContainer));
        client.onReceivedError(webView(), -2, "net::ERR_INTERNET_DISCONNECTED", "https://example.com/");
        assertEquals(View.VISIBLE, visibility(R.id.constraintLay));

        // Retry while online hides the error layout and reloads once.
        retry.performClick();
        assertEquals(View.GONE, visibility(R.id.constraintLay));
        assertEquals(View.VISIBLE, visibility(R.id.swipeContainer));
        assertEquals(1, web().getReloadInvocations());

        // Kept so the network can be restored later.
        NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        goOffline();
        // Retry while offline keeps the error layout and does not reload: the count stays at 1.
        retry.performClick();
        assertEquals(View.VISIBLE, visibility(R.id.constraintLay));
        assertEquals(1, web().getReloadInvocations());
        // An entry tapped offline also shows the error layout, with the progress bar hidden.
        tap(0);
        assertEquals(View.VISIBLE, visibility(R.id.constraintLay));
        assertEquals(View.GONE, visibility(R.id.swipeContainer));
        assertEquals(View.GONE, visibility(R.id.progressBar1));

        // Opened offline: once the network is back, retry reloads and the page client takes the links.
        SideMenu8 openedOffline = Robolectric.buildActivity(SideMenu8.class).setup().get();
        // This activity starts offline, so the error layout already shows after setup.
        assertEquals(View.VISIBLE, openedOffline.findViewById(R.id.constraintLay).getVisibility());
        // Restored through the first activity's service; the shared state reaches openedOffline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
        openedOffline.findViewById(R.id.button).performClick();
        WebView page = openedOffline.findViewById(R.id.web_view);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        // Even after an offline start, links are taken by the activity's client.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "vlc:https://example.com/es/channel1.m3u8"));
    }

    @Test
    public void pullToRefreshShowsAnAdAndReloadsOnlineOrShowsTheErrorLayoutOffline() {
        // SwipeRefreshLayout has no getter for its listener, so it is read from the private
        // mListener field.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.findViewById(R.id.swipeContainer), "mListener");
        // Online: one interstitial, the page INVISIBLE, no error layout and exactly one reload.
        refresh.onRefresh();
        assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        assertEquals(View.INVISIBLE, visibility(R.id.web_view));
        assertEquals(View.GONE, visibility(R.id.constraintLay));
        assertEquals(1, web().getReloadInvocations());

        goOffline();
        // Offline: the error layout shows, the swipe container is gone and no further reload runs.
        refresh.onRefresh();
        assertEquals(View.VISIBLE, visibility(R.id.constraintLay));
        assertEquals(View.GONE, visibility(R.id.swipeContainer));
        assertEquals(1, web().getReloadInvocations());
    }

    @Test
    public void backShowsAnAdThenFinishes() {
        // Down then up, as for a real back press; the interstitial starts and finish is called
        // without any idling.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenVideoCoversTheDecorViewAndHidingRestoresIt() {
        WebChromeClient chrome = web().getWebChromeClient();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // Read before the video shows: onHideCustomView has to put both back.
        int flags = decor.getSystemUiVisibility();
        int orientation = activity.getRequestedOrientation();
        View video = new View(activity);
        boolean[] hidden = new boolean[1];
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());

        // The orientation changes while the video shows, so the assertions after hide only pass if
        // hide restores the value read before show.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(orientation, activity.getRequestedOrientation());
        assertTrue(hidden[0]);

        // A second show while one video is already up removes both views and calls the first one's
        // callback.
        hidden[0] = false;
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        View second = new View(activity);
        chrome.onShowCustomView(second, () -> { });
        assertNull(video.getParent());
        assertNull(second.getParent());
        assertTrue(hidden[0]);
    }

    @Test
    public void eachBannerSlotEndsWithItsAudienceNetworkBannerOverALoadedAdmobOne() {
        // create() only, and tasks then run one at a time, so the states between ad answers can be
        // checked.
        ActivityController<SideMenu8> controller = Robolectric.buildActivity(SideMenu8.class).create();
        activity = controller.get();
        boolean admobShown = false;
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // Records whether both Admob banners were ever VISIBLE at the same time.
            admobShown |= visibility(R.id.adViewAdmob1) == View.VISIBLE && visibility(R.id.adViewAdmob2) == View.VISIBLE;
        }
        assertTrue(admobShown);
        // Once the queue is empty, both Admob banners are GONE again.
        assertEquals(View.GONE, visibility(R.id.adViewAdmob1));
        assertEquals(View.GONE, visibility(R.id.adViewAdmob2));
    }

    @Test
    public void interstitialsTryAudienceNetworkFirstAndAdmobOnlyWhenItDidNotShow() {
        started();
        // A new AdManager with nothing loaded shows nothing.
        new AdManager(activity).showAny();
        assertEquals(new ArrayList<>(), started());

        AdManager both = new AdManager(activity);
        // Loads both interstitials; the first showAny picks Audience Network, and the second falls
        // back to Admob because each ad shows only once and no reload has run.
        both.loadAll();
        idleFor(0);
        both.showAny();
        assertEquals(Arrays.asList(AUDIENCE_NETWORK), started());
        both.showAny();
        assertEquals("the next Audience Network ad has not loaded yet", Arrays.asList(ADMOB), started());

        // Only the Admob interstitial is loaded, read from the private admobAd field, so showAny
        // can only use Admob.
        AdManager admobOnly = new AdManager(activity);
        ((AdmobInterstitial) ReflectionHelpers.getField(admobOnly, "admobAd")).loadAd();
        idleFor(0);
        admobOnly.showAny();
        assertEquals(Arrays.asList(ADMOB), started());
    }
}
