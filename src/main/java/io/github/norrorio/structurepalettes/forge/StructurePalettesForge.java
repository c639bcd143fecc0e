/*
 * Forge mod entry point whose constructor loads the palette JSON files in the config directory's
 * structurepalettes folder into the shared structure pools; a read or parse failure escapes the
 * constructor.
 */
package io.github.norrorio.structurepalettes.forge;

import io.github.norrorio.structurepalettes.ExampleExpectPlatform;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerManager;

import java.io.IOException;

import net.minecraftforge.fml.common.Mod;

@Mod("structurepalettes")
public class StructurePalettesForge {
    public StructurePalettesForge() throws IOException {
        StructureTransformerManager.load(ExampleExpectPlatform.getConfigDirectory().resolve("structurepalettes"));
    }
}
