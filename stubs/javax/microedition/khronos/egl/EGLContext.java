package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL driver, found before android-all's class under Robolectric: it
 * answers that a GL ES 2 configuration exists, so that the libGDX backend builds its view.
 */
public abstract class EGLContext {
	public static EGL getEGL() {
		// Unlike Android's real EGL, every boolean call answers true and every other call null.
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig")) {
						((int[]) args[4])[0] = 1;
					}
					return method.getReturnType() == boolean.class ? true : null;
				});
	}

	public abstract GL getGL();
}
