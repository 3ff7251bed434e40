/*
 * Checks that evaluating settings in a fresh temporary folder gives a root named MovieApp with
 * :app directly under it. It also checks that this still holds after the script class's static
 * call-site reference is swapped for an empty SoftReference between two evaluations.
 */
import static org.junit.Assert.assertEquals;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.SettingsInternal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RunSettingsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private void assertMovieAppWithApp() throws Exception {
        SettingsInternal settings = RunSettings.evaluate(dir.newFolder());
        // The lookup is by path; the parent check below shows :app was included directly under the
        // root.
        ProjectDescriptor app = settings.project(":app");
        assertEquals("MovieApp", settings.getRootProject().getName());
        assertEquals(settings.getRootProject(), app.getParent());
    }

    @Test
    public void namesRootProjectAndIncludesApp() throws Exception {
        assertMovieAppWithApp();
    }

    @Test
    public void rebuildsCallSitesAfterTheirReferentIsCollected() throws Exception {
        assertMovieAppWithApp();
        Field reference = settings_8pixfdalb1wpz3jd6w3jvf4jt.class.getDeclaredField("callSiteArrayReference");
        reference.setAccessible(true);
        // A SoftReference holding null looks like one whose referent was collected, so the next
        // evaluation must rebuild the call sites.
        reference.set(null, new SoftReference<Object>(null));
        assertMovieAppWithApp();
    }
}
