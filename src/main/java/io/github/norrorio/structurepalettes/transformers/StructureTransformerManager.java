/*
 * Loads palette JSON files into a static map of pools keyed by structure id, and picks a
 * transformer for each structure start. load parses each file with Gson and turns its palette and
 * virtual lists into TargetBlock entries in the palette's targets map. It then appends the palette
 * to the pool of each structure the palette names. Pool.sample filters a pool's palettes by biome
 * and draws one by weight. Pools are only ever added to, so loading twice puts each palette in
 * twice.
 */
package io.github.norrorio.structurepalettes.transformers;

import com.google.gson.Gson;

import io.github.norrorio.structurepalettes.config.TargetEntry;
import io.github.norrorio.structurepalettes.palettes.*;
import io.github.norrorio.structurepalettes.utils.WeightedRandomList;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.*;
import net.minecraft.world.level.biome.Biome;

public class StructureTransformerManager {
    /**
     * getPool creates entries on demand, so even a lookup for an unknown structure adds an empty
     * pool here.
     */
    private static final Map<ResourceLocation, Pool> POOLS = new HashMap<>();

    // A palette file; a target is a [weight, target] pair
    private static class Palette {
        /**
         * Gson fills these fields from JSON keys of the same name and leaves the initial values
         * where a key is absent. Only biomes starts null, which Pool.sample reads as fitting every
         * biome.
         */
        List<String> structures = List.of(), biomes, additional_biomes = List.of();
        double weight = 1;
        /**
         * Each inner list is [weight, id] as strings, e.g. ["3", "minecraft:spruce_planks"]; a
         * weight that is not a number makes Double.parseDouble throw out of load.
         */
        Map<String, List<List<String>>> virtual = Map.of(), palette = Map.of();
        // Block ids and $ virtual identifiers to their targets
        final transient Map<String, TargetBlock> targets = new HashMap<>();
    }

    public static void load(Path directory) throws IOException {
        // listFiles gives null when the directory is missing, which is read as no files. Its order
        // is unspecified, and that order sets the order of palettes in each pool.
        File[] files = directory.toFile().listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : files == null ? new File[0] : files) {
            Palette palette = new Gson().fromJson(Files.readString(file.toPath()), Palette.class);
            palette.palette.forEach((block, targets) -> palette.targets.put(block,
                    TargetBlock.fromEntry(new TargetEntry(targets.stream().map(target -> new Tuple<>(Double.parseDouble(target.get(0)), target.get(1))).toList()))));
            // Virtual targets become ResourceLocations directly, so they can name only concrete
            // blocks. Because they are put after the palette map, a virtual name equal to a
            // palette key replaces that entry.
            palette.virtual.forEach((id, targets) -> palette.targets.put(id,
                    new TargetBlock(targets.stream().map(target -> new Tuple<>(Double.parseDouble(target.get(0)), new ResourceLocation(target.get(1)))).toList())));
            // A palette that lists the same structure twice is added twice, which doubles its
            // chance in that pool.
            palette.structures.forEach(structure -> getPool(new ResourceLocation(structure)).palettes.add(palette));
        }
    }

    public static Pool getPool(ResourceLocation structure) {
        return POOLS.computeIfAbsent(structure, id -> new Pool());
    }

    /**
     * Collects additional_biomes from every palette in the structure's pool and keeps duplicates;
     * calling this for an unknown structure also creates an empty pool.
     */
    public static List<ResourceLocation> getAdditionalBiomes(ResourceLocation structure) {
        return getPool(structure).palettes.stream().flatMap(palette -> palette.additional_biomes.stream()).map(ResourceLocation::new).toList();
    }

    public static class Pool {
        private final List<Palette> palettes = new ArrayList<>();

        // Picks by weight among the palettes that fit the biome; a no-op transformer where none does
        public StructureTransformer sample(Holder<Biome> biome, RandomSource rng) {
            WeightedRandomList<Palette> fitting = new WeightedRandomList<>();
            // A palette fits when it names no biomes, or when the biome holder has a key whose id
            // string is in its list. A null biome or a holder with no key fits only the first
            // kind. E.g. with weights 1 (no biomes) and 3 (plains), in plains the second is picked
            // three times in four, and elsewhere the first is always picked.
            for (Palette palette : palettes)
                if (palette.biomes == null || biome != null && biome.m_203543_().filter(key -> palette.biomes.contains(key.m_135782_().toString())).isPresent())
                    fitting.add(palette.weight, palette);
            // When nothing fits, or every fitting weight is zero, a fresh empty Palette gives a
            // transformer whose isNop is true.
            Palette palette = Objects.requireNonNullElseGet(fitting.sample(rng), Palette::new);
            return new StructureTransformer(palette.targets, new MappingContext(), rng);
        }
    }
}
