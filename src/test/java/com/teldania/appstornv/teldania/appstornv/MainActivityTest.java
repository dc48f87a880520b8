/*
 * Checks through Robolectric that launching MainActivity fails with an exception.
 */
package com.teldania.appstornv.teldania.appstornv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // This package name doesn't match EXPECTED_HASH, so the guard refuses the start.
    @Test
    public void startIsRefusedForThisPackageName() {
        // setup() runs the create lifecycle, so a throw from MaxMin.initMaxMin surfaces here.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(MainActivity.class).setup());
        // assertThrows also accepts subclasses, so this pins the exact class.
        assertEquals(RuntimeException.class, e.getClass());
    }
}
