/*
 * Gives every Structure a transformer pool built on first use and a slot for its cached biome set.
 * getStructureTransformer fetches the pool from StructureTransformerManager, samples a transformer
 * for the given biome, and, when the biome holder has a registry key, returns a variant whose
 * mapping context carries that biome's id.
 */
package io.github.norrorio.structurepalettes.mixin;

import io.github.norrorio.structurepalettes.interfaces.HasModifiedBiomeList;
import io.github.norrorio.structurepalettes.transformers.StructureTransformer;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerManager;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerProvider;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Structure.class)
public abstract class StructureMixin implements StructureTransformerProvider, HasModifiedBiomeList {
    /**
     * Null until the first getStructureTransformer call fills it.
     */
    private StructureTransformerManager.Pool structureTransformerPool = null;

    private HolderSet<Biome> modifiedBiomeList = null;

    @Override
    public StructureTransformer getStructureTransformer(ResourceLocation featureIdentifier, Holder<Biome> biome, RandomSource rng) {
        // The pool is fetched only once, for the id passed on the first call; later calls reuse it
        // whatever id they pass.
        if (structureTransformerPool == null)
            structureTransformerPool = StructureTransformerManager.getPool(featureIdentifier);
        StructureTransformer transformer = structureTransformerPool.sample(biome, rng);
        // A null biome, or a holder without a registry key, leaves the sampled transformer as it
        // is; otherwise withContext gets a callback that sets the context's biome to the key's
        // location.
        if (biome != null)
            return biome.m_203543_().<StructureTransformer>map(k -> transformer.withContext(ctx -> {
                ctx.biome = k.m_135782_();
            })).orElse(transformer);
        return transformer;
    }

    @Override
    public void setModifiedBiomeList(HolderSet<Biome> biomeList) {
        this.modifiedBiomeList = biomeList;
    }

    @Override
    public HolderSet<Biome> getModifiedBiomeList() {
        return modifiedBiomeList;
    }
}
