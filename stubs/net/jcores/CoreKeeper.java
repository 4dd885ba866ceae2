// Stand-in for jcores, which no registry serves: lists the files of a folder whose path matches a pattern.
package net.jcores;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoreKeeper {

    private final List<File> files = new ArrayList<>();

    public static CoreKeeper $(String path) {
        CoreKeeper core = new CoreKeeper();
        File[] children = new File(path).listFiles();
        if (children != null)
            core.files.addAll(Arrays.asList(children));
        return core;
    }

    public CoreKeeper file() { return this; }

    public CoreKeeper dir() { return this; }

    public CoreKeeper filter(String regex) {
        files.removeIf(file -> !file.getPath().matches(regex));
        return this;
    }

    public List<File> list() { return files; }
}
