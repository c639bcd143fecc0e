/*
 * Holds a weighted choice of replacement targets for one block and draws from it. Each target is a
 * plain resource id, a VirtualIdentifier for names VirtualIdentifier.isVirtual accepts, or a null
 * left side standing for "?". fromEntry parses config strings into these targets, sample hands the
 * weighted draw to WeightedRandomList, and toString prints the targets comma-separated.
 */
package io.github.norrorio.structurepalettes.palettes;

import com.mojang.datafixers.util.Either;

import io.github.norrorio.structurepalettes.config.TargetEntry;
import io.github.norrorio.structurepalettes.utils.WeightedRandomList;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.util.Tuple;

public class TargetBlock {
    private final WeightedRandomList<Either<ResourceLocation, VirtualIdentifier>> targetBlocks;

    private TargetBlock() {
        this.targetBlocks = new WeightedRandomList<>();
    }

    /**
     * Every block given here becomes a plain id on the left side; this path never makes virtual or
     * "?" targets.
     */
    public TargetBlock(Collection<Tuple<Double, ResourceLocation>> blocks) {
        this.targetBlocks = new WeightedRandomList<>();
        for (Tuple<Double, ResourceLocation> entry : blocks)
            targetBlocks.add(entry.m_14418_(), Either.left(entry.m_14419_()));
    }

    public static TargetBlock fromEntry(TargetEntry entry) {
        TargetBlock targetBlock = new TargetBlock();
        for (Tuple<Double, String> target : entry.targets) {
            // The literal "?" is tested first and stored as Either.left(null), so callers of
            // sample must allow a null id; any other string is virtual or parsed as a resource id.
            if (target.m_14419_().equals("?"))
                targetBlock.targetBlocks.add(target.m_14418_(), Either.left(null));
            else if (VirtualIdentifier.isVirtual(target.m_14419_()))
                targetBlock.targetBlocks.add(target.m_14418_(), Either.right(new VirtualIdentifier(target.m_14419_())));
            else
                targetBlock.targetBlocks.add(target.m_14418_(), Either.left(new ResourceLocation(target.m_14419_())));
        }
        return targetBlock;
    }

    public Either<ResourceLocation, VirtualIdentifier> sample(RandomSource rng) {
        return this.targetBlocks.sample(rng);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // first keeps the separator off the front: targets a and b print as "a, b".
        boolean first = true;
        for (Either<ResourceLocation, VirtualIdentifier> entry : this.targetBlocks) {
            if (!first)
                builder.append(", ");
            first = false;
            builder.append(entry.<String>map(
                    id -> id == null ? "?" : id.toString(),
                    id -> id == null ? "?" : id.toString()));
        }
        return builder.toString();
    }
}
