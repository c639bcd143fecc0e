/*
 * Holds a config entry's weighted targets, each a pair of weight and name string, which
 * TargetBlock.fromEntry parses into block targets.
 */
package io.github.norrorio.structurepalettes.config;

import java.util.List;

import net.minecraft.util.Tuple;

public class TargetEntry {
    public final List<Tuple<Double, String>> targets;

    public TargetEntry(List<Tuple<Double, String>> targets) {
        this.targets = targets;
    }
}
