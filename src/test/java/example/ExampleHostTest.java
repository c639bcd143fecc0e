package example;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Either;

import io.github.norrorio.structurepalettes.interfaces.HasLocation;

import java.io.IOException;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;

import org.junit.jupiter.api.Test;

class ExampleHostTest {
    // One wood a chunk: the start kept its transformer
    @Test
    void palettesSwapBlocksWhereTheyFitAndAdditionalBiomesStartTheStructure() throws IOException {
        // The stub FMLPaths reads gameDir, so the config directory becomes
        // target/test-classes/config.
        System.setProperty("gameDir", "target/test-classes");
        List<String> lines = ExampleHost.run(("minecraft:desert minecraft:desert minecraft:taiga" + " minecraft:plains".repeat(5)).split(" "));
        String unchanged = ": minecraft:oak_planks minecraft:oak_planks minecraft:cobblestone minecraft:oak_log";
        // Desert chunks place the village with its original blocks, and the taiga chunk gets no
        // start.
        assertEquals(List.of("minecraft:desert" + unchanged, "minecraft:desert" + unchanged, "minecraft:taiga: no structure"), lines.subList(0, 3));
        // The back-reference \1 makes both planks the same wood, spruce or birch, in each plains
        // chunk.
        for (String line : lines.subList(3, 8))
            assertTrue(line.matches("minecraft:plains: minecraft:(spruce|birch)_planks minecraft:\\1_planks minecraft:cobblestone minecraft:oak_log"), line);
    }

    @Test
    void singlePoolElementsAnswerTheirLocation() {
        ResourceLocation house = new ResourceLocation("minecraft:village/house");
        assertEquals(house, ((HasLocation) new SinglePoolElement(Either.left(house))).getLocation().map(id -> id, template -> null));
    }
}
