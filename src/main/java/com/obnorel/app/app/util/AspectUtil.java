/*
 * Shared click throttle with a single instance built in the static initializer. isAllowed lets one
 * call through per 1000 ms across all callers, since the last time is static. If construction
 * failed, getInstance throws NoAspectBoundException carrying that error.
 */
package com.obnorel.app.app.util;

import org.aspectj.lang.NoAspectBoundException;

public class AspectUtil {
	private static Throwable initError;
	private static long lastClickTime;
	public static AspectUtil instance = null;

	static {
		try {
			createInstance();
		} catch (Throwable t) {
			initError = t;
		}
	}

	public static boolean isAllowed(AspectUtil aspect) {
		return aspect.checkThrottle();
	}

	private static void createInstance() {
		instance = new AspectUtil();
	}

	protected boolean checkThrottle() {
		long currentTime = System.currentTimeMillis();
		// Example: a pass at t=5000 stores 5000. A call at 5600 returns false without moving the
		// time, and one at 6000 passes.
		if (currentTime - lastClickTime < 1000) {
			return false;
		}
		lastClickTime = currentTime;
		return true;
	}

	public static AspectUtil getInstance() {
		AspectUtil aspectUtil = instance;
		if (aspectUtil != null) {
			return aspectUtil;
		}
		throw new NoAspectBoundException("com.obnorel.app.app.util.AspectUtil", initError);
	}
}
