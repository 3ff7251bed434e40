/*
 * Builds a Settings object for a directory through Gradle's own SettingsFactory, then runs
 * settings_8pixfdalb1wpz3jd6w3jvf4jt against it, so the script's calls act on real Gradle objects.
 * evaluate borrows the service registry, GradleInternal, start parameter and class loader scope
 * from a ProjectBuilder project. main prints the root name, the included project paths and the
 * script's origin data.
 */
import java.io.File;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOrigin;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the settings script, as no Gradle launcher is at hand: builds the real
 * Settings for a directory with Gradle 8.5's classes, then initialises and runs the script on them.
 */
public class RunSettings {

    public static SettingsInternal evaluate(File dir) {
        // This project is not returned; it only supplies the services and Gradle instance the
        // factory needs.
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).build();
        ServiceRegistry services = project.getServices();
        GradleInternal gradle = project.getGradle();
        // The same source object goes to the factory and to the script below.
        TextResourceScriptSource source = new TextResourceScriptSource(new StringTextResource("settings.gradle", ""));
        SettingsInternal settings = new SettingsFactory(services.get(Instantiator.class), services, services.get(ScriptHandlerFactory.class))
                .createSettings(gradle, dir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
                .getSettings();
        settings_8pixfdalb1wpz3jd6w3jvf4jt script = new settings_8pixfdalb1wpz3jd6w3jvf4jt();
        script.setScriptSource(source);
        // The script is bound to the new settings and their services here; this must come before
        // run, which executes the script body.
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    public static void main(String[] args) {
        // The path is made absolute before evaluation; with no argument, args[0] throws
        // ArrayIndexOutOfBoundsException.
        SettingsInternal settings = evaluate(new File(args[0]).getAbsoluteFile());
        System.out.println("root project: " + settings.getRootProject().getName());
        for (ProjectDescriptor child : settings.getRootProject().getChildren()) {
            System.out.println("included: " + child.getPath());
        }
        // A fresh, uninitialised instance is enough here, as only its ScriptOrigin data is read.
        ScriptOrigin origin = new settings_8pixfdalb1wpz3jd6w3jvf4jt();
        System.out.println("origin: " + origin.getOriginalClassName() + " " + origin.getContentHash());
    }
}
