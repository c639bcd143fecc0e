/*
 * Lets a structure cache its extended biome set: ChunkGeneratorMixin builds the set once and
 * StructureMixin stores it.
 */
package io.github.norrorio.structurepalettes.interfaces;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public interface HasModifiedBiomeList {
    void setModifiedBiomeList(HolderSet<Biome> biomeList);

    HolderSet<Biome> getModifiedBiomeList();
}
