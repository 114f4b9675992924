// Stand-in for Mixin, written for this project: reads mixin configs and calls their @Inject handlers when a stand-in target method reaches HEAD or RETURN.
package org.spongepowered.asm.mixin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private record Handler(Class<?> target, String method, String at, Method handler, Object instance) {
    }

    private static final List<Handler> HANDLERS = new ArrayList<>();

    private Mixins() {
    }

    /**
     * Loads each mixin the config lists and indexes its handlers by target class, method and point.
     */
    public static void addConfiguration(String config) {
        try (var reader = new InputStreamReader(Mixins.class.getResourceAsStream("/" + config), StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement name : json.getAsJsonArray("mixins")) {
                Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
                Object instance = null;
                for (Method method : mixin.getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    if (inject == null) {
                        continue;
                    }
                    method.setAccessible(true);
                    if (!Modifier.isStatic(method.getModifiers()) && instance == null) {
                        // One object serves every target of this mixin, so fields set by instance
                        // handlers are shared by all targets; in Mixin the handler code is merged
                        // into the target class and runs on each target object, with fields kept
                        // per object.
                        instance = instantiate(mixin);
                    }
                    for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                        for (String targetMethod : inject.method()) {
                            // Only the first @At is read, and Inject.cancellable is never checked,
                            // so any handler here may cancel; in Mixin, cancel() throws on a
                            // handler not marked cancellable.
                            HANDLERS.add(new Handler(target, targetMethod, inject.at()[0].value(),
                                    method, Modifier.isStatic(method.getModifiers()) ? null : instance));
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot apply mixin config " + config, e);
        }
    }

    /**
     * Calls the RETURN handlers with the method's result; gives back the value they leave.
     */
    public static <R> R returning(Class<?> target, String method, Object self, R value, Object... args) {
        // The self argument is never passed to handlers, unlike Mixin, where an injected handler
        // runs with the target object as this.
        CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(value);
        call(target, method, "RETURN", callback, args);
        return callback.getReturnValue();
    }

    /**
     * Calls the HEAD handlers; true when one cancelled the method.
     */
    public static boolean head(Class<?> target, String method, Object self, Object... args) {
        // The self argument is ignored here as well, so a HEAD handler cannot reach the object
        // whose method it intercepts.
        CallbackInfo callback = new CallbackInfo();
        call(target, method, "HEAD", callback, args);
        return callback.isCancelled();
    }

    private static void call(Class<?> target, String method, String at, CallbackInfo callback, Object[] args) {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        withCallback[args.length] = callback;
        for (Handler handler : HANDLERS) {
            if (handler.target() == target && handler.method().equals(method) && handler.at().equals(at)) {
                try {
                    handler.handler().invoke(handler.instance(), withCallback);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Mixin handler " + handler.handler() + " failed", e);
                }
            }
        }
    }

    /**
     * A mixin class is abstract, so its instance handlers run on a plain subclass defined here:
     * a class file holding only a constructor that calls the mixin's.
     */
    private static Object instantiate(Class<?> mixin) throws IOException, ReflectiveOperationException {
        String superName = mixin.getName().replace('.', '/');
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0xCAFEBABE);
        out.writeShort(0);
        out.writeShort(52);
        out.writeShort(10);
        out.writeByte(1);
        out.writeUTF(superName + "$Applied");
        out.writeByte(7);
        out.writeShort(1);
        out.writeByte(1);
        out.writeUTF(superName);
        out.writeByte(7);
        out.writeShort(3);
        out.writeByte(1);
        out.writeUTF("<init>");
        out.writeByte(1);
        out.writeUTF("()V");
        out.writeByte(12);
        out.writeShort(5);
        out.writeShort(6);
        out.writeByte(10);
        out.writeShort(4);
        out.writeShort(7);
        out.writeByte(1);
        out.writeUTF("Code");
        // public final class, this class #2, super class #4, no interfaces or fields, one method
        out.writeShort(0x0031);
        out.writeShort(2);
        out.writeShort(4);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(1);
        // public <init>()V { aload_0; invokespecial #8; return }
        out.writeShort(0x0001);
        out.writeShort(5);
        out.writeShort(6);
        out.writeShort(1);
        out.writeShort(9);
        out.writeInt(17);
        out.writeShort(1);
        out.writeShort(1);
        out.writeInt(5);
        out.write(new byte[] {0x2a, (byte) 0xb7, 0x00, 0x08, (byte) 0xb1});
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        Class<?> applied = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(bytes.toByteArray());
        return applied.getDeclaredConstructor().newInstance();
    }
}
