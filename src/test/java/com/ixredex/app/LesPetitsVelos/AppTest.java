/*
 * Robolectric tests that load the app's resources in a simulated Android runtime and check the app
 * label, resource id lookup, the launcher icon type and the network security config; every test
 * reads the shared application and Resources fields.
 */
package com.ixredex.app.LesPetitsVelos;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void startsLabelled() {
        assertEquals("Les Petits Velos", app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    @Test
    public void everyIdResolves() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // getValue throws for an id that does not resolve, failing the test before the
                // name check.
                res.getValue(id, new TypedValue(), true);
                // For a field R.mipmap.ic_launcher, "mipmap" plus "ic_launcher" must equal the
                // resolved type name plus entry name.
                assertEquals(type.getSimpleName() + field.getName(), res.getResourceTypeName(id) + res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void launcherIconIsAdaptive() {
        assertTrue(res.getDrawable(R.mipmap.ic_launcher, null) instanceof AdaptiveIconDrawable);
    }

    @Test
    public void networkConfigPermitsCleartext() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.network_security_config);
        // Advancing until the base-config tag, the assertion fails the test at document end
        // instead of looping forever.
        while (!"base-config".equals(parser.getName())) {
            assertNotEquals(XmlResourceParser.END_DOCUMENT, parser.next());
        }
        // The null namespace matches the plain, unprefixed attribute name.
        assertEquals("true", parser.getAttributeValue(null, "cleartextTrafficPermitted"));
    }
}
