/*
 * Not a check but a runner: it starts the app and runs a script against the BugSense module,
 * printing the logs and the script's result. The script is the built-in one below, or the file
 * named by the script system property. The order matters: logs are wired to stdout before launch,
 * and bindings are registered before the binding lookup. The Context is always exited, even when
 * the script throws.
 */
package com.telviro.coach.footy;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import co.tz.android.bugsense.BugSenseAndroidGeneratedBindings;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app, then runs a script against the BugSense module as the Titanium runtime would:
 * mvn -q test -Dtest=FootyCoachLaunch [-Dscript=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class FootyCoachLaunch
{
	/**
	 * Rhino returns the value of the last expression, so this script makes the run print "script
	 * returned: session closed".
	 */
	private static final String SCRIPT = "var bugsense = BugsenseandroidModule.constructor();\n"
		+ "bugsense.initAndStartSession('YOUR_BUGSENSE_API_KEY');\n"
		+ "bugsense.addCrashExtraData('screen', 'MainWindow');\n"
		+ "bugsense.addCrashExtraData('team', 'Tigers');\n"
		+ "bugsense.flush();\n"
		+ "bugsense.closeSession();\n"
		+ "'session closed';\n";

	@Test
	public void launch() throws Exception
	{
		// Prints the lines already recorded during Robolectric set-up; once the stream is set
		// below, later lines go straight to stdout.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(FootyCoachActivity.class).setup();

		// Without this, getBinding returns null for the name and the script fails at its first
		// line.
		BugSenseAndroidGeneratedBindings.init();
		String file = System.getProperty("script");
		// A file that cannot be read throws IOException, which fails the run.
		String script = file == null ? SCRIPT : new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		Context cx = Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			scope.put("BugsenseandroidModule", scope, KrollBindings.getBinding("co.tz.android.bugsense.BugsenseandroidModule"));
			// The file path, or "launch.js", is the name shown in script error messages.
			Object result = cx.evaluateString(scope, script, file == null ? "launch.js" : file, 1, null);
			System.out.println("script returned: " + Context.toString(result));
		} finally {
			Context.exit();
		}
	}
}
