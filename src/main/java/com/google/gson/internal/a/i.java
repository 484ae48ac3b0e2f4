/*
 * Reflects over a class and its superclasses to build a<T>, which reads a JSON object into a new
 * instance and writes an instance out as a JSON object. a(context, type) gets an instance source
 * from this.a and an ordered map from JSON name to b. To fill the map, each field that passes the
 * checks on c gets a resolved type, names from the annotation or from b, and a value handler from
 * d or context. a<T> checks each b's serialize and deserialize flags before writing or binding.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.o;
import com.google.gson.p;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class i implements p {
    private final com.google.gson.internal.b a;
    private final com.google.gson.c b;
    private final com.google.gson.internal.c c;
    private final d d;

    public i(com.google.gson.internal.b constructorConstructor, com.google.gson.c fieldNamingPolicy, com.google.gson.internal.c excluder,
             d jsonAdapterFactory) {
        this.a = constructorConstructor;
        this.b = fieldNamingPolicy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    public boolean a(Field f, boolean serialize) {
        return a(f, serialize, c);
    }

    /**
     * A field is usable in a direction only when c.a returns false both for its declared type and
     * for the field itself; either true result excludes it.
     */
    static boolean a(Field f, boolean serialize, com.google.gson.internal.c excluder) {
        return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
    }

    /**
     * The annotated default name always comes first and alternates follow in declared order,
     * because the caller serializes only under index 0. Without the annotation the single name is
     * b.a(f). Repeated names are kept here and are caught later when they collide in the map.
     */
    private List<String> a(Field f) {
        com.google.gson.a.c annotation = f.getAnnotation(com.google.gson.a.c.class);
        if (annotation == null) {
            return Collections.singletonList(b.a(f));
        }

        String name = annotation.a();
        String[] alternate = annotation.b();
        if (alternate.length == 0) {
            return Collections.singletonList(name);
        }

        List<String> fieldNames = new ArrayList<String>(alternate.length + 1);
        fieldNames.add(name);
        for (String s : alternate) {
            fieldNames.add(s);
        }
        return fieldNames;
    }

    @Override
    public <T> o<T> a(final com.google.gson.d context, final com.google.gson.b.a<T> type) {
        Class<? super T> raw = type.a();

        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        // a<T>.b calls this object to get each instance it fills; the bound-field map is built
        // once here and shared by every read and write.
        com.google.gson.internal.e<T> constructor = this.a.a(type);
        return new a<T>(constructor, a(context, type, raw));
    }

    private b a(
            final com.google.gson.d context, final Field field, final String name,
            final com.google.gson.b.a<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.internal.f.a(fieldType.a());

        com.google.gson.a.b annotation = field.getAnnotation(com.google.gson.a.b.class);
        o<?> mapped = null;
        if (annotation != null) {
            mapped = d.a(this.a, context, fieldType, annotation);
        }
        // Records whether d supplied the handler for the annotated field; only then do writes use
        // it as-is, otherwise each write wraps it in m.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.a(fieldType);

        final o<?> typeAdapter = mapped;
        return new b(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            void a(com.google.gson.stream.b writer, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                o t = jsonAdapterPresent ? typeAdapter
                        : new m(context, typeAdapter, fieldType.b());
                t.a(writer, fieldValue);
            }

            @Override
            void a(com.google.gson.stream.a reader, Object value)
                    throws IllegalAccessException {
                Object fieldValue = typeAdapter.b(reader);
                // A null result on a field flagged isPrimitive is not stored, so the field keeps
                // the value the instance already had; other fields get null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean a(Object value) throws IllegalAccessException {
                if (!i) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value; // a field that refers to its own object is not written
            }
        };
    }

    private Map<String, b> a(
            com.google.gson.d context, com.google.gson.b.a<?> type, Class<?> raw) {
        // Insertion order fixes output order: the requested class's fields come first, then each
        // superclass's fields, each group in getDeclaredFields order.
        Map<String, b> result = new LinkedHashMap<String, b>();
        // Interfaces yield an empty map, so reads bind nothing and writes produce an empty object.
        if (raw.isInterface()) {
            return result;
        }

        // Captured before the walk changes type, so the duplicate-name error names the requested
        // type even when the clash is in a superclass.
        Type declaredType = type.b();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = a(field, true);
                boolean deserialize = a(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                // Lets get and set reach private fields; a<T> relies on this when it treats
                // IllegalAccessException as an assertion failure.
                field.setAccessible(true);
                Type fieldType = $Gson$Types.a(type.b(), raw, field.getGenericType());
                List<String> fieldNames = a(field);
                b previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    if (i != 0) serialize = false; // only serialize the default name
                    b boundField = a(context, field, name,
                            com.google.gson.b.a.a(fieldType), serialize, deserialize);
                    // put returns the entry it displaced, and previous keeps the first one.
                    // Example: a field named id with alternate id is put at index 0 and again at
                    // index 1, so replaced is the index 0 entry and the check below throws. A
                    // subclass field and a superclass field that share a name clash the same way.
                    b replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.h);
                }
            }
            // Steps one level up and resolves the generic superclass against the current type, so
            // superclass fields get resolved types; the loop ends once raw reaches Object.
            type = com.google.gson.b.a.a($Gson$Types.a(type.b(), raw, raw.getGenericSuperclass()));
            raw = type.a();
        }
        return result;
    }

    /**
     * One JSON name bound to one field: h is the name, i allows writing and j allows reading.
     */
    static abstract class b {
        final String h;
        final boolean i;
        final boolean j;

        protected b(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }

        abstract boolean a(Object value) throws IllegalAccessException;

        abstract void a(com.google.gson.stream.b writer, Object value)
                throws IOException, IllegalAccessException;

        abstract void a(com.google.gson.stream.a reader, Object value)
                throws IllegalAccessException;
    }

    public static final class a<T> extends o<T> {
        private final com.google.gson.internal.e<T> a;
        private final Map<String, b> b;

        a(com.google.gson.internal.e<T> constructor, Map<String, b> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T b(com.google.gson.stream.a in) {
            if (in.f() == JsonToken.NULL) {
                in.j();
                return null;
            }

            T instance = a.a();

            try {
                in.c();
                while (in.e()) {
                    String name = in.g();
                    b field = b.get(name);
                    // Unknown names, and names whose entry has j false, have their value passed to
                    // in.n() instead of being bound. A name repeated in the input is bound each
                    // time, so its last value stays.
                    if (field == null || !field.j) {
                        in.n();
                    } else {
                        field.a(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.d();
            return instance;
        }

        @Override
        public void a(com.google.gson.stream.b out, T value) throws IOException {
            if (value == null) {
                out.f();
                return;
            }

            out.d();
            try {
                // Each field is written at most once, under its default name, because only its
                // index 0 entry has serialize true and map keys are unique.
                for (b boundField : b.values()) {
                    if (boundField.a(value)) {
                        out.a(boundField.h);
                        boundField.a(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.e();
        }
    }
}
