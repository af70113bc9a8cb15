package com.QuataLio.Pacify;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.QuataLio.Pacify.Activitys.SplashScreen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does, with the config read from a given address. */
public final class AppStart {

    public static final String SAMPLE = new File("stubs/app/admin/file/Pacify.txt").toURI().toString();

    /** Builds the splash screen reading its config from url; the property is put back after. */
    public static SplashScreen splash(String url) {
        String given = System.setProperty("pacify.config.url", url);
        try {
            return Robolectric.buildActivity(SplashScreen.class).setup().get();
        } finally {
            if (given == null) System.clearProperty("pacify.config.url");
            else System.setProperty("pacify.config.url", given);
        }
    }

    /** The intent the splash screen leaves with, once its start is done. */
    public static Intent launched(SplashScreen splash) throws InterruptedException {
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Runs the start with the config at url and gives the intent that opens the menu. */
    public static Intent start(String url) throws InterruptedException {
        return launched(splash(url));
    }

    /** Waits for a dialog other than previous, and gives it. */
    public static AlertDialog dialogAfter(AlertDialog previous) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
