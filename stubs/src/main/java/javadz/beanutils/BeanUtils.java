// Stand-in for javadz BeanUtils (a repackaged commons-beanutils, not served): hands on to commons-beanutils 1.9.4.
package javadz.beanutils;

import java.lang.reflect.InvocationTargetException;

public class BeanUtils {
    /** Copies the readable properties of orig onto the same-named writable properties of dest. */
    public static void copyProperties(Object dest, Object orig) throws IllegalAccessException, InvocationTargetException {
        org.apache.commons.beanutils.BeanUtils.copyProperties(dest, orig);
    }
}
