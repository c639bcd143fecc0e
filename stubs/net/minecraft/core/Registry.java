// Minecraft stand-in; a block for any id.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registry<T> {
    public static final ResourceKey<Registry<Biome>> f_122885_ = new ResourceKey<>(new ResourceLocation("biome"));
    public static final ResourceKey<Registry<Structure>> f_235725_ = new ResourceKey<>(new ResourceLocation("structure"));
    public static final Registry<Block> f_122824_ = new Registry<>() {
        // Unknown ids create a new block here, where Minecraft's block registry returns its
        // default, air.
        @Override public Block m_7745_(ResourceLocation id) { return values.computeIfAbsent(id, Block::new); }
    };

    final Map<ResourceLocation, T> values = new HashMap<>();

    public Holder<T> register(String id, T value) {
        values.putIfAbsent(new ResourceLocation(id), value);
        return m_203636_(new ResourceKey<>(new ResourceLocation(id))).get();
    }

    public T m_7745_(ResourceLocation id) { return values.get(id); }
    public ResourceLocation m_7981_(T value) { return values.keySet().stream().filter(id -> values.get(id).equals(value)).findAny().orElse(null); }
    public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(m_7981_(value)).map(ResourceKey::new); }
    public Optional<Holder<T>> m_203636_(ResourceKey<T> key) { return Optional.ofNullable(m_7745_(key.m_135782_())).map(value -> new Holder<>(value, Optional.of(key))); }
}
