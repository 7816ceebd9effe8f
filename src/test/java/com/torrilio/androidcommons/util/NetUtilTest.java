/*
 * Checks NetUtil against real sockets and against Robolectric's connectivity shadow. Page reads go
 * to a LocalHttpServer or to addresses that cannot answer. The connected checks are driven by
 * setting network info for Wi-Fi, for mobile and for the active network.
 */
package com.torrilio.androidcommons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void readsAPage() throws Exception {
        try (LocalHttpServer server = new LocalHttpServer("first\nsecond".getBytes(StandardCharsets.UTF_8))) {
            // The body has one line break and none at the end, yet every line is expected back
            // ending in CRLF, the last one too.
            assertEquals("first\r\nsecond\r\n", NetUtil.getContent(server.url()));
        }
        // Text that is not a URL is expected to give an empty string, not an exception.
        assertEquals("", NetUtil.getContent("not a url"));
        // This relies on nothing listening on port 1, so the connection fails and null comes back.
        assertNull(NetUtil.getInputStream("http://127.0.0.1:1/"));
    }

    @Test
    public void tellsWhichNetworkIsConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertTrue(NetUtil.isInternetConnected(app));
        assertTrue(NetUtil.isWiFiConnected(app));
        assertFalse(NetUtil.isMobileConnected(app));

        // With no active network, isInternetConnected is expected to be false even though Wi-Fi
        // info is still set as connected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetUtil.isInternetConnected(app));
        // A network that is only connecting does not count as connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(NetUtil.isInternetConnected(app));
    }
}
