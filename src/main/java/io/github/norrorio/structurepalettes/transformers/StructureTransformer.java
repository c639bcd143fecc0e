/*
 * Rewrites block states through one palette: a map from block id strings, and from "$" virtual
 * names, to weighted targets. transform looks up the block's id and samples a target. A virtual
 * target is resolved once per transformer and cached, so every block pointing at that name gets
 * the same block. withContext makes a new transformer that shares the targets and random source
 * but has a copied context and an empty cache.
 */
package io.github.norrorio.structurepalettes.transformers;

import io.github.norrorio.structurepalettes.palettes.*;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTransformer {
    private final Map<String, TargetBlock> targets;
    private final MappingContext context;
    private final RandomSource rng;
    // Virtual identifiers resolve once, so each becomes one block throughout
    private final Map<String, ResourceLocation> resolved = new HashMap<>();

    public StructureTransformer(Map<String, TargetBlock> targets, MappingContext context, RandomSource rng) {
        this.targets = targets;
        this.context = context;
        this.rng = rng;
    }

    /**
     * True only when the palette had no targets, as with the empty fallback palette that
     * Pool.sample uses.
     */
    public boolean isNop() {
        return targets.isEmpty();
    }

    public StructureTransformer withContext(Consumer<MappingContext> change) {
        MappingContext copy = new MappingContext(context);
        change.accept(copy);
        return new StructureTransformer(targets, copy, rng);
    }

    public BlockState transform(BlockState state) {
        // Keys are full id strings such as "minecraft:oak_planks"; a block with no entry is
        // returned unchanged.
        TargetBlock target = targets.get(Registry.f_122824_.m_7981_(state.m_60734_()).toString());
        if (target == null)
            return state;
        // A concrete target is used as is; a virtual one is resolved by its name. E.g. oak_planks
        // maps to $wood, and $wood maps to spruce or birch: the first oak_planks samples birch and
        // caches it, and every later oak_planks gets birch too. If a virtual's own sample is
        // another virtual, the result is null; computeIfAbsent stores nothing for null, so that
        // name is sampled again on the next call.
        ResourceLocation block = target.sample(rng).map(id -> id,
                id -> resolved.computeIfAbsent(id.toString(), name -> targets.get(name).sample(rng).map(b -> b, v -> null)));
        // "?" samples to null and keeps the block
        return block == null ? state : Registry.f_122824_.m_7745_(block).m_49966_();
    }
}
