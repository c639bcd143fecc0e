// Minecraft stand-in: one block.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record StructurePiece(BlockPos pos, BlockState state) {}
