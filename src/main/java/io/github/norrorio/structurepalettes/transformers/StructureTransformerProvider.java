/*
 * Contract for supplying a transformer for a structure id, the biome it starts in and a random
 * source.
 */
package io.github.norrorio.structurepalettes.transformers;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;

public interface StructureTransformerProvider {
    StructureTransformer getStructureTransformer(ResourceLocation featureIdentifier, Holder<Biome> biome, RandomSource rng);
}
