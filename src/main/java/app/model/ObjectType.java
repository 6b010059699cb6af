/*
 * Nine object kinds including UNKNOWN, stored by constant name in the DAO.
 */
package app.model;

public enum ObjectType {

    STAR,
    PLANET,
    MOON,
    GALAXY,
    BLACK_HOLE,
    COMETS,
    ASTEROIDS,
    METEOROIDS,
    UNKNOWN
}
