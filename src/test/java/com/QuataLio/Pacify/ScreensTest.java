/*
 * Robolectric tests of the screens after the start. Each test runs a real splash start through
 * AppStart, which fills the AppData.Config and MyApplication statics. It then builds each next
 * screen from the intent the previous one started. The checks cover where each click or Back leads
 * and what each screen shows. The last test clears those statics to check that every screen still
 * opens without them.
 */
package com.QuataLio.Pacify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.QuataLio.Pacify.Activitys.MainActivity;
import com.QuataLio.Pacify.Activitys.Show_Tip;
import com.QuataLio.Pacify.Activitys.Tips;
import com.QuataLio.Pacify.Activitys.WebV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs the whole splash start with the config at the given address, so the shared statics are
     * filled, then builds the menu from the intent the splash left with.
     */
    static MainActivity menu(String config) throws InterruptedException {
        return Robolectric.buildActivity(MainActivity.class, AppStart.start(config)).setup().get();
    }

    /**
     * Clicks the view and returns the next intent the screen started, or null when the click
     * started nothing. Each call takes that intent off the shadow's queue.
     */
    static Intent click(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static Intent click(Activity screen, int id) {
        return click(screen, screen.findViewById(id));
    }

    /**
     * Builds the screen through create, start and resume, as the given intent would open it. A
     * null intent is allowed.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuMovesToItsScreens() throws Exception {
        MainActivity menu = menu(AppStart.SAMPLE);
        // The store page that both rating and sharing are expected to point at.
        String store = "https://play.google.com/store/apps/details?id=com.QuataLio.Pacify";

        Intent rate = click(menu, R.id.Rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());

        Intent share = click(menu, R.id.Share_App);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Look all programmings", send.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("https://play.google.com/store/apps/developer?id=QuataLio", click(menu, R.id.MoreApp).getDataString());

        // Rate, share and more-apps leave the menu open. Only the move to the tip list is expected
        // to finish it.
        assertFalse(menu.isFinishing());
        assertEquals(Tips.class.getName(), screen(click(menu, R.id.start)));
        assertTrue(menu.isFinishing());

        // A fresh menu is built because the first one is finishing. Back on it is expected to open
        // the web page rather than only leave.
        MainActivity again = menu(AppStart.SAMPLE);
        again.onBackPressed();
        assertEquals(WebV.class.getName(), screen(shadowOf(again).getNextStartedActivity()));
    }

    @Test
    public void rateFallsBackToAppErrorWhenNothingOpensTheStore() throws Exception {
        MainActivity menu = menu(AppStart.SAMPLE);
        // Registers a handler only for APP_ERROR and turns on checkActivities. Starting an intent
        // that nothing resolves, such as the store view, then throws. The menu is expected to fall
        // back to starting APP_ERROR.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "error.reporter";
        handler.activityInfo.name = "Report";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.APP_ERROR"), handler);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals("android.intent.action.APP_ERROR", click(menu, R.id.Rate).getAction());
    }

    @Test
    public void shortDisplayHidesTheLargeAd() throws Exception {
        MainActivity menu = menu(AppStart.SAMPLE);
        // On the default test display the menu is expected to hide the large native ad and its
        // image.
        assertEquals(View.GONE, menu.nativeTemplate.getVisibility());
        assertEquals(View.GONE, menu.imageView.getVisibility());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void tallDisplayKeepsTheLargeAd() throws Exception {
        MainActivity menu = menu(AppStart.SAMPLE);
        assertEquals(View.VISIBLE, menu.nativeTemplate.getVisibility());
        assertEquals(View.VISIBLE, menu.imageView.getVisibility());
    }

    @Test
    public void tipListOpensEachTipAndItsPage() throws Exception {
        MainActivity menu = menu(AppStart.SAMPLE);
        Tips tips = open(Tips.class, click(menu, R.id.start));
        LinearLayout list = tips.parentLayout;
        // The sample's three tips give four rows. A non-button LinearLayout sits between the
        // second and third tip buttons.
        assertEquals(4, list.getChildCount());
        Button first = (Button) list.getChildAt(0), second = (Button) list.getChildAt(1);
        assertEquals("Breathe slowly", first.getText().toString());
        assertEquals("Name five things", second.getText().toString());
        assertTrue(list.getChildAt(2) instanceof LinearLayout);
        assertEquals("Relax your shoulders", ((Button) list.getChildAt(3)).getText().toString());
        // Tip buttons alternate backgrounds: btncolor for the first, btncolor2 for the second.
        assertEquals(R.drawable.btncolor, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btncolor2, shadowOf(second.getBackground()).getCreatedFromResId());

        // Opening a tip finishes the list. That is why Back on the tip page must reopen Tips
        // itself, as checked below.
        Show_Tip page = open(Show_Tip.class, click(tips, second));
        assertTrue(tips.isFinishing());
        assertEquals("Name five things", page.titleView.getText().toString());
        assertEquals("Look around and name five things you can see, four you can hear and three you can touch.",
                page.tipView.getText().toString());

        // Back reopens each parent in turn: the tip page opens the list, and the list opens the
        // menu.
        page.onBackPressed();
        assertEquals(Tips.class.getName(), screen(shadowOf(page).getNextStartedActivity()));
        tips.onBackPressed();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(tips).getNextStartedActivity()));
    }

    @Test
    public void longTipListPutsAnAdAfterEveryThirdTip() throws Exception {
        // Seven tips titled 1 to 7, with empty ads, screens and url, are written to a temp file
        // and read through its file: URI the same way as the sample.
        StringBuilder config = new StringBuilder("{\"ads\": {}, \"screens\": {}, \"url\": \"\", \"tips\": [");
        for (int i = 1; i <= 7; i++) {
            config.append(i > 1 ? "," : "").append("{\"title\": \"").append(i).append("\", \"text\": \"t\"}");
        }
        File file = File.createTempFile("config", ".txt");
        Files.writeString(file.toPath(), config.append("]}").toString());

        MainActivity menu = menu(file.toURI().toString());
        LinearLayout list = open(Tips.class, click(menu, R.id.start)).parentLayout;
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            kinds.append(list.getChildAt(i) instanceof Button ? "b" : "A");
        }
        // b stands for a button and A for any other child. Seven tips give ad rows after the third
        // and sixth tips and none after the seventh.
        assertEquals("bbbAbbbAb", kinds.toString());
    }

    @Test
    public void webPageLoadsTheConfigAddressAndLeaves() throws Exception {
        // The start fills AppData.Config.webUrl. WebV, opened with no intent, is expected to load
        // that address with JavaScript on.
        AppStart.start(AppStart.SAMPLE);
        WebV web = open(WebV.class, null);
        assertEquals("https://example.com/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // With an empty address the page does not finish at once. It finishes only after 100 ms of
        // main-looper time pass, so it leaves through a delayed message.
        AppData.Config.webUrl = "";
        WebV empty = open(WebV.class, null);
        assertFalse(empty.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void screensRestoredWithoutTheStartOpenWithWhatTheyHave() {
        // Nulls every static the start fills, as when a screen is restored without the splash
        // having run. The list then shows no rows, the tip page takes its text from the second
        // element of the Tip extra, and the web page leaves.
        MyApplication.adsByKey = null;
        MyApplication.adKeys = null;
        AppData.Config.tipsByTitle = null;
        AppData.Config.titles = null;
        AppData.Config.webUrl = null;
        open(MainActivity.class, null);
        assertEquals(0, open(Tips.class, null).parentLayout.getChildCount());
        Show_Tip page = open(Show_Tip.class, new Intent().putExtra("Tip", new String[]{"Breathe", "In and out."}));
        assertEquals("In and out.", page.tipView.getText().toString());
        WebV web = open(WebV.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(web.isFinishing());
    }
}
