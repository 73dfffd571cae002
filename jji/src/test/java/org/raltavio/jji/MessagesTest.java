package org.raltavio.jji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * Calls both forms of every message pair with sample arguments, so a key missing from the bundle,
 * an empty text, a placeholder left unfilled or a pair that disagrees fails here.
 */
public class MessagesTest {

    @Test
    public void everyMessageFormsTheSameFilledText() throws Exception {
        int pairs = 0;
        for (Method method : Messages.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers()) || method.getReturnType() != String.class) {
                continue;
            }
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                args[i] = "arg" + i;
            }
            String text = (String) method.invoke(null, args);
            String name = method.getName();
            assertFalse(name, text.trim().isEmpty());
            assertFalse(name + ": " + text, text.contains("{"));
            for (Object arg : args) {
                assertTrue(name + ": " + text, text.contains((String) arg));
            }
            Method deferred = Messages.class.getMethod("_" + name, method.getParameterTypes());
            assertEquals(name, text, deferred.invoke(null, args).toString());
            pairs++;
        }
        assertEquals(25, pairs);
    }
}
