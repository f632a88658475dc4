/*
 * Reads the Application through reflection: it calls the static
 * ActivityThread.currentActivityThread() and reads that object's mInitialApplication field.
 */
package util;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

/**
 * Reaches the running Application without a Context, through the hidden ActivityThread.
 */
public class ContextUtils {

    public static Application getCurrentApplication() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Object current = activityThread.getMethod("currentActivityThread").invoke(null);
        Field application = activityThread.getDeclaredField("mInitialApplication");
        // getDeclaredField finds the field whatever its access, and setAccessible lets get() read
        // it. No exception is caught here; every failure goes to the caller.
        application.setAccessible(true);
        return (Application) application.get(current);
    }
}
