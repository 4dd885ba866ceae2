/*
 * Runtime-visible annotation where a plugin class declares its name, version, author and
 * description.
 */
package ap.uni.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginManifest {

    String name() default "";

    double version() default 1.0;

    String author();

    String description();

}
