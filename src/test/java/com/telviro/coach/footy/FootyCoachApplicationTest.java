/*
 * Launches the app once with Robolectric and checks its start-up effects, mostly through log
 * lines: the application class, the current activity, the app info, the registered modules, the
 * BugSense module's onAppCreate and the hand-off of app.js. It then checks that both property
 * stores hold the same five values. Finally it reads the manifest directly to confirm the
 * C2D_MESSAGE permission is both declared and used.
 */
package com.telviro.coach.footy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;

import android.content.Context;
import android.content.SharedPreferences;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FootyCoachApplicationTest
{
	private static boolean logged(String tag, String text)
	{
		// A substring match, so extra text still passes: "app.js handed on, 2400 chars; no engine
		// here runs it" matches "app.js handed on, 2400 chars".
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void launchStartsTheRuntimeFillsBothStoresAndDeclaresThePermission()
	{
		FootyCoachActivity activity = Robolectric.buildActivity(FootyCoachActivity.class).setup().get();

		assertTrue(activity.getApplication() instanceof FootyCoachApplication);
		assertSame(activity, TiApplication.getAppCurrentActivity());
		assertTrue(logged("TiApplication", "Footy Coach 1.5 (com.telviro.coach.footy)"));
		// The module ids are kept in a LinkedHashMap, so this list follows the order in which they
		// were added.
		assertTrue(logged("V8Runtime", "[co.tz.android.bugsense, net.iamyellow.gcmjs, ti.inappbilling, sg.flurry, com.facebook]"));
		assertTrue(logged("BugsenseandroidModule", "inside onAppCreate"));
		// 2400 is the same length that AssetCryptImplTest expects from reading app.js.
		assertTrue(logged("V8Runtime", "app.js handed on, 2400 chars"));

		// Both stores are SharedPreferences under these names, so reading them from the activity
		// sees what the app wrote at start-up.
		for (String store : new String[] {"titanium", "app"}) {
			SharedPreferences properties = activity.getSharedPreferences(store, Context.MODE_PRIVATE);
			assertEquals("YOUR_FACEBOOK_APP_ID", properties.getString("ti.facebook.appid", null));
			assertEquals("system", properties.getString("ti.ui.defaultunit", null));
			assertTrue(properties.getBoolean("ti.android.bug2373.finishfalseroot", false));
			assertEquals("production", properties.getString("ti.deploytype", null));
			assertEquals("YOUR_GCM_SENDER_ID", properties.getString("GCM_sender_id", null));
		}

		// Without a packaged APK Robolectric installs no permissions, so the manifest is read with the
		// parser that started the app.
		AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
		// The declared permission must have the signature protection level.
		assertEquals("signature", manifest.getPermissions().get(Manifest.permission.C2D_MESSAGE).getProtectionLevel());
		assertTrue(manifest.getUsedPermissions().contains(Manifest.permission.C2D_MESSAGE));
	}
}
