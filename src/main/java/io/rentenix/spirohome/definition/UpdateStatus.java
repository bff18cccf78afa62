/*
 * Three update states; the lowercase names make name() return lowercase text.
 */
package io.rentenix.spirohome.definition;

public enum UpdateStatus {
    available,
    notAvailable,
    updated
}
