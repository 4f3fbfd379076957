// Plain stand-in for Realm's io.realm.Realm (the Realm database is not rebuilt): a small object store.
// Objects are kept per class, keyed by their @PrimaryKey field (or else their first field whose name
// ends in "id"), as Gson JSON; after Realm.init(context) each class is also saved to
// files/realm/<class>.json on commitTransaction, so cached rows come back after a restart. Queries
// hand out copies, so a found object is written back with copyToRealmOrUpdate (as the callers do).
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final Gson GSON = new Gson();
    /** class name -> (key -> JSON of the object) */
    private static final Map<String, LinkedHashMap<String, String>> TABLES = new HashMap<>();
    private static File dir;
    private static Realm defaultInstance;

    /** Makes the store keep its rows in the app's files directory. */
    public static synchronized void init(Context context) {
        dir = new File(context.getFilesDir(), "realm");
        TABLES.clear();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.class) {
            for (String json : table(clazz.getName()).values()) {
                rows.add(GSON.fromJson(json, clazz));
            }
        }
        return new RealmQuery<>(rows);
    }

    public void beginTransaction() {
    }

    /** Saves the classes written since the last commit. */
    public void commitTransaction() {
        synchronized (Realm.class) {
            if (dir == null) {
                return;
            }
            dir.mkdirs();
            for (Map.Entry<String, LinkedHashMap<String, String>> e : TABLES.entrySet()) {
                try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, e.getKey() + ".json")), StandardCharsets.UTF_8)) {
                    GSON.toJson(e.getValue(), w);
                } catch (Exception ignored) {
                    // the rows stay in memory
                }
            }
        }
    }

    /** Stores the object, replacing the one with the same key. */
    public <E> E copyToRealmOrUpdate(E object) {
        synchronized (Realm.class) {
            Object key = fieldValue(object, keyField(object.getClass()).getName());
            table(object.getClass().getName()).put(String.valueOf(key), GSON.toJson(object));
        }
        return object;
    }

    /** Removes every stored object. */
    public void deleteAll() {
        synchronized (Realm.class) {
            for (LinkedHashMap<String, String> t : TABLES.values()) {
                t.clear();
            }
            if (dir != null) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }
    }

    public void close() {
    }

    private static LinkedHashMap<String, String> table(String name) {
        LinkedHashMap<String, String> t = TABLES.get(name);
        if (t == null) {
            t = new LinkedHashMap<>();
            File f = dir == null ? null : new File(dir, name + ".json");
            if (f != null && f.isFile()) {
                try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                    LinkedHashMap<String, String> saved = GSON.fromJson(r, new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
                    if (saved != null) {
                        t = saved;
                    }
                } catch (Exception ignored) {
                    // an unreadable file counts as empty
                }
            }
            TABLES.put(name, t);
        }
        return t;
    }

    private static Field keyField(Class<?> clazz) {
        Field fallback = null;
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    return f;
                }
                if (fallback == null && f.getName().toLowerCase().endsWith("id")) {
                    fallback = f;
                }
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no primary key");
        }
        return fallback;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + object.getClass().getName());
    }
}
