// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): turns values to and from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Supplier;

public interface Codec<A> {
    A decode(JsonElement input);

    JsonElement encode(A value);

    /** A codec that writes nothing and reads a new value from the supplier. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            public A decode(JsonElement input) {
                return value.get();
            }

            public JsonElement encode(A a) {
                return new JsonObject();
            }
        };
    }
}
