/*
 * Holds values with their weights and keeps a running total, so sampling needs only one pass;
 * iteration yields the values in insertion order.
 */
package io.github.norrorio.structurepalettes.utils;

import java.util.*;

import net.minecraft.util.*;

public class WeightedRandomList<T> implements Iterable<T> {
    private final List<Tuple<Double, T>> entries = new ArrayList<>();
    private double totalWeight = 0;

    public void add(double weight, T value) {
        entries.add(new Tuple<>(weight, value));
        totalWeight += weight;
    }

    // Null when nothing has weight
    public T sample(RandomSource rng) {
        // E.g. with weights 1 and 3 the total is 4. A draw of 0.5 gives 2.0, which is not below
        // the first cumulative sum 1 but is below 4, so the second value is picked.
        double target = rng.m_188500_() * totalWeight, weight = 0;
        for (Tuple<Double, T> entry : entries)
            if (target < (weight += entry.m_14418_()))
                return entry.m_14419_();
        return null;
    }

    @Override
    public Iterator<T> iterator() {
        return entries.stream().map(Tuple::m_14419_).iterator();
    }
}
