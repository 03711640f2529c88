/*
 * OrmLite data type that stores List fields as one column of Java-serialized bytes. Writes turn
 * the value into a byte array with ObjectOutputStream. Reads take the column's bytes and rebuild
 * the object with ObjectInputStream. Any failure in either direction is wrapped in an
 * SQLException. Default values and conversion from strings are rejected.
 */
package com.mivirel.android.domiciliosbogota.clients.storage.database.common;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.misc.IOUtils;
import com.j256.ormlite.misc.SqlExceptionUtil;
import com.j256.ormlite.support.DatabaseResults;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CollectionType extends BaseDataType {

    private static final CollectionType singleton = new CollectionType();

    protected CollectionType() {
        // Set is registered alongside List, yet isValidForField accepts only List-assignable field
        // types.
        super(SqlType.SERIALIZABLE, new Class[]{
                List.class, Set.class
        });
    }

    public static CollectionType getSingleton() {
        return singleton;
    }

    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        throw new SQLException("Default values for serializable types are not supported");
    }

    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        // Returns the raw column bytes; sqlArgToJava deserializes them.
        return results.getBytes(columnPos);
    }

    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        byte[] bytes = (byte[]) sqlArg;
        ObjectInputStream in = null;

        Object result;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            result = in.readObject();
        } catch (Exception e) {
            // The message carries the full byte contents and their length.
            throw SqlExceptionUtil.create("Could not read serialized object from byte array: " + Arrays.toString(bytes) + "(len " + bytes.length + ")", e);
        } finally {
            IOUtils.closeQuietly(in);
        }

        return result;
    }

    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        byte[] bytes = null;
        ObjectOutputStream out = null;

        byte[] result;
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteStream);
            out.writeObject(javaObject);
            // Closing flushes buffered data into byteStream before toByteArray reads it; the later
            // closeQuietly closes the stream again.
            out.close();
            bytes = byteStream.toByteArray();
            result = bytes;
        } catch (Exception e) {
            throw SqlExceptionUtil.create("Could not write serialized object to byte array: " + javaObject, e);
        } finally {
            IOUtils.closeQuietly(out);
        }

        return result;
    }

    public boolean isValidForField(Field field) {
        return List.class.isAssignableFrom(field.getType());
    }

    /**
     * Marked as a stream type and kept from comparisons and id use, since the column holds opaque
     * serialized bytes.
     */
    public boolean isStreamType() {
        return true;
    }

    public boolean isComparable() {
        return false;
    }

    public boolean isAppropriateId() {
        return false;
    }

    public boolean isArgumentHolderRequired() {
        // Values are bound as statement arguments instead of being written into SQL text.
        return true;
    }

    public Object resultStringToJava(FieldType fieldType, String stringValue, int columnPos) throws SQLException {
        throw new SQLException("Serializable type cannot be converted from string to Java");
    }


    public Class<?> getPrimaryClass() {
        return List.class;
    }
}
