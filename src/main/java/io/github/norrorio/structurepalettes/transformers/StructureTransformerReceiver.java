/*
 * Contract for objects that can be handed a structure transformer.
 */
package io.github.norrorio.structurepalettes.transformers;

public interface StructureTransformerReceiver {
    void setStructureTransformer(StructureTransformer transformer);
}
