// Mixin stand-in: its runtime, as the system class loader.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinClassLoader extends ClassLoader implements Opcodes {
    private final Map<String, ClassNode> mixins = new HashMap<>();

    public MixinClassLoader(ClassLoader parent) throws IOException {
        super(parent);
        Map<?, ?> config = new Gson().fromJson(new String(read("structurepalettes.mixins.json")), Map.class);
        for (Object name : (List<?>) config.get("mixins")) {
            ClassNode mixin = new ClassNode();
            new ClassReader(read((config.get("package") + "." + name).replace('.', '/') + ".class")).accept(mixin, 0);
            for (Object target : (List<?>) value(find(mixin.invisibleAnnotations, "Mixin"), "value"))
                mixins.put(((Type) target).getInternalName(), mixin);
        }
    }

    private byte[] read(String resource) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(resource)) {
            return in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        String path = name.replace('.', '/');
        var url = getParent().getResource(path + ".class");
        synchronized (getClassLoadingLock(name)) {
            if (findLoadedClass(name) != null || url == null || url.getProtocol().equals("jrt"))
                return super.loadClass(name, resolve);
            try {
                byte[] bytes = read(path + ".class");
                if (mixins.containsKey(path))
                    bytes = weave(bytes, mixins.get(path));
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private static byte[] weave(byte[] bytes, ClassNode mixin) {
        ClassNode target = new ClassNode(), mapped = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        mixin.accept(new ClassRemapper(mapped, new SimpleRemapper(mixin.name, target.name)));
        target.interfaces.addAll(mapped.interfaces);
        target.fields.addAll(mapped.fields.stream().filter(field -> find(field.invisibleAnnotations, "Shadow") == null).toList());
        for (MethodNode method : mapped.methods) {
            AnnotationNode accessor = find(method.invisibleAnnotations, "Accessor");
            if (accessor != null) {
                method.access &= ~ACC_ABSTRACT;
                method.visitVarInsn(ALOAD, 0);
                // Always returns through ARETURN, so only reference-typed getters work; Mixin
                // accessors also handle primitives and setters.
                method.visitFieldInsn(GETFIELD, target.name, (String) value(accessor, "value"), Type.getReturnType(method.desc).getDescriptor());
                method.visitInsn(ARETURN);
            }
            if ((method.access & ACC_ABSTRACT) == 0 && !method.name.equals("<init>")) {
                target.methods.add(method);
                AnnotationNode modify = find(method.invisibleAnnotations, "ModifyVariable");
                if (modify != null)
                    modifyVariable(target, method, modify);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }

    private static void modifyVariable(ClassNode target, MethodNode handler, AnnotationNode modify) {
        String selector = ((List<?>) value(modify, "method")).get(0).toString();
        boolean store = value((AnnotationNode) value(modify, "at"), "value").equals("STORE");
        Type[] args = Type.getArgumentTypes(handler.desc);
        for (MethodNode method : target.methods)
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                // Every load or store of any local with the handler's first parameter type, in any
                // method matched by name alone, is modified. Mixin instead needs one unambiguous
                // local unless it is told which one.
                if (!selector.startsWith(method.name + "(") || insn.getOpcode() != args[0].getOpcode(store ? ISTORE : ILOAD)
                        || method.localVariables.stream().noneMatch(local -> local.index == ((VarInsnNode) insn).var && local.desc.equals(args[0].getDescriptor())))
                    continue;
                MethodNode call = new MethodNode();
                call.visitVarInsn(ALOAD, 0);
                call.visitInsn(SWAP);
                for (int i = 1, slot = 1; i < args.length; slot += args[i++].getSize())
                    call.visitVarInsn(args[i].getOpcode(ILOAD), slot);
                call.visitMethodInsn(INVOKEVIRTUAL, target.name, handler.name, handler.desc, false);
                method.instructions.insert(store ? insn.getPrevious() : insn, call.instructions);
            }
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String name) {
        return annotations == null ? null : annotations.stream().filter(annotation -> annotation.desc.endsWith("/" + name + ";")).findAny().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String key) {
        return annotation.values.get(annotation.values.indexOf(key) + 1);
    }
}
