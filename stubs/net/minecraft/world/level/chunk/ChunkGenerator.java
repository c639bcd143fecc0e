// Minecraft stand-in: a flat world.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
    /**
     * Fixed at 64 whatever the column, unlike real terrain height.
     */
    public int m_223235_(int x, int z, Heightmap.Types type, WorldGenLevel level, RandomState randomState) { return 64; }

    public boolean trySetStructureStart(StructureSet.StructureSelectionEntry entry, StructureManager manager, RegistryAccess registryAccess, ChunkPos pos, Holder<Biome> biome) {
        Structure structure = entry.f_210026_().m_203334_();
        HolderSet<Biome> biomes = structure.biomes();
        if (!biomes.holders().contains(biome))
            return false;
        manager.start = new StructureStart(structure, pos);
        return true;
    }
}
