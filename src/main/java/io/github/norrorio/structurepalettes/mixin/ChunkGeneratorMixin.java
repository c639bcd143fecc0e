/*
 * Widens the set of biomes in which a structure may start. When the chunk generator stores a
 * structure's biome set during a start attempt, the injector asks StructureTransformerManager for
 * extra biome ids for that structure and resolves each through the biome registry. It puts the
 * resolved ones in front of the original set. The result is cached on the structure through
 * HasModifiedBiomeList, so later attempts reuse it without new registry lookups. For example, with
 * extras [a, unknown] where only a is registered, the set becomes a followed by the original
 * biomes.
 */
package io.github.norrorio.structurepalettes.mixin;

import io.github.norrorio.structurepalettes.interfaces.HasModifiedBiomeList;
import io.github.norrorio.structurepalettes.transformers.StructureTransformerManager;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ChunkGenerator.class)
public class ChunkGeneratorMixin {
    /**
     * Replaces the biome set at the point the target method stores it; the trailing parameters are
     * that method's own arguments, captured so the structure entry and registry access are at
     * hand.
     */
    @ModifyVariable(
            method = "trySetStructureStart(Lnet/minecraft/structure/StructureSet$WeightedEntry;Lnet/minecraft/world/gen/StructureAccessor;Lnet/minecraft/util/registry/DynamicRegistryManager;Lnet/minecraft/world/gen/noise/NoiseConfig;Lnet/minecraft/structure/StructureTemplateManager;JLnet/minecraft/world/chunk/Chunk;Lnet/minecraft/util/math/ChunkPos;Lnet/minecraft/util/math/ChunkSectionPos;)Z",
            at = @At(value = "STORE"))
    public HolderSet<Biome> modifyStructureBiomes(HolderSet<Biome> biomes, StructureSet.StructureSelectionEntry weightedEntry, StructureManager structureAccessor, RegistryAccess dynamicRegistryManager) {
        Structure structure = weightedEntry.f_210026_().m_203334_();
        // The cached list is only built once per structure; a non-null value means this structure
        // was already processed and its cached list is returned.
        if (structure instanceof HasModifiedBiomeList && ((HasModifiedBiomeList) structure).getModifiedBiomeList() == null) {
            ResourceLocation structureId = weightedEntry.f_210026_().m_203543_().get().m_135782_();
            List<Holder<Biome>> entries = new LinkedList<>();
            // A one-element array lets the lambda below set the flag, since a plain local captured
            // by a lambda must be effectively final.
            boolean[] modified = { false };
            for (ResourceLocation biomeId : StructureTransformerManager.getAdditionalBiomes(structureId)) {
                ResourceKey<Biome> biomeKey = ResourceKey.m_135785_(Registry.f_122885_, biomeId);
                // Ids missing from the biome registry are skipped without error, so an unknown id
                // in config adds nothing and leaves the flag unchanged.
                dynamicRegistryManager.m_175515_(Registry.f_122885_).m_203636_(biomeKey).ifPresent(entry -> {
                    entries.add(entry);
                    modified[0] = true;
                });
            }
            // Additional biomes come first, followed by the structure's own biomes
            HolderSet<Biome> resultBiomes = modified[0] ? HolderSet.m_205800_(Stream.concat(entries.stream(), biomes.m_203614_()).toList()) : biomes;
            ((HasModifiedBiomeList) structure).setModifiedBiomeList(resultBiomes);
            return resultBiomes;
        }
        // Reached for structures already cached, which get their stored set, and for structures
        // without the interface, which keep the original set.
        return structure instanceof HasModifiedBiomeList ? ((HasModifiedBiomeList) structure).getModifiedBiomeList() : biomes;
    }
}
