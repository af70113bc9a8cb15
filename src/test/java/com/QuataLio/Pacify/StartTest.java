/*
 * Robolectric tests of the splash start. The first reads the sample config over local HTTP and
 * checks the filled statics and the move to the menu. The others force a connection error or a
 * malformed config and press No, then Yes, on the dialog that appears. Each run is a new splash,
 * and dialogAfter is given the previous dialog so the second run's dialog is not mistaken for the
 * first. The repaired condition is put in place before Yes, so the retry reaches the menu.
 */
package com.QuataLio.Pacify;

import static com.QuataLio.Pacify.AppStart.dialogAfter;
import static com.QuataLio.Pacify.AppStart.launched;
import static com.QuataLio.Pacify.AppStart.splash;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.QuataLio.Pacify.Activitys.MainActivity;
import com.QuataLio.Pacify.Activitys.SplashScreen;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The sample config over HTTP, from stubs/ as the config server lays it out. */
    @Test
    public void startReadsTheConfigAndOpensTheMenu() throws Exception {
        // Binds to loopback on port 0 so the system picks a free port, which is read back below to
        // build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Serves the file under stubs/ at the request's path, matching the layout the sample
            // config sits under.
            byte[] body = Files.readAllBytes(Path.of("stubs", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // An address already set in pacify.config.url takes precedence, so the test can point
            // at another config server. Otherwise the local server is used.
            String given = System.getProperty("pacify.config.url");
            String url = given != null ? given
                    : "http://127.0.0.1:" + server.getAddress().getPort() + "/app/admin/file/Pacify.txt";
            SplashScreen splash = splash(url);

            assertEquals(MainActivity.class.getName(), launched(splash).getComponent().getClassName());
            // Titles keep the order of the file's tips array.
            assertArrayEquals(new String[]{"Breathe slowly", "Name five things", "Relax your shoulders"}, AppData.Config.titles);
            assertEquals("Lift your shoulders to your ears, hold a moment, then let them drop.",
                    AppData.Config.tipsByTitle.get("Relax your shoulders").text);
            assertEquals("https://example.com/", AppData.Config.webUrl);
            assertEquals("house", MyApplication.adKeys.get("Showcontent"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutAConnectionYesChecksAgainAndNoCloses() throws Exception {
        // Saves the active network and then sets none, so the splash's check fails and shows the
        // Connection Error dialog.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen closed = splash(AppStart.SAMPLE);
        AlertDialog first = dialogAfter(null);
        assertEquals("Connection Error", shadowOf(first).getTitle().toString());
        assertEquals("You are not connected to the Internet please try again", shadowOf(first).getMessage().toString());
        // No finishes the splash. waitFor pumps the main looper until it does.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.waitFor(closed::isFinishing);

        // The network is restored before Yes, so the fresh check passes and the start goes on to
        // the menu.
        SplashScreen splash = splash(AppStart.SAMPLE);
        AlertDialog second = dialogAfter(first);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), launched(splash).getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadAsksAgain() throws Exception {
        // A config with only tips has no ads object, so ConfigDownloader's getJSONObject throws
        // JSONException and the splash shows its download error.
        File config = File.createTempFile("config", ".txt");
        Files.writeString(config.toPath(), "{\"tips\": []}");

        SplashScreen closed = splash(config.toURI().toString());
        AlertDialog first = dialogAfter(null);
        assertEquals("Please check your internet connection ", shadowOf(first).getMessage().toString());
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.waitFor(closed::isFinishing);

        SplashScreen splash = splash(config.toURI().toString());
        AlertDialog second = dialogAfter(first);
        // The sample replaces the file before Yes, so the retried download reads a full config
        // with three tips.
        Files.copy(Path.of("stubs/app/admin/file/Pacify.txt"), config.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), launched(splash).getComponent().getClassName());
        assertEquals(3, AppData.Config.titles.length);
    }
}
