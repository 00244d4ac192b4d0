// Stand-in for DataFixerUpper's Codec (com.mojang.serialization.Codec): turns values to and from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    /** Throws (IllegalArgumentException or a gson exception) when the input does not fit. */
    A decode(JsonElement input);

    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement input) {
                return decoder.apply(input);
            }

            public JsonElement encode(A value) {
                return encoder.apply(value);
            }
        };
    }

    /** A codec that writes nothing and reads a new value from the supplier. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return of(input -> value.get(), a -> new JsonObject());
    }

    /** This codec as the value of one key of an object; the key must be there. */
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(in -> {
            if (!in.has(name)) throw new IllegalArgumentException("No key " + name + " in " + in);
            return decode(in.get(name));
        }, (value, out) -> out.add(name, encode(value)));
    }

    /** Like fieldOf, but a missing key, or a value this codec cannot read, gives an empty Optional. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(in -> {
            if (!in.has(name)) return Optional.empty();
            try {
                return Optional.of(decode(in.get(name)));
            } catch (RuntimeException e) {
                return Optional.empty();
            }
        }, (value, out) -> value.ifPresent(a -> out.add(name, encode(a))));
    }
}
