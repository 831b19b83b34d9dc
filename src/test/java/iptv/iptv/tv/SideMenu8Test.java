package iptv.iptv.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import iptv.tv.iptv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs of SideMenu8, each played through what its onCreate sets up. */
@RunWith(RobolectricTestRunner.class)
public class SideMenu8Test {
    private SideMenu8 activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SideMenu8.class).setup().get();
    }

    private ShadowWebView web() {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    @Test
    public void startShowsActionBarDrawerWelcomePageBannersProgressAndPermissionRequest() {
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_titleview);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        assertTrue(activity.getSupportActionBar().getCustomView().findViewById(R.id.drawer_imageview).hasOnClickListeners());

        ListView drawer = activity.findViewById(R.id.left_drawer);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            entries.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Privacy policy", "Spain", "Germany", "Austria", "France", "Greece", "Italy",
                "Portugal", "United Kingdom", "Instructions"), entries);

        assertEquals("file:///android_asset/wellcome.html", web().getLastLoadedUrl());
        for (int slot : new int[] {R.id.banner_container1, R.id.banner_container2}) {
            LinearLayout banners = activity.findViewById(slot);
            assertEquals(2, banners.getChildCount());
            assertTrue(banners.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);
        }

        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading Ads", shadowOf(progress).getMessage());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"), Arrays.asList(request.requestedPermissions));
    }
}
