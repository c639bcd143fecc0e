// Minecraft stand-in.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;

public interface WorldGenLevel {
    RegistryAccess m_5962_();

    ChunkSource m_7726_();

    Holder<Biome> m_203495_(int x, int y, int z);

    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
