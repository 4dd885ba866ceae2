// Stand-in for JSPF, which no registry serves: creates the plugin classes of each jar handed to it.
package net.xeoh.plugins.base;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class PluginManager {

    private final Set<URI> loadedJars = new HashSet<>();
    private final List<Plugin> plugins = new ArrayList<>();

    public void addPluginsFrom(URI uri) {
        if (loadedJars.contains(uri))
            return;
        try (JarFile jar = new JarFile(new File(uri))) {
            ClassLoader loader = new URLClassLoader(new URL[]{uri.toURL()}, PluginManager.class.getClassLoader());
            for (JarEntry entry : Collections.list(jar.entries())) {
                String name = entry.getName();
                if (!name.endsWith(".class"))
                    continue;
                Class<?> type = loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.'));
                if (Plugin.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()))
                    plugins.add((Plugin) type.getConstructor().newInstance());
            }
        } catch (Exception exception) {
            throw new IllegalStateException("Cannot load plugins from " + uri, exception);
        }
        loadedJars.add(uri);
    }

    public List<Plugin> getPlugins() { return plugins; }
}
