// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public class Structure {
    private final HolderSet<Biome> biomes;
    final List<StructurePiece> pieces;

    public Structure(HolderSet<Biome> biomes, List<StructurePiece> pieces) {
        this.biomes = biomes;
        this.pieces = pieces;
    }

    public HolderSet<Biome> biomes() { return biomes; }
}
