/*
 * Gives the configuration directory as a Path; getConfigDirectory forwards straight to the
 * Forge-side implementation class and returns whatever it gives.
 */
package io.github.norrorio.structurepalettes;

import dev.architectury.injectables.annotations.ExpectPlatform;

import io.github.norrorio.structurepalettes.forge.ExampleExpectPlatformImpl;

import java.nio.file.Path;

public class ExampleExpectPlatform {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static Path getConfigDirectory() {
        return ExampleExpectPlatformImpl.getConfigDirectory();
    }
}
