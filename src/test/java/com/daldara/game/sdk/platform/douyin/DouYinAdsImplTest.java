/*
 * Tests the DouYin ad platform as the app starts it: each test launches AppActivity through
 * TestApp, then reads AppLog's lines from the log under DouYinAdsImpl.TAG. AppLog writes only
 * through the logger it was started with, and that logger prints only while DouYinData.debug is
 * true, so each event test turns debug on first. One test also gives DouYinData.initData a
 * hand-built APK holding assets/douyin.ini to check how that file is parsed.
 */
package com.daldara.game.sdk.platform.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.calvolin.affzd.TestApp;
import com.daldara.game.sdk.SdkManager;
import com.daldara.game.sdk.advertising.IAdvertisingSdk;
import com.daldara.game.sdk.data.bean.GameRoleInfo;
import com.daldara.game.sdk.platform.PayData;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The ad platform as the app starts it: DaldaRa's start-up creates it, AppActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class DouYinAdsImplTest {

    /**
     * The prefix AppLog puts on each line: app id 000000 and channel daldara_default, both read at
     * start-up.
     */
    private static final String APP_LOG = "AppLog 000000/daldara_default ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<AppActivity> game;
    private AppActivity activity;
    private IAdvertisingSdk ads;

    @Before
    public void launch() {
        game = TestApp.launch();
        activity = game.get();
        ads = SdkManager.getAdvertisingSdk();
    }

    /** The AppLog lines that reached the platform's logger, one a line. */
    private static String appLog() {
        StringBuilder lines = new StringBuilder();
        for (String line : TestApp.log(DouYinAdsImpl.TAG).split("\n")) {
            // Keeps only AppLog's lines, dropping the other messages under the same tag, such as
            // the "SDK channel:" line from start-up.
            if (line.startsWith("AppLog ")) {
                lines.append(line).append('\n');
            }
        }
        return lines.toString();
    }

    @Test
    public void startReadsDouYinIniAndStartsAppLog() {
        assertEquals("000000", DouYinData.appId);
        assertFalse(DouYinData.debug);
        assertEquals("daldara_default", SdkManager.getChannel());
        // AppLog has reported its start and the resume, but the logger prints only with debug.
        assertEquals("", appLog());
    }

    @Test
    public void eventsReachAppLog() {
        // Turned on after launch, so only the calls below are printed, not start-up's.
        DouYinData.debug = true;
        ads.userRegistered(activity);
        ads.userLogged(activity, "u1");
        // userLogout and gameHasQuit leave no line in the expected output.
        ads.userLogout(activity);
        ads.roleEvent(activity, new GameRoleInfo(3, "hero", "1"));
        ads.roleEvent(activity, new GameRoleInfo(4, "hero", "12"));
        // Type 5 is neither role creation nor level up, so nothing is reported.
        ads.roleEvent(activity, new GameRoleInfo(5, "hero", "12"));
        ads.userPaid(activity, new PayData("gems", "gem pack", "g1", 2, 6.5));
        ads.gameHasQuit(activity);
        // Login's method carries the user id, register and purchase use auto, the currency is ¥,
        // and money 6.5 arrives as amount=6.
        assertEquals(APP_LOG + "register method=auto success=true\n"
                + APP_LOG + "login method=u1 success=true\n"
                + APP_LOG + "create_gamerole role=hero\n"
                + APP_LOG + "update_level level=12\n"
                + APP_LOG + "purchase type=gems name=gem pack id=g1 num=2 channel=auto currency=¥ success=true amount=6\n",
                appLog());
    }

    @Test
    public void lifecycleReachesAppLog() {
        DouYinData.debug = true;
        // The controller's pause and resume go through AppActivity's forwarding into the
        // platform's lifecycle, which passes the activity to AppLog.
        game.pause().resume();
        assertEquals(APP_LOG + "onPause " + activity + "\n" + APP_LOG + "onResume " + activity + "\n", appLog());
    }

    @Test
    public void douYinIniRules() throws Exception {
        File apk = folder.newFile("ini.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/douyin.ini"));
            // Four rules in one file: a line starting with ; is skipped, a blank line is skipped,
            // a value is split at the first = only so appId becomes a=b, and TRUE counts as true.
            zip.write("; appId=commented\n\nappId=a=b\nappChannel=c1\ndebug=TRUE\n".getBytes(StandardCharsets.UTF_8));
        }
        // An AssetManager holding only this APK, handed over through a ContextWrapper so initData
        // reads no other douyin.ini.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        DouYinData.initData(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        assertEquals("a=b", DouYinData.appId);
        assertEquals("c1", DouYinData.appChannel);
        assertTrue(DouYinData.debug);
    }
}
