// Minecraft stand-in.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class StructureStart {
    private final Structure f_226844_;
    private final ChunkPos f_163592_;

    public StructureStart(Structure structure, ChunkPos pos) {
        this.f_226844_ = structure;
        this.f_163592_ = pos;
    }

    public void place(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos pos) {
        // Ignores the box; Minecraft places only pieces inside it.
        for (StructurePiece piece : f_226844_.pieces)
            level.m_7731_(piece.pos(), piece.state(), 2);
    }
}
