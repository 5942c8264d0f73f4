/*
 * Registers the prototype class that exposes the BugSense module to scripts, keyed by the module's
 * class name.
 */
package co.tz.android.bugsense;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class BugSenseAndroidGeneratedBindings {
    public static void init() {
        KrollBindings.addExternalBinding("co.tz.android.bugsense.BugsenseandroidModule", BugsenseandroidModulePrototype.class);

    }    
}
