/*
 * Robolectric tests of the push path: FireBaseHandler takes a JSON command from the intent's data
 * extra, HandleReceivedJson acts on its key, and the tests look at what follows, whether a started
 * activity, a PopDialog or a posted notification. deliver and handle both return the next activity
 * start the shadow application recorded, which each call takes off its queue, so null means the
 * command started nothing.
 */
package com.torrirel.vpnpro.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.torrirel.vpnpro.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.cheshmak.android.sdk.core.push.CheshmakFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Push messages: their receipt, the dialog, the notification and the links they open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The test application; its shadow records the activities the code under test starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The activity that the push delivered by the intent starts, or null. */
    private Intent deliver(Intent push) {
        // The push intent is handed to the service as a start command, with flags 0 and start id
        // 1.
        Robolectric.buildService(FireBaseHandler.class, push).create().startCommand(0, 1);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The activity that the command starts, or null. */
    private Intent handle(JSONObject command) throws Exception {
        new HandleReceivedJson(app, command).handleJson();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Starts PopDialog as the dialog command does; the dialog is then the latest one. */
    private PopDialog showDialog(String btnColor, String icon) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The dialog command's keys; handle returns the intent that starts PopDialog, which is
        // then built from it so its dialog shows.
        JSONObject command = new JSONObject().put("key", "dialog").put("title", "Title").put("descrition", "Text")
                .put("link", "https://example.org/").put("btn_text", "Open").put("btn_color", btnColor).put("icon", icon);
        return Robolectric.buildActivity(PopDialog.class, handle(command)).setup().get();
    }

    @Test
    public void pushDataGoesToHandleReceivedJson() {
        Intent push = new Intent().putExtra("data", "{\"key\":\"website\",\"url\":\"https://example.org/\"}");
        // The website key opens its url, so the started activity's data is that url.
        assertEquals("https://example.org/", deliver(push).getDataString());
        // putExtra adds to the same intent, so this is the website push again, now carrying the
        // Cheshmak marker key, and it starts nothing.
        assertNull(deliver(push.putExtra(CheshmakFirebaseMessagingService.MARKER_KEY, "1")));
        // Data that is not JSON starts nothing and does not make the service throw.
        assertNull(deliver(new Intent().putExtra("data", "not json")));
    }

    @Test
    public void dialogShowsThePushAndOpensItsLink() throws Exception {
        byte[] png = Files.readAllBytes(Path.of("src/main/res/mipmap/ic_launcher.png"));
        // A server on loopback at a free port, 0, serving the launcher PNG for every path, so the
        // icon loads without any outside host.
        HttpServer icons = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        icons.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        icons.start();
        try {
            PopDialog activity = showDialog("#FF0000", "http://"
                    + icons.getAddress().getAddress().getHostAddress() + ":" + icons.getAddress().getPort() + "/icon.png");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Title", text(dialog, R.id.title_tv));
            assertEquals("Text", text(dialog, R.id.descrition_tv));
            assertEquals("Open", text(dialog, R.id.open_bt_tv));
            assertNotNull(((ImageView) dialog.findViewById(R.id.close_iv)).getDrawable());
            CardView button = dialog.findViewById(R.id.open_bt);
            // The #FF0000 from btn_color becomes the button card's background.
            assertEquals(Color.RED, button.getCardBackgroundColor().getDefaultColor());
            ImageView icon = dialog.findViewById(R.id.imageView);
            // Polls up to 100 times, about five seconds, running the main looper 50 ms each turn
            // so the icon download's result can reach the view.
            for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            assertNotNull(icon.getDrawable());

            button.performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://example.org/", open.getDataString());
            // Back does not finish the activity while the dialog shows; cancelling the dialog
            // does, once the looper runs what the cancel posted.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            assertTrue(dialog.isShowing());
            dialog.cancel();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            icons.stop(0);
        }
    }

    @Test
    public void badColourKeepsTheDefaultAndTextViewsKeepTheirFonts() throws Exception {
        // A colour that does not parse and an icon file that does not exist still leave the dialog
        // showing.
        showDialog("not a colour", "file:///missing.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        CardView button = dialog.findViewById(R.id.open_bt);
        // The colour that does not parse is not applied to the button.
        assertNotEquals(Color.RED, button.getCardBackgroundColor().getDefaultColor());
        Typeface regular = ((TextView) dialog.findViewById(R.id.descrition_tv)).getTypeface();
        Typeface semibold = ((TextView) dialog.findViewById(R.id.title_tv)).getTypeface();
        // The body text gets Montserrat-Regular.ttf, while the title keeps the typeface a plain
        // new TextView has.
        assertEquals("Montserrat-Regular.ttf", shadowOf(regular).getFontDescription().getFamilyName());
        assertEquals(new TextView(dialog.getContext()).getTypeface(), semibold);
    }

    @Test
    public void notificationCommandPostsANotification() throws Exception {
        handle(new JSONObject().put("key", "shownotification").put("title", "Title").put("body", "Body")
                .put("url", "https://example.org/"));
        // The command posts through the NotificationManager, so its shadow lists exactly one
        // notification.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("ir.sah.hiddenapp", notification.getChannelId());
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The body serves as both the text and the big text, and a large icon is set.
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
        // Tapping it opens the url: the pending intent wraps an intent whose data is that url.
        assertEquals("https://example.org/", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void linkKeysViewTheirUriInTheirAppWhenInstalled() throws Exception {
        // Each row gives the command key, the uri expected in the started intent, and the package
        // of the app that opens it, null for a plain website; the uri comes from package for the
        // stores and from id for the social apps.
        String[][] links = {
            {"myket", "https://myket.ir/app/pkg", "ir.mservices.market"},
            {"googleplay", "https://play.google.com/store/apps/details?id=pkg", "com.android.vending"},
            {"bazaar", "bazaar://details?id=pkg", "com.farsitel.bazaar"},
            {"telegram", "tg://resolve?domain=name", "org.telegram.messenger"},
            {"instagram", "http://instagram.com/name", "com.instagram.android"},
            {"rubika", "rubika://l.rubika.ir/name", "ir.resaneh1.iptv"},
            {"sorooshplus", "https://sapp.ir/name", "mobi.mmdt.ottplus"},
            {"soroosh", "https://sapp.ir/name", "mobi.mmdt.ott"},
            {"igap", "igap://resolve?domain=name", "net.iGap"},
            {"website", "https://example.org/", null}};
        // The first pass runs with none of the apps installed and expects no target package; the
        // second installs each app just before its command and expects the intent aimed at it.
        for (boolean installed : new boolean[] {false, true}) {
            for (String[] link : links) {
                if (installed && link[2] != null) {
                    PackageInfo info = new PackageInfo();
                    info.packageName = link[2];
                    shadowOf(app.getPackageManager()).installPackage(info);
                }
                Intent intent = handle(new JSONObject().put("key", link[0]).put("package", "pkg")
                        .put("id", "name").put("url", "https://example.org/"));
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(link[1], intent.getDataString());
                assertEquals(installed ? link[2] : null, intent.getPackage());
            }
        }
        // A key the handler does not know starts nothing.
        assertNull(handle(new JSONObject().put("key", "unknown")));
    }
}
