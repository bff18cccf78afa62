/*
 * Three named kinds of error, declared in the order Warning, Information, Error.
 */
package io.rentenix.spirohome.definition;

public enum ErrorType {
    Warning,
    Information,
    Error;
}
