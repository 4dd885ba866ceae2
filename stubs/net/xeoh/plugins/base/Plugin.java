// Stand-in for JSPF, which no registry serves: the type that every plugin implements.
package net.xeoh.plugins.base;

public interface Plugin {
}
