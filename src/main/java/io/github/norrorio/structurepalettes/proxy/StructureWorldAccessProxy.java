/*
 * Wraps a world-generation level so structure blocks are rewritten as they are placed. Registry,
 * chunk-source and biome queries pass straight to the wrapped level. Setting a block first runs
 * the state through the transformer, and keeps the position and flags as given.
 */
package io.github.norrorio.structurepalettes.proxy;

import io.github.norrorio.structurepalettes.transformers.StructureTransformer;

import net.minecraft.core.*;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;

public record StructureWorldAccessProxy(WorldGenLevel world, StructureTransformer transformer) implements WorldGenLevel {
    @Override
    public RegistryAccess m_5962_() {
        return world.m_5962_();
    }

    @Override
    public ChunkSource m_7726_() {
        return world.m_7726_();
    }

    @Override
    public Holder<Biome> m_203495_(int x, int y, int z) {
        return world.m_203495_(x, y, z);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // A transformer with no entry for this block returns the state unchanged, so unmatched
        // blocks are placed as given.
        return world.m_7731_(pos, transformer.transform(state), flags);
    }
}
