/*
 * Three encryption kinds; AstronomicalObjectsDaoImpl reads a stored null as NONE.
 */
package app.model;

public enum EncryptionType {

    BASIC,
    AES,
    NONE
}
