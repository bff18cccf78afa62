// Stand-in for Realm Java (io.realm.RealmObjectSchema): the fields a migration has added to one class.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        copy.fields.putAll(fields);
        copy.primaryKey = primaryKey;
        return copy;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            if (primaryKey != null) {
                throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
            }
            primaryKey = fieldName;
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        // The element type is dropped and the field is recorded only as RealmList, whereas Realm
        // makes a list of that primitive type.
        return addField(fieldName, RealmList.class);
    }
}
