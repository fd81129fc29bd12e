// Stand-in for LitePal's DataSupport (org.litepal.crud), which no registry serves. Models that
// extend it (Ibaodb, Myinfodb, Eventdb) are kept in one SQLite database, "litepal.db", each in a
// table named after the class (lower case) and created on first use from the class's fields by
// reflection: String as TEXT, whole numbers and booleans as INTEGER, float/double as REAL. A field
// named "id" is the row id; fields of other types (e.g. Ibaodb's List<Eventdb>) are not stored.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    static final String DB_NAME = "litepal.db";
    static final String ID = "id";

    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<String> createdTables = new HashSet<String>();

    /** The row this object was loaded from or saved to; 0 until then. */
    private long baseObjId;

    /**
     * Inserts this object as a new row, or, when it was loaded or saved before, updates its row.
     * Returns false if the database refused.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            return saveRow();
        }
    }

    private boolean saveRow() {
        try {
            Class<?> type = getClass();
            SQLiteDatabase db = tableFor(type);
            ContentValues values = new ContentValues();
            for (Field field : columns(type)) {
                if (!isId(field)) {
                    put(values, field.getName(), field.get(this));
                }
            }
            if (baseObjId > 0) {
                db.update(tableName(type), values, ID + "=?", new String[]{String.valueOf(baseObjId)});
            } else {
                long rowId = db.insertOrThrow(tableName(type), null, values);
                setBaseObjId(rowId);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts a query: conditions[0] is an SQL where-clause with ? placeholders, the rest are its
     * values.
     */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** The where-clause of a query, run against a model class by find. */
    public static class Query {
        final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        /** Every row of the model's table that matches, as objects; empty if none. */
        public <T> List<T> find(Class<T> modelClass) {
            String selection = null;
            String[] args = null;
            if (conditions != null && conditions.length > 0) {
                selection = conditions[0];
                args = new String[conditions.length - 1];
                System.arraycopy(conditions, 1, args, 0, args.length);
            }
            List<T> rows = new ArrayList<T>();
            synchronized (DataSupport.class) {
                SQLiteDatabase db = tableFor(modelClass);
                Cursor cursor = db.query(tableName(modelClass), null, selection, args, null, null, ID);
                try {
                    List<Field> fields = columns(modelClass);
                    while (cursor.moveToNext()) {
                        rows.add(load(modelClass, fields, cursor));
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    cursor.close();
                }
            }
            return rows;
        }
    }

    static <T> T load(Class<T> modelClass, List<Field> fields, Cursor cursor) throws Exception {
        java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T row = constructor.newInstance();
        for (Field field : fields) {
            int index = cursor.getColumnIndex(field.getName());
            if (index >= 0 && !cursor.isNull(index)) {
                field.set(row, read(cursor, index, field.getType()));
            }
        }
        ((DataSupport) row).setBaseObjId(cursor.getLong(cursor.getColumnIndex(ID)));
        return row;
    }

    void setBaseObjId(long rowId) throws IllegalAccessException {
        baseObjId = rowId;
        for (Field field : columns(getClass())) {
            if (isId(field)) {
                field.set(this, read(rowId, field.getType()));
            }
        }
    }

    /** The model's table in the database of the running application, created if missing. */
    static synchronized SQLiteDatabase tableFor(Class<?> type) {
        Context context = LitePalApplication.getContext();
        if (database == null || !database.isOpen() || databaseContext != context) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            databaseContext = context;
            createdTables.clear();
        }
        String table = tableName(type);
        if (!createdTables.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                if (!isId(field)) {
                    sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                }
            }
            database.execSQL(sql.append(')').toString());
            createdTables.add(table);
        }
        return database;
    }

    static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The stored fields of the model and its superclasses below DataSupport, made accessible. */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static boolean isId(Field field) {
        return ID.equalsIgnoreCase(field.getName())
                && (field.getType() == int.class || field.getType() == long.class
                || field.getType() == Integer.class || field.getType() == Long.class);
    }

    static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        }
        if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        return read(cursor.getLong(index), t);
    }

    static Object read(long n, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return (int) n;
        }
        if (t == short.class || t == Short.class) {
            return (short) n;
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) n;
        }
        if (t == boolean.class || t == Boolean.class) {
            return n != 0;
        }
        return n;
    }
}
