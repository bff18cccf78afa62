/*
 * Returns a new BSON ObjectId as its 24-character hex string.
 */
package io.rentenix.spirohome.ui.fragments.signUp;

import androidx.annotation.NonNull;

import org.bson.types.ObjectId;

public class ObjectIdGenerator {
    @NonNull
    public static String generate() {
        return new ObjectId().toString();
    }
}
