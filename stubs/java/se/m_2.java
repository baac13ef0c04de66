// Stand-in for the Firebase encoders' protobuf encoder (firebase-encoders-proto, not served here) under its minified
// name: a(object) writes the object's instance fields as protobuf fields numbered 1, 2, ... in declaration order:
// whole numbers and booleans as varints, xj.c_2 enums as their number, text as UTF-8, lists as repeated fields and
// other objects as nested messages; null fields are left out.
package se;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public final class m_2 {
    private m_2() {}

    public static byte[] a(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int number = 0;
        for (Field f : message.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            number++;
            Object value;
            try {
                value = f.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            for (Object item : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
                write(number, item, out);
            }
        }
        return out.toByteArray();
    }

    private static void write(int number, Object value, ByteArrayOutputStream out) {
        if (value == null) return;
        if (value instanceof Number || value instanceof Boolean || value instanceof xj.c_2) {
            varint(number << 3, out);
            varint(value instanceof Boolean ? ((Boolean) value ? 1 : 0)
                    : value instanceof xj.c_2 ? ((xj.c_2) value).k() : ((Number) value).longValue(), out);
        } else {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : a(value);
            varint(number << 3 | 2, out);
            varint(bytes.length, out);
            out.write(bytes, 0, bytes.length);
        }
    }

    private static void varint(long n, ByteArrayOutputStream out) {
        while ((n & ~0x7fL) != 0) {
            out.write((int) (n & 0x7f | 0x80));
            n >>>= 7;
        }
        out.write((int) n);
    }
}
