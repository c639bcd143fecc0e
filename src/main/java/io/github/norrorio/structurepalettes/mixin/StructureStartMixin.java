/*
 * Swaps the world a structure start places its pieces into for a StructureWorldAccessProxy that
 * applies a structure transformer. A transformer can be set from outside through
 * setStructureTransformer. If none is set when placement loads the world, the structure, as a
 * StructureTransformerProvider, is asked for one, sampled for the biome at the start chunk's
 * corner and surface height. No-op transformers are discarded, so the world is wrapped only when a
 * transformer that does something is held.
 */
package io.github.norrorio.structurepalettes.mixin;

import io.github.norrorio.structurepalettes.proxy.StructureWorldAccessProxy;
import io.github.norrorio.structurepalettes.transformers.StructureTransformer;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerProvider;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerReceiver;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Intercepts structure placement to hijack the WorldGenLevel
 */
@Mixin(StructureStart.class)
public abstract class StructureStartMixin implements StructureTransformerReceiver {
    /**
     * Null means none given yet or the last one was a no-op; since a no-op is never kept, each
     * onPlace call with a null field runs the lookup again.
     */
    private StructureTransformer structureTransformer = null;

    @Shadow public abstract List<StructurePiece> m_73602_();

    @Shadow @Final private ChunkPos f_163592_;

    @Shadow @Final private Structure f_226844_;

    @Override
    public void setStructureTransformer(StructureTransformer transformer) {
        if (transformer != null && !transformer.isNop())
            this.structureTransformer = transformer;
        else
            this.structureTransformer = null;
    }

    @ModifyVariable(method = "place(Lnet/minecraft/world/StructureWorldAccess;Lnet/minecraft/world/gen/StructureAccessor;Lnet/minecraft/world/gen/chunk/ChunkGenerator;Lnet/minecraft/util/math/random/Random;Lnet/minecraft/util/math/BlockBox;Lnet/minecraft/util/math/ChunkPos;)V", at=@At(value="LOAD"))
    public WorldGenLevel onPlace(WorldGenLevel world, WorldGenLevel structureWorld, StructureManager structureAccessor, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        if (structureTransformer == null) {
            // The lookup runs only when the structure has a key in the structure registry; that
            // key's location is the id handed to the provider.
            world.m_5962_().m_175515_(Registry.f_235725_).m_7854_(f_226844_).ifPresent(k -> {
                if (f_226844_ instanceof StructureTransformerProvider stProvider) {
                    // x and z come from this start's chunk position; y is filled in just below.
                    int x = f_163592_.m_151390_(), z = f_163592_.m_151393_(), y;
                    if (world.m_7726_() instanceof ServerChunkCache serverChunkManager) {
                        // With a server chunk cache the height is taken from the generator's
                        // world-generation surface heightmap at x, z, using the cache's random
                        // state.
                        y = chunkGenerator.m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG, world, serverChunkManager.m_214994_());
                    } else {
                        // Without a server chunk cache there is no random state for the height
                        // query, so a fixed height of 64 is used.
                        y = 64;
                    }
                    // The block coordinates are converted through QuartPos before the biome
                    // lookup.
                    Holder<Biome> biome = world.m_203495_(QuartPos.m_175400_(x), QuartPos.m_175400_(y), QuartPos.m_175400_(z));
                    setStructureTransformer(stProvider.getStructureTransformer(k.m_135782_(), biome, random));
                }
            });
        }
        // Checked again because the lookup above may have left the field null.
        if (structureTransformer != null && !structureTransformer.isNop()) {
            // Every later use of the world in place sees this proxy, since the injector runs where
            // place loads the world.
            return new StructureWorldAccessProxy(world, structureTransformer);
        }
        return world;
    }
}
