/*
 * A Gradle settings script that sets the root project's name to "MovieApp" and includes the ":app"
 * project. run() gets a two-entry array of Groovy call sites: entry 0 reads rootProject and entry
 * 1 calls include. The array is built lazily and held through a static soft reference, so it is
 * rebuilt if garbage collection clears it. Any Throwable from run is rethrown unchecked.
 */
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;

/**
 * The settings file is used to specify which projects to include in your Gradle build.
 */
public class settings_8pixfdalb1wpz3jd6w3jvf4jt extends SettingsScript  implements org.gradle.internal.scripts.ScriptOrigin{

    public java.lang.String getOriginalClassName() {
        return originalClassName;
    }

    public java.lang.String getContentHash() {
        return signature;
    }

    static private final java.lang.String originalClassName = "_BuildScript_";

    static private final java.lang.String signature = "b62504087bb2f4f210b24f342e64c690";

    /**
     * Builds or fetches the call-site cache up front, so run usually finds it ready.
     */
    public settings_8pixfdalb1wpz3jd6w3jvf4jt() {
        super();
        $getCallSiteArray();
    }

    public Object run() {
        CallSite[] callSites = $getCallSiteArray();
        try {
            // Reads rootProject through call site 0 and sets its "name" property to "MovieApp".
            ScriptBytecodeAdapter.setProperty("MovieApp", null, callSites[0].callGroovyObjectGetProperty(this), "name");
            return callSites[1].callCurrent(this, ":app");
        } catch (Throwable t) {
            // Wraps any Throwable, checked or not, so run can leave it unchecked.
            throw org.gradle.internal.UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected groovy.lang.MetaClass $getStaticMetaClass() {
        // Only this exact class uses the cached ClassInfo; subclasses go through initMetaClass.
        if (this.getClass() == settings_8pixfdalb1wpz3jd6w3jvf4jt.class) {
            ClassInfo info = staticClassInfo;

            if (info == null) {
                staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }

            return info.getMetaClass();
        } else {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
    }

    static private ClassInfo staticClassInfo;

    public static transient boolean __$stMC;

    // 使用软引用持有，发生 GC 之后可以重建回收的对象
    private static SoftReference callSiteArrayReference;

    /**
     * These indices must match the callSites indices that run uses.
     */
    private static void $createCallSiteArrayNames(java.lang.String[] names) {
        names[0] = "rootProject";
        names[1] = "include";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        $createCallSiteArrayNames(names);
        return new CallSiteArray(settings_8pixfdalb1wpz3jd6w3jvf4jt.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        // 先判断软引用是否为空 或 value 为空，为空时重新创建
        CallSiteArray callSiteArr;
        // The assignment in the condition reads the referent once, so a collection after the check
        // cannot null the array returned below.
        if(callSiteArrayReference == null || (callSiteArr = (CallSiteArray)callSiteArrayReference.get()) == null) {
            callSiteArr = instrumentedCallSiteArray();
            callSiteArrayReference = new SoftReference(callSiteArr);
        }
        return callSiteArr.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Gradle instruments the new call sites before they are cached.
        org.gradle.internal.classpath.Instrumented.groovyCallSites(array);
        return array;
    }

}
