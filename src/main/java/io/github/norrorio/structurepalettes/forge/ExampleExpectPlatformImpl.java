/*
 * Gives the platform config directory by reading Forge's FMLPaths config-dir entry.
 */
package io.github.norrorio.structurepalettes.forge;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class ExampleExpectPlatformImpl {
    public static Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }
}
