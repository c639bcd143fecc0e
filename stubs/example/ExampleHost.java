// Game stand-in: the mod, then minecraft:village_plains in a flat chunk a biome.
package example;

import io.github.norrorio.structurepalettes.forge.StructurePalettesForge;

import java.io.IOException;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.structure.*;

public record ExampleHost(RegistryAccess m_5962_, Holder<Biome> biome, List<String> placed) implements WorldGenLevel {
    /**
     * A new chunk cache on each call, whereas a real level returns the one it holds.
     */
    @Override public ChunkSource m_7726_() { return new ServerChunkCache(); }
    @Override public Holder<Biome> m_203495_(int x, int y, int z) { return biome; }
    /**
     * Only records the block id and returns true, ignoring position and flags; a real level stores
     * the state at that position.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return placed.add(Registry.f_122824_.m_7981_(state.m_60734_()).toString()); }
    public static void main(String[] args) throws IOException { run(args).forEach(System.out::println); }

    static List<String> run(String... biomeIds) throws IOException {
        new StructurePalettesForge();
        RegistryAccess registryAccess = new RegistryAccess();
        Registry<Biome> biomes = registryAccess.m_175515_(Registry.f_122885_);
        List<Holder<Biome>> chunks = Arrays.stream(biomeIds).map(id -> biomes.register(id, new Biome())).toList();
        List<StructurePiece> pieces = new ArrayList<>();
        for (String block : List.of("oak_planks", "oak_planks", "cobblestone", "oak_log"))
            pieces.add(new StructurePiece(new BlockPos(pieces.size(), 64, 0), Registry.f_122824_.m_7745_(new ResourceLocation("minecraft:" + block)).m_49966_()));
        Structure village = new Structure(HolderSet.m_205800_(List.of(biomes.register("minecraft:plains", new Biome()))), pieces);
        var entry = new StructureSet.StructureSelectionEntry(registryAccess.m_175515_(Registry.f_235725_).register("minecraft:village_plains", village));
        ChunkGenerator generator = new ChunkGenerator();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < biomeIds.length; i++) {
            ExampleHost level = new ExampleHost(registryAccess, chunks.get(i), new ArrayList<>());
            StructureManager manager = new StructureManager();
            ChunkPos pos = new ChunkPos(i, 0);
            if (generator.trySetStructureStart(entry, manager, registryAccess, pos, level.biome()))
                manager.start.place(level, manager, generator, RandomSource.m_216335_(i), null, pos);
            lines.add(biomeIds[i] + ": " + (manager.start == null ? "no structure" : String.join(" ", level.placed())));
        }
        return lines;
    }
}
