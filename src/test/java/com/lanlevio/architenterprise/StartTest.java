package com.lanlevio.architenterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lanlevio.architenterprise.activity.SplashActivity;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** No Play Store here: the update check fails and the server version check runs instead. */
    @Test
    public void splashOpensAndFallsBackToTheVersionCheck() throws Exception {
        System.setProperty("api.base.url", "http://127.0.0.1:9/api/");
        Device device = new Device();
        SplashActivity splash = device.launch(SplashActivity.class);
        assertNotNull(splash.findViewById(R.id.image));
        device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(splash.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }
}
