/*
 * Names a virtual palette identifier; a string counts as virtual when it begins with "$".
 */
package io.github.norrorio.structurepalettes.palettes;

public record VirtualIdentifier(String name) {
    public static boolean isVirtual(String id) {
        return id.startsWith("$");
    }

    @Override
    public String toString() {
        return name;
    }
}
