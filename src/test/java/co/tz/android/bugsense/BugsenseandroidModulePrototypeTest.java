/*
 * Drives the BugSense module the way a script reaches it, through the Rhino binding table, after
 * Robolectric has launched FootyCoachActivity. setUp resets the shared prototype, registers the
 * generated bindings, enters a Rhino Context and publishes a fresh binding instance as the global
 * BugsenseandroidModule. It then builds m, which every test uses. Each test evaluates script text
 * in that scope and checks BugSenseHandler's log lines, the errors a script gets, or prototype
 * identity. The Context entered in setUp belongs to the test thread, and tearDown must exit it.
 */
package co.tz.android.bugsense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telviro.coach.footy.FootyCoachActivity;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrappedException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The module as a script reaches it: through its generated bindings, with the app launched. */
@RunWith(RobolectricTestRunner.class)
public class BugsenseandroidModulePrototypeTest
{
	/**
	 * Its toString appears inside the expected log text, because the handler logs the context it
	 * is handed.
	 */
	private FootyCoachActivity activity;
	private Context cx;
	private Scriptable scope;

	@Before
	public void setUp() throws Exception
	{
		// Launch first, so there is a current activity before any module call; the session test
		// expects this exact activity in BugSenseHandler's logs.
		activity = Robolectric.buildActivity(FootyCoachActivity.class).setup().get();
		// Clears a prototype kept from an earlier test, so the instance created in this setUp can
		// become the shared one.
		BugsenseandroidModulePrototype.dispose();
		// Must run before getBinding: an unregistered name gives null, and the constructor() call
		// below would then fail.
		BugSenseAndroidGeneratedBindings.init();
		// Rhino ties the entered Context to the current thread; every enter needs the matching
		// exit in tearDown.
		cx = Context.enter();
		scope = cx.initStandardObjects();
		// getBinding makes a new instance of the registered prototype class on each call.
		scope.put("BugsenseandroidModule", scope, KrollBindings.getBinding("co.tz.android.bugsense.BugsenseandroidModule"));
		eval("var m = BugsenseandroidModule.constructor();");
	}

	@After
	public void tearDown()
	{
		Context.exit();
	}

	private Object eval(String script)
	{
		return cx.evaluateString(scope, script, "test.js", 1, null);
	}

	private static boolean logged(String text)
	{
		// Needs an exact message match under the BugSenseHandler tag, unlike the substring check
		// in FootyCoachApplicationTest.
		return ShadowLog.getLogsForTag("BugSenseHandler").stream().anyMatch(log -> log.msg.equals(text));
	}

	@Test
	public void scriptSessionReachesBugSenseWithTheCurrentActivity()
	{
		// The script ends with m, so the evaluation result is the module object itself.
		Proxy module = (Proxy) eval("m.initAndStartSession('key'); m.addCrashExtraData('team', 'Tigers'); m.flush(); m.closeSession(); m");

		assertTrue(module.getProxy() instanceof BugsenseandroidModule);
		assertTrue(logged("initAndStartSession for " + activity));
		// The handler logs only the key; the value 'Tigers' is never logged.
		assertTrue(logged("addCrashExtraData team"));
		// The count is 0 because no uncaught exception was recorded while the session was open.
		assertTrue(logged("flush for " + activity + ": 0 crash report(s)"));
		assertTrue(logged("closeSession for " + activity));
	}

	@Test
	public void tooFewArgumentsAndMisspeltNamesFailInTheScript()
	{
		// Calls with the wrong number of arguments surface as a WrappedException that carries the
		// expected and actual counts.
		WrappedException e = assertThrows(WrappedException.class, () -> eval("m.initAndStartSession()"));
		assertTrue(e.getMessage().contains("initAndStartSession: Invalid number of arguments. Expected 1 but got 0"));
		e = assertThrows(WrappedException.class, () -> eval("m.addCrashExtraData('team')"));
		assertTrue(e.getMessage().contains("addCrashExtraData: Invalid number of arguments. Expected 2 but got 1"));
		// A misspelt name is just a missing property: reading it gives undefined rather than an
		// error.
		assertEquals("undefined", eval("typeof m.flusH"));
	}

	@Test
	public void disposeLetsTheNextInstanceBecomeTheSharedPrototype()
	{
		Object shared = BugsenseandroidModulePrototype.getProxyPrototype();
		// Objects built by constructor() share the prototype held by getProxyPrototype.
		assertSame(shared, eval("Object.getPrototypeOf(m)"));

		BugsenseandroidModulePrototype.dispose();
		BugsenseandroidModulePrototype next = new BugsenseandroidModulePrototype();
		new BugsenseandroidModulePrototype();
		// After dispose, the first instance constructed becomes the prototype, and a second one
		// does not replace it.
		assertSame(next, BugsenseandroidModulePrototype.getProxyPrototype());
	}
}
