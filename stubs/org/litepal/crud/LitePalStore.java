// Stand-in for LitePal 3.x (not served by any registry): the storage behind LitePal and LitePalSupport. One SQLite
// file "litepal.db" in the application's databases; a table per model class (its simple name), made on first use
// from the class's fields and widened with ALTER TABLE when the class has gained fields. A field named "id"
// (int/long) is the row id. All values are bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {
    static final String DB_NAME = "litepal.db";

    private static Context openedFor;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Table> tables = new HashMap<>();

    private LitePalStore() {
    }

    private static final class Table {
        final String name;
        final List<Field> columns = new ArrayList<>();
        Field idField;

        Table(String name) {
            this.name = name;
        }
    }

    private static SQLiteDatabase db() {
        Context app = currentApplication();
        if (helper == null || app != openedFor) {
            if (helper != null) {
                try {
                    helper.close();
                } catch (RuntimeException ignored) {
                }
            }
            // The name and version 1 are fixed, and onCreate and onUpgrade are empty. LitePal
            // takes the name, version and mapped classes from litepal.xml and updates tables when
            // that version rises; this stub instead builds each table on first use and only ever
            // adds columns.
            helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            openedFor = app;
            tables.clear();
        }
        return helper.getWritableDatabase();
    }

    private static Context currentApplication() {
        try {
            // This stub finds the application through ActivityThread by reflection, so it needs no
            // LitePal.initialize call, unlike LitePal, which gets its context from that call.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("LitePal: no application context");
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id")
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String columnDef(Field f, boolean forAlter) {
        StringBuilder sb = new StringBuilder(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        Column c = f.getAnnotation(Column.class);
        if (c != null) {
            if (!forAlter && !c.nullable()) sb.append(" NOT NULL");
            if (!forAlter && c.unique()) sb.append(" UNIQUE");
            if (!c.defaultValue().isEmpty()) {
                sb.append(" DEFAULT '").append(c.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return sb.toString();
    }

    private static Table table(SQLiteDatabase db, Class<?> modelClass) {
        Table table = tables.get(modelClass);
        if (table != null) return table;
        table = new Table(modelClass.getSimpleName());
        Set<String> seen = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.ignore()) continue;
                if (!seen.add(f.getName().toLowerCase(Locale.ROOT))) continue;
                f.setAccessible(true);
                if (isIdField(f)) {
                    table.idField = f;
                } else if (sqlType(f.getType()) != null) {
                    table.columns.add(f);
                }
            }
        }
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : table.columns) create.append(", ").append(columnDef(f, false));
        db.execSQL(create.append(')').toString());

        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
        }
        for (Field f : table.columns) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + columnDef(f, true));
            }
        }
        tables.put(modelClass, table);
        return table;
    }

    private static void bind(SQLiteStatement st, int index, Object v) {
        if (v == null) st.bindNull(index);
        else if (v instanceof String || v instanceof Character) st.bindString(index, v.toString());
        else if (v instanceof Boolean) st.bindLong(index, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) st.bindDouble(index, ((Number) v).doubleValue());
        else if (v instanceof Number) st.bindLong(index, ((Number) v).longValue());
        else if (v instanceof Date) st.bindLong(index, ((Date) v).getTime());
        else if (v instanceof byte[]) st.bindBlob(index, (byte[]) v);
        else st.bindString(index, v.toString());
    }

    private static String where(String[] conditions) {
        return conditions != null && conditions.length > 0 && conditions[0] != null && !conditions[0].trim().isEmpty()
                ? " WHERE " + conditions[0] : "";
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions != null && conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : new String[0];
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Table table, LitePalSupport obj, long id) throws IllegalAccessException {
        obj.baseObjId = id;
        if (table.idField == null) return;
        Class<?> t = table.idField.getType();
        if (t == int.class || t == Integer.class) table.idField.set(obj, (int) id);
        else table.idField.set(obj, id);
    }

    static synchronized void save(LitePalSupport obj) {
        SQLiteDatabase db = db();
        Table table = table(db, obj.getClass());
        try {
            if (obj.baseObjId > 0) {
                StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.name)).append(" SET ");
                for (int i = 0; i < table.columns.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(quote(table.columns.get(i).getName())).append(" = ?");
                }
                if (!table.columns.isEmpty()) {
                    SQLiteStatement st = db.compileStatement(sql.append(" WHERE id = ?").toString());
                    try {
                        for (int i = 0; i < table.columns.size(); i++) bind(st, i + 1, get(table.columns.get(i), obj));
                        st.bindLong(table.columns.size() + 1, obj.baseObjId);
                        if (st.executeUpdateDelete() > 0) return;
                    } finally {
                        st.close();
                    }
                }
            }
            List<Field> present = new ArrayList<>();
            for (Field f : table.columns) if (get(f, obj) != null) present.add(f);
            StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(table.name));
            if (present.isEmpty()) {
                sql.append(" DEFAULT VALUES");
            } else {
                StringBuilder marks = new StringBuilder();
                sql.append(" (");
                for (int i = 0; i < present.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(quote(present.get(i).getName()));
                    marks.append(i > 0 ? ", ?" : "?");
                }
                sql.append(") VALUES (").append(marks).append(')');
            }
            SQLiteStatement st = db.compileStatement(sql.toString());
            long rowId;
            try {
                for (int i = 0; i < present.size(); i++) bind(st, i + 1, get(present.get(i), obj));
                rowId = st.executeInsert();
            } finally {
                st.close();
            }
            if (rowId <= 0) throw new android.database.SQLException("insert into " + table.name + " failed");
            setId(table, obj, rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, boolean firstOnly) {
        SQLiteDatabase db = db();
        Table table = table(db, modelClass);
        String sql = "SELECT * FROM " + quote(table.name) + where(conditions) + " ORDER BY id" + (firstOnly ? " LIMIT 1" : "");
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, whereArgs(conditions))) {
            Map<String, Integer> index = new HashMap<>();
            String[] names = cursor.getColumnNames();
            for (int i = 0; i < names.length; i++) index.put(names[i].toLowerCase(Locale.ROOT), i);
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (cursor.moveToNext()) {
                T obj = ctor.newInstance();
                for (Field f : table.columns) {
                    Integer i = index.get(f.getName().toLowerCase(Locale.ROOT));
                    if (i == null) continue;
                    Class<?> t = f.getType();
                    if (cursor.isNull(i)) {
                        if (!t.isPrimitive()) f.set(obj, null);
                        continue;
                    }
                    f.set(obj, read(cursor, i, t));
                }
                if (obj instanceof LitePalSupport) setId(table, (LitePalSupport) obj, cursor.getLong(index.get("id")));
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getLong(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        String s = c.getString(i);
        return s.isEmpty() ? '\0' : s.charAt(0);
    }

    public static synchronized int delete(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = db();
        Table table = table(db, modelClass);
        return execute(db, "DELETE FROM " + quote(table.name) + where(conditions), new Object[0], whereArgs(conditions));
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, String[] conditions) {
        if (values == null || values.size() == 0) return 0;
        SQLiteDatabase db = db();
        Table table = table(db, modelClass);
        StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.name)).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            sql.append(args.isEmpty() ? "" : ", ").append(quote(key)).append(" = ?");
            args.add(values.get(key));
        }
        return execute(db, sql.append(where(conditions)).toString(), args.toArray(), whereArgs(conditions));
    }

    private static int execute(SQLiteDatabase db, String sql, Object[] args, String[] whereArgs) {
        SQLiteStatement st = db.compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) bind(st, i + 1, args[i]);
            for (int i = 0; i < whereArgs.length; i++) bind(st, args.length + i + 1, whereArgs[i]);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }
}
