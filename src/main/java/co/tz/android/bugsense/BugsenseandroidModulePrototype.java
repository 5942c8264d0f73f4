/*
 * Bridges script calls on the BugSense module to the Java module object. Rhino looks up a member
 * name through findPrototypeId and builds a function for it in initPrototypeId. When that function
 * is called, execIdCall dispatches by id to a wrapper, which checks the argument count, converts
 * the arguments to strings and calls the matching BugsenseandroidModule method. The first instance
 * of this exact class becomes a shared static prototype, and getPrototype links the other
 * instances beneath it; dispose clears it. Any Throwable raised inside a wrapper is rethrown as a
 * script runtime error.
 */
package co.tz.android.bugsense;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class BugsenseandroidModulePrototype extends KrollModulePrototype {
    /**
     * This is the highest id in the table below and should match the largest Id_ constant, which
     * is 5 for addCrashExtraData.
     */
    public static final int MAX_PROTOTYPE_ID = 5;
    public static final int MAX_INSTANCE_ID  = -1;

    private static final String TAG = "BugsenseandroidModulePrototype";
	private static BugsenseandroidModulePrototype bugsenseandroidModulePrototype;
	private static final String CLASS_TAG = "BugsenseandroidModule";

	public static BugsenseandroidModulePrototype getProxyPrototype()
	{
		return bugsenseandroidModulePrototype;
	}
	

    static public void dispose() {
    	Log.d(TAG, "dispose()", "DEBUG_MODE");
    	bugsenseandroidModulePrototype = null;
    }

	public BugsenseandroidModulePrototype() {
		super();

		// Only the first instance of this exact class, and not of a subclass, is kept as the
		// shared prototype and registered. Later instances leave it unchanged until dispose resets
		// it to null.
		if (bugsenseandroidModulePrototype == null && getClass().equals(BugsenseandroidModulePrototype.class)) {
			bugsenseandroidModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}

		isModule = true;
	}

	@Override
	public Scriptable getPrototype()
	{
		// The shared prototype chains to the general module prototype, and every other instance
		// chains to the shared one, giving instance, then shared prototype, then module prototype.
		if (this == bugsenseandroidModulePrototype) {
			return KrollModulePrototype.getProxyPrototype();
		}
		return bugsenseandroidModulePrototype;
	}

	protected Class<? extends Proxy> getParent() {
		return KrollModulePrototype.class;
	}

    protected KrollProxySupport createProxy(String creationUrl, final Object[] creationArguments) {
        return KrollProxy.createProxy(BugsenseandroidModule.class, getRhinoObject(),creationArguments, creationUrl);
    }

	
	private static final int Id_constructor = 1;
	
	private static final int Id_closeSession = 2;
	
	private static final int Id_flush = 3;
	
	private static final int Id_initAndStartSession = 4;
	
	private static final int Id_addCrashExtraData = 5;
	
	public void closeSession(Context context, Scriptable thisObj, Object[] arguments) {
    	Log.d(TAG, "closeSession()", "DEBUG_MODE");
    	try {
    		// The cast fails if thisObj is null or not a Proxy, and the catch below turns that
    		// failure into a script error.
    		BugsenseandroidModule proxy = (BugsenseandroidModule) ((Proxy) thisObj).getProxy();


			proxy.closeSession();
		
    	} catch (Throwable t) {
    		Context.throwAsScriptRuntimeEx(t);
    	}
	}

	public void flush(Context context, Scriptable thisObj, Object[] arguments) {
    	Log.d(TAG, "flush()", "DEBUG_MODE");
    	try {
    		BugsenseandroidModule proxy = (BugsenseandroidModule) ((Proxy) thisObj).getProxy();


			proxy.flush();
		
    	} catch (Throwable t) {
    		Context.throwAsScriptRuntimeEx(t);
    	}
	}

	public void initAndStartSession(Context context, Scriptable thisObj, Object[] arguments) {
    	Log.d(TAG, "initAndStartSession()", "DEBUG_MODE");
    	try {
    		BugsenseandroidModule proxy = (BugsenseandroidModule) ((Proxy) thisObj).getProxy();


	 		//check length of arguments
    		if (arguments.length < 1) {
    			throw new IllegalArgumentException("initAndStartSession: Invalid number of arguments. Expected 1 but got " + arguments.length);
    		}

	 		String arg0 = TypeConverter.jsObjectToJavaString(arguments[0], thisObj);

			proxy.initAndStartSession(arg0);
		
    	} catch (Throwable t) {
    		Context.throwAsScriptRuntimeEx(t);
    	}
	}

	public void addCrashExtraData(Context context, Scriptable thisObj, Object[] arguments) {
    	Log.d(TAG, "addCrashExtraData()", "DEBUG_MODE");
    	try {
    		BugsenseandroidModule proxy = (BugsenseandroidModule) ((Proxy) thisObj).getProxy();


	 		//check length of arguments
    		if (arguments.length < 2) {
    			throw new IllegalArgumentException("addCrashExtraData: Invalid number of arguments. Expected 2 but got " + arguments.length);
    		}

	 		// Both values are converted before the module is called, so a conversion failure stops
	 		// the call before anything is recorded.
	 		String arg0 = TypeConverter.jsObjectToJavaString(arguments[0], thisObj);
	 		String arg1 = TypeConverter.jsObjectToJavaString(arguments[1], thisObj);

			proxy.addCrashExtraData(arg0,arg1);
		
    	} catch (Throwable t) {
    		Context.throwAsScriptRuntimeEx(t);
    	}
	}


    protected int getMaxPrototypeId() {
        return MAX_PROTOTYPE_ID;
    }
	
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String name = null;
		// Each candidate name has a different length, so the length alone picks it. For example,
		// "flush" (length 5) yields 3, while "fluff" (also length 5) fails the equality check
		// below and yields 0.
		switch (s.length()) {
		case 5:
				name="flush";
				id=Id_flush; break;
		case 11:
				name="constructor";
				id=Id_constructor; break;
		case 12:
				name="closeSession";
				id=Id_closeSession; break;
		case 17:
				name="addCrashExtraData";
				id=Id_addCrashExtraData; break;
		case 19:
				name="initAndStartSession";
				id=Id_initAndStartSession; break;
		}
		// The reference comparison is a quick path for identical strings. A length match with
		// different text resets id to 0, which means no such member.
		if (name!=null && name!=s && !name.equals(s)) id = 0;
		
		return id;
	}
	
	@Override
	protected void initPrototypeId(int id)
	{
		String s;
		// Arity is the declared parameter count of the script function: 1 for initAndStartSession,
		// 2 for addCrashExtraData and 0 for the rest.
		int arity = 0;
		switch (id) {
		case Id_constructor:
			arity=0;
			s="constructor";
			break;
		case Id_closeSession:
			arity=0;
			s="closeSession";
			break;
		case Id_flush:
			arity=0;
			s="flush";
			break;
		case Id_initAndStartSession:
			arity=1;
			s="initAndStartSession";
			break;
		case Id_addCrashExtraData:
			arity=2;
			s="addCrashExtraData";
			break;
		default:
			// Ids not defined in this class belong to the superclass, which initializes them
			// itself.
			super.initPrototypeId(id);
			return;
		}
		initPrototypeMethod(CLASS_TAG, id, s, arity);
	}

	@Override
    public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions that this class did not create, told apart by their tag, are passed to the
		// superclass.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walks up the prototype chain from the receiver until it reaches an instance of this
		// class. If none is found, thisObj becomes null and the wrapper's cast then raises a
		// script error.
		while (thisObj!=null && !(thisObj instanceof BugsenseandroidModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}

		int id = f.methodId();
		switch (id) {

			case Id_constructor:
				return jsConstructor(scope, args);
	
			case Id_closeSession:
	closeSession(cx, thisObj, args);
	return Undefined.instance;
	
			case Id_flush:
	flush(cx, thisObj, args);
	return Undefined.instance;
	
			case Id_initAndStartSession:
	initAndStartSession(cx, thisObj, args);
	return Undefined.instance;
	
			case Id_addCrashExtraData:
	addCrashExtraData(cx, thisObj, args);
	return Undefined.instance;
	
		}
		// Reached only for an id that carries this class's tag but is not handled above.
		throw new IllegalArgumentException(String.valueOf(id));
	}
	
	public String getClassName()
	{
		return CLASS_TAG;
	}	
}
