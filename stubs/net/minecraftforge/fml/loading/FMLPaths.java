// Forge stand-in; the game directory is property gameDir, else the working one.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("gameDir", ""), "config"); }
}
